/*
 * Assigns surfaceView and wires the layout_back view to CaptureActivity.onClick, keeping that view
 * so unbind can remove the listener. Utils throws, naming the field or method, if an id is missing
 * or the view has another type.
 */
package com.sx.tttyjs.Zxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * unbind nulls surfaceView and detaches the back listener, and throws if called a second time.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  /**
   * Held only so unbind can detach the listener it set.
   */
  private View layoutBackView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}

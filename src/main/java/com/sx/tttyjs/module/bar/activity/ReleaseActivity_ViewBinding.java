/*
 * Connects ReleaseActivity's view fields to its layout. The constructor looks up each required
 * view by id, casts it and stores it on the activity. It also wires the circle layout's click to
 * the activity's onClick through a debouncing listener. unbind clears all of this and may run only
 * once.
 */
package com.sx.tttyjs.module.bar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View layoutAddCircleView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_circle, "field 'layoutAddCircle' and method 'onClick'");
    target.layoutAddCircle = Utils.castView(view, R.id.layout_add_circle, "field 'layoutAddCircle'", RelativeLayout.class);
    // Kept so unbind can still detach the click listener after the activity's field is nulled.
    layoutAddCircleView = view;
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
    ReleaseActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.edContent = null;
    target.recycler = null;
    target.tvCircle = null;
    target.layoutAddCircle = null;

    layoutAddCircleView.setOnClickListener(null);
    layoutAddCircleView = null;
  }
}

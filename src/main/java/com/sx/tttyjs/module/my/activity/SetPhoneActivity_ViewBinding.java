/*
 * Looks up SetPhoneActivity's four views under a root view, stores them in the activity's fields
 * and attaches click listeners to tv_next and tv_code. unbind reverses each of these steps. Every
 * lookup is required, so the layout must contain all four ids or binding throws. Clicks go through
 * DebouncingOnClickListener, which filters out rapid repeat clicks.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  /**
   * Holds the tv_next view so unbind can remove its listener.
   */
  private View view2131165611;

  /**
   * Holds the tv_code view so unbind can remove its listener.
   */
  private View view2131165262;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // The lookup starts at the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext', method 'onClick', and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131165611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tv_next click calls both onClick overloads in this order: first the no-argument
        // one, which starts phone verification, then onClick(View).
        target.onClick();
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_code clicks go through onClick(View), which requests a code.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131165262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPhoneActivity target = this.target;
    // A second unbind call fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.tvNext = null;
    target.edCode = null;
    target.tvCode = null;

    // The listeners are cleared so the views no longer hold the activity through the anonymous
    // listener, which captures target.
    view2131165611.setOnClickListener(null);
    view2131165611 = null;
    view2131165262.setOnClickListener(null);
    view2131165262 = null;
  }
}

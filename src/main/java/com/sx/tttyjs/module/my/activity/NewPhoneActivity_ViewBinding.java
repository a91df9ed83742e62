/*
 * Finds NewPhoneActivity's two input fields and two buttons in its view tree and assigns them to
 * its fields. Both buttons' clicks are sent to its onClick through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners, and it may run only once.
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

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  /**
   * The button views are kept here so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View tvCodeView;
  private View tvPhoneVerificationView;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // This form searches the whole window, using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // findRequiredView fails if the layout lacks the id. The description string names the field
    // and method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops a click that comes right after a previous one, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_verification, "field 'tvPhoneVerification' and method 'onClick'");
    target.tvPhoneVerification = Utils.castView(view, R.id.tv_phone_verification, "field 'tvPhoneVerification'", TextView.class);
    tvPhoneVerificationView = view;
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
    NewPhoneActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvPhoneVerification = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvPhoneVerificationView.setOnClickListener(null);
    tvPhoneVerificationView = null;
  }
}

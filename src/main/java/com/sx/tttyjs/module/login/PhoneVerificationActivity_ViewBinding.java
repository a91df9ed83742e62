/*
 * Connects PhoneVerificationActivity to its layout: the two input fields are looked up by id, and
 * the back layout, tv_code and tv_phone_verification are also given click listeners. The
 * one-argument constructor searches the activity's window decor view. Each clickable view is kept
 * in its own field here as well, because unbind still needs it to remove the listener after the
 * activity's fields are cleared.
 */
package com.sx.tttyjs.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the views of PhoneVerificationActivity and routes clicks on the back layout, tv_code and
 * tv_phone_verification to its onClick(View). unbind() releases them again.
 */
public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  private PhoneVerificationActivity target;

  /**
   * These three fields hold the clickable views apart from the activity's fields, so unbind can
   * still reach them after nulling those.
   */
  private View view2131165337;

  private View view2131165581;

  private View view2131165619;

  @UiThread
  public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view must become both the
    // activity's field and the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    view2131165337 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, which passes
    // the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields are plain lookups with no listener.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131165581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_verification, "field 'tvPhoneVerification' and method 'onClick'");
    target.tvPhoneVerification = Utils.castView(view, R.id.tv_phone_verification, "field 'tvPhoneVerification'", TextView.class);
    view2131165619 = view;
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
    PhoneVerificationActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws before touching any
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvPhoneVerification = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131165337.setOnClickListener(null);
    view2131165337 = null;
    view2131165581.setOnClickListener(null);
    view2131165581 = null;
    view2131165619.setOnClickListener(null);
    view2131165619 = null;
  }
}

/*
 * Binds AccountSetActivity's phone and set-password rows from a root view into its fields. It
 * gives both rows debounced listeners that call onClick(View), and the activity's switch then
 * tells the rows apart by id. unbind() clears the fields and detaches both listeners, and it may
 * run only once.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class AccountSetActivity_ViewBinding implements Unbinder {
  private AccountSetActivity target;

  /**
   * Kept so that unbind() can remove the listener. This one holds layout_phone, and the next field
   * holds layout_set_password.
   */
  private View view2131165379;

  private View view2131165395;

  @UiThread
  public AccountSetActivity_ViewBinding(AccountSetActivity target) {
    // Searching from the decor view covers the whole window, including the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSetActivity_ViewBinding(final AccountSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2131165379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_password, "field 'layoutSetPassword' and method 'onClick'");
    target.layoutSetPassword = Utils.castView(view, R.id.layout_set_password, "field 'layoutSetPassword'", RelativeLayout.class);
    view2131165395 = view;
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
    AccountSetActivity target = this.target;
    // A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPhone = null;
    target.layoutSetPassword = null;

    view2131165379.setOnClickListener(null);
    view2131165379 = null;
    view2131165395.setOnClickListener(null);
    view2131165395 = null;
  }
}

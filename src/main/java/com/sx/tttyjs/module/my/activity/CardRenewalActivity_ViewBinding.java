/*
 * Binds CardRenewalActivity's views from a root view. The renew button, back row, store row and
 * course row get debounced listeners that call the activity's handlers. The validity, store and
 * course labels are only looked up. unbind() nulls all seven fields and detaches the four
 * listeners, and it is allowed once.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class CardRenewalActivity_ViewBinding implements Unbinder {
  private CardRenewalActivity target;

  /**
   * Kept so unbind() can detach listeners: in order these hold tv_renew, layout_fanhui,
   * layout_store and layout_course.
   */
  private View view2131165626;

  private View view2131165359;

  private View view2131165400;

  private View view2131165352;

  @UiThread
  public CardRenewalActivity_ViewBinding(CardRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRenewalActivity_ViewBinding(final CardRenewalActivity target, View source) {
    this.target = target;

    View view;
    // The description names tv_renew's field and both of its handlers, because the activity binds
    // the button twice.
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tvRenew', method 'onClick', and method 'onClick'");
    target.tvRenew = Utils.castView(view, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    view2131165626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument handler runs first and then onClick(View) with the tapped view, which
        // starts RenewActivity.
        target.onClick();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fanhui, "field 'layoutFanhui' and method 'onClick'");
    target.layoutFanhui = Utils.castView(view, R.id.layout_fanhui, "field 'layoutFanhui'", RelativeLayout.class);
    view2131165359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The labels have no listener, so no view reference is kept for them.
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    view2131165400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse' and method 'onClick'");
    target.layoutCourse = Utils.castView(view, R.id.layout_course, "field 'layoutCourse'", RelativeLayout.class);
    view2131165352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.tvRenew = null;
    target.layoutFanhui = null;
    target.tvValidity = null;
    target.layoutStore = null;
    target.layoutCourse = null;
    target.tvStore = null;
    target.tvCourse = null;

    view2131165626.setOnClickListener(null);
    view2131165626 = null;
    view2131165359.setOnClickListener(null);
    view2131165359 = null;
    view2131165400.setOnClickListener(null);
    view2131165400 = null;
    view2131165352.setOnClickListener(null);
    view2131165352 = null;
  }
}

/*
 * Finds the three agreement rows, stores them in ServiceAgreementActivity's fields, and gives each
 * one a debounced click listener that forwards to the activity's onClick. Each row is also kept in
 * a private field so that unbind can detach its listener and drop every reference to the views and
 * the activity.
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

public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  /**
   * Holds one row so unbind can remove its listener. Which row it holds is fixed only by the
   * assignment in the constructor.
   */
  private View view2131165418;

  private View view2131165414;

  private View view2131165342;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(final ServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks the type, and its message
    // names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    view2131165418 = view;
    // The debouncing listener ignores repeated taps until the first one has been handled, so a
    // quick double tap opens the agreement screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the activity's switch on getId picks
        // the agreement.
        target.onClick(p0);
      }
    });
    // Same find, cast, store and listen steps as the row above, for the training row.
    view = Utils.findRequiredView(source, R.id.layout_training, "field 'layoutTraining' and method 'onClick'");
    target.layoutTraining = Utils.castView(view, R.id.layout_training, "field 'layoutTraining'", RelativeLayout.class);
    view2131165414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the three rows, bound the same way.
    view = Utils.findRequiredView(source, R.id.layout_camp, "field 'layoutCamp' and method 'onClick'");
    target.layoutCamp = Utils.castView(view, R.id.layout_camp, "field 'layoutCamp'", RelativeLayout.class);
    view2131165342 = view;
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
    ServiceAgreementActivity target = this.target;
    // Unbinding is allowed once. The target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutVip = null;
    target.layoutTraining = null;
    target.layoutCamp = null;

    // The listeners are removed so the views no longer reach into the activity through the
    // captured target. The stored references are then dropped.
    view2131165418.setOnClickListener(null);
    view2131165418 = null;
    view2131165414.setOnClickListener(null);
    view2131165414 = null;
    view2131165342.setOnClickListener(null);
    view2131165342 = null;
  }
}

/*
 * Finds the eight settings views and stores them in SetActivity's fields: seven RelativeLayout
 * rows plus the logout TextView. Each gets a debounced click listener that forwards to the
 * activity's single onClick. Each view is also kept in a private field so that unbind can remove
 * every listener and clear every reference.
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

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Each of these fields keeps one bound view only so that unbind can detach its listener. Which
   * row a field holds is set only by its assignment in the constructor.
   */
  private View view2131165406;

  private View view2131165379;

  private View view2131165364;

  private View view2131165328;

  private View view2131165393;

  private View view2131165616;

  private View view2131165360;

  private View view2131165329;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole content of the
   * activity.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. castView then checks that the
    // view is a RelativeLayout, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_account_set, "field 'layoutAccountSet' and method 'onClick'");
    target.layoutAccountSet = Utils.castView(view, R.id.layout_account_set, "field 'layoutAccountSet'", RelativeLayout.class);
    view2131165329 = view;
    // The debouncing listener drops taps that arrive before the first one has been handled, so a
    // double tap does not open a screen twice or stack two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity switches on the id of the view passed in, so this same forwarding body
        // serves every row.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_set, "field 'layoutSystemSet' and method 'onClick'");
    target.layoutSystemSet = Utils.castView(view, R.id.layout_system_set, "field 'layoutSystemSet'", RelativeLayout.class);
    view2131165406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onClick'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", RelativeLayout.class);
    view2131165360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row is bound like the others. Its onClick case only starts the permission request.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
    target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    view2131165379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service_agreement, "field 'layoutServiceAgreement' and method 'onClick'");
    target.layoutServiceAgreement = Utils.castView(view, R.id.layout_service_agreement, "field 'layoutServiceAgreement'", RelativeLayout.class);
    view2131165393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'onClick'");
    target.layoutHelp = Utils.castView(view, R.id.layout_help, "field 'layoutHelp'", RelativeLayout.class);
    view2131165364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help and about rows are the last two RelativeLayouts. The final binding below is the
    // logout TextView.
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onClick'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
    view2131165328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the rows, this view is checked as a TextView. Changing its type in the layout would
    // make castView throw.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onClick'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    view2131165616 = view;
    // The logout confirmation dialog is built in onClick each time this listener fires.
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
    SetActivity target = this.target;
    // The target is nulled first, so calling unbind a second time throws instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the eight view fields stops the activity holding its views after unbinding.
    target.layoutAccountSet = null;
    target.layoutSystemSet = null;
    target.layoutFeedback = null;
    target.layoutPhone = null;
    target.layoutServiceAgreement = null;
    target.layoutHelp = null;
    target.layoutAbout = null;
    target.tvOutLogin = null;

    // Each listener is removed before its reference is dropped, so none of the eight views still
    // points back at the activity. This works only because each stored field was filled in the
    // constructor.
    view2131165329.setOnClickListener(null);
    view2131165329 = null;
    view2131165406.setOnClickListener(null);
    view2131165406 = null;
    view2131165360.setOnClickListener(null);
    view2131165360 = null;
    view2131165379.setOnClickListener(null);
    view2131165379 = null;
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165364.setOnClickListener(null);
    view2131165364 = null;
    view2131165328.setOnClickListener(null);
    view2131165328 = null;
    // The logout button is detached last, matching the order in which it was bound.
    view2131165616.setOnClickListener(null);
    view2131165616 = null;
  }
}

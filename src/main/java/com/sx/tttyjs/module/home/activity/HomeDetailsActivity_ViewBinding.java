/*
 * Looks up eight views in HomeDetailsActivity's layout and stores them in its fields. Three of
 * them (layout_back, tv_right and tv_appointment) also route clicks to the activity's single
 * onClick(View), passing the clicked view. Those three views are also kept here so that unbind can
 * remove their listeners after it has nulled every field. A view that is missing or has the wrong
 * type stops binding with an exception, so the layout and the field types must match.
 */
package com.sx.tttyjs.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  private HomeDetailsActivity target;

  /**
   * layoutBackView, tvRightView and tvAppointmentView are kept only so unbind can detach their
   * click listeners.
   */
  private View layoutBackView;

  private View tvRightView;

  private View tvAppointmentView;

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailsActivity_ViewBinding(final HomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if lv_view is absent or is not a ListView.
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped, so one handler on the activity serves all three
        // clickable views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound as fields only, without click handling.
    target.tvAppointmentSuccessful = Utils.findRequiredViewAsType(source, R.id.tv_appointment_successful, "field 'tvAppointmentSuccessful'", TextView.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.layoutAppointmentBg = Utils.findRequiredViewAsType(source, R.id.layout_appointment_bg, "field 'layoutAppointmentBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvView = null;
    target.layoutBack = null;
    target.tvRight = null;
    target.tvAppointment = null;
    target.tvAppointmentSuccessful = null;
    target.layoutRefreshLayout = null;
    target.layoutBg = null;
    target.layoutAppointmentBg = null;

    // The listeners are removed after the fields are cleared. Each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
  }
}

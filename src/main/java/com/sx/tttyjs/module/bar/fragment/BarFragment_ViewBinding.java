/*
 * Wires a BarFragment's view fields from a given root view and sends clicks on the add-focus
 * layout to the fragment's onClick. unbind later reverses both, so the fragment no longer holds
 * those views. The constructor needs the layout already inflated, since every lookup requires its
 * view to exist, and unbind may run only once.
 */
package com.sx.tttyjs.module.bar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sx.tttyjs.R;

public class BarFragment_ViewBinding implements Unbinder {
  private BarFragment target;

  /**
   * Kept so unbind can detach the click listener it set, after the fragment's own field has been
   * nulled.
   */
  private View addFocusViewBinding;

  @UiThread
  public BarFragment_ViewBinding(final BarFragment target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_add_focus, "field 'layoutAddFocus' and method 'onClick'");
    target.layoutAddFocus = Utils.castView(view, R.id.layout_add_focus, "field 'layoutAddFocus'", RelativeLayout.class);
    addFocusViewBinding = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.layoutSerch = Utils.findRequiredViewAsType(source, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
    target.layoutRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layoutRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.layoutAddFocus = null;
    target.layoutBg = null;
    target.layoutSerch = null;
    target.layoutRefreshLayout = null;

    addFocusViewBinding.setOnClickListener(null);
    addFocusViewBinding = null;
  }
}

/*
 * Connects MemberExperienceActivity to its layout for ButterKnife. The constructor looks up the
 * three views by id, stores them in the activity's fields, and routes clicks on both rows to the
 * activity's onClick(View), which switches on the tapped view's id; unbind reverses all of this.
 * The one-argument constructor searches from the window's decor view, so it must run after the
 * content view is set.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class MemberExperienceActivity_ViewBinding implements Unbinder {
  private MemberExperienceActivity target;

  private View layoutStoresView;
  private View layoutTiyanView;

  @UiThread
  public MemberExperienceActivity_ViewBinding(MemberExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberExperienceActivity_ViewBinding(final MemberExperienceActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw IllegalStateException when an id is missing or the view has another
    // type, so the layout must contain every bound view.
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_stores, "field 'layoutStores' and method 'onClick'");
    target.layoutStores = Utils.castView(view, R.id.layout_stores, "field 'layoutStores'", LinearLayout.class);
    // The row is also kept in this object so unbind can detach its listener after the activity's
    // field has been nulled.
    layoutStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tiyan, "field 'layoutTiyan' and method 'onClick'");
    target.layoutTiyan = Utils.castView(view, R.id.layout_tiyan, "field 'layoutTiyan'", RelativeLayout.class);
    layoutTiyanView = view;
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
    MemberExperienceActivity target = this.target;
    // A second call throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStore = null;
    target.layoutStores = null;
    target.layoutTiyan = null;

    layoutStoresView.setOnClickListener(null);
    layoutStoresView = null;
    layoutTiyanView.setOnClickListener(null);
    layoutTiyanView = null;
  }
}

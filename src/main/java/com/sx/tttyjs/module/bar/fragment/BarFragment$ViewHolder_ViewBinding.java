/*
 * Binds the header views of BarFragment.ViewHolder to their layout ids and later clears them. The
 * constructor looks up six views under the given source view and stores them in the holder's
 * fields. unbind nulls the same six fields and can succeed only once per binding.
 */
package com.sx.tttyjs.module.bar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sx.tttyjs.R;

public class BarFragment$ViewHolder_ViewBinding implements Unbinder {
  private BarFragment.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has a
   * different class, so the header layout must contain all six ids.
   */
  @UiThread
  public BarFragment$ViewHolder_ViewBinding(BarFragment.ViewHolder target, View source) {
    this.target = target;

    target.layoutEssence = Utils.findRequiredViewAsType(source, R.id.layout_essence, "field 'layoutEssence'", RelativeLayout.class);
    target.layoutMy = Utils.findRequiredViewAsType(source, R.id.layout_my, "field 'layoutMy'", RelativeLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'tvCoach'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.conbanner = Utils.findRequiredViewAsType(source, R.id.conbanner, "field 'conbanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarFragment.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEssence = null;
    target.layoutMy = null;
    target.tvStore = null;
    target.tvCoach = null;
    target.tvHobby = null;
    target.conbanner = null;
  }
}

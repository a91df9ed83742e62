/*
 * Fills the three banner fields of a PrivateHeaderBannerView from an inflated header view and
 * clears them again on unbind. If a view is missing or has the wrong type, the constructor fails
 * and the message names the field.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sx.tttyjs.R;

public class PrivateHeaderBannerView_ViewBinding implements Unbinder {
  private PrivateHeaderBannerView target;

  @UiThread
  public PrivateHeaderBannerView_ViewBinding(PrivateHeaderBannerView target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ConvenientBanner.class);
    target.llIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_container, "field 'llIndexContainer'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateHeaderBannerView target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind reaches this
    // check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.llIndexContainer = null;
    target.rlBanner = null;
  }
}

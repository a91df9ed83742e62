/*
 * Binds HeaderBannerView's four annotated fields. The constructor looks up each view by id in the
 * source view and casts it to the field's type. It fails if an id is missing or has the wrong
 * type. unbind nulls those fields and clears target.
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

public class HeaderBannerView_ViewBinding implements Unbinder {
  private HeaderBannerView target;

  @UiThread
  public HeaderBannerView_ViewBinding(HeaderBannerView target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ConvenientBanner.class);
    target.llIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_index_container, "field 'llIndexContainer'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBannerView target = this.target;
    // Because target is cleared below, a second call to unbind ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.llIndexContainer = null;
    target.rlBanner = null;
    target.layoutTable = null;
  }
}

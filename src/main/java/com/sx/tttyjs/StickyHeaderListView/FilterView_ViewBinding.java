/*
 * Connects each of FilterView's annotated fields to its view in the inflated layout, and clears
 * them again. FilterView.init calls ButterKnife.bind(this, view), which uses the two-argument
 * constructor; unbind then clears the fields, and it can only run once.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Uses the FilterView itself as the root in which the views are looked up.
   */
  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    this(target, target);
  }

  /**
   * Each view is looked up by its id. If the view is missing or has another type,
   * findRequiredViewAsType throws, and the error message names the field in the quoted string, so
   * a layout change that removes or renames an id fails here at bind time.
   */
  @UiThread
  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.ivModel = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'ivModel'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.layoutModel = Utils.findRequiredViewAsType(source, R.id.layout_model, "field 'layoutModel'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewMaskBg = Utils.findRequiredViewAsType(source, R.id.view_mask_bg, "field 'viewMaskBg'", RelativeLayout.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", Button.class);
    target.layoutFl = Utils.findRequiredViewAsType(source, R.id.layout_fl, "field 'layoutFl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitle = null;
    target.ivCategoryArrow = null;
    target.tvSortTitle = null;
    target.ivSortArrow = null;
    target.tvFilterTitle = null;
    target.ivFilterArrow = null;
    target.tvModel = null;
    target.ivModel = null;
    target.llCategory = null;
    target.llSort = null;
    target.llFilter = null;
    target.llHeadLayout = null;
    target.layoutModel = null;
    target.llContentListView = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.viewMaskBg = null;
    target.btnView = null;
    target.layoutFl = null;
  }
}

/*
 * Binds the activity's store label and its two clickable rows from a root view. Clicks on either
 * row go to the single onClick, which tells the rows apart by view id. unbind clears the three
 * fields and detaches both listeners, and it can run only once.
 */
package com.sx.tttyjs.module.education.activity;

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

public class CurriculumExperienceActivity_ViewBinding implements Unbinder {
  private CurriculumExperienceActivity target;

  /**
   * Both row views are kept so unbind can remove the listeners set on them.
   */
  private View storesViewBinding;

  private View tiyanViewBinding;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set.
   */
  @UiThread
  public CurriculumExperienceActivity_ViewBinding(CurriculumExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumExperienceActivity_ViewBinding(final CurriculumExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_stores, "field 'layoutStores' and method 'onClick'");
    target.layoutStores = Utils.castView(view, R.id.layout_stores, "field 'layoutStores'", LinearLayout.class);
    storesViewBinding = view;
    // Debounced, so taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tiyan, "field 'layoutTiyan' and method 'onClick'");
    target.layoutTiyan = Utils.castView(view, R.id.layout_tiyan, "field 'layoutTiyan'", RelativeLayout.class);
    tiyanViewBinding = view;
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
    CurriculumExperienceActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStore = null;
    target.layoutStores = null;
    target.layoutTiyan = null;

    storesViewBinding.setOnClickListener(null);
    storesViewBinding = null;
    tiyanViewBinding.setOnClickListener(null);
    tiyanViewBinding = null;
  }
}

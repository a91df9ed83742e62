/*
 * Binds the store details screen's views to its activity fields and routes taps on the navigation
 * row to the activity's onClick(). The two-argument constructor looks up every view under the
 * given root, and unbind() releases them in reverse. Only the navigation row gets a listener, so
 * it is also kept in its own field for unbind() to detach.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;
import com.sx.tttyjs.view.NoScrollGridView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  private StoreDetailsActivity target;

  private View view7f090301;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.grView = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'grView'", NoScrollGridView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is fetched once as a plain View so that the same instance can be cast for the field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation' and method 'onClick'");
    target.layoutNavigation = Utils.castView(view, R.id.layout_navigation, "field 'layoutNavigation'", LinearLayout.class);
    view7f090301 = view;
    // Clicks are debounced, so a second tap that arrives while the first is still being handled
    // does not call onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second unbind() throws rather than silently doing nothing, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grView = null;
    target.tvContent = null;
    target.tvName = null;
    target.layoutNavigation = null;
    target.scrollView = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
  }
}

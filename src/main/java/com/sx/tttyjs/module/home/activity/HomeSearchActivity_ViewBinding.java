/*
 * Binds HomeSearchActivity's search box, list and two tappable layouts to its fields. Both
 * tappable layouts send clicks to the activity's single onClick(View), passing the tapped view so
 * the activity can tell them apart by id. Their views are also kept here so that unbind can detach
 * the listeners after nulling all four fields. A missing id or a wrong view type throws while
 * binding, so the layout must contain every id with a matching type. unbind may run only once; a
 * second call throws.
 */
package com.sx.tttyjs.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View layoutSerchView;

  private View layoutCancelView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if layout_serch is missing, naming both the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layoutSerch' and method 'onClick'");
    target.layoutSerch = Utils.castView(view, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
    layoutSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box and the list get no click handling.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layoutCancel' and method 'onClick'");
    target.layoutCancel = Utils.castView(view, R.id.layout_cancel, "field 'layoutCancel'", RelativeLayout.class);
    layoutCancelView = view;
    // Both layouts share one debounced listener type, and the activity decides the action from the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSerch = null;
    target.edContent = null;
    target.layoutCancel = null;
    target.lvView = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    layoutSerchView.setOnClickListener(null);
    layoutSerchView = null;
    layoutCancelView.setOnClickListener(null);
    layoutCancelView = null;
  }
}

/*
 * Connects EducationSearchActivity's annotated fields and its onClick handler to views in the
 * activity's window. The constructor looks up each view by id and assigns it, and unbind later
 * drops those references. The two clickable layouts get listeners that forward to the same
 * target.onClick, which tells them apart by view id.
 */
package com.sx.tttyjs.module.education.activity;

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

public class EducationSearchActivity_ViewBinding implements Unbinder {
  private EducationSearchActivity target;

  private View layoutSerchView;
  private View layoutCancelView;

  @UiThread
  public EducationSearchActivity_ViewBinding(EducationSearchActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationSearchActivity_ViewBinding(final EducationSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layoutSerch' and method 'onClick'");
    target.layoutSerch = Utils.castView(view, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
    // Kept so unbind can later remove the listener this view is about to receive.
    layoutSerchView = view;
    // The debouncing listener drops clicks that follow one another too closely, so rapid taps do
    // not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layoutCancel' and method 'onClick'");
    target.layoutCancel = Utils.castView(view, R.id.layout_cancel, "field 'layoutCancel'", RelativeLayout.class);
    layoutCancelView = view;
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
    EducationSearchActivity target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSerch = null;
    target.edContent = null;
    target.layoutCancel = null;
    target.lvView = null;

    // Listeners are removed before the view references are dropped; each anonymous listener holds
    // target, so this ends the views' hold on the activity.
    layoutSerchView.setOnClickListener(null);
    layoutSerchView = null;
    layoutCancelView.setOnClickListener(null);
    layoutCancelView = null;
  }
}

/*
 * Wires MessageCenterActivity's two rows for ButterKnife. Each row is looked up by id, cast to
 * RelativeLayout, stored in the activity and given a debouncing click listener that passes the
 * tapped view to onClick(View), whose id the activity switches on. unbind clears the fields and
 * listeners again.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View layoutNoticeView;
  private View layoutCourseView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // The decor view is the lookup root, so this form works only once the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_notice, "field 'layoutNotice' and method 'onClick'");
    target.layoutNotice = Utils.castView(view, R.id.layout_notice, "field 'layoutNotice'", RelativeLayout.class);
    layoutNoticeView = view;
    // DebouncingOnClickListener drops a click that arrives while another bound click is still
    // being handled, which avoids starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_course, "field 'layoutCourse' and method 'onClick'");
    target.layoutCourse = Utils.castView(view, R.id.layout_course, "field 'layoutCourse'", RelativeLayout.class);
    layoutCourseView = view;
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
    MessageCenterActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNotice = null;
    target.layoutCourse = null;

    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutCourseView.setOnClickListener(null);
    layoutCourseView = null;
  }
}

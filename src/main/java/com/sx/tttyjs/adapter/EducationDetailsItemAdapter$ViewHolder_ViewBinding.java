/*
 * Resolves the six views of one course row by resource ID into
 * EducationDetailsItemAdapter.ViewHolder, and nulls them again on unbind. Construction happens on
 * the UI thread and must come before unbind. Unbind succeeds once; the second call sees a null
 * target and throws IllegalStateException.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class EducationDetailsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EducationDetailsItemAdapter.ViewHolder target;

    @UiThread
    public EducationDetailsItemAdapter$ViewHolder_ViewBinding(EducationDetailsItemAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the requested class. The
        // quoted field name appears in that error.
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.layoutCourseBg = Utils.findRequiredViewAsType(view, R.id.layout_course_bg, "field 'layoutCourseBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationDetailsItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the null check above reject any repeat call. The fields are
        // then cleared through the local copy.
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvMoney = null;
        target.tvPay = null;
        target.layoutCourseBg = null;
    }
}

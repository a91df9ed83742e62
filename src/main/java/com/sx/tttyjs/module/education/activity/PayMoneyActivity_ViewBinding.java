/*
 * Connects PayMoneyActivity's view fields and click handler to its inflated layout and later
 * disconnects them. The constructor looks up each id in the source view, casts it and stores it on
 * the activity. It also wires the coupon row and pay button to the activity's onClick through a
 * debouncing listener. unbind clears the same fields and listeners.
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

public class PayMoneyActivity_ViewBinding implements Unbinder {
    private PayMoneyActivity target;

    private View layoutCouponsView;
    private View tvPayView;

    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        // With no explicit root the window decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
        // A required lookup throws, naming the field, if the layout lacks the id or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons' and method 'onClick'");
        target.layoutCoupons = Utils.castView(view, R.id.layout_coupons, "field 'layoutCoupons'", LinearLayout.class);
        // Kept so unbind can still remove the listener after the activity's field is cleared.
        layoutCouponsView = view;
        // Suppresses rapid repeat clicks, so a quick double tap on pay does not reach onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
        target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
        target.layoutTable = Utils.findRequiredViewAsType(source, R.id.layout_table, "field 'layoutTable'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMoneyActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCoupons = null;
        target.layoutCoupons = null;
        target.layoutBg = null;
        target.tvPreferential = null;
        target.layoutTable = null;
        target.tvPay = null;
        target.tvMoney = null;

        // Removing the listeners drops their reference to the activity held through target.
        layoutCouponsView.setOnClickListener(null);
        layoutCouponsView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}

/*
 * Connects the background layout and two text views of a top-up tier holder on construction, and
 * releases them on unbind, which is allowed only once.
 */
package com.sx.tttyjs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

/**
 * Binds the 3 views of MyBalanceAdapter.ViewHolder by id and nulls them on unbind.
 */
public class MyBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyBalanceAdapter.ViewHolder target;

    @UiThread
    public MyBalanceAdapter$ViewHolder_ViewBinding(MyBalanceAdapter.ViewHolder target, View view) {
        this.target = target;

        // layoutBg must be a LinearLayout in the row; another class makes this throw.
        target.layoutBg = Utils.findRequiredViewAsType(view, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvRed = Utils.findRequiredViewAsType(view, R.id.tv_red, "field 'tvRed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceAdapter.ViewHolder target = this.target;
        // A null target means unbind ran already.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all three fields so the holder keeps no views.
        target.layoutBg = null;
        target.tvMoney = null;
        target.tvRed = null;
    }
}

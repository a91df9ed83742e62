/*
 * Connects BarSearchActivity's annotated fields and its onClick method to views found in a source
 * view, and undoes that link in unbind. The constructor looks up each view by id, stores it on the
 * activity, and attaches debouncing listeners to the two clickable layouts. unbind clears those
 * fields and listeners and may run only once.
 */
package com.sx.tttyjs.module.bar.activity;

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

public class BarSearchActivity_ViewBinding implements Unbinder {

    private BarSearchActivity target;
    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View view2131165392;
    private View view2131165343;

    @UiThread
    public BarSearchActivity_ViewBinding(BarSearchActivity target) {
        // Without an explicit source, views are looked up in the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BarSearchActivity_ViewBinding(final BarSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_serch, "field 'layoutSerch' and method 'onClick'");
        target.layoutSerch = Utils.castView(view, R.id.layout_serch, "field 'layoutSerch'", RelativeLayout.class);
        view2131165392 = view;
        // Both layouts forward to the same target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layoutCancel' and method 'onClick'");
        target.layoutCancel = Utils.castView(view, R.id.layout_cancel, "field 'layoutCancel'", RelativeLayout.class);
        view2131165343 = view;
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
        BarSearchActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSerch = null;
        target.edContent = null;
        target.layoutCancel = null;
        target.lvView = null;

        view2131165392.setOnClickListener(null);
        view2131165392 = null;
        view2131165343.setOnClickListener(null);
        view2131165343 = null;
    }
}

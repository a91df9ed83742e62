/*
 * Binds the two views that `StartLoginActivity` declares with `@BindView`. The constructors look
 * up the image and the skip label under a root view and assign them to the target's fields.
 * `unbind` clears those fields and the target reference.
 */
package com.sx.tttyjs.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sx.tttyjs.R;

public class StartLoginActivity_ViewBinding implements Unbinder {
    private StartLoginActivity target;

    @UiThread
    public StartLoginActivity_ViewBinding(StartLoginActivity target) {
        // The window's decor view is the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartLoginActivity_ViewBinding(StartLoginActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing or the view has a different type.
        // The quoted field name appears in that error.
        target.imgLoginStart = Utils.findRequiredViewAsType(source, R.id.img_login_start, "field 'imgLoginStart'", ImageView.class);
        target.ltGo = Utils.findRequiredViewAsType(source, R.id.lt_go, "field 'ltGo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartLoginActivity target = this.target;
        // The target is nulled on the first call, so a second `unbind` throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLoginStart = null;
        target.ltGo = null;
    }
}

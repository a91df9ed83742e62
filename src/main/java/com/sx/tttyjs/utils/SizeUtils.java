/*
 * Holds a context so it can read the screen height in pixels, and sets a view's layout height in
 * pixels.
 */
package com.sx.tttyjs.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SizeUtils {
    private final Context context;

    public SizeUtils(Context context) {
        this.context = context;
    }

    /**
     * Sets the view's layout height in pixels.
     */
    public void setLayoutSizeHeight(View view, int height) {
        // The view must already have layout parameters; assigning them again makes the view ask
        // for a new layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Screen height in pixels.
     */
    public int screenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

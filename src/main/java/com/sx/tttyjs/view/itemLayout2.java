package com.sx.tttyjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of item_home_style1 (course row); the list adapters tell row types apart by this class.
 */
public class itemLayout2 extends LinearLayout {
    public itemLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.sx.tttyjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of item_home_style3 (blank spacer row); the list adapters tell row types apart by this class.
 */
public class itemLayout4 extends LinearLayout {
    public itemLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

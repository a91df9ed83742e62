package com.sx.tttyjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of item_no_data_layout (shop title row); the list adapters tell row types apart by this class.
 */
public class itemLayout1 extends LinearLayout {
    public itemLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

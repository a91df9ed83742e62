package com.sx.tttyjs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of item_home_style2 (camp row); the list adapters tell row types apart by this class.
 */
public class itemLayout3 extends LinearLayout {
    public itemLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

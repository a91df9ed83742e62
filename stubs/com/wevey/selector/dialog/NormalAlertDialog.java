// A small working replacement of the wevey selector library's NormalAlertDialog, written from the app's calls.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title, a message and either one button or a left and a right one. The buttons do not dismiss it. */
public class NormalAlertDialog extends Dialog {

    private NormalAlertDialog(final Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        Context c = b.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = text(c, b.titleText, b.titleTextColor);
        title.setTextSize(17);
        title.setVisibility(b.titleVisible ? View.VISIBLE : View.GONE);
        root.addView(title);
        root.addView(text(c, b.contentText, b.contentTextColor),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(c);
        if (b.singleMode) {
            TextView single = text(c, b.singleButtonText, b.singleButtonTextColor);
            single.setOnClickListener(b.singleListener);
            buttons.addView(single, weighted());
        } else {
            TextView left = text(c, b.leftButtonText, b.leftButtonTextColor);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.listener.clickLeftButton(v);
                }
            });
            TextView right = text(c, b.rightButtonText, b.rightButtonTextColor);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.listener.clickRightButton(v);
                }
            });
            buttons.addView(left, weighted());
            buttons.addView(right, weighted());
        }
        root.addView(buttons);
        setContentView(root);
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        getWindow().setLayout((int) (dm.widthPixels * b.width), (int) (dm.heightPixels * b.height));
    }

    private static TextView text(Context c, String text, int colorRes) {
        TextView view = new TextView(c);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(c, colorRes));
        return view;
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }

    public static class Builder {
        private final Context context;
        private float height;
        private float width;
        private boolean titleVisible;
        private String titleText;
        private int titleTextColor;
        private String contentText;
        private int contentTextColor;
        private String leftButtonText;
        private int leftButtonTextColor;
        private String rightButtonText;
        private int rightButtonTextColor;
        private DialogOnClickListener listener;
        private boolean singleMode;
        private String singleButtonText;
        private int singleButtonTextColor;
        private boolean canceledOnTouchOutside;
        private View.OnClickListener singleListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Fraction of the screen height. */
        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        /** Fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** Colour resource id. */
        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonTextColor(int leftButtonTextColor) {
            this.leftButtonTextColor = leftButtonTextColor;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }

        public Builder setOnclickListener(DialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            this.singleButtonText = singleButtonText;
            return this;
        }

        public Builder setSingleButtonTextColor(int singleButtonTextColor) {
            this.singleButtonTextColor = singleButtonTextColor;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setSingleListener(View.OnClickListener singleListener) {
            this.singleListener = singleListener;
            return this;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}

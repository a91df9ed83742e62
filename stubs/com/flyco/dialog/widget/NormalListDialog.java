// A small working replacement of the FlycoDialog library's NormalListDialog, written from the app's calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/** A dialog with a title and one row per item; a tapped row is passed to the OnOperItemClickL. */
public class NormalListDialog extends Dialog {
    private final TextView title;
    private final ListView list;
    private OnOperItemClickL listener;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        list = new ListView(context);
        // Rows are the platform's plain one-line list items, without the library's settings for
        // title bar colour, corner radius or item text colour.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list);
        setContentView(root);
    }

    public NormalListDialog title(String title) {
        this.title.setText(title);
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController animation) {
        list.setLayoutAnimation(animation);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL itemClickL) {
        listener = itemClickL;
    }
}

// A small working replacement of the wevey selector library's DialogOnClickListener, written from the app's calls.
package com.wevey.selector.dialog;

import android.view.View;

public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}

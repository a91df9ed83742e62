package com.sx.tttyjs.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker dialog for one date. Its listener type is the inherited
 * DatePickerDialog.OnDateSetListener, so callers write SinglePickerDialog.OnDateSetListener.
 */
public class SinglePickerDialog extends DatePickerDialog {
    public SinglePickerDialog(Context context, int theme, OnDateSetListener listener,
                              int year, int month, int dayOfMonth, boolean cancelable) {
        super(context, theme, listener, year, month, dayOfMonth);
        setCancelable(cancelable);
    }
}

/*
 * Shows a modal loading spinner with a message and keeps at most one tracked dialog in a static
 * field, so closeDialog can dismiss it from any caller. createLoadingDialog inflates the view,
 * starts the rotation, closes any earlier dialog and then shows a new one; showDialog calls it
 * with the text "Loading".
 */
package com.sx.tttyjs.network;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sx.tttyjs.R;

/**
 * Alertdialog封装
 */

public class LoadingDialog {
    private static boolean isShow = true;
    private static AlertDialog mAlertDialog;

    public static AlertDialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog_view, null);// 得到加载view
        ImageView quanImage =  v.findViewById(R.id.iv_quan);// 加载旋转图
        Animation mRotateAnim = AnimationUtils.loadAnimation(context, R.anim.tip);
        mRotateAnim.setInterpolator(new LinearInterpolator());// 设置动画线性效果
        quanImage.startAnimation(mRotateAnim); // start animation
        TextView tvMessage =  v.findViewById(R.id.tvMessage);// 提示文字
        tvMessage.setText(msg);
        // Only one dialog is tracked, so an earlier one still showing is closed before it is replaced.
        closeDialog();
        // The custom view is set only after show(), once the dialog has been created, so it
        // replaces the dialog's default content.
        mAlertDialog = new AlertDialog.Builder(context,R.style.dialog).create();
        mAlertDialog.show();
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // isShow is true and nothing here changes it, so returning it consumes Back while
                // the dialog is showing; that keeps the spinner up even though setCancelable(true)
                // is set.
                if (mAlertDialog != null && keyCode == KeyEvent.KEYCODE_BACK && mAlertDialog.isShowing()) {
                    return isShow;
                }
                return false;
            }
        });
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setContentView(v);// 设置布局
        return mAlertDialog;
    }

    /*
    * 显示Loading
    * */
    public static void showDialog(Context context) {
        mAlertDialog = createLoadingDialog(context, "Loading");
    }

    /*
  * 关闭Loading
  * */
    public static void closeDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            // Clearing the field makes a second closeDialog call do nothing and stops the static
            // field from holding the dismissed dialog and its Context.
            mAlertDialog = null;
        }
    }

}

/*
 * Registers each screen with ActivityUtil and gives it an SPUtils and an ApiService before any
 * layout is set. The flags choose the layout: with the toolbar, the subclass layout goes into
 * toolbar_content of layout_toolbar; otherwise it is the whole content view. initToobar fills in
 * the title and shows one right-hand view. onDestroy unsubscribes mSubscription and unregisters
 * the screen.
 */
package com.sx.tttyjs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.network.ApiClient;
import com.sx.tttyjs.network.ApiService;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.SPUtils;

import rx.Subscription;

/**
 * Base of every screen: initBase() (window set-up from the flags), the content view under the
 * toolbar, ButterKnife, then initData() and setListener().
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    // Set at declaration so that subclass field initialisers can already use them.
    protected Context mContext = this;
    protected Activity mActivity = this;
    protected ApiService apiService;
    /**
     * Only one reference is held, so only the last subscription assigned is unsubscribed in
     * onDestroy. It is null when none was assigned.
     */
    protected Subscription mSubscription;
    protected SPUtils spUtils;
    /**
     * Takes effect only while isFullScreen is false. A full-screen screen uses its own layout as
     * the content view even if this stays true.
     */
    protected boolean isShowToolBar = true;
    protected boolean isFitsSystemWindows = false;
    protected boolean isFullScreen = false;
    /**
     * A colour resource id, not a colour. initBase resolves it only on API 21 or later, and never
     * in full screen.
     */
    protected int stateColor = R.color.colorPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        spUtils = new SPUtils(this);
        apiService = ApiClient.getApiService(this);
        initBase();
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (isShowToolBar && !isFullScreen) {
            setContentView(R.layout.layout_toolbar);
            // toolbar_content is the root, so the subclass layout is attached as its child and
            // keeps its own layout params.
            getLayoutInflater().inflate(getContentView(), (ViewGroup) findViewById(R.id.toolbar_content));
            findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(getContentView());
        }
        if (isFitsSystemWindows) {
            // Child 0 of content is the root that the branch above installed. On a toolbar screen
            // that is layout_toolbar's root, so the flag lands on the toolbar layout rather than
            // on the subclass layout.
            content.getChildAt(0).setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    /**
     * Applies isFullScreen and stateColor; subclasses set the flags before calling super.
     */
    protected void initBase() {
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, stateColor));
        }
    }

    protected abstract int getContentView();

    protected abstract void initData();

    public void setListener() {
    }

    /**
     * Called when the toolbar's right text or icon is tapped.
     */
    public void RightOnClick() {
    }

    /**
     * Hides both right-hand views first, so a later call with the other kind of right view leaves
     * only that one showing.
     */
    public void initToobar(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.toolbar_right_text).setVisibility(View.GONE);
        findViewById(R.id.toolbar_right_icon).setVisibility(View.GONE);
    }

    public void initToobar(String title, String rightText, int flag) {
        initToobar(title);
        TextView right = (TextView) findViewById(R.id.toolbar_right_text);
        right.setText(rightText);
        showRight(right);
    }

    public void initToobar(String title, int rightIcon, int flag) {
        initToobar(title);
        ImageView right = (ImageView) findViewById(R.id.toolbar_right_icon);
        right.setImageResource(rightIcon);
        showRight(right);
    }

    private void showRight(View right) {
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightOnClick();
            }
        });
    }

    public void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void jumpToActivity(Class<?> cls, boolean finishSelf) {
        jumpToActivity(new Intent(this, cls), finishSelf);
    }

    /**
     * startActivity comes before finish, so the new screen is already requested when this one
     * closes.
     */
    public void jumpToActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        ActivityUtil.removeActivity(this);
    }
}

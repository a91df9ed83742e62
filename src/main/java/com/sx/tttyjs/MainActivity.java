/*
 * Hosts the four main tabs in one frame under a bottom bar. initData builds the fragment list in
 * the bar's child order, adds only the home fragment, and gives each bar child a
 * TabHostClickListener holding its index. A click stores that index in the static count, marks
 * only that child selected, and calls switchContent, which hides the fragment on screen and either
 * adds or shows the chosen one. The activity also takes the camera permission result and opens the
 * scanner when it is granted.
 */
package com.sx.tttyjs;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.bar.fragment.BarFragment;
import com.sx.tttyjs.module.education.fragment.EducationFragment;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.module.my.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: 首页, 私教, 吧, 我的 under a bottom bar. Each fragment is added on its first selection and
 * then only hidden or shown.
 */
public class MainActivity extends BaseToolbarActivity {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.layout_mian)
    LinearLayout tabHost;

    /**
     * The selected tab, 0–3; 3 is 我的.
     */
    public static int count;
    /**
     * Public so that other classes can reach these fragments through a cast of the activity;
     * BarEssenceAdapter reaches barFragment this way.
     */
    public HomeFragment homeFragment;
    public BarFragment barFragment;
    FragmentManager manager;
    Fragment fragmentShow = null;
    /**
     * Indexed by tab position: bar child i selects entry i, so the order of the adds in initData
     * must follow the order of the bar's children.
     */
    List<Fragment> fragmentList;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBase() {
        // Set before super.initBase so the flag is already in place when the base setup runs.
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {
        // count is static and outlives any one activity, so a new MainActivity resets it to the
        // home tab.
        count = 0;
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        homeFragment = new HomeFragment();
        barFragment = new BarFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(new EducationFragment());
        fragmentList.add(barFragment);
        fragmentList.add(new MyFragment());
        manager = getSupportFragmentManager();
        // Only the home fragment is added here; the other three are added by switchContent the
        // first time their tab is chosen.
        manager.beginTransaction().add(R.id.content_frame, homeFragment).commit();
        fragmentShow = homeFragment;
        tabHost.getChildAt(0).setSelected(true);
    }

    public void switchContent(Fragment fragmentToHide, Fragment fragmentToShow) {
        // Choosing the tab already on screen does nothing, so no empty transaction is committed.
        if (fragmentShow != fragmentToShow) {
            fragmentShow = fragmentToShow;
            FragmentTransaction transaction = manager.beginTransaction();
            // Example: the first tap on tab 1 finds EducationFragment not yet added, so home is
            // hidden and EducationFragment added; a later tap on tab 0 finds home already added,
            // so it is only shown again.
            if (!fragmentToShow.isAdded()) {
                transaction.hide(fragmentToHide).add(R.id.content_frame, fragmentToShow).commit();
            } else {
                transaction.hide(fragmentToHide).show(fragmentToShow).commit();
            }
        }
    }

    /**
     * Code 8 is HomeFragment's camera request for the scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumpToActivity(CaptureActivity.class, false);
            } else {
                ShowToast("获取相机权限失败，请手动开启");
            }
        }
        // Passed on for every request code, so results for other requests still reach the base
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One instance per bar child; it holds the fixed index of the child it was set on.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Set before the switch, so MyFragment's first onResume already sees 3.
            count = index;
            for (int i = 0; i < tabHost.getChildCount(); i++) {
                tabHost.getChildAt(i).setSelected(i == index);
            }
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }
}

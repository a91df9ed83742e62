/*
 * Shows the user's follows in two tabs, each a fragment: followCircleActivity at position 0 and
 * followCoachActivity at position 1. initData attaches a click listener to each child of tabHost
 * and adds only the first fragment. switchContent then hides the fragment in fragmentShow and adds
 * or shows the chosen one, so neither fragment is rebuilt when the user switches back.
 */
package com.sx.tttyjs.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.my.fragment.FollowCircleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyFollowActivity extends BaseToolbarActivity {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.layout_mian)
    LinearLayout tabHost;

    public FollowCircleActivity followCircleActivity;
    public FollowCoachActivity followCoachActivity;
    List<Fragment> fragmentList;
    FragmentManager manager;
    /**
     * Tracks the visible fragment; switchContent both reads and updates it.
     */
    Fragment fragmentShow = null;

    @Override
    protected void initData() {
        initToobar("我的关注");

        for (int i = 0; i < tabHost.getChildCount(); i++) {
            // A child's position becomes its index into fragmentList, so the tab order in the
            // layout must match the list order below.
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList = new ArrayList<>();

        followCircleActivity = new FollowCircleActivity();
        followCoachActivity = new FollowCoachActivity();

        fragmentList.add(followCircleActivity);
        fragmentList.add(followCoachActivity);

        manager = getSupportFragmentManager();

        // The second fragment is added only when its tab is first selected.
        manager.beginTransaction().add(R.id.content_frame, fragmentList.get(0)).commit();

        fragmentShow = fragmentList.get(0);
        tabHost.getChildAt(0).setSelected(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_follow;
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Reads children 0 and 1 directly, so tabHost must have at least two children.
            tabHost.getChildAt(0).setSelected(index == 0);
            tabHost.getChildAt(1).setSelected(index == 1);

            switchContent(fragmentShow, fragmentList.get(index));
        }

    }

    public void switchContent(Fragment from, Fragment to) {
        // Clicking the tab already shown does nothing.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();

            // The first visit adds the fragment and later visits only show it, e.g. 0 → 1 → 0 → 1
            // adds fragment 1 once.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.content_frame, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }
}

/*
 * Shows one of three CircleFragment instances in content_frame, switched by the children of the
 * tab row. initData builds the fragments with argument index "1", "2" and "3". It adds only the
 * one chosen by the intent's 0-based index extra and marks that fragment's tab. Later tab taps
 * retitle the toolbar, move the selection and call switchContent, which hides the visible fragment
 * and shows the new one, adding it first if needed.
 */
package com.sx.tttyjs.module.bar.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.bar.fragment.CircleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店圈，教练圈，兴趣圈
 */
public class CircleActivity extends BaseToolbarActivity {

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.layout_mian)
    LinearLayout tabHost;

    private CircleFragment storesCircleFragment;
    private CircleFragment coachCircleFragment;
    private CircleFragment hobbyCircleFragment;
    FragmentManager manager;
    /**
     * Tracks the visible fragment; switchContent compares against it to skip a switch to the tab
     * already shown.
     */
    Fragment fragmentShow = null;
    List<Fragment> fragmentList;

    @Override
    protected int getContentView() {
        return R.layout.activity_circle;
    }


    @Override
    protected void initData() {
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // The extra is 0-based and must lie in 0..2, since it indexes fragmentList and the tab
        // children directly; it defaults to 0.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 0) {
            initToobar("门店吧");
        } else if (index == 1) {
            initToobar("教练吧");
        } else if (index == 2) {
            initToobar("爱好吧");
        }
        storesCircleFragment = new CircleFragment();
        setArgumentsFragment(storesCircleFragment, "1");
        coachCircleFragment = new CircleFragment();
        setArgumentsFragment(coachCircleFragment, "2");
        hobbyCircleFragment = new CircleFragment();
        setArgumentsFragment(hobbyCircleFragment, "3");
        fragmentList = new ArrayList<>();
        fragmentList.add(storesCircleFragment);
        fragmentList.add(coachCircleFragment);
        fragmentList.add(hobbyCircleFragment);
        manager = getSupportFragmentManager();
        // Only the starting fragment is added here; the other two are added on their first switch.
        manager.beginTransaction().add(R.id.content_frame, fragmentList.get(index)).commit();
        fragmentShow = fragmentList.get(index);
        tabHost.getChildAt(index).setSelected(true);


    }

    private void setArgumentsFragment(Fragment fragment, String index) {
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
    }
    /**
     * index here is 1-based, matching the fragment arguments, so 1 reaches the first fragment,
     * which the tabs call 0.
     */
    public void setFollwo(int position, int index, String isFabulous) {
        if (index == 1) {
          storesCircleFragment.getmBarFollow(position, isFabulous);
        } else if (index == 2) {
            coachCircleFragment.getmBarFollow(position, isFabulous);
        } else if (index == 3) {
            hobbyCircleFragment.getmBarFollow(position, isFabulous);
        }

    }
    public void switchContent(Fragment fragmentToHide, Fragment fragmentToShow) {
        if (fragmentShow != fragmentToShow) {
            fragmentShow = fragmentToShow;
            FragmentTransaction transaction = manager.beginTransaction();
            // Fragments are hidden rather than removed, so each keeps its state and is added only
            // once.
            if (!fragmentToShow.isAdded()) {
                transaction.hide(fragmentToHide).add(R.id.content_frame, fragmentToShow).commit();
            } else {
                transaction.hide(fragmentToHide).show(fragmentToShow).commit();
            }
        }

    }


    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (index == 0) {
                initToobar("门店吧");
            } else if (index == 1) {
                initToobar("教练吧");
            } else if (index == 2) {
                initToobar("爱好吧");
            }
            // The tab row is expected to have at least three children; for a tap on tab 1, only
            // child 1 ends up selected.
            tabHost.getChildAt(0).setSelected(index == 0 ? true : false);
            tabHost.getChildAt(1).setSelected(index == 1 ? true : false);
            tabHost.getChildAt(2).setSelected(index == 2 ? true : false);
            switchContent(fragmentShow, fragmentList.get(index));


        }
    }
}

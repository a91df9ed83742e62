/*
 * Shows three post fragments in one content frame and swaps them when a tab in the tab row is
 * clicked. initData gives each tab child a listener holding its index, builds the fragment list in
 * tab order, adds the first fragment and selects tab 0. A click updates the selection of tabs 0 to
 * 2 and calls switchContent, which hides the visible fragment and adds or shows the chosen one.
 * fragmentShow is the state they share, and initData must set it before any click.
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
import com.sx.tttyjs.module.my.fragment.PostCommentFragment;
import com.sx.tttyjs.module.my.fragment.PostPublishFragment;
import com.sx.tttyjs.module.my.fragment.PostThumFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends BaseToolbarActivity {
    FragmentManager manager;
    List<Fragment> fragmentList;
    @BindView(R.id.layout_mian)
    LinearLayout tabHost;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    /**
     * Null until initData stores the first fragment here; switchContent compares against it to
     * skip a switch to the fragment already on screen.
     */
    Fragment fragmentShow = null;

    @Override
    protected void initData() {
        initToobar("我的帖子");
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        fragmentList = new ArrayList<>();
        fragmentList.add(new PostPublishFragment());
        fragmentList.add(new PostCommentFragment());
        fragmentList.add(new PostThumFragment());
        manager = getSupportFragmentManager();
        manager.beginTransaction().add(R.id.content_frame, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        tabHost.getChildAt(0).setSelected(true);
    }

    /**
     * A click on the tab already shown does nothing. A fragment is added on its first visit and
     * only shown after that, so hidden fragments stay in the manager. For example, tabs 1, 0, 1
     * add the comment fragment once and then just show it again.
     */
    public void switchContent(Fragment from, Fragment fragment) {
        //判断是否需要切换
        if (fragmentShow != fragment) {
            fragmentShow = fragment;
            FragmentTransaction transaction = manager.beginTransaction();
            //判断是否需要添加布局
            if (!fragment.isAdded()) {
                transaction.hide(from).add(R.id.content_frame, fragment).commit();
            } else
                transaction.hide(from).show(fragment).commit();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_post;
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Indices 0, 1 and 2 match the order the fragments were put into fragmentList.
            MyPostActivity.this.tabHost.getChildAt(0).setSelected(index == 0);
            MyPostActivity.this.tabHost.getChildAt(1).setSelected(index == 1);
            MyPostActivity.this.tabHost.getChildAt(2).setSelected(index == 2);
            // fragmentShow is passed as the fragment to hide before switchContent overwrites it.
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }
}

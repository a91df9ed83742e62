/*
 * Shows the user's courses in four tabs, each backed by its own CurriculumFragment that learns its
 * category from an "index" argument of 1 to 4. initData attaches a click listener to each child of
 * tabHost, builds the four fragments and adds only the first to the content frame. Later tab
 * clicks go through switchContent, which hides the visible fragment and then adds or shows the
 * chosen one, so each fragment keeps its state once created. fragmentShow is the shared state and
 * records which fragment is on screen. The activity also listens on EventBus and refreshes the
 * first or third tab's list when another screen posts a matching event.
 */
package com.sx.tttyjs.module.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.module.my.fragment.CurriculumFragment;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的课程
 */
public class MyCurriculumActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_the)
    RelativeLayout layoutThe;
    @BindView(R.id.layout_buy)
    RelativeLayout layoutBuy;
    @BindView(R.id.layout_complete)
    RelativeLayout layoutComplete;
    @BindView(R.id.layout_cancel)
    RelativeLayout layoutCancel;
    @BindView(R.id.main_table)
    LinearLayout tabHost;

    /**
     * Kept as separate fields so callbackData can refresh a given tab directly, without looking it
     * up in fragmentList.
     */
    public CurriculumFragment theCurriculumFragment;
    public CurriculumFragment buyCurriculumFragment;
    public CurriculumFragment completeCurriculumFragment;
    public CurriculumFragment cancelCurriculumFragment;
    /**
     * A fragment's position in this list matches its tab's child position in tabHost, 0 to 3.
     */
    List<Fragment> fragmentList;
    FragmentManager manager;
    /**
     * The fragment currently visible; switchContent compares against it to ignore a click on the
     * tab already showing.
     */
    Fragment fragmentShow = null;

    @Override
    protected void initData() {
        initToobar("我的课程");
        // Registered here and unregistered in onDestroy, so callbackData receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList = new ArrayList<>();

        theCurriculumFragment = new CurriculumFragment();
        // Arguments are 1-based while tab positions are 0-based: tab 0 gets index 1 and tab 3 gets
        // index 4.
        setArgumentsFragment(theCurriculumFragment, 1);

        buyCurriculumFragment = new CurriculumFragment();
        setArgumentsFragment(buyCurriculumFragment, 2);

        completeCurriculumFragment = new CurriculumFragment();
        setArgumentsFragment(completeCurriculumFragment, 3);

        cancelCurriculumFragment = new CurriculumFragment();
        setArgumentsFragment(cancelCurriculumFragment, 4);

        fragmentList.add(theCurriculumFragment);
        fragmentList.add(buyCurriculumFragment);
        fragmentList.add(completeCurriculumFragment);
        fragmentList.add(cancelCurriculumFragment);

        manager = getSupportFragmentManager();

        // Only the first tab's fragment is added now; each of the others is added on its first
        // selection.
        manager.beginTransaction().add(R.id.layout_content_frame, fragmentList.get(0)).commit();

        fragmentShow = fragmentList.get(0);
        tabHost.getChildAt(0).setSelected(true);
        layoutThe.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_curriculum;
    }


    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {

            // Reads children 0 to 3 directly, so tabHost must have at least four children.
            tabHost.getChildAt(0).setSelected(index == 0);
            tabHost.getChildAt(1).setSelected(index == 1);
            tabHost.getChildAt(2).setSelected(index == 2);
            tabHost.getChildAt(3).setSelected(index == 3);

            layoutThe.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            layoutBuy.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
            layoutComplete.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
            layoutCancel.setVisibility(index == 3 ? View.VISIBLE : View.GONE);

            // Passing fragmentShow as the source means the fragment on screen is hidden whichever
            // tab was clicked.
            switchContent(fragmentShow, fragmentList.get(index));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // MyEvaluateActivity posts MyCommentsCode after a comment is accepted, so the list at tab
        // position 2 reloads to show it.
        if (event.getWhat() == Constants.MyPseudoCode) {
            theCurriculumFragment.refresh();
        } else if (event.getWhat() == Constants.MyCommentsCode) {
            completeCurriculumFragment.refresh();
        }
    }

    //传参数
    private void setArgumentsFragment(Fragment fragment, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
    }

    public void switchContent(Fragment from, Fragment to) {
        // A repeated click on the selected tab does nothing, so no transaction hides and reshows
        // the same fragment.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();

            // Hiding instead of replacing keeps every added fragment and its views alive; e.g.
            // switching 0 → 2 → 0 adds fragment 2 once and afterwards only toggles visibility.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.layout_content_frame, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

}

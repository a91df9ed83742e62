/*
 * Shows a row of five tabs over one content frame, with one ItemCurriculumFragment per tab.
 * initData() builds the five child fragments, adds only the first, and wires each tab to
 * switchContent(). switchContent() hides the visible fragment and shows or adds the chosen one.
 * fragmentShow tracks which child is on screen. refresh() reloads only the children that have
 * already been added.
 */
package com.sx.tttyjs.module.my.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseFragment;

import java.util.ArrayList;

public class CurriculumFragment extends BaseFragment {

    @BindView(R.id.main_table)
    LinearLayout mainTabhost;

    /**
     * Holds the child currently visible in layout_content_aframe; switchContent() compares against
     * it to skip redundant transactions.
     */
    Fragment fragmentShow = null;

    private int count = 0;

    private ArrayList<Fragment> fragmentList;

    public ItemCurriculumFragment allItemCurriculumFragment;
    public ItemCurriculumFragment groupItemCurriculumFragment;
    public ItemCurriculumFragment featuresItemCurriculumFragment;
    public ItemCurriculumFragment trainingItemCurriculumFragment;
    public ItemCurriculumFragment campItemCurriculumFragment;

    FragmentManager manager;

    @Override
    protected void initData() {

        // Each tab child gets a listener that carries its position, so tab i maps to fragmentList
        // index i.
        for (int i = 0; i < mainTabhost.getChildCount(); i++) {
            mainTabhost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList = new ArrayList<>();

        // Every child gets its own tab index 0 to 4, and all of them share the same page value
        // taken from this fragment's arguments.
        allItemCurriculumFragment = new ItemCurriculumFragment();
        setArgumentsFragment(allItemCurriculumFragment, 0);

        groupItemCurriculumFragment = new ItemCurriculumFragment();
        setArgumentsFragment(groupItemCurriculumFragment, 1);

        featuresItemCurriculumFragment = new ItemCurriculumFragment();
        setArgumentsFragment(featuresItemCurriculumFragment, 2);

        trainingItemCurriculumFragment = new ItemCurriculumFragment();
        setArgumentsFragment(trainingItemCurriculumFragment, 3);

        campItemCurriculumFragment = new ItemCurriculumFragment();
        setArgumentsFragment(campItemCurriculumFragment, 4);

        fragmentList.add(allItemCurriculumFragment);
        fragmentList.add(groupItemCurriculumFragment);
        fragmentList.add(featuresItemCurriculumFragment);
        fragmentList.add(trainingItemCurriculumFragment);
        fragmentList.add(campItemCurriculumFragment);

        manager = getChildFragmentManager();

        // Only the first child is added up front; the others are added the first time their tab is
        // chosen.
        manager.beginTransaction().add(R.id.layout_content_aframe, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        mainTabhost.getChildAt(0).setSelected(true);
    }

    private void setArgumentsFragment(Fragment fragment, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // Copies this fragment's own "index" argument as "page"; it needs arguments to be set,
        // because getArguments() is dereferenced directly.
        bundle.putInt("page", getArguments().getInt("index"));
        fragment.setArguments(bundle);
    }

    /**
     * Skips children that have never been shown, since those are not added yet and will load when
     * first added.
     */
    public void refresh() {
        if (allItemCurriculumFragment.isAdded())
            allItemCurriculumFragment.refresh();
        if (groupItemCurriculumFragment.isAdded())
            groupItemCurriculumFragment.refresh();
        if (featuresItemCurriculumFragment.isAdded())
            featuresItemCurriculumFragment.refresh();
        if (trainingItemCurriculumFragment.isAdded())
            trainingItemCurriculumFragment.refresh();
        if (campItemCurriculumFragment.isAdded())
            campItemCurriculumFragment.refresh();
    }

    public void switchContent(Fragment fragment, Fragment nextFragment) {
        // Choosing the tab that is already visible changes nothing and commits no transaction.
        if (fragmentShow != nextFragment) {
            fragmentShow = nextFragment;
            FragmentTransaction transaction = manager.beginTransaction();
            // Hiding instead of replacing keeps each child's views and state alive; a child
            // already added is only shown again.
            if (!nextFragment.isAdded()) {
                transaction.hide(fragment).add(R.id.layout_content_aframe, nextFragment).commit();
            } else
                transaction.hide(fragment).show(nextFragment).commit();
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_curriculum;
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View v) {
            count = index;
            // Expects exactly five tab children; the selected state is set so that only the tapped
            // tab is highlighted.
            mainTabhost.getChildAt(0).setSelected(index == 0);
            mainTabhost.getChildAt(1).setSelected(index == 1);
            mainTabhost.getChildAt(2).setSelected(index == 2);
            mainTabhost.getChildAt(3).setSelected(index == 3);
            mainTabhost.getChildAt(4).setSelected(index == 4);
            // fragmentShow is read before switchContent() reassigns it, so the visible fragment is
            // the one hidden.
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }

}

/*
 * Gives each fragment an ApiService and a SizeUtils, both built from the host activity during
 * onCreateView, so both are ready by initData. The toast and navigation helpers also go through
 * the host activity.
 */
package com.sx.tttyjs.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sx.tttyjs.network.ApiClient;
import com.sx.tttyjs.network.ApiService;
import com.sx.tttyjs.utils.SizeUtils;

/**
 * Base of the fragments: inflates setlayoutResID(), binds it, then initData() and setListener()
 * once per view creation.
 */
public abstract class BaseFragment extends Fragment {
    protected ApiService apiService;
    protected SizeUtils sizeUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setlayoutResID(), container, false);
        ButterKnife.bind(this, view);
        // Assigned on each view creation from the current activity, before onViewCreated calls
        // initData.
        apiService = ApiClient.getApiService(getActivity());
        sizeUtils = new SizeUtils(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound views and both helpers are set.
        // setListener always follows initData.
        initData();
        setListener();
    }

    protected abstract int setlayoutResID();

    protected abstract void initData();

    public void setListener() {
    }

    public void ShowToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }
}

package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sx.tttyjs.bean.BarMyBean;
import com.sx.tttyjs.module.bar.activity.CircleDetailsActivity;
import com.sx.tttyjs.module.bar.fragment.BarFragment;

import java.util.List;

/**
 * 吧-我的: the circle row of MyCircleAdapter; a tap opens the circle. BarFragment ignores clicks on
 * this tab, so the row handles it and asks for the personal list to reload on return (count 3).
 */
public class BarMyAdapter extends MyCircleAdapter {

    public BarMyAdapter(List<BarMyBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getXView(position, convertView, parent);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarFragment.count = 3;
                jumpToActivity(new Intent(mActivity, CircleDetailsActivity.class).putExtra("id", list.get(position).getForumId() + ""));
            }
        });
        return convertView;
    }
}

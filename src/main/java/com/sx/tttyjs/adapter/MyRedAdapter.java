/*
 * Renders red-packet records as rows of item_my_red. Each row is recycled through the ViewHolder
 * stored in its tag, and all three texts are rewritten on every call.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.MyRedBean;

import java.util.List;

/**
 * 我的红包: one row per red-packet record. money is signed, so income gets a "+".
 */
public class MyRedAdapter extends MBaseAdapter<MyRedBean> {

    public MyRedAdapter(List<MyRedBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_my_red, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvTime.setText(list.get(position).getAddTime());
        // Only values above zero get the "+". A loss of 3 shows the "-" from its own string form,
        // a gain of 5 gets the "+" in front, and 0 shows with no sign.
        holder.tvMoney.setText((list.get(position).getMoney() > 0 ? "+" : "") + list.get(position).getMoney());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

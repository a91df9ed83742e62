/*
 * Lists StoreAllBean shops by name and address in item_store_all rows. A row view is inflated and
 * bound through ButterKnife only when no recycled view comes in, with its ViewHolder stored as the
 * tag. Otherwise the holder is read back from the tag.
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
import com.sx.tttyjs.bean.StoreAllBean;

import java.util.List;

/**
 * 支持门店: name and address of each shop; the host handles the pick.
 */
public class StoreAllAdapter extends MBaseAdapter<StoreAllBean> {

    public StoreAllAdapter(List<StoreAllBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_store_all, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are rewritten on every call, so a recycled view never keeps an earlier shop's
        // data.
        holder.tvName.setText(list.get(position).getShopName());
        holder.tvAddress.setText(list.get(position).getAddress());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

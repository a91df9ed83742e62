/*
 * Lists StoreBean shops with cover, name, address, distance and a default marker, reusing row
 * views through a tagged ViewHolder. The button on a non-default row calls getUserSetDefaultShop
 * on the host. The host must therefore be a StoreActivity; the adapter itself changes nothing in
 * the list.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.StoreBean;
import com.sx.tttyjs.module.my.activity.StoreActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的门店: cover, name, address and distance (metres, shown in km). The default shop
 * (isDefault "1") is marked; any other row's button makes it the default through the host.
 */
public class StoreAdapter extends MBaseAdapter<StoreBean> {

    public StoreAdapter(List<StoreBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_store, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide gets the application context, so the load is not tied to the activity's lifecycle.
        // The same icon shows while loading and on failure, and dontAnimate shows the cover
        // without a transition.
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getCoverImg()).dontAnimate().centerCrop().placeholder(R.mipmap.ic_z_icon).error(R.mipmap.ic_z_icon).into(holder.ivIcon);
        holder.tvName.setText(list.get(position).getShopName());
        holder.tvAddress.setText(list.get(position).getAddress());
        // Distance is read as metres through its text, divided by 1000 and shown with two
        // decimals, e.g. 1234 gives 1.23km and 500 gives 0.50km. Text that is not a number, such
        // as a null turned into "null", makes parseDouble throw.
        holder.tvDistance.setText(new DecimalFormat("#0.00").format(Double.parseDouble(list.get(position).getDistance() + "") / 1000) + "km");
        if ("1".equals(list.get(position).getIsDefault())) {
            holder.tvDefault.setText("默认门店");
            holder.tvDefault.setBackgroundResource(R.drawable.drawoble_orange_c);
            // The listener is removed because a recycled view may come from a non-default row that
            // still has one.
            holder.tvDefault.setOnClickListener(null);
        } else {
            holder.tvDefault.setText("设为默认");
            holder.tvDefault.setBackgroundResource(R.drawable.drawoble_gray_c);
            // position is final, so the click handler reports the row it was bound for; the cast
            // throws ClassCastException if the host is another activity.
            holder.tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StoreActivity) mActivity).getUserSetDefaultShop(position);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_default)
        TextView tvDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

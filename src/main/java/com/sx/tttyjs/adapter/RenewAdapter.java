/*
 * Builds each row of a card-purchase grid from a RenewBean list, reusing row views through a
 * ViewHolder kept in the view's tag. getXView inflates item_renew and binds a holder through
 * ButterKnife only when no view is passed in. Otherwise it reads the holder back from the tag. On
 * every call it rewrites the texts, colours and background.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.RenewBean;

import java.util.List;

/**
 * 购买会员卡 grid: card name, price and struck-out original price. The host marks the chosen
 * card with type 1, which is drawn orange.
 */
public class RenewAdapter extends MBaseAdapter<RenewBean> {

    public RenewAdapter(List<RenewBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_renew, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Paint flags stay on the recycled TextView, so the strike-through is set once, at
            // inflation; setFlags replaces every other paint flag with just these two.
            holder.tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getCardName());
        // Prices are the raw bean values after a yuan sign, e.g. presentPrice 99 shows ￥99.
        holder.tvPrice.setText("￥" + list.get(position).getPresentPrice());
        holder.tvOriginal.setText("￥" + list.get(position).getOriginalPrice());
        // Both branches set the background and all three colours, because a recycled view may
        // still carry the other state. Selected rows use white for every text; others use dark for
        // name and price and gray for the struck-out price.
        boolean selected = list.get(position).getType() == 1;
        holder.layoutBg.setBackgroundResource(selected ? R.drawable.drawoble_orange : R.drawable.drawoble_b);
        int color = selected ? mActivity.getResources().getColor(R.color.withe) : mActivity.getResources().getColor(R.color.font_black_2);
        holder.tvName.setTextColor(color);
        holder.tvPrice.setTextColor(color);
        holder.tvOriginal.setTextColor(selected ? color : mActivity.getResources().getColor(R.color.gray_normal));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_original)
        TextView tvOriginal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the top-up tiers as selectable cells whose highlight follows each bean's type flag.
 * Selection lives in the beans rather than the adapter, so whoever reads the list sees the same
 * choice the grid shows. A tap rewrites the flags across the whole list and redraws.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.MyBalanceBean;

import java.util.List;

/**
 * 充值档位 grid. The selected tier has type 1 and is highlighted; a tap selects that tier alone,
 * which MyBalanceActivity's top-up button then reads.
 */
public class MyBalanceAdapter extends MBaseAdapter<MyBalanceBean> {

    public MyBalanceAdapter(List<MyBalanceBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_my_balance, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, start money 100 and red money 10 show "100元" and "送10元红包".
        holder.tvMoney.setText(list.get(position).getStartMoney() + "元");
        holder.tvRed.setText("送" + list.get(position).getRedMoney() + "元红包");
        // Only type 1 counts as selected; 0 or any other value draws the plain style.
        boolean selected = list.get(position).getType() == 1;
        holder.layoutBg.setBackgroundResource(selected ? R.drawable.drawoble_orange : R.drawable.drawoble_b);
        int color = mActivity.getResources().getColor(selected ? R.color.withe : R.color.font_black_2);
        holder.tvMoney.setTextColor(color);
        // Selected cells draw both texts white, while unselected ones use the dark color for the
        // amount and the primary color for the bonus.
        holder.tvRed.setTextColor(selected ? color : mActivity.getResources().getColor(R.color.colorPrimary));
        holder.layoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping position 2 of four tiers leaves types 0,0,1,0, so exactly one tier is
                // selected even if several were before.
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).setType(j == position ? 1 : 0);
                }
                // Redraws all rows so the old highlight clears as the new one appears.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_red)
        TextView tvRed;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

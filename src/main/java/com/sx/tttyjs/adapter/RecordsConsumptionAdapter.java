/*
 * Shows consumption records from RecordsConsumptionBean items as rows of item_records_consumption.
 * Recycled rows are reused through the ViewHolder in each row's tag, and all four texts are
 * rewritten on every call.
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
import com.sx.tttyjs.bean.RecordsConsumptionBean;

import java.util.List;

/**
 * 消费记录: what was bought, when, the amount and how it was paid. Balance payments ("3") show
 * the parts taken from balance and red packets.
 */
public class RecordsConsumptionAdapter extends MBaseAdapter<RecordsConsumptionBean> {

    public RecordsConsumptionAdapter(List<RecordsConsumptionBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_records_consumption, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecordsConsumptionBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getAddTime());
        // The amount gets a "￥" prefix with no formatting here, so it reads as whatever string
        // form getMoney yields.
        holder.tvMoney.setText("￥" + bean.getMoney());
        // Only "4" and "1" map to named payment methods. Every other value, whether "3", null or
        // unknown, falls through to the balance split. For example, balance 20 and red balance 5
        // read "余额￥20  红包￥5".
        if ("4".equals(bean.getPayType())) {
            holder.tvType.setText("微信支付");
        } else if ("1".equals(bean.getPayType())) {
            holder.tvType.setText("支付宝支付");
        } else {
            holder.tvType.setText("余额￥" + bean.getBalance() + "  红包￥" + bean.getRedBalance());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

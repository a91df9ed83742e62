/*
 * Displays help topics as a list of titles, reusing inflated rows through a holder kept in each
 * view's tag. The adapter sets no click listener of its own.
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
import com.sx.tttyjs.bean.HelpBean;

import java.util.List;

/**
 * 帮助中心: one title per row; HelpActivity opens the item.
 */
public class HelpAdapter extends MBaseAdapter<HelpBean> {

    public HelpAdapter(List<HelpBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_help, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is re-set on every bind, overwriting the recycled row's earlier text.
        holder.tvTitle.setText(list.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

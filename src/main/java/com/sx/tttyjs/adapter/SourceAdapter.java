/*
 * Shows a list of plain strings, one per row, in item_source views. A row view is inflated and
 * given a tagged ViewHolder only when none is passed in. Recycled views get their holder back from
 * the tag and just receive the new string.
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

import java.util.List;

/**
 * 选择来源: one label a row; the host handles the pick.
 */
public class SourceAdapter extends MBaseAdapter<String> {

    public SourceAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_source, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string at the position is shown unchanged, with no trimming or mapping.
        holder.tvName.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds a list of HomeListBean items to a list view, showing each item as one of several row
 * kinds. getItemViewType picks the kind from the item's shop name. getXView then reuses or
 * inflates the matching layout, keeping a ButterKnife holder in the view tag, and calls the fill
 * method for that kind. The fill methods set text, images, progress and click handlers. Those
 * handlers open detail or pay screens, or call into the homeFragment of the owning MainActivity,
 * which must therefore be the adapter's activity.
 */
package com.sx.tttyjs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.module.home.activity.HomeDetailsActivity;
import com.sx.tttyjs.module.home.activity.TrainingCampActivity;
import com.sx.tttyjs.module.home.activity.TrainingCampPayActivity;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.utils.SizeUtils;
import com.sx.tttyjs.view.itemLayout1;
import com.sx.tttyjs.view.itemLayout2;
import com.sx.tttyjs.view.itemLayout3;
import com.sx.tttyjs.view.itemLayout4;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class TravelingAdapter extends MBaseAdapter<HomeListBean> {

    public TravelingAdapter(List<HomeListBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * The list view requires every type returned by getItemViewType to lie in 0 up to
     * getViewTypeCount minus one. The highest type used is 3, which is why TYPE_SIZE is 4.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_STYLE1 = 1;
    private final int TYPE_STYLE2 = 2;
    private int TYPE_SIZE = 4;

    /**
     * For an in-range position, a shop name equal to "空白" gives type 3, any other non-null name
     * gives TYPE_TITLE, and a null name gives TYPE_STYLE1. For example, a bean with a null shop
     * name is drawn as a course row. Positions beyond the list defer to the base adapter.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = position;
        if (null != this.list && position < this.list.size()) {
            if (list.get(position).getShopName() != null) {
                if (list.get(position).getShopName().equals("空白")) {
                    viewType = 3;
                } else {
                    viewType = TYPE_TITLE;
                }
            } else {
                viewType = TYPE_STYLE1;
            }
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_SIZE;
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        StyleOneViewHolder viewStyleOneHolder = null;
        StyleTowViewHolder viewStyleTowHolder = null;
        StyleThreeViewHolder viewStyleThreeHolder = null;
        // Each case reuses convertView only when it is the row class for that case. Otherwise it
        // inflates a new layout and stores a fresh holder as the tag. The else branch casts that
        // tag back, so the tag's holder type must match the case that created the view.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                if (convertView == null || !(convertView instanceof itemLayout1)) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_no_data_layout, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                initViewTitle(holder, position);
                break;
            case TYPE_STYLE1:
                if (convertView == null || !(convertView instanceof itemLayout2)) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style1, null);
                    viewStyleOneHolder = new StyleOneViewHolder(convertView);
                    convertView.setTag(viewStyleOneHolder);
                } else {
                    viewStyleOneHolder = (StyleOneViewHolder) convertView.getTag();
                }
                initViewStyleOne(viewStyleOneHolder, position);
                break;
            case TYPE_STYLE2:
                if (convertView == null || !(convertView instanceof itemLayout3)) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style2, null);
                    viewStyleTowHolder = new StyleTowViewHolder(convertView);
                    convertView.setTag(viewStyleTowHolder);
                } else {
                    viewStyleTowHolder = (StyleTowViewHolder) convertView.getTag();
                }
                initViewStyleTow(viewStyleTowHolder);
                break;
            // Type 3 is a spacer row. The item's distance string is parsed as an integer and
            // passed as the height for layoutBg, so a non-numeric or null distance throws
            // NumberFormatException while the row is being drawn.
            case 3:
                if (convertView == null || !(convertView instanceof itemLayout4)) {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style3, null);
                    viewStyleThreeHolder = new StyleThreeViewHolder(convertView);
                    convertView.setTag(viewStyleThreeHolder);
                } else {
                    viewStyleThreeHolder = (StyleThreeViewHolder) convertView.getTag();
                }
                SizeUtils sizeUtils = new SizeUtils(mActivity);
                sizeUtils.setLayoutSizeHeight(viewStyleThreeHolder.layoutBg, Integer.parseInt(list.get(position).getDistance()));
                break;
        }
        return convertView;
    }

    /*
     *标题类型，显示距离定位。
     * */
    private void initViewTitle(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getShopName());
        // The distance string is divided by 1000 and formatted with two decimals. For example,
        // "1500" gives 1.5 and shows as "1.50km". A null or non-numeric distance throws
        // NumberFormatException.
        Double kilometres = Double.parseDouble(list.get(position).getDistance()) / 1000;
        DecimalFormat df = new DecimalFormat("0.00");
        String distance = df.format(kilometres) + "km";
        holder.tvDistance.setText(distance);
        // The cast makes this click fail with ClassCastException unless the adapter was built with
        // a MainActivity.
        holder.layoutPositioning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mActivity).homeFragment.getMap();
            }
        });
    }

    /*
     *课程1个类型
     * */
    private void initViewStyleOne(final StyleOneViewHolder viewHolder, final int position) {
        // A recycled row may still show the badge from an earlier item. It is hidden first and
        // shown again only when the condition at the end of this method holds.
        viewHolder.ivTese.setVisibility(View.GONE);
        // The load uses the application context, so the request is not tied to the activity
        // lifecycle. FIT_XY stretches the bitmap to fill the icon. Loading into the icon itself
        // clears a recycled row's old picture and cancels that row's earlier load.
        viewHolder.ivIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mActivity.getApplicationContext())
                .load(list.get(position).getCoverImg()).asBitmap().into(viewHolder.ivIcon);
        // The progress text shows the current and limit counts, for example "3/10".
        viewHolder.tvProgress.setText(list.get(position).getCurrentNum() + "/" + list.get(position).getLimitNum());
        viewHolder.tvName.setText(list.get(position).getCourseName() + "·" + list.get(position).getNickName());
        // The labels are joined with "·" and no trailing separator, so ["a","b","c"] becomes
        // "a·b·c". An empty or null list writes "", which also clears text left in a recycled row.
        if (list.get(position).getLabelName() != null) {
            String labels = "";
            for (int i = 0; i < list.get(position).getLabelName().size(); i++) {
                if (list.get(position).getLabelName().size() - 1 == i) {
                    labels += list.get(position).getLabelName().get(i);
                } else {
                    labels += list.get(position).getLabelName().get(i) + "·";
                }
            }
            viewHolder.tvAddr.setText(labels);
        } else {
            viewHolder.tvAddr.setText("");
        }
        // Only course type "2" shows a price. INVISIBLE hides the price but keeps its space in the
        // layout, unlike GONE.
        if ("2".equals(list.get(position).getCourseType())) {
            viewHolder.tvMoney.setVisibility(View.VISIBLE);
            viewHolder.tvMoney.setText("￥" + list.get(position).getPrice());
        } else {
            viewHolder.tvMoney.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvTime.setText(list.get(position).getDays() + " " + list.get(position).getWeek());
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. With an old max of 5 and a new item at 8/10, setting progress first would stick at
        // 5.
        viewHolder.pbProgress.setMax(list.get(position).getLimitNum());
        viewHolder.pbProgress.setProgress(list.get(position).getCurrentNum());
        // The listener reads list.get(position) when clicked, so it sends whatever item is at that
        // index then. The cast requires the bean to be Serializable, and the index travels as a
        // String extra.
        viewHolder.layoutDetailsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HomeDetailsActivity.class);
                intent.putExtra("list", (Serializable) list.get(position));
                intent.putExtra("index", position + "");
                jumpToActivity(intent);
            }
        });
        // An open item (isSure 1) shows the cancel image when isMaap is "1" and the appointment
        // image otherwise. Any other isSure value shows weikaifang.
        if (list.get(position).getIsSure() == 1) {
            if ("1".equals(list.get(position).getIsMaap())) {
                viewHolder.tvAppointment.setBackgroundResource(R.mipmap.ic_cancel_appointment);
            } else {
                viewHolder.tvAppointment.setBackgroundResource(R.mipmap.ic_appointment);
            }
        } else {
            viewHolder.tvAppointment.setBackgroundResource(R.mipmap.weikaifang);
        }
        // The click is forwarded only when isSure is still 1 at click time. Other items ignore the
        // tap, though the listener stays attached.
        viewHolder.tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getIsSure() == 1) {
                    ((MainActivity) mActivity).homeFragment.setTriggerAppointment(position);
                }
            }
        });
        // modelType 为 1 且课程类型为 2 时，显示特色标识
        if (HomeFragment.modelType == 1 && "2".equals(list.get(position).getCourseType())) {
            viewHolder.ivTese.setVisibility(View.VISIBLE);
        }
    }

    /*
     *课程
     * */
    private void initViewStyleTow(StyleTowViewHolder holder) {
        // No item data is written into this holder's text or image views. Both handlers open fixed
        // screens, whatever the position.
        holder.tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(TrainingCampPayActivity.class);
            }
        });
        holder.layoutDetailsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToActivity(TrainingCampActivity.class);
            }
        });
    }

    /**
     * ButterKnife fills these fields through TravelingAdapter$ViewHolder_ViewBinding, so the ids
     * here must match the ids that binding looks up.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.layout_item_bg)
        LinearLayout layoutItemBg;
        @BindView(R.id.layout_positioning)
        LinearLayout layoutPositioning;

        /**
         * ButterKnife.bind creates the matching generated binding, which throws if any bound id is
         * missing from itemView.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for course rows, filled by initViewStyleOne. Its fields are assigned by the generated
     * StyleOne binding class.
     */
    class StyleOneViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_tese)
        ImageView ivTese;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.pb_progress)
        ProgressBar pbProgress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_appointment)
        TextView tvAppointment;
        @BindView(R.id.layout_details_bg)
        RelativeLayout layoutDetailsBg;


        StyleOneViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class StyleTowViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_appointment)
        TextView tvAppointment;
        @BindView(R.id.layout_details_bg)
        LinearLayout layoutDetailsBg;


        StyleTowViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for spacer rows. Only layoutBg is bound, and getXView resizes it to the item's
     * height.
     */
    class StyleThreeViewHolder {
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        StyleThreeViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

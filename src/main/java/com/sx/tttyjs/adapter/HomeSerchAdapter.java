/*
 * Renders home search results as a list with several kinds of row, chosen for each item.
 * getItemViewType sorts each HomeListBean by its shop name: a name equal to the marker "空白"
 * (blank) gives a spacer row, any other non-null name gives a shop title row, and a null name
 * gives a course row. getXView picks the layout for that kind, reuses a recycled view when it is
 * of the matching custom layout class, and fills it through the init methods. Course rows open
 * HomeDetailsActivity when tapped, and pass appointment taps on to the hosting HomeSearchActivity.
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
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.MBaseAdapter;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.module.home.activity.HomeDetailsActivity;
import com.sx.tttyjs.module.home.activity.HomeSearchActivity;
import com.sx.tttyjs.module.home.activity.TrainingCampActivity;
import com.sx.tttyjs.module.home.activity.TrainingCampPayActivity;
import com.sx.tttyjs.utils.SizeUtils;
import com.sx.tttyjs.view.itemLayout1;
import com.sx.tttyjs.view.itemLayout2;
import com.sx.tttyjs.view.itemLayout3;
import com.sx.tttyjs.view.itemLayout4;

import java.io.Serializable;
import java.util.List;

/**
 * 首页搜索适配器
 */
public class HomeSerchAdapter extends MBaseAdapter<HomeListBean> {

    public HomeSerchAdapter(List<HomeListBean> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Every type id returned must lie in 0 to TYPE_SIZE-1, as getViewTypeCount reports, so that
     * ListView can keep a separate recycle pool for each type.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_STYLE1 = 1;
    private final int TYPE_STYLE2 = 2;
    /**
     * Four types: title 0, course 1, training camp 2, and the spacer, which is written as the
     * literal 3.
     */
    private int TYPE_SIZE = 4;

    @Override
    public int getItemViewType(int position) {
        // A position outside the list, or a null list, falls back to the type from the base class.
        if (list != null && position < list.size()) {
            // For example, the name "空白" gives 3, the name "Gym" gives 0, and a null name gives 1.
            if (list.get(position).getShopName() != null) {
                if (list.get(position).getShopName().equals("空白")) {
                    return 3;
                } else {
                    return TYPE_TITLE;
                }
            } else {
                return TYPE_STYLE1;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_SIZE;
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        StyleOneViewHolder mStyleOneViewHolder;
        StyleTowViewHolder mStyleTowViewHolder;
        StyleThreeViewHolder mStyleThreeViewHolder;
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                // A recycled view is reused only when it is an itemLayout1, so a row of another
                // kind is never cast to this holder; in any other case a fresh row is inflated and
                // tagged.
                if (convertView != null && convertView instanceof itemLayout1) {
                    mViewHolder = (ViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_no_data_layout, null);
                    mViewHolder = new ViewHolder(convertView);
                    convertView.setTag(mViewHolder);
                }
                initViewTitle(mViewHolder, position);
                break;
            case TYPE_STYLE1:
                // The same reuse rule applies with itemLayout2 for course rows.
                if (convertView != null && convertView instanceof itemLayout2) {
                    mStyleOneViewHolder = (StyleOneViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style1, null);
                    mStyleOneViewHolder = new StyleOneViewHolder(convertView);
                    convertView.setTag(mStyleOneViewHolder);
                }
                initViewStyleOne(mStyleOneViewHolder, position);
                break;
            case TYPE_STYLE2:
                if (convertView != null && convertView instanceof itemLayout3) {
                    mStyleTowViewHolder = (StyleTowViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style2, null);
                    mStyleTowViewHolder = new StyleTowViewHolder(convertView);
                    convertView.setTag(mStyleTowViewHolder);
                }
                initViewStyleTow(mStyleTowViewHolder);
                break;
            // For spacer rows the distance field holds the height to give the background, so it
            // must parse as an int or parseInt throws.
            case 3:
                if (convertView != null && convertView instanceof itemLayout4) {
                    mStyleThreeViewHolder = (StyleThreeViewHolder) convertView.getTag();
                } else {
                    convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_style3, null);
                    mStyleThreeViewHolder = new StyleThreeViewHolder(convertView);
                    convertView.setTag(mStyleThreeViewHolder);
                }
                SizeUtils mSizeUtils = new SizeUtils(mActivity);
                mSizeUtils.setLayoutSizeHeight(mStyleThreeViewHolder.layoutBg, Integer.parseInt(list.get(position).getDistance()));
                break;
        }
        return convertView;
    }

    /**
     * 首页标题布局
     */
    private void initViewTitle(ViewHolder mViewHolder, int position) {
        mViewHolder.tvName.setText(list.get(position).getShopName());
        // The distance is parsed as a long and divided by 1000 in whole numbers, so "2500" shows
        // "2km" and "999" shows "0km"; a non-numeric string throws.
        mViewHolder.tvDistance.setText(Long.parseLong(list.get(position).getDistance()) / 1000 + "km");
    }

    /**
     * 首页课程布局
     */
    private void initViewStyleOne(StyleOneViewHolder mStyleOneViewHolder, final int position) {
        // The feature badge is hidden first and shown again at the end only for course type "2",
        // so a recycled row never keeps a badge from another item.
        mStyleOneViewHolder.ivTese.setVisibility(View.GONE);
        Glide.with(mActivity.getApplicationContext()).load(list.get(position).getCoverImg()).dontAnimate().into(mStyleOneViewHolder.ivIcon);
        // Shows enrolment as current/limit, for example "3/10", matching the progress bar set
        // below.
        mStyleOneViewHolder.tvProgress.setText(list.get(position).getCurrentNum() + "/" + list.get(position).getLimitNum());
        mStyleOneViewHolder.tvName.setText(list.get(position).getCourseName() + "·" + list.get(position).getNickName());
        // Labels are joined with a middle dot and no dot at the end, so ["A","B","C"] becomes
        // "A·B·C" and an empty list gives ""; a null list clears the text so no old labels stay.
        if (list.get(position).getLabelName() != null) {
            String labels = "";
            for (int j = 0; j < list.get(position).getLabelName().size(); j++) {
                if (list.get(position).getLabelName().size() - 1 == j) {
                    labels += list.get(position).getLabelName().get(j);
                } else {
                    labels += list.get(position).getLabelName().get(j) + "·";
                }
            }
            mStyleOneViewHolder.tvAddr.setText(labels);
        } else {
            mStyleOneViewHolder.tvAddr.setText("");
        }
        // The price is shown as ￥price/课时 (per class hour).
        mStyleOneViewHolder.tvMoney.setText("￥" + list.get(position).getPrice() + "/课时");
        mStyleOneViewHolder.tvTime.setText(list.get(position).getDays() + " " + list.get(position).getWeek());
        // The max is set before the progress, so the new count is not clamped against the max left
        // from a previous row.
        mStyleOneViewHolder.pbProgress.setMax(list.get(position).getLimitNum());
        mStyleOneViewHolder.pbProgress.setProgress(list.get(position).getCurrentNum());
        // The listener is replaced on every bind and captures the final position, so a recycled
        // row opens the item it shows now.
        mStyleOneViewHolder.layoutDetailsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mActivity, HomeDetailsActivity.class);
                // The bean is passed as Serializable, so HomeListBean must implement it or the
                // cast throws; index and type are sent as strings.
                mIntent.putExtra("list", (Serializable) list.get(position));
                mIntent.putExtra("index", "" + position);
                mIntent.putExtra("type", "1");
                jumpToActivity(mIntent);
            }
        });
        // When isSure is 1, an isMaap of "1" shows the cancel image and any other value shows the
        // appointment image; any other isSure shows the weikaifang image.
        if (list.get(position).getIsSure() == 1) {
            if ("1".equals(list.get(position).getIsMaap())) {
                mStyleOneViewHolder.tvAppointment.setBackgroundResource(R.mipmap.ic_cancel_appointment);
            } else {
                mStyleOneViewHolder.tvAppointment.setBackgroundResource(R.mipmap.ic_appointment);
            }
        } else {
            mStyleOneViewHolder.tvAppointment.setBackgroundResource(R.mipmap.weikaifang);
        }
        mStyleOneViewHolder.tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps act only when isSure is 1, and the host must be a HomeSearchActivity or the
                // cast throws.
                if (list.get(position).getIsSure() == 1) {
                    ((HomeSearchActivity) mActivity).setTriggerAppointment(position);
                }
            }
        });
        if ("2".equals(list.get(position).getCourseType())) {
            mStyleOneViewHolder.ivTese.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 首页训练营布局
     */
    private void initViewStyleTow(StyleTowViewHolder mStyleTowViewHolder) {
        // These handlers use no item data, so every training camp row opens the same two screens
        // whatever its position.
        mStyleTowViewHolder.tvAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(TrainingCampPayActivity.class);
            }
        });
        mStyleTowViewHolder.layoutDetailsBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(TrainingCampActivity.class);
            }
        });
    }

    /**
     * Holder for shop title rows.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.layout_item_bg)
        LinearLayout layoutItemBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for training camp rows; the constructor binds its views by id.
     */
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

        StyleTowViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for course rows; its text, images, progress and handlers are all rewritten on every
     * bind.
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

        StyleOneViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for spacer rows; only the background is bound, so its height can be set.
     */
    class StyleThreeViewHolder {
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        StyleThreeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

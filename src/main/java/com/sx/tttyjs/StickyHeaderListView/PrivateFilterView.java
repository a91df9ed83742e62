/*
 * A drop-down filter bar with four tabs (POSITION_CATEGORY, POSITION_SORT, POSITION_FILTER,
 * POSITION_MODEL) over a slide-down panel of tags built from one of four lists in a HomeTypeBean.
 * A tab click only records filterPosition and calls OnFilterClickListener; the host is expected to
 * call show(position), which opens or toggles the panel, highlights that tab and builds a
 * TagAdapterE. Tapping an unselected tag posts a CurrencyEvent carrying the tab and tag index on
 * EventBus, relabels the tab and closes the panel. lastFilterPosition is shared state: the
 * adapter, getSelset and gettitle all read it to pick which list to use, so it must be set before
 * any of them runs.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.HomeTypeBean;
import com.sx.tttyjs.utils.Constants;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateFilterView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    /**
     * Tab indices; each one picks a HomeTypeBean list in setDataAdapter and a title/arrow pair in
     * show and resetViewStatus.
     */
    public static final int POSITION_CATEGORY = 0;//性别
    public static final int POSITION_SORT = 1;//门店
    public static final int POSITION_FILTER = 2;//目的
    public static final int POSITION_MODEL = 3;//种类
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.tv_sort_title)
    TextView tvSortTitle;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.view_mask_bg)
    RelativeLayout viewMaskBg;
    @BindView(R.id.ll_content_list_view)
    RelativeLayout llContentListView;
    @BindView(R.id.layout_fl)
    TagFlowLayout layoutFl;
    @BindView(R.id.btn_view)
    Button btnView;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.iv_model)
    ImageView ivModel;
    @BindView(R.id.layout_model)
    LinearLayout layoutModel;
    /**
     * Measured height of the content panel, captured on the first layout after it becomes visible
     * and used as the slide distance both ways.
     */
    private int panelHeight;
    /**
     * Tab last clicked in onClick; hide resets it to -1.
     */
    private int filterPosition = -1;
    /**
     * True while the panel is open; show uses it with lastFilterPosition to decide between
     * opening, switching tabs and closing.
     */
    private boolean isShowing = false;
    private Context mContext;
    private Activity mActivity;
    private HomeTypeBean typeBean;
    /**
     * Tab whose list the panel shows, or -1 when closed; the adapter reads it every time it builds
     * a tag view.
     */
    private int lastFilterPosition = -1;//上次位置

    public PrivateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrivateFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout is inflated with this view as its parent, so the bound views are children of
        // this LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, view);
        tvCategoryTitle.setText("性别");
        initView();
        initListener();
    }

    /**
     * Panel and mask start hidden; show makes them visible.
     */
    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        layoutModel.setOnClickListener(this);
        //做点击空白处关闭
        viewMaskBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Returning true consumes every touch on the panel, so taps between tags stop there and
        // are not passed on to views beneath it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Must run before show or initTitle: both dereference typeBean without a null check.
     */
    public void setFilterData(Activity activity, HomeTypeBean bean) {
        mActivity = activity;
        typeBean = bean;
    }

    /**
     * Only records the tab and notifies the listener; it does not open the panel, so nothing
     * happens visually if no listener is set.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = POSITION_CATEGORY;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sort:
                filterPosition = POSITION_SORT;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_filter:
                filterPosition = POSITION_FILTER;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.layout_model:
                filterPosition = POSITION_MODEL;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
        }
    }

    private OnFilterClickListener onFilterClickListener;

    /**
     * Returns all four tab titles and arrows to the unselected colour and icon; show calls it
     * before highlighting a single tab.
     */
    public void resetViewStatus() {
        tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow);
        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivSortArrow.setImageResource(R.mipmap.home_down_arrow);
        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivFilterArrow.setImageResource(R.mipmap.home_down_arrow);
        tvModel.setTextColor(mContext.getResources().getColor(R.color.font_black_2));
        ivModel.setImageResource(R.mipmap.home_down_arrow);
    }

    /**
     * 重置全部状态
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    //设置头标题
    private void setIconTite(int position) {
        // Sets the panel header icon and label for tabs 0 to 3; any other value leaves the header
        // unchanged.
        if (position == 0) {
            ivIcon.setImageResource(R.mipmap.ic_sex);
            tvTitle.setText("性别");
        } else if (position == 1) {
            ivIcon.setImageResource(R.mipmap.ic_mendian);
            tvTitle.setText("门店");
        } else if (position == 2) {
            ivIcon.setImageResource(R.mipmap.ic_xianghu);
            tvTitle.setText("目的");
        } else if (position == 3) {
            ivIcon.setImageResource(R.mipmap.ic_zhonglei);
            tvTitle.setText("种类");
        }
    }

    /**
     * 显示
     */
    public void show(int lastFilterPos) {
        // A second show for the tab already open closes the panel, e.g. show(POSITION_SORT) twice
        // opens it and then hides it.
        if (isShowing && lastFilterPosition == lastFilterPos) {
            hide();
            return;
        }
        //Anim
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
            setIconTite(lastFilterPos);
            //添加弹出动画
            llContentListView.setVisibility(VISIBLE);
            ViewTreeObserver observer = llContentListView.getViewTreeObserver();
            // The panel's height is 0 until it has been laid out after becoming VISIBLE, so the
            // height is read in a one-shot layout callback.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so later layouts do not restart the slide;
                    // e.g. a 300px panel animates translationY from -300 to 0 in 200 ms.
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = llContentListView.getHeight();
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });

        }
        isShowing = true; // 保持状态
        // 筛选状态
        resetViewStatus();
        // Stored before setDataAdapter so the adapter's getView reads the same tab.
        lastFilterPosition = lastFilterPos;
        switch (lastFilterPosition) {
            case POSITION_CATEGORY:
                tvCategoryTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_red);
                break;
            case POSITION_SORT:
                tvSortTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivSortArrow.setImageResource(R.mipmap.home_down_arrow_red);
                break;
            case POSITION_FILTER:
                tvFilterTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivFilterArrow.setImageResource(R.mipmap.home_down_arrow_red);
                break;
            case POSITION_MODEL:
                tvModel.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivModel.setImageResource(R.mipmap.home_down_arrow_red);
                break;
        }
        setDataAdapter(lastFilterPosition, typeBean);

    }

    //设置适配器
    private void setDataAdapter(int position, HomeTypeBean bean) {
        lastFilterPosition = position;
        typeBean = bean;
        setIconTite(lastFilterPosition);
        TagAdapter myAdapter = null;
        switch (lastFilterPosition) {
            case POSITION_CATEGORY:
                myAdapter = new TagAdapterE(typeBean.getDataList());
                break;
            case POSITION_SORT:
                myAdapter = new TagAdapterE(typeBean.getShopList());
                break;
            case POSITION_FILTER:
                myAdapter = new TagAdapterE(typeBean.getCourseObjectiveList());
                break;
            case POSITION_MODEL:
                myAdapter = new TagAdapterE(typeBean.getCourseTypeList());
                break;
        }
        layoutFl.setAdapter(myAdapter);

    }

    public class TagAdapterE extends TagAdapter {

        public TagAdapterE(List datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(14);
            tv.setPadding(5, 5, 5, 5);

            // The list is chosen by lastFilterPosition at render time, not by the list given to
            // the constructor, so both must refer to the same tab.
            switch (lastFilterPosition) {
                case POSITION_CATEGORY:
                    tv.setText(typeBean.getDataList().get(position).getShopName());
                    // A selected item gets the white text on the orange background; every other
                    // item gets plain text with no background.
                    if (typeBean.getDataList().get(position).isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.withe));
                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_SORT:
                    tv.setText(typeBean.getShopList().get(position).getShopName());
                    if (typeBean.getShopList().get(position).isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.withe));
                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_FILTER:
                    tv.setText(typeBean.getCourseObjectiveList().get(position).getObjectiveName());
                    if (typeBean.getCourseObjectiveList().get(position).isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.withe));
                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_MODEL:
                    tv.setText(typeBean.getCourseTypeList().get(position).getTypeName());
                    if (typeBean.getCourseTypeList().get(position).isSelected()) {
                        tv.setTextColor(getResources().getColor(R.color.withe));
                        tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.text_color));
                        tv.setBackgroundDrawable(null);
                    }
                    break;
            }
            // The listener captures position, so each tag reports its own index.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a change to an unselected tag is announced; tapping the selected tag
                    // just closes the panel. This view does not set the isSelected flags itself.
                    if (!getSelset(position)) {//改变没选择到选中
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // Event payload: "count" is the tab index and "index" the tapped position
                        // within that tab's list.
                        map.put("count", lastFilterPosition);//行数
                        map.put("index", position);//点击的第几个
                        // The tab label is updated before the event is posted and before hide
                        // resets lastFilterPosition, since gettitle depends on it.
                        getTitle(lastFilterPosition, gettitle(position));
                        EventBus.getDefault().post(new CurrencyEvent<>(map, Constants.PersonalCode));
                    }
                    hide();
                }
            });
            return tv;
        }
    }

    //获取是否被选择
    private boolean getSelset(int position) {
        // Returns false when lastFilterPosition is -1 or outside 0 to 3.
        boolean isSelected = false;
        if (lastFilterPosition == POSITION_CATEGORY) {
            isSelected = typeBean.getDataList().get(position).isSelected();
        } else if (lastFilterPosition == POSITION_SORT) {
            isSelected = typeBean.getShopList().get(position).isSelected();
        } else if (lastFilterPosition == POSITION_FILTER) {
            isSelected = typeBean.getCourseObjectiveList().get(position).isSelected();
        } else if (lastFilterPosition == POSITION_MODEL) {
            isSelected = typeBean.getCourseTypeList().get(position).isSelected();
        }
        return isSelected;
    }

    //获取对应标题
    private String gettitle(int position) {
        String title = "";
        if (lastFilterPosition == POSITION_CATEGORY) {
            if (position == 0) {
                title = "性别";
            } else {
                title = typeBean.getDataList().get(position).getShopName();
            }
        } else if (lastFilterPosition == POSITION_SORT) {
            if (position == 0) {
                title = "全部门店";
            } else {
                title = typeBean.getShopList().get(position).getShopName();
            }
        } else if (lastFilterPosition == POSITION_FILTER) {
            if (position == 0) {
                title = "目的";
            } else {
                title = typeBean.getCourseObjectiveList().get(position).getObjectiveName();
            }
        } else if (lastFilterPosition == POSITION_MODEL) {
            if (position == 0) {
                title = "种类";
            } else {
                title = typeBean.getCourseTypeList().get(position).getTypeName();
            }
        }
        return title;
    }

    //初始化标题
    public void initTitle() {
        // Each loop sets lastFilterPosition only so gettitle reads the matching list, then labels
        // the tab with its first selected item; tabs with no selected item keep their current
        // text.
        for (int i = 0; i < typeBean.getDataList().size(); i++) {
            if (typeBean.getDataList().get(i).isSelected()) {
                lastFilterPosition = POSITION_CATEGORY;
                tvCategoryTitle.setText(gettitle(i));
                break;
            }
        }
        for (int i = 0; i < typeBean.getShopList().size(); i++) {
            if (typeBean.getShopList().get(i).isSelected()) {
                lastFilterPosition = POSITION_SORT;
                tvSortTitle.setText(gettitle(i));
                break;
            }
        }
        for (int i = 0; i < typeBean.getCourseObjectiveList().size(); i++) {
            if (typeBean.getCourseObjectiveList().get(i).isSelected()) {
                lastFilterPosition = POSITION_FILTER;
                tvFilterTitle.setText(gettitle(i));
                break;
            }
        }
        for (int i = 0; i < typeBean.getCourseTypeList().size(); i++) {
            if (typeBean.getCourseTypeList().get(i).isSelected()) {
                lastFilterPosition = POSITION_MODEL;
                tvModel.setText(gettitle(i));
                break;
            }
        }
        // Reset to -1 so the panel does not appear to be open on a tab after the titles are
        // rebuilt.
        lastFilterPosition = -1;
    }

    /**
     * Sets the text of the given tab.
     */
    public void getTitle(int position, String title) {
        switch (position) {
            case POSITION_CATEGORY:
                tvCategoryTitle.setText(title);
                break;
            case POSITION_SORT:
                tvSortTitle.setText(title);
                break;
            case POSITION_FILTER:
                tvFilterTitle.setText(title);
                break;
            case POSITION_MODEL:
                tvModel.setText(title);
                break;
        }
    }

    /**
     * 隐藏菜单
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        filterPosition = -1;
        lastFilterPosition = -1;
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
        // Slides from 0 to -panelHeight; panelHeight is 0 if the panel was never shown, so the
        // animation then moves nothing.
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        onFilterClickListener = listener;
    }

    /**
     * Called with one of the POSITION_ constants when a tab header is clicked.
     */
    public interface OnFilterClickListener {

        void onFilterClick(int position);

    }


}

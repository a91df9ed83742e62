/*
 * A header bar with four tabs (the POSITION_ constants) and a drop-down panel that lists the
 * options of the tapped tab as tags in a TagFlowLayout. A tap on a tab only records the position
 * and reports it to OnFilterClickListener; the panel opens when a caller passes that position to
 * show. show highlights the tab and builds the tags from the matching list of the HomeTypeBean
 * given to setFilterData, so setFilterData has to come first. Tapping a tag that is not yet
 * selected renames the tab and posts an EventBus event with code 101; then hide closes the panel
 * and clears the shared isShowing and lastFilterPosition state.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotated fields are bound by ButterKnife.bind in init and are null before that call.
 */
public class FilterView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.tv_sort_title)
    TextView tvSortTitle;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.iv_model)
    ImageView ivModel;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.layout_model)
    LinearLayout layoutModel;
    @BindView(R.id.ll_content_list_view)
    RelativeLayout llContentListView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_mask_bg)
    RelativeLayout viewMaskBg;
    @BindView(R.id.btn_view)
    Button btnView;
    @BindView(R.id.layout_fl)
    TagFlowLayout  layoutFl;

    private Activity mActivity;
    private Context mContext;
    /**
     * Tab most recently tapped, as set by onClick; hide puts it back to -1, meaning none.
     */
    private int filterPosition = -1;//头部筛选标记

    /**
     * Tab whose options the panel shows. The adapter, getSelset and gettitle read it to choose
     * which of the four lists to use; it is -1 while the panel is closed.
     */
    private int lastFilterPosition = -1;//上次筛选标记

    /**
     * 筛选View是否显示
     */
    private boolean isShowing = false;

    /**
     * These values also select the panel icon in setIconTite and the list in setDataAdapter, so
     * they must stay 0 to 3.
     */
    public final static int POSITION_CATEGORY = 0;//分类
    public final static int POSITION_SORT = 1;//排序
    public final static int POSITION_FILTER = 2;//筛选
    public final static int POSITION_MODEL = 3;//模式

    /**
     * Panel height, measured on the first layout after show opens it; hide slides by this amount,
     * which is still 0 if no measurement has happened yet.
     */
    private int panelHeight;
    /**
     * Holds the four option lists; it stays null until setFilterData, and show and initTitle
     * dereference it.
     */
    private HomeTypeBean typeBean;
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this view as parent, so its views become children here; binding
     * has to run before initView and initListener, which use the bound fields.
     */
    private void init(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        ButterKnife.bind(this, view);
        initView();
        initListener();
    }

    /**
     * Mask and panel start hidden, which matches isShowing being false.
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
        viewMaskBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        btnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Returning true consumes touches that reach the panel itself, so they do not fall through
        // to the mask or views behind it.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    /**
     * Passed unchanged as the "type" entry of the posted event; defaults to 1 if setFilterData is
     * never called.
     */
    private int type=1;
    public void setFilterData(Activity mActivity, HomeTypeBean typeBean, int type) {
        this.mActivity = mActivity;
        this.typeBean = typeBean;
        this.type=type;
    }


    private OnFilterClickListener onFilterClickListener;

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Each branch only stores and reports the tab position; ids other than the four tabs are
     * ignored, and nothing here opens the panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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

    /**
     * 重置View显示状态
     */
    public void resetViewStatus() {
        // All four tabs go back to the default text colour and plain down arrow; show then
        // highlights exactly one of them again.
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
     * 全部恢复默认
     */
    public void resetAllStatus() {
        // Besides the tab styles, hide also clears the open-panel state.
        resetViewStatus();
        hide();
    }

    public String getDateTitle() {
        // Returns whatever getTitle or initTitle last wrote into the first tab.
        return tvCategoryTitle.getText().toString();
    }

    /**
     * Sets the panel's icon and heading for the tab; any other position leaves the previous icon
     * and heading in place.
     */
    private void setIconTite(int position) {
        if (position == 0) {
            ivIcon.setImageResource(R.mipmap.ic_riqi);
            tvTitle.setText("日期");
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
     * 显示筛选view
     */
    public void show(int lastFilterPosition) {
        if (isShowing && this.lastFilterPosition == lastFilterPosition) {
            hide();
            return;
        }
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
            setIconTite(lastFilterPosition);
            llContentListView.setVisibility(VISIBLE);
            // The height is only known after a layout pass, so the animation waits for it; the
            // listener removes itself so it slides the panel from -panelHeight down to 0 just once
            // per opening.
            llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    panelHeight = llContentListView.getHeight();
                    ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
                }
            });
        }
        isShowing = true;
        resetViewStatus();
        this.lastFilterPosition = lastFilterPosition;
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
            default:
                break;
        }
        // Rebuilds the tags on every call, including tab switches while the panel is open.
        setDataAdapter(this.lastFilterPosition,typeBean);

    }
    /**
     * Chooses the list for the tab and wraps it in a new adapter; a position outside 0 to 3 leaves
     * the adapter null.
     */
    private void setDataAdapter(int i,HomeTypeBean typeBean) {
        this.lastFilterPosition=i;
        this.typeBean=typeBean;
        setIconTite(lastFilterPosition);
       TagAdapterE  adapter=null;
        switch (lastFilterPosition) {
            case POSITION_CATEGORY:
                adapter=new TagAdapterE(typeBean.getDataList());
                break;
            case POSITION_SORT:
                adapter=new TagAdapterE(typeBean.getShopList());
                break;
            case POSITION_FILTER:
                adapter=new TagAdapterE(typeBean.getCourseObjectiveList());
                break;
            case POSITION_MODEL:
                adapter=new TagAdapterE(typeBean.getCourseTypeList());
                break;
            default:
                break;
        }
        layoutFl.setAdapter(adapter);
    }

    /**
     * Renders one tag per option. It reads lastFilterPosition while drawing, so that value must
     * still match the list the adapter was created with.
     */
    public class TagAdapterE extends TagAdapter {

        public TagAdapterE(List datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, Object o) {
            // Selected options get white text on the orange drawable; the others get the normal
            // text colour and no background.
            TextView tx = new TextView(mContext);
            tx.setTextSize(14);
            tx.setPadding(5, 5, 5, 5);
            switch (lastFilterPosition) {
                case POSITION_CATEGORY:
                    tx.setText(typeBean.getDataList().get(position).getShopName());
                    if (typeBean.getDataList().get(position).isSelected()) {
                        tx.setTextColor(getResources().getColor(R.color.withe));
                        tx.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    }else {
                        tx.setTextColor(getResources().getColor(R.color.text_color));
                        tx.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_SORT:
                    tx.setText(typeBean.getShopList().get(position).getShopName());
                    if (typeBean.getShopList().get(position).isSelected()) {
                        tx.setTextColor(getResources().getColor(R.color.withe));
                        tx.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    }else {
                        tx.setTextColor(getResources().getColor(R.color.text_color));
                        tx.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_FILTER:
                    tx.setText(typeBean.getCourseObjectiveList().get(position).getObjectiveName());
                    if (typeBean.getCourseObjectiveList().get(position).isSelected()) {
                        tx.setTextColor(getResources().getColor(R.color.withe));
                        tx.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tx.setTextColor(getResources().getColor(R.color.text_color));
                        tx.setBackgroundDrawable(null);
                    }
                    break;
                case POSITION_MODEL:
                    tx.setText(typeBean.getCourseTypeList().get(position).getTypeName());
                    if (typeBean.getCourseTypeList().get(position).isSelected()) {
                        tx.setTextColor(getResources().getColor(R.color.withe));
                        tx.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.drawoble_orange));
                    } else {
                        tx.setTextColor(getResources().getColor(R.color.text_color));
                        tx.setBackgroundDrawable(null);
                    }
                    break;
                default:
                    break;
            }
           // lastFilterPosition is read by getSelset, gettitle and the event map before hide
           // resets it to -1, so hide must stay last. Example: tapping the unselected option at
           // index 2 on tab 1 posts {count=1, index=2, type} and sets the tab-1 title to that
           // option's shop name. Tapping an option that is already selected only closes the panel;
           // in neither case are selected flags changed here.
           tx.setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (!getSelset(position)) {//点击的条目未被选中时发送筛选事件
                       HashMap<String, Object> hashMap = new HashMap<>();
                       hashMap.put("count", lastFilterPosition);//筛选类别
                       hashMap.put("index", position);//条目下标
                       hashMap.put("type", type);
                       getTitle(lastFilterPosition,gettitle(position));
                       EventBus.getDefault().post(new CurrencyEvent<>(hashMap, 101));
                   }
                   hide();
               }
           });

            return tx;
        }
    }
    /**
     * Reports the selected flag of item i in the current tab's list; with no tab open (-1) it
     * returns false.
     */
    private boolean getSelset(int i) {
        boolean isSelected = false;
        if (lastFilterPosition == POSITION_CATEGORY) {
            isSelected = typeBean.getDataList().get(i).isSelected();
        } else if (lastFilterPosition == POSITION_SORT) {
            isSelected = typeBean.getShopList().get(i).isSelected();
        } else if (lastFilterPosition == POSITION_FILTER) {
            isSelected = typeBean.getCourseObjectiveList().get(i).isSelected();
        } else if (lastFilterPosition == POSITION_MODEL) {
            isSelected = typeBean.getCourseTypeList().get(i).isSelected();
        }
        return isSelected;
    }

    /**
     * Index 0 of every list maps to a fixed label for its tab, and other indexes use the item's
     * own name. Example: on tab 1, index 0 gives the all-shops label and index 3 gives the fourth
     * shop's name; with no tab open the result is an empty string.
     */
    private String gettitle(int i) {
        String title = "";
        if (lastFilterPosition == POSITION_CATEGORY) {
            if(i==0){
                title = "日期";
            }else {
                title = typeBean.getDataList().get(i).getShopName();
            }

        } else if (lastFilterPosition == POSITION_SORT) {
            if(i==0){
                title = "全部门店";
            }else {
                title = typeBean.getShopList().get(i).getShopName();
            }
        } else if (lastFilterPosition == POSITION_FILTER) {
            if(i==0){
                title = "目的";
            }else {
                title = typeBean.getCourseObjectiveList().get(i).getObjectiveName();
            }
        } else if (lastFilterPosition == POSITION_MODEL) {
            if(i==0){
                title = "种类";
            }else {
                title = typeBean.getCourseTypeList().get(i).getTypeName();
            }
        }
        return title;
    }
   /**
   * 初始化头部标题
   */
    public void initTitle() {
        for (int i = 0; i < typeBean.getDataList().size(); i++) {
            if (typeBean.getDataList().get(i).isSelected()) {
                lastFilterPosition=POSITION_CATEGORY;
                tvCategoryTitle.setText(gettitle(i));
                break;

            }
        }
        for (int i = 0; i < typeBean.getShopList().size(); i++) {
            if (typeBean.getShopList().get(i).isSelected()) {
                lastFilterPosition=POSITION_SORT;
                tvSortTitle.setText(gettitle(i));
                break;

            }
        }
        for (int i = 0; i < typeBean.getCourseObjectiveList().size(); i++) {
            if (typeBean.getCourseObjectiveList().get(i).isSelected()) {
                lastFilterPosition=POSITION_FILTER;
                tvFilterTitle.setText(gettitle(i));
                break;

            }
        }
        for (int i = 0; i < typeBean.getCourseTypeList().size(); i++) {
            if (typeBean.getCourseTypeList().get(i).isSelected()) {
                lastFilterPosition=POSITION_MODEL;
                tvModel.setText(gettitle(i));
                break;

            }
        }
        lastFilterPosition=-1;
    }

    /**
     * Writes the title into the tab for the given position; any other position is ignored.
     */
    public void getTitle(int i,String title) {
        switch (i) {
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
     * Clears all open state whether or not the panel is showing. The panel is made GONE before the
     * slide-up starts, and translationY stays at -panelHeight until the next show animates it
     * back.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        filterPosition = -1;
        lastFilterPosition=-1;
        llContentListView.setVisibility(GONE);
        viewMaskBg.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    /**
     * 设置事件监听
     */
    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }
}

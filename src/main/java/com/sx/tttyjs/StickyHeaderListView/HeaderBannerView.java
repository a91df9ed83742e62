/*
 * Builds a list header that holds an image banner that can scroll by itself and a row of tabs.
 * getView inflates the layout and binds the fields with ButterKnife, so any bound field is null
 * until it runs. It then sets the banner height, gives each tab a click listener, selects the
 * first tab, fills the banner through dealWithTheView and adds the view as a ListView header.
 * Tapping a banner page opens a URL or an in-app web page, depending on that item's target type.
 * Tapping a tab updates which tab is selected and passes its index to the registered
 * OnBarTableClickListener, if there is one.
 */
package com.sx.tttyjs.StickyHeaderListView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sx.tttyjs.R;
import com.sx.tttyjs.WebViewActivity;
import com.sx.tttyjs.adapter.NetworkImageHolderView2W;
import com.sx.tttyjs.bean.HomeBannerBean;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DensityUtil;
import com.sx.tttyjs.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我内容区域头部中定位的banner区域
 */
public class HeaderBannerView extends AbsHeaderView<List<HomeBannerBean>> {

    private static final int BANNER_TIME = 5000;// 轮播图时间规定
    private static final int BANNER_TYPE = 0;
    @BindView(R.id.vp_banner)
    ConvenientBanner vpBanner;// 滑动展示栏位
    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;// 指示点容器
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    private int bannerHeight;//banner根据宽度比例为16:9
    private int bannerCount;// 轮播图数量
    SizeUtils sizeUtils;
    private OnBarTableClickListener onBarTableClickListener;
    private List<ImageView> ivList = new ArrayList<>();

    public HeaderBannerView(Activity activity) {
        super(activity);
        // Integer math on the window width gives a 16:9 height; for example, 1080 px wide gives
        // 1080 * 9 / 16 = 607.
        bannerHeight = DensityUtil.getWindowWidth(activity) * 9 / 16;
        sizeUtils = new SizeUtils(activity);
    }

    @Override
    protected void getView(List<HomeBannerBean> data, ListView listView) {
        View topCategoryView = mInflate.inflate(R.layout.header_banner_layout, listView, false);
        ButterKnife.bind(this, topCategoryView);
        // The container and the banner both get the same height value of 460, passed through
        // SizeUtils.
        sizeUtils.setLayoutSizeHeight(rlBanner, 460);
        sizeUtils.setLayoutSizeHeight(vpBanner, 460);
        // Each tab's listener keeps its own child index, so a click can report which tab it came
        // from.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // The layout must have at least one tab, because child 0 is marked selected as the
        // starting state.
        layoutTable.getChildAt(0).setSelected(true);
        dealWithTheView(data);
        listView.addHeaderView(topCategoryView);
    }

    //处理view
    public void dealWithTheView(final List<HomeBannerBean> data) {
        // Each page gets a new NetworkImageHolderView2W from this creator. The two drawables are
        // the dot images for unselected and selected pages, in that order.
        vpBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView2W>() {
            @Override
            public NetworkImageHolderView2W createHolder() {
                return new NetworkImageHolderView2W();
            }
        }, data).setPageIndicator(new int[]{R.drawable.xml_round_grey_icon, R.drawable.xml_round_orange_icon}).setPageIndicatorAlign(
                ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type "3" hands the item's URL to the system with ACTION_VIEW. Type "2" opens
                // WebViewActivity at URLHost plus the banner path and this item's id. Any other
                // type does nothing. Calling equals on the string literal means a null target type
                // falls through without an exception.
                if ("3".equals(data.get(position).getTargetType())) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.get(position).getTargetUrl()));
                    mActivity.startActivity(intent);
                } else if ("2".equals(data.get(position).getTargetType())) {
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("title", "轮播图详情")
                            .putExtra("url", Constants.URLHost + "fitness-web/WebContent/banner?id="
                                    + data.get(position).getBannerId()));
                }
            }
        });
        // With exactly one item there is nothing to rotate, so turning stops, the dots are hidden
        // and looping is turned off. With any other count, the dots show, looping is on, and
        // turning starts every 3000 ms. The isTurning check stops a repeat call from restarting a
        // banner that is already turning.
        if (data.size() == 1) {
            vpBanner.stopTurning();
            vpBanner.setPointViewVisible(false);
            vpBanner.setCanLoop(false);
        } else {
            vpBanner.setPointViewVisible(true);
            if (!vpBanner.isTurning()) {
                vpBanner.startTurning(3000);
            }
            vpBanner.setCanLoop(true);
        }
    }

    /**
     * Knows the index of one tab. On a click it sets selected to true on exactly one of children 0
     * to 2, so layoutTable must have at least three children.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            layoutTable.getChildAt(0).setSelected(index == 0);
            layoutTable.getChildAt(1).setSelected(index == 1);
            layoutTable.getChildAt(2).setSelected(index == 2);
            // A listener is optional; without one, a click only changes which tab is selected.
            if (null != onBarTableClickListener) onBarTableClickListener.OnBarTableClick(index);
        }
    }

    public interface OnBarTableClickListener {
        void OnBarTableClick(int position);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnBarTableClickListener(OnBarTableClickListener onBarTableClickListener) {
        this.onBarTableClickListener = onBarTableClickListener;
    }
}

/*
 * Builds a list-view header that shows a paged image banner from a list of HomeBannerBean items.
 * getView inflates the layout, binds its views through ButterKnife, sets up the banner and then
 * attaches the header to the ListView. dealWithTheView can be called again with a new list on a
 * header that is already bound. Tapping a page opens an external URL or an in-app web page, chosen
 * by the item's target type, and the number of items decides whether the banner auto-turns and
 * loops.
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

import java.util.ArrayList;
import java.util.List;

public class PrivateHeaderBannerView extends AbsHeaderView<List<HomeBannerBean>> {


    @BindView(R.id.vp_banner)
    ConvenientBanner vpBanner;

    @BindView(R.id.ll_index_container)
    LinearLayout llIndexContainer;

    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    private static final int BANNER_TIME = 2000;
    private static final int BANNER_TYPE = 0;
    private int bannerCount;

    private List<ImageView> ivList = new ArrayList<>();
    private int bannerHeight;

    public PrivateHeaderBannerView(Activity activity) {
        super(activity);
        // Height of a 16:9 banner across the full window width; for a window 1080 px wide, 9 *
        // 1080 / 16 = 9720 / 16, which integer division cuts to 607.
        bannerHeight = 9 * DensityUtil.getWindowWidth(activity) / 16;
    }

    @Override
    protected void getView(List<HomeBannerBean> obj, ListView listView) {
        View headerView = mInflate.inflate(R.layout.private_header_banner_layout, listView, false);
        // Binding has to come before dealWithTheView, because vpBanner and the other bound fields
        // stay null until ButterKnife fills them from headerView.
        ButterKnife.bind(this, headerView);

        dealWithTheView(obj);

        listView.addHeaderView(headerView);
    }

    /**
     * obj must be non-null, since size() is called on it. The click handler looks items up in it
     * by page position, so it has to be the same list that setPages was given.
     */
    public void dealWithTheView(List<HomeBannerBean> obj) {
        vpBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView2W>() {
                    @Override
                    public NetworkImageHolderView2W createHolder() {
                        return new NetworkImageHolderView2W();
                    }
                }, obj).setPageIndicator(new int[]{R.drawable.xml_round_grey_icon, R.drawable.xml_round_orange_icon})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Target type "3" hands the item's targetUrl to the system as a VIEW intent, and
                // Android picks the app. Type "2" opens WebViewActivity on a server page addressed
                // by bannerId. Any other type ignores the tap.
                if ("3".equals(obj.get(position).getTargetType())) {
                    //1.获取一个intent对象
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(obj.get(position).getTargetUrl());
                    intent.setData(content_url);
                    mActivity.startActivity(intent);
                } else if ("2".equals(obj.get(position).getTargetType())) {
                    mActivity.startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("title", "轮播图详情")
                            .putExtra("url", Constants.URLHost + "fitness-web/WebContent/banner?id=" + obj.get(position).getBannerId()));
                }
            }
        });

        // With one page, auto-turning is stopped and looping and the dot indicator are turned off,
        // so the single image stays still. With more pages, the isTurning check stops a repeat
        // call from restarting the 3000 ms timer.
        if (obj.size() == 1) {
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


}

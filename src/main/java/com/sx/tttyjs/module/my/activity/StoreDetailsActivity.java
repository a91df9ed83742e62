/*
 * Shows one store's address, introduction and image grid, fetched with the id extra, and offers
 * navigation to the store in Gaode or Baidu maps. initData reads the title, lat and lng extras
 * that StoreActivity passes. The coordinates are kept in fields for the navigation dialog, and the
 * images list is handed to EducationImageAdapter. The content scroll view becomes visible only
 * after a successful detail response.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.EducationImageAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.AMapUtil;
import com.sx.tttyjs.utils.GPSUtil;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_navigation)
    LinearLayout layoutNavigation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    EducationImageAdapter educationImageAdapter;
    private List<String> images = new ArrayList<>();
    private double lat = 0;
    private double lng = 0;


    @Override
    protected int getContentView() {
        return R.layout.activity_store_details;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        // getDoubleExtra returns the default 0 when the extra is missing or was not stored as a
        // double.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        educationImageAdapter = new EducationImageAdapter(images, mActivity);
        // The adapter is attached before the request, so the notify after loading redraws the grid
        // with the new images.
        grView.setAdapter(educationImageAdapter);
        getUserShopDetail();
    }

    private void getUserShopDetail() {
        mSubscription = apiService.getUserShopDetail(getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only code 1 fills the screen. Other codes show msg and leave the scroll
                        // view hidden.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            tvName.setText(jsonData.getString("addressDetail"));
                            tvContent.setText(jsonData.getString("introduce"));
                            // Image URLs are appended to images, then the adapter is notified to
                            // show them.
                            for (int i = 0; i < jsonData.getJSONArray("showImg").size(); i++) {
                                images.add(jsonData.getJSONArray("showImg").getString(i));

                            }
                            educationImageAdapter.notifyDataSetChanged();
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }

                    }
                });
    }

    @OnClick(R.id.layout_navigation)
    public void onClick() {
        showNavigation();
    }

    private void showNavigation() {
        // Positions 0 and 1 launch navigation. Position 2, the cancel item, only dismisses the
        // dialog because the switch has no case for it.
        String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(this, stringItems);
        dialog.title("请选择导航方式").layoutAnimation(null).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first for every choice, including cancel.
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Checks that the Gaode app's package is installed before launching it;
                        // otherwise a toast asks the user to install it.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            // Converted from the Baidu map's BD-09 to Gaode's GCJ-02 (dev 0);
                            // index 0 is taken as latitude and index 1 as longitude.
                            double[] doubles = GPSUtil.bd09_To_Gcj02(lat, lng);

                            LatLng latLng = new LatLng(doubles[0], doubles[1]);
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null, latLng.latitude + "",
                                    latLng.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图");
                        }
                        break;
                    case 1:
                        try {
                            Intent intent = new Intent();
                            // Baidu receives the stored coordinates without conversion. If no app
                            // handles the baidumap scheme, startActivity throws
                            // ActivityNotFoundException and the catch shows an install prompt.
                            intent.setData(Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lng));
                            startActivity(intent);
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }

                        break;
                }
            }
        });
    }
}

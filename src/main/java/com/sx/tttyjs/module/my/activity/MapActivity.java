/*
 * Shows the user's position and a list of stores, passed in the intent under "list", as markers on
 * a Baidu map, and lets the user open a store's card and hand its location to an external
 * navigation app. Each store marker's z-index is its index in storeBeanList, and the own-position
 * marker uses 9999, so the marker click handler maps a click back to a store and records its
 * coordinates in lat and lng. showNavigation later reads those fields, so navigation targets
 * whichever store was clicked last. The MapView's lifecycle is forwarded from onResume, onPause
 * and onDestroy.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.sx.tttyjs.App;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.StoreBean;
import com.sx.tttyjs.utils.AMapUtil;
import com.sx.tttyjs.utils.GPSUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseToolbarActivity {
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.tv_store_details)
    TextView tvStoreDetails;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.layout_store_distance)
    LinearLayout layoutStoreDistance;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.layout_store_navigation)
    RelativeLayout layoutStoreNavigation;
    @BindView(R.id.layout_store_down)
    RelativeLayout layoutStoreDown;
    @BindView(R.id.layout_store_bg)
    RelativeLayout layoutStoreBg;

    @Override
    protected void initBase() {
        super.initBase();
        // The Baidu SDK has to be initialized with the application context before a MapView is
        // used.
        SDKInitializer.initialize(getApplicationContext());
    }

    private List<StoreBean> storeBeanList = new ArrayList<>();
    /**
     * Coordinates of the last clicked store, in the map's own coordinate system; both stay 0 until
     * a store marker is clicked.
     */
    private double lat=0;//纬度
    private double lng=0;//经度
    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        initToobar("地图");
        // Replaces the field's empty list with the one sent by the caller; the cast assumes the
        // extra is a list of StoreBean.
        storeBeanList = (List<StoreBean>) getIntent().getSerializableExtra("list");

        //自己位置的覆盖物

        LatLng myLatLng = new LatLng(App.lat, App.lng);

        BitmapDescriptor myBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.weizhi);
        // The z-index 9999 marks the own-position marker for the click handler.
        MarkerOptions myOptions = new MarkerOptions().position(myLatLng).zIndex(9999).icon(myBitmap);
        //地图状态定位以及覆盖物添加
        MapStatus mapStatus = new MapStatus.Builder().target(myLatLng).zoom(18f).build();
        bmapView.getMap().addOverlay(myOptions);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // Centers the map on the user's position at zoom 18.
        bmapView.getMap().setMapStatus(mapStatusUpdate);
        //门店的覆盖物
        for (int i = 0; i < storeBeanList.size(); i++) {
            LatLng latLng = new LatLng(storeBeanList.get(i).getPointLat(), storeBeanList.get(i).getPointLng());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei);
            // The z-index doubles as the store's list index, so the third store gets 2, which
            // onMarkerClick uses to look it up.
            MarkerOptions options = new MarkerOptions().position(latLng).zIndex(i).icon(bitmap);
            bmapView.getMap().addOverlay(options);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        bmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks on the own-position marker are ignored; any other z-index is taken as a
                // list index.
                if (marker.getZIndex() != 9999) {
                    lat=storeBeanList.get(marker.getZIndex()).getPointLat();
                    lng=storeBeanList.get(marker.getZIndex()).getPointLng();
                    tvStoreTitle.setText(storeBeanList.get(marker.getZIndex()).getShopName());
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    // The distance is read as metres and shown in kilometres with two decimals, so
                    // 1534 is shown as 1.53 km.
                    tvStoreDistance.setText("距离您" + decimalFormat.format(Double.parseDouble(storeBeanList.get(marker.getZIndex()).getDistance() + "") / 1000) + "km");
                    layoutStoreBg.setVisibility(View.VISIBLE);
                    Log.e("====", "====" + marker.getZIndex());
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @OnClick({R.id.layout_store_down, R.id.layout_store_navigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_store_down:
                // Hides the store card; lat and lng keep the last clicked store.
                layoutStoreBg.setVisibility(View.GONE);
                break;
            case R.id.layout_store_navigation:
                showNavigation();
                break;
        }
    }
    private void showNavigation(){
        // Positions 0 and 1 pick the two navigation apps; position 2 only closes the dialog.
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(this, stringItems);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position){
                    case 0:
                        // The app is looked up by package name first; if it is missing only a
                        // toast is shown.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            // The stores' coordinates are the Baidu map's (BD-09); Gaode takes
                            // GCJ-02 with dev 0. Index 0 is latitude and index 1 is longitude.
                            double doubles[] = GPSUtil.bd09_To_Gcj02(lat, lng);
                            LatLng latLng = new LatLng(doubles[0], doubles[1]);
                            AMapUtil.goToNaviActivity(mContext, "演示应用", null, latLng.latitude + "", latLng.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图");
                        }
                        break;
                    case 1:
                        try {
                            Intent intent = new Intent();
                            // The Baidu map app is addressed through its baidumap URI with the
                            // stored coordinates unconverted; if no app handles it, startActivity
                            // throws and the catch shows the install hint.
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

    @Override
    protected void onResume() {
        // The Baidu MapView needs the activity's resume, pause and destroy forwarded to it.
        bmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown runs.
        bmapView.onDestroy();
        super.onDestroy();
    }
}

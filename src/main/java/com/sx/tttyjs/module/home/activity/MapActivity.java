/*
 * Shows a Baidu map centred on the user's position (App.lat/App.lng) with a location marker, plus
 * one marker per store from the intent's "list" extra. Each store marker's z-index is its index in
 * storeBeanList, and the marker click listener uses that index to fill the store panel and to
 * record lat/lng. The navigation button reads lat/lng and hands them to the Gaode or Baidu Map
 * app. The MapView is driven through the activity's resume, pause and destroy callbacks.
 */
package com.sx.tttyjs.module.home.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.sx.tttyjs.App;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.HomeListBean;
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

    /**
     * Replaced in initData by the intent's list. After filtering, each index equals the z-index of
     * that store's marker, so the list must not change once the markers exist.
     */
    private List<HomeListBean> storeBeanList = new ArrayList<>();
    /**
     * Coordinates of the most recently clicked store marker. They stay 0 until a store marker has
     * been clicked.
     */
    private double lat = 0;
    private double lng = 0;

    @Override
    protected void initBase() {
        super.initBase();
        // Initialises the Baidu map SDK with the application context.
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        initToobar("地图");
        storeBeanList = (List<HomeListBean>) getIntent().getSerializableExtra("list");

        // The user's own marker gets z-index 9999; the click listener uses that value to recognise
        // and ignore it.
        LatLng point = new LatLng(App.lat, App.lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.weizhi);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .zIndex(9999)
                .icon(bitmap);

        // Centres the camera on the user at zoom 18.
        MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(18f).build();
        bmapView.getMap().addOverlay(option);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        bmapView.getMap().setMapStatus(mapStatusUpdate);

        // Drops stores whose latitude is 0 or negative; after a removal, i-- re-checks the index
        // the next item shifted into. Example: with latitudes [0, 0, 30], both zeros are removed
        // at index 0 and only the 30 store remains.
        for (int i = 0; i < storeBeanList.size(); i++) {
            if (storeBeanList.get(i).getPointLat() <= 0) {
                storeBeanList.remove(i);
                i--;
            }
        }

        // Runs after filtering so that z-index i matches list index i, which is how onMarkerClick
        // finds the store.
        for (int i = 0; i < storeBeanList.size(); i++) {
            point = new LatLng(storeBeanList.get(i).getPointLat(), storeBeanList.get(i).getPointLng());
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.dingwei);
            option = new MarkerOptions()
                    .position(point)
                    .zIndex(i)
                    .icon(bitmap);
            bmapView.getMap().addOverlay(option);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        bmapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click, so tapping the user's marker does nothing.
                if (marker.getZIndex() == 9999) return true;
                lat = storeBeanList.get(marker.getZIndex()).getPointLat();
                lng = storeBeanList.get(marker.getZIndex()).getPointLng();
                tvStoreTitle.setText(storeBeanList.get(marker.getZIndex()).getShopName());
                // The distance string is read as metres and shown in km with two decimals; "1234"
                // becomes 1.234 and then "1.23km". A non-numeric value makes parseDouble throw.
                Double kilometres = Double.parseDouble(storeBeanList.get(marker.getZIndex()).getDistance()) / 1000;
                String distance = new DecimalFormat("0.00").format(kilometres) + "km";
                tvStoreDistance.setText("距离你" + distance);
                layoutStoreBg.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    @OnClick({R.id.layout_store_navigation, R.id.layout_store_down})
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the store panel but leaves lat/lng set to the last store.
            case R.id.layout_store_down:
                layoutStoreBg.setVisibility(View.GONE);
                break;
            case R.id.layout_store_navigation:
                showNavigation();
                break;
            default:
                break;
        }
    }

    private void showNavigation() {
        // Item positions 0 and 1 are handled below; "取消" at position 2 falls to default and only
        // closes the dialog.
        final String[] stringItems = {"高德地图导航", "百度地图导航", "取消"};
        final NormalListDialog dialog = new NormalListDialog(this, stringItems);
        dialog.title("请选择导航方式").layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Only launches Gaode navigation if that package is installed; otherwise
                        // it shows a toast.
                        if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                            // The shop's BD-09 point goes to Gaode as GCJ-02 (dev 0); the
                            // converted pair is read as [latitude, longitude].
                            double[] doubles = GPSUtil.bd09_To_Gcj02(lat, lng);
                            LatLng latlng = new LatLng(doubles[0], doubles[1]);
                            AMapUtil.goToNaviActivity(mContext, "示例应用", null, latlng.latitude + "", latlng.longitude + "", "0", "2");
                        } else {
                            ShowToast("请安装高德地图");
                        }
                        break;
                    case 1:
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lng));
                            startActivity(intent);
                        } catch (Exception e) {
                            ShowToast("请安装百度地图");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // MapView needs each lifecycle call forwarded to it, so its rendering follows the
        // activity's state.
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
        bmapView.onDestroy();
        super.onDestroy();
    }
}

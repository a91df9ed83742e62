/*
 * Help center screen: lists help entries fetched once in initData, opens each entry's web page on
 * tap, and lets the user place a phone call from RightOnClick. The call path runs through a
 * confirmation dialog and a CALL_PHONE check, then either a redirect to the app's system settings
 * or a runtime permission request with code 101. CallPhone is reached directly when the permission
 * is already granted, or from onRequestPermissionsResult once the grant arrives.
 */
package com.sx.tttyjs.module.my.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.WebViewActivity;
import com.sx.tttyjs.adapter.HelpAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.HelpBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Adapter backing list; it is refilled in place so the adapter keeps seeing the same instance.
     */
    private List<HelpBean> helpBeanList = new ArrayList<>();
    private HelpAdapter helpAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        initToobar("帮助中心", R.mipmap.zuoji, 0);
        helpAdapter = new HelpAdapter(helpBeanList, mActivity);
        lvView.setAdapter(helpAdapter);
        // The list is loaded only here, once per creation; there is no pull-to-refresh.
        getUserHelp();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL is Constants.URLHost followed by the help path and the tapped entry's
                // id, so an entry with id 7 opens ...help?id=7.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "消息详情").putExtra("url", Constants.URLHost + "fitness-web/WebContent/help?id=" + helpBeanList.get(position).getHelpId()));
            }
        });
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        new AlertDialog.Builder(mContext).setTitle("温馨提示")
                .setMessage("是否拨打电话12300000000？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {//未授权
                            //判断是否需要弹出一个说明
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
                                // When the system says a rationale should be shown, the user has
                                // refused before, so instead of asking again the app opens its own
                                // details page in system settings, addressed by this package name.
                                ShowToast("请授权！");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            } else {
                                //直接申请
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 101);
                            }
                        } else {
                            CallPhone();
                        }
                    }
                }).setNegativeButton("取消", null).show();


    }

    /**
     * 帮助
     */
    private void getUserHelp() {
        // On code 1 the whole list is replaced by the data array; any other code only shows the
        // server message and keeps the old entries.
        mSubscription = apiService.getUserHelp().compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    helpBeanList.clear();
                    helpBeanList.addAll(JSONObject.parseArray(jsonObject.getJSONArray("data").toJSONString(), HelpBean.class));

                    helpAdapter.notifyDataSetChanged();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }


        })

        ;
    }

    private void CallPhone() {
        // ACTION_CALL places the call directly and requires CALL_PHONE, which is why the dialog
        // path checks or requests it first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "12300000000"));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101, used by the dialog, is handled; other codes are ignored.
        switch (requestCode) {
            case 101: {

                // An empty result array means the request was interrupted, so it is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    // Permission Denied
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            }
        }
    }
}

/*
 * Membership card screen, opened with "time", "isHave", "money" and "rmoney" extras. It shows the
 * validity text and labels the action button as renew or buy depending on isHave. It then requests
 * store and course counts and shows each count highlighted in the primary colour. The back, store
 * and course rows navigate directly, while the renew button passes the money extras on to
 * RenewActivity.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.module.education.activity.StoreActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;

public class CardRenewalActivity extends BaseToolbarActivity {

    @OnClick({R.id.layout_fanhui, R.id.tv_renew,R.id.layout_store,R.id.layout_course})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_fanhui:
                finish();
                break;
            case R.id.layout_store:
                // The store screen is opened with a "type" extra of "2".
                startActivity(new Intent(mContext,StoreActivity.class).putExtra("type","2"));
                break;
            case R.id.layout_course:
                startActivity(new Intent(mContext,CourseListActivity.class));

                break;
            case R.id.tv_renew:
                // The two money extras are passed through unchanged; if this screen did not get
                // them, RenewActivity gets null for both.
                startActivity(new Intent(mContext,RenewActivity.class)
                        .putExtra("money",getIntent().getStringExtra("money"))
                        .putExtra("rmoney",getIntent().getStringExtra("rmoney")));
                break;
        }
    }
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.layout_store)
    RelativeLayout layoutStore;
    @BindView(R.id.layout_course)
    RelativeLayout layoutCourse;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_course)
    TextView tvCourse;

    @OnClick(R.id.tv_renew)
    public void onClick() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_card_renewal;
    }

    @Override
    protected void initBase() {
        // Both flags are set before super.initBase() runs, so the base setup sees them; this
        // screen draws its own back row instead of a toolbar.
        isFitsSystemWindows = true;
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {
        // Shows the "time" extra as given, or an empty label if it is missing.
        tvValidity.setText(getIntent().getStringExtra("time"));

        if ("1".equals(getIntent().getStringExtra("isHave"))){
            //是否有健身卡 1 有 续费，否则 购买
            tvRenew.setText("续费");
        }else {
            tvRenew.setText("购买健身会员卡");
        }
        getShopOrCourse();
    }

    private void getShopOrCourse() {
        mSubscription= apiService.getShopOrCourse()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject rootBean) {
                        // Only code 1 fills the two labels; any other code shows the server's msg
                        // and leaves the labels unchanged.
                        if (rootBean.getIntValue("code") ==1){
                            JSONObject jsonObject = rootBean.getJSONObject("data");
                            tvStore.setText(getTextStyleString("共有"+jsonObject.getString("shopCount")+"家门店可预约",jsonObject.getString("shopCount")));
                            tvCourse.setText(getTextStyleString("共有"+jsonObject.getString("courseCount")+"课程可预约",jsonObject.getString("courseCount")));
                        }else {
                            ShowToast(rootBean.getString("msg"));
                        }
                    }
                });
    }
    private SpannableString getTextStyleString(String text, String keyword) {
        SpannableString textSSB = new SpannableString(text);
        // The span covers the first occurrence of keyword. For "共有5家门店可预约" with keyword "5",
        // indexOf gives 2, so the span covers [2,3). The size span with 1.0f keeps the normal text
        // size.
        textSSB.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSSB.setSpan(new RelativeSizeSpan(1.0f), text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSSB;
    }

}

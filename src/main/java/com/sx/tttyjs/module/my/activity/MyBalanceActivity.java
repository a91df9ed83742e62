/*
 * Balance and top-up screen. initData sets the toolbar with a detail action, attaches
 * MyBalanceAdapter to myBalanceBeanList and calls getRechargeList. On code 1 that call shows the
 * balance, appends the recharge tiers, marks the first as selected (type 1), lists every tier's
 * bonus in tvUp and reveals the scroll view. The top-up button passes the selected tier's id and
 * start amount to RechargeActivity, the rules text opens TextActivity with type "4", and the
 * toolbar's right action opens RechargeDetailedActivity.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.TextActivity;
import com.sx.tttyjs.adapter.MyBalanceAdapter;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.bean.MyBalanceBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseToolbarActivity {
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_top_up)
    TextView tvTopUp;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Shared with the adapter: items are added in place and the adapter is notified, so this list
     * object must not be replaced.
     */
    private List<MyBalanceBean> myBalanceBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initToobar("我的资产", "明细", 0);
        myBalanceAdapter = new MyBalanceAdapter(myBalanceBeanList,mActivity);
        grView.setAdapter(myBalanceAdapter);
        getRechargeList();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        jumpToActivity(RechargeDetailedActivity.class, false);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the tier list has loaded.
                if (myBalanceBeanList.size()==0)return;
                // When no tier is marked, rsId stays 0 and money stays an empty string.
                int rsId=0;
                String money="";
                // 取选中的充值档位（type==1）
                for (int j=0;j<myBalanceBeanList.size();j++){
                    // The loop does not stop at a match, so if more than one tier has type 1 the
                    // last one wins; getRechargeList marks index 0.
                    if (myBalanceBeanList.get(j).getType()==1){
                        rsId=myBalanceBeanList.get(j).getRsId();
                        money=myBalanceBeanList.get(j).getStartMoney()+"";
                    }
                }
                // money is the start amount as text; for example a start money of 100 is sent as
                // "100".
                startActivity(new Intent(mContext, RechargeActivity.class).putExtra("index",rsId).putExtra("money",money));
            }
        });
        tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TextActivity.class).putExtra("type","4"));
            }
        });
    }

    private void getRechargeList() {
        mSubscription = apiService.getRechargeList()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject t) {
                        if (t.getIntValue("code") == 1) {
                            tvMoney.setText(t.getJSONObject("data").getString("balance"));
                            // The tiers are appended to the existing list, not swapped in.
                            myBalanceBeanList.addAll(JSONObject.parseArray(t.getJSONObject("data").getJSONArray("list").toJSONString(), MyBalanceBean.class));
                            myBalanceAdapter.notifyDataSetChanged();
                            // Builds one line per tier; for example start 100 and red 20 give
                            // "充值100元送20红包" followed by a newline.
                            String str="";
                            for (int j=0;j<myBalanceBeanList.size();j++){
                                if (j==0){
                                    myBalanceBeanList.get(j).setType(1);
                                }
                                str+="充值"+myBalanceBeanList.get(j).getStartMoney()+"元送"+myBalanceBeanList.get(j).getRedMoney()+"红包"+"\n";
                            }
                            tvUp.setText(str);
                            tvRules.setText(getTextStyleString("点击充值“按钮”代表您已阅读并同意《样例健身代金卡用户协议》","《样例健身代金卡用户协议》"));
                            scrollView.setVisibility(View.VISIBLE);
                        } else
                            ShowToast(t.getString("msg"));
                    }
                });
    }

    /**
     * Colours the first occurrence of textStr within text with colorPrimary, and the
     * RelativeSizeSpan of 1.0 keeps the normal size. textStr must occur in text, because indexOf
     * would return -1 and give an invalid span range.
     */
    private SpannableString getTextStyleString(String text, String textStr) {
        SpannableString textSpan = new SpannableString(text);
        textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), text.indexOf(textStr), text.indexOf(textStr) + textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan.setSpan(new RelativeSizeSpan(1.0F), text.indexOf(textStr), text.indexOf(textStr) + textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpan;
    }
}

/*
 * Pays for one top-up tier and reports the result. The tier's id and amount arrive as intent
 * extras, and the two payment tabs set the pay type. The pay button first asks the server to
 * create an order, then hands the order to Alipay or to the WeChat client. Success comes back two
 * ways: the Alipay callback, or a WeChat CurrencyEvent on EventBus. The screen registers with
 * EventBus in initData and unregisters in onDestroy. Both success paths end in onPaid.
 */
package com.sx.tttyjs.module.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.UserRechargeAddOrderAfferent;
import com.sx.tttyjs.alipay.CallBack;
import com.sx.tttyjs.alipay.PayMain;
import com.sx.tttyjs.alipay.PayResult;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值: pays the tier chosen in MyBalanceActivity ("index" = rsId, "money") by WeChat or Alipay.
 */
public class RechargeActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Falls back to 0 when the "index" extra is absent, so the order then carries rsId 0.
     */
    private int rsId;
    private String money;
    /**
     * Tab 0 is WeChat ("4"), tab 1 Alipay ("1"); balance cannot pay a top-up.
     */
    private String type = "4";

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        initToobar("充值");
        EventBus.getDefault().register(this);
        rsId = getIntent().getIntExtra("index", 0);
        money = getIntent().getStringExtra("money");
        tvMoney.setText("￥" + money);
        // Each child's listener keeps its own position, so clicking the second child gives index 1
        // and selects Alipay.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // Pre-selects the WeChat tab so that the highlight matches the default type "4".
        layoutTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        getUserRechargeAddOrder();
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Every subscriber receives every CurrencyEvent, so only the WeiXinCode event counts as a
        // finished WeChat payment.
        if (event.getWhat() == Constants.WeiXinCode) {
            onPaid();
        }
    }

    /**
     * MyBalanceActivity loads the balance only once, so it is closed too.
     */
    private void onPaid() {
        ShowToast("充值成功");
        ActivityUtil.finishActivity(MyBalanceActivity.class);
        finish();
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Sets both tabs on every click, so exactly one of the first two children stays
            // selected.
            layoutTable.getChildAt(0).setSelected(index == 0);
            layoutTable.getChildAt(1).setSelected(index == 1);
            type = index == 0 ? "4" : "1";
        }
    }

    /**
     * 会员充值下单
     */
    private void getUserRechargeAddOrder() {
        UserRechargeAddOrderAfferent afferent = new UserRechargeAddOrderAfferent();
        afferent.setRsId(rsId);
        // The "money" extra must be a decimal string such as "50.00", because parseDouble throws
        // on null or on text.
        afferent.setMoney(Double.parseDouble(money));
        afferent.setPayType(type);
        // RxSubscriber shows the loading dialog, toasts network or parse failures and handles the
        // sign-out code before _onNext runs, on the main thread.
        mSubscription = apiService.getUserRechargeAddOrder(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 means the order was created. The data then holds orderMoney and
                        // orderSn for Alipay, or a weChat object with prepayId and nonceStr.
                        if (jsonObject.getIntValue("code") == 1) {
                            if ("1".equals(type)) {
                                //支付宝支付
                                new PayMain(mActivity, callBack, Constants.rechargeAlipayNotify).Pay(jsonObject.getJSONObject("data").getString("orderMoney"), jsonObject.getJSONObject("data").getString("orderSn"));
                            } else {
                                //微信支付
                                Utils.genPayReq(mContext, jsonObject.getJSONObject("data").getJSONObject("weChat").getString("prepayId"), jsonObject.getJSONObject("data").getJSONObject("weChat").getString("nonceStr"));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Alipay reports its result here.
     */
    CallBack callBack = new CallBack(mActivity) {
        @Override
        public void call(PayResult payResult) {
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // Any resultStatus other than "9000" is treated as a failure, and the screen stays
                // open so the user can pay again.
                onPaid();
            } else {
                ShowToast("付款失败");
            }
        }

        @Override
        public void call(int i, Object o) {
        }
    };
}

/*
 * Takes payment for a private coach purchase, with an optional coupon and a choice of balance,
 * WeChat or Alipay. The price comes in the launching Intent. A coupon picked on another screen
 * comes back through EventBus and lowers that price, and each onResume reloads the balances to
 * flag a shortfall. Pressing pay sends an order built from the Intent extras and the current
 * price, coupon and payment type. A balance order ends at once, while Alipay and WeChat hand off
 * to a payment step whose success closes this screen and the two education screens behind it.
 */
package com.sx.tttyjs.module.education.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.PrivateCoachBuyPrivateCoachAddOrderAfferent;
import com.sx.tttyjs.alipay.CallBack;
import com.sx.tttyjs.alipay.PayMain;
import com.sx.tttyjs.alipay.PayResult;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.EducationCouponBean;
import com.sx.tttyjs.module.my.activity.MyBalanceActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayMoneyActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.layout_coupons)
    LinearLayout layoutCoupons;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private EducationCouponBean educationCouponBean;
    /**
     * Undiscounted price from the Intent, kept so each coupon is applied to the original amount.
     */
    private double totlMoney = 0;
    /**
     * Amount charged and sent as the order money; it equals totlMoney until a coupon is chosen.
     */
    private double price = 0;
    /**
     * Filled by getUserMemberCardInfo; stays 0 until that request succeeds.
     */
    private double balance = 0;
    private double redBalance = 0;
    /**
     * Payment type sent with the order: "3" balance, "4" the WeChat branch, "1" Alipay; the
     * default matches the first tab selected in initData.
     */
    private String type = "3";
    private int couponId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected void initData() {
        initToobar("私教购买");
        // Paired with the unregister in onDestroy so coupon and WeChat events reach callbackData
        // only while this screen exists.
        EventBus.getDefault().register(this);
        totlMoney = getIntent().getDoubleExtra("price", 0);
        price = getIntent().getDoubleExtra("price", 0);
        tvMoney.setText(price + "");
        // Each tab listener remembers its child index, which TabHostClickListener maps to a
        // payment type.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        layoutTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from recharging reloads the
        // balances and the shortfall notice.
        getUserMemberCardInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        if (event.getWhat() == Constants.TrainingChooseCouponCode) {
            educationCouponBean = (EducationCouponBean) event.getMsg();
            couponId = educationCouponBean.getCouponId();
            tvCoupons.setText(educationCouponBean.getTitle());
            // Always taken from totlMoney, so a new coupon replaces the old discount instead of
            // stacking; e.g. 199.9 with a 50 coupon gives 149.9.
            price = totlMoney - educationCouponBean.getMoney();
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // Formatting to "#0.00" and parsing back rounds away floating-point noise such as
            // 149.90000000000001 before the value is shown and sent.
            price = Double.parseDouble(decimalFormat.format(price));
            tvMoney.setText(decimalFormat.format(price));
        } else if (event.getWhat() == Constants.WeiXinCode) {
            ShowToast("购买成功");
            ActivityUtil.finishActivity(EducationDetailsActivity.class);
            ActivityUtil.finishActivity(PayEducationActivity.class);
            finish();
        }
    }

    @OnClick({R.id.layout_coupons, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_coupons:
                // The chosen coupon comes back as a TrainingChooseCouponCode event, not an
                // activity result.
                startActivity(new Intent(mContext, EducationCouponActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_pay:
                // Balance payment is blocked by reading the shortfall notice in the text, which
                // reflects the price at the last balance load; other payment types skip the check.
                if ("3".equals(type) && tvPreferential.getText().toString().contains("余额不足")) {
                    ShowToast("余额不足");
                    return;
                }
                getPrivateCoachBuyPrivateCoachAddOrder();
                break;
        }
    }

    private void getUserMemberCardInfo() {
        apiService.getUserMemberCardInfo()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            balance = object.getDoubleValue("balance");
                            redBalance = object.getDoubleValue("redBalance");
                            double money = balance + redBalance;
                            String peiz = "";
                            // Balance and red packet count together; e.g. price 100 against
                            // balance 60 plus red packet 30 adds the recharge notice.
                            if (price > money) {
                                peiz = ",余额不足,请充值";
                            }
                            String text = "(余额￥" + object.getString("balance") + ",红包￥" + object.getString("redBalance") + peiz + ")";
                            if (peiz.equals("")) {
                                tvPreferential.setText(text);
                            } else {
                                View.OnClickListener l = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jumpToActivity(MyBalanceActivity.class, false);
                                    }
                                };
                                SpannableString ss = new SpannableString(text);
                                final Clickable clickable = new Clickable(l);

                                // The text ends with the three-character recharge prompt and ")",
                                // so length-4 to length-1 makes just that prompt a link to
                                // MyBalanceActivity.
                                ss.setSpan(clickable, ss.length() - 4, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // A zero (transparent) highlight hides the flash when the link is
                                // tapped.
                                tvPreferential.setHighlightColor(0);
                                tvPreferential.setText(ss);
                                // Needed for the TextView to pass touches to the ClickableSpan.
                                tvPreferential.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            layoutBg.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Span that forwards taps to a plain listener and draws its range underlined in the link
     * color.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Requires the three tabs at children 0 to 2; exactly one ends up selected.
            layoutTable.getChildAt(0).setSelected(index == 0);
            layoutTable.getChildAt(1).setSelected(index == 1);
            layoutTable.getChildAt(2).setSelected(index == 2);
            if (index == 0) {
                type = "3";
            } else if (index == 1) {
                type = "4";
            } else if (index == 2) {
                type = "1";
            }
        }
    }

    /**
     * 私教购买
     */
    private void getPrivateCoachBuyPrivateCoachAddOrder() {
        PrivateCoachBuyPrivateCoachAddOrderAfferent privateCoachBuyPrivateCoachAddOrderAfferent = new PrivateCoachBuyPrivateCoachAddOrderAfferent();
        // buyHour, pcId and id arrive as strings and must be numeric, or parseInt throws; the
        // Intent "type" is the bought item, separate from the payment type field.
        privateCoachBuyPrivateCoachAddOrderAfferent.setBuyHour(Integer.parseInt(getIntent().getStringExtra("buyHour")));
        privateCoachBuyPrivateCoachAddOrderAfferent.setBuyItem(getIntent().getStringExtra("type"));
        privateCoachBuyPrivateCoachAddOrderAfferent.setCouponId(couponId);
        privateCoachBuyPrivateCoachAddOrderAfferent.setMoney(price);
        privateCoachBuyPrivateCoachAddOrderAfferent.setPayType(type);
        privateCoachBuyPrivateCoachAddOrderAfferent.setPcId(Integer.parseInt(getIntent().getStringExtra("pcId")));
        privateCoachBuyPrivateCoachAddOrderAfferent.setShopId(Integer.parseInt(getIntent().getStringExtra("id")));
        if ("3".equals(type)) {
            //余额支付
            if (price > balance) {
                privateCoachBuyPrivateCoachAddOrderAfferent.setBalance(balance);
                privateCoachBuyPrivateCoachAddOrderAfferent.setRedBalance(price - balance);
            } else {
                privateCoachBuyPrivateCoachAddOrderAfferent.setBalance(price);
            }
        } else {
            //微信或支付宝
            privateCoachBuyPrivateCoachAddOrderAfferent.setBalance(0);
            privateCoachBuyPrivateCoachAddOrderAfferent.setRedBalance(0);
        }
        mSubscription = apiService.getPrivateCoachBuyPrivateCoachAddOrder(privateCoachBuyPrivateCoachAddOrderAfferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // A balance order needs no further step, so success shows the server
                            // message and closes the purchase screens.
                            if ("3".equals(type)) {
                                ShowToast(jsonObject.getString("msg"));
                                ActivityUtil.finishActivity(EducationDetailsActivity.class);
                                ActivityUtil.finishActivity(PayEducationActivity.class);
                                finish();
                            } else if ("1".equals(type)) {
                                // Alipay takes the order amount and number from the response and
                                // reports back through callBack.
                                new PayMain(mActivity, callBack, Constants.buyPrivateCourseAlipayNotify)
                                        .Pay(jsonObject.getJSONObject("data").getString("orderMoney"),
                                                jsonObject.getJSONObject("data").getString("orderSn"));
                            } else {
                                // The remaining type, "4", starts WeChat with the prepay id and
                                // nonce; its outcome returns as a WeiXinCode event.
                                Utils.genPayReq(mContext, jsonObject.getJSONObject("data").getJSONObject("weChat").getString("prepayId"),
                                        jsonObject.getJSONObject("data").getJSONObject("weChat").getString("nonceStr"));
                            }
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }


    /**
     * Handles Alipay results from PayMain; the int-based overload does nothing.
     */
    CallBack callBack = new CallBack(mActivity) {
        @Override
        public void call(PayResult result) {
            result.getResult();
            String resultStatus = result.getResultStatus();
            // Only status "9000" counts as paid; any other status shows the failure toast and
            // keeps this screen open.
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("购买成功");
                ActivityUtil.finishActivity(EducationDetailsActivity.class);
                ActivityUtil.finishActivity(PayEducationActivity.class);
                finish();
            } else {
                ShowToast("付款失败");
            }
        }

        @Override
        public void call(int id, Object object) {
        }
    };
}

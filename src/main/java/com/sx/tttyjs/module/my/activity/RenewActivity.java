/*
 * Shows the member cards on offer in a grid and lets the user pick a card, a store, a coupon and
 * one of three payment modes, then places the order. Each resume reloads the card list, the wallet
 * balance, the red-packet balance and a default store through getUserMemberCardList. The selected
 * index, price, Totlmoney, couponId and cardId are shared state that the grid click, the EventBus
 * handler and the order method all read and write. Store and coupon choices come back as
 * CurrencyEvent posts, which is why the activity registers in initData and unregisters in
 * onDestroy. Paying either finishes at once in balance mode, hands off to PayMain for Alipay, or
 * calls Utils.genPayReq for WeChat, whose success returns as a WeiXinCode event.
 */
package com.sx.tttyjs.module.my.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.adapter.RenewAdapter;
import com.sx.tttyjs.afferent.UserBuyMemberCardAddOrderAfferent;
import com.sx.tttyjs.alipay.CallBack;
import com.sx.tttyjs.alipay.PayMain;
import com.sx.tttyjs.alipay.PayResult;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.EducationCouponBean;
import com.sx.tttyjs.bean.RenewBean;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.module.education.activity.EducationCouponActivity;
import com.sx.tttyjs.module.education.activity.StoreActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;
import com.sx.tttyjs.view.NoScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员卡续费
 */

public class RenewActivity extends BaseToolbarActivity {

    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.layout_coupons)
    LinearLayout layoutCoupons;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    private RenewAdapter renewAdapter;
    private List<RenewBean> renewBeanList = new ArrayList<>();
    private StoreAllBean storeAllBean;
    private EducationCouponBean educationCouponBean;
    /**
     * 0 means no coupon is applied; it is reset to 0 whenever another card is picked.
     */
    private int couponId = 0;
    /**
     * Amount due after any coupon, shown in tvMoney and sent as the order money; it stays 0 until
     * the first successful list load sets it.
     */
    private double price = 0;
    /**
     * Wallet and red-packet balances, overwritten on every list load; their sum is what the
     * "insufficient" check compares price against.
     */
    private double balance = 0;
    private double redBalance = 0;
    /**
     * Pay type sent with the order: tab 0 sets "3" (balance), tab 1 sets "4" (the WeChat branch)
     * and tab 2 sets "1" (Alipay); the default matches the preselected first tab.
     */
    private String type = "3";
    private int cardId = 0; //购买会员卡id
    /**
     * Kept across reloads in onResume, so the same card stays selected after returning from
     * another screen.
     */
    private int count = 0; //选中的会员卡下标
    /**
     * The coupon discount is always subtracted from this base price, not from price, so picking a
     * second coupon replaces the first rather than stacking.
     */
    private double Totlmoney = 0; //会员卡价格

    @Override
    protected int getContentView() {
        return R.layout.activity_renew;
    }

    @Override
    protected void initData() {
        initToobar("购买会员卡");
        // Must happen before the store or coupon screens can post results; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Each tab child gets a listener that remembers its own index; TabHostClickListener turns
        // that index into the pay type.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // Marks the first tab to match the default type "3".
        layoutTable.getChildAt(0).setSelected(true);

        renewAdapter = new RenewAdapter(renewBeanList, mActivity);
        grView.setAdapter(renewAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the recharge screen or the coupon screen
        // refreshes the list and balances.
        getUserMemberCardList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_store, R.id.layout_coupons, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_store:
                //门店
                startActivity(new Intent(mContext, StoreActivity.class).putExtra("type", "3"));
                break;
            case R.id.layout_coupons:
                //优惠券
                startActivity(new Intent(mContext, EducationCouponActivity.class).putExtra("type", "1").putExtra("id",cardId+""));
                break;
            case R.id.tv_pay:
                //立即支付
                getUserBuyMemberCardAddOrder();
                break;
        }
    }

    /**
     * The default EventBus delivery runs on the posting thread, and this handler updates views
     * directly.
     */
    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        if (event.getWhat() == Constants.PayVipCode) {
            //门店
            storeAllBean = (StoreAllBean) event.getMsg();
            tvStore.setText(storeAllBean.getShopName());
        }

        if (event.getWhat() == Constants.VipChooseCouponCode) {
            //优惠券
            educationCouponBean = (EducationCouponBean) event.getMsg();
            couponId = educationCouponBean.getCouponId();
            tvCoupons.setText(educationCouponBean.getTitle());
            // Example: Totlmoney 199.0 and a coupon worth 20.5 give 178.5, which is stored as
            // 178.5 and shown as "178.50".
            price = Totlmoney-educationCouponBean.getMoney();
            DecimalFormat df = new DecimalFormat("#0.00");
            price =Double.parseDouble(df.format(price));
            String show = "";
            // Insufficient only when price exceeds balance and red balance combined, e.g. 150 >
            // 100 + 30.
            if (price > (balance + redBalance)) {
                show = ",余额不足,请充值";
            }
            String str = "(余额￥" + balance + ",红包￥" + redBalance + show + ")";
            if (show.equals("")) {
                tvPreferential.setText(str);
            } else {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToActivity(MyBalanceActivity.class, false);
                    }
                };
                SpannableString sp = new SpannableString(str);
                // The clickable range is the last three characters before the closing parenthesis,
                // i.e. the recharge prompt, which opens MyBalanceActivity.
                sp.setSpan(new Clickable(listener), sp.length() - 4, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.getResources().getColor(R.color.colorPrimary));
                sp.setSpan(colorSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A transparent highlight stops the tapped link from drawing a background.
                tvPreferential.setHighlightColor(0);
                tvPreferential.setText(sp);
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                tvPreferential.setMovementMethod(LinkMovementMethod.getInstance());
            }

            tvMoney.setText(df.format(price));
        }
        // WeChat payment success arrives here rather than in the order callback; it closes both
        // this screen and CardRenewalActivity.
        if(event.getWhat() == Constants.WeiXinCode){
            ShowToast("购买成功");
            ActivityUtil.finishActivity(CardRenewalActivity.class);
            finish();
        }

    }

    /**
     * Adapts a plain View.OnClickListener into a ClickableSpan and draws its text in the paint's
     * link colour with an underline.
     */
    class Clickable extends ClickableSpan implements  View.OnClickListener {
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

    @Override
    public void setListener() {
        super.setListener();
        // Picking a card marks it as the only selected one, drops any coupon, and recomputes price
        // and the balance message the same way the list load does.
        grView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                count = i;
                // Type 1 marks the selected card and 0 marks the others; the adapter is refreshed
                // after the new mark is set.
                for (int j = 0; j < renewBeanList.size(); j++) {
                    renewBeanList.get(j).setType(0);

                }
                // Any coupon chosen for the previous card is discarded, so the price falls back to
                // the card's present price.
                educationCouponBean = null;
                couponId = 0;
                tvCoupons.setText("");
                renewBeanList.get(i).setType(1);
                cardId = renewBeanList.get(i).getCardId();
                renewAdapter.notifyDataSetChanged();
                price = renewBeanList.get(i).getPresentPrice();
                Totlmoney = renewBeanList.get(i).getPresentPrice();
                DecimalFormat df = new DecimalFormat("#0.00");
                if (educationCouponBean != null) {
                    price = price - educationCouponBean.getMoney();
                    price =Double.parseDouble(df.format(price));
                }
                String show = "";
                if (price > (balance + redBalance)) {
                    show = ",余额不足,请充值";
                }
                String str = "(余额￥" + balance + ",红包￥" + redBalance + show + ")";
                if (show.equals("")) {
                    tvPreferential.setText(str);
                } else {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(MyBalanceActivity.class, false);
                        }
                    };
                    SpannableString sp = new SpannableString(str);
                    sp.setSpan(new Clickable(listener), sp.length() - 4, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(RenewActivity.this.getResources().getColor(R.color.colorPrimary));
                    sp.setSpan(colorSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPreferential.setHighlightColor(0);
                    tvPreferential.setText(sp);
                    tvPreferential.setMovementMethod(LinkMovementMethod.getInstance());
                }

                tvMoney.setText(df.format(price));

            }
        });
    }

    /**
     * Keeps exactly one of the first three tab children selected and sets the pay type for it.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // This assumes layoutTable has at least three children.
            layoutTable.getChildAt(0).setSelected(index == 0 ? true : false);
            layoutTable.getChildAt(1).setSelected(index == 1 ? true : false);
            layoutTable.getChildAt(2).setSelected(index == 2 ? true : false);
            if (index == 0) {
                type = "3";
            } else if (index == 1) {
                type = "4";
            } else if (index==2){
                type = "1";
            }
        }
    }

    /**
     * 续费会员列表
     */
    private void getUserMemberCardList() {
        mSubscription = apiService.getUserMemberCardList()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Code 1 means success; any other code only shows the server message and
                        // leaves the current state unchanged.
                        if (jsonObject.getIntValue("code") == 1) {
                            // Clearing first makes each reload replace the list instead of
                            // appending to it.
                            renewBeanList.clear();
                            renewBeanList.addAll(JSONObject.parseArray(jsonObject.getJSONObject("data").getJSONArray("membrtCradList").toJSONString(), RenewBean.class));

                            // The server's default store is used only when the user has not
                            // already picked one and the returned shopId is non-zero.
                            if (storeAllBean == null && jsonObject.getJSONObject("data").getIntValue("shopId") != 0) {
                                storeAllBean = new StoreAllBean();
                                storeAllBean.setShopId(jsonObject.getJSONObject("data").getIntValue("shopId"));
                                storeAllBean.setShopName(jsonObject.getJSONObject("data").getString("shopName"));
                                tvStore.setText(storeAllBean.getShopName());
                            }

                            if (renewBeanList.size() > 0) {
                                // Reapplies the remembered selection index to the freshly parsed
                                // list.
                                renewBeanList.get(count).setType(1);
                                cardId = renewBeanList.get(count).getCardId();
                                // price is set only while it is still 0, so a coupon-reduced price
                                // survives the reload that follows returning from the coupon
                                // screen.
                                if(price==0){
                                    price = renewBeanList.get(count).getPresentPrice();
                                    Totlmoney = renewBeanList.get(count).getPresentPrice();
                                    tvMoney.setText("￥" + renewBeanList.get(count).getPresentPrice());
                                }

                                balance = jsonObject.getJSONObject("data").getDouble("balance");
                                redBalance = jsonObject.getJSONObject("data").getDouble("redBalance");
                                String show="";
                                if(price > (balance + redBalance)) {
                                    show = ",余额不足,请充值";
                                }
                                String str = "(余额￥" + balance + ",红包￥" + redBalance + show + ")";
                                if (show.equals("")) {
                                    tvPreferential.setText(str);
                                } else {
                                    View.OnClickListener listener = new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpToActivity(MyBalanceActivity.class, false);
                                        }
                                    };
                                    SpannableString sp = new SpannableString(str);
                                    sp.setSpan(new Clickable(listener), sp.length() - 4, sp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(RenewActivity.this.getResources().getColor(R.color.colorPrimary));
                                    sp.setSpan(colorSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvPreferential.setHighlightColor(0);
                                    tvPreferential.setText(sp);
                                    tvPreferential.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                            }

                            renewAdapter.notifyDataSetChanged();
                            // The content stays hidden until the first successful load.
                            layoutBg.setVisibility(View.VISIBLE);
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * 添加会员卡购买订单
     */
    private void getUserBuyMemberCardAddOrder() {
        // In balance mode the insufficient state is read back from the label text that the three
        // update paths build, and this check runs before the empty-list and store checks.
        if ("3".equals(type) && tvPreferential.getText().toString().contains("余额不足")) {
            ShowToast("余额不足");
            return;
        }
        if (renewBeanList.size() == 0) {
            ShowToast("暂无会员信息");
            return;
        }
        if (storeAllBean == null) {
            ShowToast("请选择门店");
            return;
        }
        UserBuyMemberCardAddOrderAfferent afferent = new UserBuyMemberCardAddOrderAfferent();
        afferent.setCouponId(couponId);
        afferent.setCardId(cardId);
        afferent.setPayType(type);
        afferent.setShopId(storeAllBean.getShopId());
        // Balance is used first and the red packet covers the rest: price 120 with balance 100
        // sends balance 100 and red balance 20, while price 80 sends balance 80.
        if ("3".equals(type)) {
            if (price > balance) {
                afferent.setBalance(balance);
                afferent.setRedBalance(price - balance);
            } else {
                afferent.setBalance(price);
            }
        } else {
            // WeChat and Alipay orders draw nothing from either balance.
            afferent.setBalance(0);
            afferent.setRedBalance(0);
        }
        afferent.setMoney(price);
        mSubscription = apiService.getUserBuyMemberCardAddOrder(afferent)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        if (jsonObject.getIntValue("code") == 1) {
                            // In balance mode a successful order is already paid, so both screens
                            // close immediately.
                            if ("3".equals(type)) {
                                ShowToast(jsonObject.getString("msg"));
                                ActivityUtil.finishActivity(CardRenewalActivity.class);
                                finish();
                            } else if ("1".equals(type)) {
                                //支付宝支付
                                new PayMain(mActivity, callBack, Constants.buyMemberAlipayNotify).Pay(jsonObject.getJSONObject("data").getString("orderMoney"), jsonObject.getJSONObject("data").getString("orderSn"));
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
     * Receives the Alipay result; only success closes this screen and CardRenewalActivity, and any
     * other status leaves the user here to retry.
     */
    CallBack callBack=new CallBack(mActivity) {
        @Override
        public void call(PayResult payResult) {
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("购买成功");
                ActivityUtil.finishActivity(CardRenewalActivity.class);
                finish();
            } else {
                ShowToast("付款失败");
            }
        }

        @Override
        public void call(int i, Object o) {

        }
    };
}

/*
 * Lets the user buy hours of a private coaching course. initData loads the course by the "id"
 * extra, fills in name, cover, hour limits and both per-hour prices, then reveals layoutBg. The
 * one-to-one and one-to-two tabs switch the per-hour rate between price and price1, and the plus
 * and minus buttons move num between min and max. Every change recomputes the total as money times
 * num. A chosen store arrives as an EventBus event that fills storeAllBean and tvStore, and paying
 * either places a zero-cost experience order directly or hands the total and choices to
 * PayMoneyActivity.
 */
package com.sx.tttyjs.module.education.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.StoreAllBean;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayEducationActivity extends BaseToolbarActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.layout_reduce)
    RelativeLayout layoutReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.layout_add)
    RelativeLayout layoutAdd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_totle)
    TextView tvTotle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.layout_bg)
    RelativeLayout layoutBg;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.layout_stores)
    LinearLayout layoutStores;

    /**
     * max and min are the course's total and starting hours, and num is the chosen hours, kept
     * within min..max by the buttons; all three stay 0 until the course loads.
     */
    private int max = 0, min = 0, num = 0;
    /**
     * Per-hour rate of the selected tab, copied from price or price1.
     */
    private double money = 0.00;
    /**
     * Stays null until a store event arrives; the pay path reads its shop id.
     */
    private StoreAllBean storeAllBean = null;
    /**
     * "1" means one-to-one and "2" means one-to-two; the value is passed on to PayMoneyActivity.
     */
    private String type = "1";
    String pcId = "";

    private double price = 0.00, price1 = 0.00;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_education;
    }

    @Override
    protected void initData() {
        initToobar("购买私教");

        // Registration happens here and is undone in onDestroy; callbackData only receives store
        // choices while registered.
        EventBus.getDefault().register(mContext);
        // Starts on the one-to-one tab, which matches type "1" and, once the course loads, money =
        // price.
        tvOne.setSelected(true);
        tvTwo.setSelected(false);
        tvIntroduction.setText("教练一对一指导,私人订制针对性 训练计划");
        getPrivateCoachPrivateCoachBuyPrivateCoach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Events with any other what value are ignored; the message is cast to StoreAllBean, so a
        // PayTrainingCode event must carry one.
        if (event.getWhat() == Constants.PayTrainingCode) {
            storeAllBean = (StoreAllBean) event.getMsg();
            tvStore.setText(storeAllBean.getShopName());
        }
    }

    private void getPrivateCoachPrivateCoachBuyPrivateCoach() {
        // Expects the launching intent to carry the course id as a string extra named "id".
        mSubscription = apiService.getPrivateCoachPrivateCoachBuyPrivateCoach(getIntent().getStringExtra("id")).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    tvName.setText(data.getString("courseName"));
                    tvType.setText(data.getString("startHour") + "课时起售");
                    tvMoney.setText("￥" + data.getDoubleValue("price") + "/");
                    Glide.with(mActivity).load(data.getString("coverImg"))
                            .centerCrop()
                            .dontAnimate()
                            .placeholder(R.mipmap.ic_z_icon)
                            .error(R.mipmap.ic_z_icon)
                            .into(ivIcon);
                    tvContent.setText(data.getString("courseIntroduce"));
                    tvNum.setText(data.getString("startHour"));
                    max = data.getIntValue("sumHour");
                    pcId = data.getString("pcId");
                    // num starts at the starting hours, so minus is refused until plus has been
                    // pressed; startHour 10 with sumHour 30 allows 10 to 30.
                    min = data.getIntValue("startHour");
                    num = min;
                    price = data.getDoubleValue("price");
                    price1 = data.getDoubleValue("price1");
                    // The default tab is one-to-one, so the first rate is price; getTotlMoney must
                    // run after money and num are set, or the total would use stale zeros.
                    money = price;
                    getTotlMoney();
                    // The content stays hidden until a successful load; a failed code only shows
                    // its message.
                    layoutBg.setVisibility(View.VISIBLE);
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder() {
        PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent afferent = new PrivateCoachPrivateCoachExperiencePrivateCoachAddOrderAfferent();
        // The shop id comes from storeAllBean, and pcId must be the numeric string stored by the
        // course load, as Integer.parseInt is applied to it.
        afferent.setShopId(storeAllBean.getShopId());
        afferent.setBalance(0);
        // The experience order always asks for one hour with zero money, balance and coupon,
        // whatever num and the chosen tab are.
        afferent.setBuyHour(1);
        afferent.setBuyItem("1");
        afferent.setCouponId(0);
        afferent.setMoney(0);
        afferent.setPayType("");
        afferent.setRedBalance(0);
        afferent.setPcId(Integer.parseInt(pcId));

        mSubscription = apiService.getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder(afferent).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject jsonObject) {
                if (jsonObject.getIntValue("code") == 1) {
                    ShowToast("购买成功");
                    // On success both this screen and any open EducationDetailsActivity are
                    // closed.
                    ActivityUtil.finishActivity(EducationDetailsActivity.class);
                    finish();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.layout_reduce, R.id.tv_pay, R.id.layout_add, R.id.layout_stores})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                tvOne.setSelected(true);
                tvTwo.setSelected(false);
                type = "1";
                tvIntroduction.setText("教练一对一指导,私人订制针对性 训练计划");
                // Switching tab resets the rate and recomputes the total for the current num;
                // price1 150 with num 10 gives 1500.
                money = price;
                tvMoney.setText("￥" + money + "/");
                getTotlMoney();
                break;
            case R.id.tv_two:
                type = "2";
                tvOne.setSelected(false);
                tvTwo.setSelected(true);
                tvIntroduction.setText("教练一对二专业指导,赶紧呼朋引伴一起加入专业的私教行列吧！");
                money = price1;
                tvMoney.setText("￥" + money + "/");
                getTotlMoney();
                break;
            case R.id.layout_reduce:
                // Minus works only above min and plus only below max, so num stays within
                // min..max; at a limit a toast explains the refusal.
                if (num > min) {
                    num--;
                    tvNum.setText("" + num);
                    getTotlMoney();
                } else {
                    ShowToast("课时不能少于" + min);
                }
                break;
            case R.id.layout_add:
                if (num < max) {
                    num++;
                    tvNum.setText("" + num);
                    getTotlMoney();
                } else {
                    ShowToast("课时不能大于总课时");
                }
                break;
            case R.id.tv_pay:
                // storeAllBean is assigned in callbackData together with tvStore's text, so a
                // non-empty store name is what guards the shop id reads below.
                if (tvStore.getText().toString().equals("")) {
                    ShowToast("请选择门店");
                    return;
                }
                // The total sent on is the raw product of rate and hours, for example 120.0 × 12 =
                // 1440.0; only tvTotle's copy goes through two-decimal rounding.
                double todalPrice = money * num;
                // A course named exactly 私教体验课程 skips the payment screen and places its order
                // directly.
                if (tvName.getText().toString().equals("私教体验课程")) {
                    getPrivateCoachPrivateCoachExperiencePrivateCoachAddOrder();
                    return;
                }
                // Hours are sent as tvNum's text, which mirrors num after each change.
                startActivity(new Intent(mContext, PayMoneyActivity.class)
                        .putExtra("price", todalPrice)
                        .putExtra("id", "" + storeAllBean.getShopId())
                        .putExtra("type", type)
                        .putExtra("pcId", pcId)
                        .putExtra("buyHour", tvNum.getText().toString()));

                break;
            case R.id.layout_stores:
                // storeAllBean and tvStore are set only in callbackData, so the store chosen on
                // this screen must come back as that event.
                startActivity(new Intent(mContext, StoreActivity.class)
                        .putExtra("type", "1")
                        .putExtra("sid", getIntent().getStringExtra("sid")));
                break;
        }
    }

    /**
     * Shows money × num rounded to two decimals, then parsed back to a double so trailing zeros
     * drop: 50.5 × 3 formats as "151.50" and displays as ￥151.5.
     */
    private void getTotlMoney() {
        // Fixed decimal point so the formatted value can be parsed back in any locale
        double res = Double.parseDouble(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(money * num));
        tvTotle.setText("￥" + res);
    }
}

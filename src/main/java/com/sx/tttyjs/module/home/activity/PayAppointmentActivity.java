/*
 * Order screen for one course arrangement whose id comes in the "id" extra. Each resume fetches
 * the course and the user's balance and red-packet amounts, then fills the labels; a shortage gets
 * a clickable link to MyBalanceActivity. Three tabs pick the pay type, and tvPay submits the
 * order. Type "3" completes on the server; type "1" starts the Alipay flow in PayMain; any other
 * type starts a WeChat request. Success comes back through the server reply, callBack or an
 * EventBus event, and each path sets HomeFragment.count, closes HomeDetailsActivity and finishes
 * this screen.
 */
package com.sx.tttyjs.module.home.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.CourseCharaCourseAddOrderAfferent;
import com.sx.tttyjs.alipay.CallBack;
import com.sx.tttyjs.alipay.PayMain;
import com.sx.tttyjs.alipay.PayResult;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.module.my.activity.MyBalanceActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.ActivityUtil;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayAppointmentActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tiem)
    TextView tvTiem;
    @BindView(R.id.tv_stores)
    TextView tvStores;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.layout_table)
    LinearLayout layoutTable;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * balance, redBalance, price and startTime are filled by getMaapCharaCourse and read when the
     * order is built. type starts as "3" to match tab 0, which is selected at start.
     */
    private double balance = 0;
    private double price = 0;
    private double redBalance = 0;
    private String type = "3";
    private String startTime = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_appointment;
    }

    @Override
    protected void initData() {
        initToobar("下单");
        EventBus.getDefault().register(this);
        // Listener index i maps tab i to a pay type; TabHostClickListener assumes exactly children
        // 0 to 2.
        for (int i = 0; i < layoutTable.getChildCount(); i++) {
            layoutTable.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        layoutTable.getChildAt(0).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume, so the labels and amounts are refreshed whenever the screen
        // returns to the front.
        getMaapCharaCourse();
    }

    @OnClick(R.id.tv_pay)
    public void onClick() {
        // For type "3" the check reads the label text: it holds the shortage phrase only when the
        // last fetch found the price above balance plus red packet.
        if ("3".equals(type) && tvPreferential.getText().toString().contains("余额不足")) {
            ShowToast("余额不足");
            return;
        }
        getCourseCharaCourseAddOrder();
    }

    private void getMaapCharaCourse() {
        mSubscription = apiService.getMaapCharaCourse(getIntent().getStringExtra("id"))
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            object = object.getJSONObject("data");
                            tvTitle.setText(object.getString("courseName"));
                            startTime = object.getString("startTime");
                            // Appends only the part of endTime after its first space to the full
                            // startTime.
                            tvTiem.setText(startTime + "-" + object.getString("endTime").split(" ")[1]);
                            tvStores.setText(object.getString("shopName") + object.getString("roomName"));
                            tvPrice.setText("￥" + object.getString("price"));
                            tvMoney.setText("￥" + object.getString("price"));
                            balance = object.getDoubleValue("balance");
                            redBalance = object.getDoubleValue("redBalance");
                            price = object.getDoubleValue("price");
                            // Example: price 50, balance 30, red packet 10 gives 40, which is
                            // below 50, so the shortage phrase is appended.
                            double pricea = balance + redBalance;
                            String sCheckPrice = "";
                            if (price > pricea) {
                                sCheckPrice = ",余额不足,请充值";
                            }
                            final String sOddNumbers = "(余额￥" + object.getString("balance") + ",红包￥" + object.getString("redBalance") + sCheckPrice + ")";
                            if (sCheckPrice.equals("")) {
                                tvPreferential.setText(sOddNumbers);
                            } else {
                                //创建一个点击事件
                                final View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jumpToActivity(MyBalanceActivity.class, false);
                                    }
                                };
                                SpannableString ss = new SpannableString(sOddNumbers);
                                // The clickable range is the three characters just before the
                                // closing parenthesis, which is the end of the shortage phrase.
                                ss.setSpan(new Clickable(onClickListener), ss.length() - 4, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvPreferential.setHighlightColor(Color.TRANSPARENT);//设置点击后的颜色为透明
                                tvPreferential.setText(ss);
                                // Without LinkMovementMethod the TextView would not pass taps to
                                // the ClickableSpan.
                                tvPreferential.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                        }
                    }
                });
    }

    private void getCourseCharaCourseAddOrder() {
        CourseCharaCourseAddOrderAfferent afferent = new CourseCharaCourseAddOrderAfferent();
        afferent.setArrangeId(Integer.parseInt(getIntent().getStringExtra("id")));
        afferent.setPayType(type);
        afferent.setCouponId(0);
        afferent.setMoney(price);
        afferent.setStartTime(startTime);
        // For type "3", balance is used first and the rest is charged as red packet. With price 50
        // and balance 30, it sends balance 30 and red 20; with price 20 and balance 30, it sends
        // balance 20 and leaves red unset.
        if ("3".equals(type)) {
            if (price > balance) {
                afferent.setBalance(balance);
                afferent.setRedBalance(price - balance);
            } else {
                afferent.setBalance(price);
            }
        } else {
            afferent.setBalance(0);
            afferent.setRedBalance(0);
        }
        mSubscription = apiService.getCourseCharaCourseAddOrder(afferent).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject object) {
                        if (object.getIntValue("code") == 1) {
                            // Type "3" needs no external payment, so a success reply finishes the
                            // flow at once.
                            if ("3".equals(type)) {
                                HomeFragment.count = 1;
                                ActivityUtil.finishActivity(HomeDetailsActivity.class);
                                ShowToast(object.getString("msg"));
                                finish();
                            } else if ("1".equals(type)) {
                                new PayMain(mActivity, callBack, Constants.charaCourseAlipayNotify).Pay(
                                        object.getJSONObject("data").getString("orderMoney"),
                                        object.getJSONObject("data").getString("orderSn"));
                            } else {
                                Utils.genPayReq(mContext,
                                        object.getJSONObject("data").getJSONObject("weChat").getString("prepayId"),
                                        object.getJSONObject("data").getJSONObject("weChat").getString("nonceStr"));
                            }
                        } else {
                            ShowToast(object.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Forwards span clicks to the given listener and draws the span in the link colour with an
     * underline.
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

        TabHostClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Exactly one tab stays selected; tab 0 maps to "3", tab 1 to "4" and tab 2 to "1".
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
     * Receives the Alipay outcome; result status "9000" counts as success, and any other status
     * shows the failure toast.
     */
    CallBack callBack = new CallBack(mActivity) {
        @Override
        public void call(PayResult payResult) {
            payResult.getResult();
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("购买成功");
                HomeFragment.count = 1;
                ActivityUtil.finishActivity(HomeDetailsActivity.class);
                finish();
            } else {
                ShowToast("付款失败");
            }
        }

        @Override
        public void call(int type, Object obj) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> currencyEvent) {
        // WeChat results arrive as a CurrencyEvent; only Constants.WeiXinCode is acted on, with
        // the same finishing steps as the other success paths.
        if (currencyEvent.getWhat() == Constants.WeiXinCode) {
            ShowToast("购买成功");
            HomeFragment.count = 1;
            ActivityUtil.finishActivity(HomeDetailsActivity.class);
            finish();
        }
    }
}

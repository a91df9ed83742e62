/*
 * Shows the user's own page: avatar, name, days since registration, membership status, balances
 * and a message indicator, and sends each tapped entry to its detail screen. Two API calls fill
 * the views, and they run whenever the fragment is shown again or resumes while MainActivity.count
 * is 3. EventBus events carrying a new icon and name update the header between those loads. The
 * member-card load also stores the header URL and the membership flag in fields, and the exchange
 * and renewal taps read those fields and the displayed texts back as Intent extras. A scroll
 * listener fades the top bar in as the page scrolls.
 */
package com.sx.tttyjs.module.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.MainActivity;
import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseFragment;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.module.my.activity.CardRenewalActivity;
import com.sx.tttyjs.module.my.activity.ExchangeActivity;
import com.sx.tttyjs.module.my.activity.MessageCenterActivity;
import com.sx.tttyjs.module.my.activity.MyBalanceActivity;
import com.sx.tttyjs.module.my.activity.MyCurriculumActivity;
import com.sx.tttyjs.module.my.activity.MyFollowActivity;
import com.sx.tttyjs.module.my.activity.MyPostActivity;
import com.sx.tttyjs.module.my.activity.MyRecommendActivity;
import com.sx.tttyjs.module.my.activity.MyRedActivity;
import com.sx.tttyjs.module.my.activity.PersonalDataActivity;
import com.sx.tttyjs.module.my.activity.RecommendPoliteActivity;
import com.sx.tttyjs.module.my.activity.RecordsConsumptionActivity;
import com.sx.tttyjs.module.my.activity.RenewActivity;
import com.sx.tttyjs.module.my.activity.SCouponActivity;
import com.sx.tttyjs.module.my.activity.SetActivity;
import com.sx.tttyjs.module.my.activity.StoreActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.view.ObservableScrollView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 我的
 */

public class MyFragment extends BaseFragment {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_top_bg)
    RelativeLayout layoutTopBg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_day)
    TextView tvVipDay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.layout_assets)
    RelativeLayout layoutAssets;
    @BindView(R.id.layout_focus)
    LinearLayout layoutFocus;
    @BindView(R.id.layout_exchange)
    RelativeLayout layoutExchange;
    @BindView(R.id.layout_consumption)
    RelativeLayout layoutConsumption;
    @BindView(R.id.layout_invitation)
    RelativeLayout layoutInvitation;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.layout_course)
    LinearLayout layoutCourse;
    @BindView(R.id.layout_money_balance)
    LinearLayout layoutMoneyBalance;
    @BindView(R.id.layout_red)
    LinearLayout layoutRed;
    @BindView(R.id.layout_recommended)
    RelativeLayout layoutRecommended;
    @BindView(R.id.layout_stores)
    RelativeLayout layoutStores;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.layout_post)
    LinearLayout layoutPost;
    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;
    @BindView(R.id.layout_set)
    RelativeLayout layoutSet;
    @BindView(R.id.layout_renew)
    RelativeLayout layoutRenew;
    /**
     * Avatar URL from the last successful member-card load, passed to the exchange screen; it
     * stays empty until that load succeeds.
     */
    private String url = "";
    /**
     * Membership flag: -1 means no card info has loaded yet, which blocks the renewal screen;
     * after a load the date checks set it to 0 or 1.
     */
    private int isHave = -1;

    @Override
    public void setListener() {
        super.setListener();
        // Fades the top bar's orange background in over the first 65 pixels of scroll, so it is
        // clear at the top and fully opaque further down.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                if (y <= 0) {
                    layoutTopBg.setBackgroundColor(Color.argb(0, 255, 127, 0));
                } else if (y > 0 && y <= 65) {
                    // Alpha grows linearly with scroll: for example y = 26 gives scale 0.4 and
                    // alpha 102, about 40% opaque.
                    float scale = (float) y / 65;
                    float alpha = (255 * scale);
                    layoutTopBg.setBackgroundColor(Color.argb((int) alpha, 255, 127, 0));
                } else {
                    layoutTopBg.setBackgroundColor(Color.argb(255, 255, 127, 0));
                }
            }
        });
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // Registering makes callbackData receive events. It is paired with the unregister in
        // onDestroyView, because EventBus throws if an object that is already registered registers
        // again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when the static MainActivity.count equals 3. Other cases rely
        // on onHiddenChanged to refresh when the fragment is shown.
        if (MainActivity.count == 3) {
            getUserMemberCardInfo();
            getMessageCount();
        }
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> messageEvent) {
        // Only events whose what equals Constants.DataCode are handled. Their payload must be a
        // Map with String values under "icon" and "name", or the casts below throw.
        if (messageEvent.getWhat() == Constants.DataCode) {
            Map<String, Object> hashMap = (Map<String, Object>) messageEvent.getMsg();
            // Loads the avatar as a circle and falls back to the default icon while loading or on
            // error. This uses the application context, so the request is not tied to this
            // fragment's lifecycle.
            Glide.with(this.getActivity().getApplicationContext())
                    .load((String) hashMap.get("icon"))
                    .dontAnimate()
                    .transform(new GlideCircleTransform(this.getActivity()))
                    .placeholder(R.mipmap.ic_y_icon)
                    .error(R.mipmap.ic_y_icon)
                    .into(ivIcon);
            tvName.setText((CharSequence) hashMap.get("name"));
        }
    }

    @OnClick({R.id.iv_icon, R.id.layout_renew, R.id.layout_vip, R.id.layout_assets, R.id.layout_consumption, R.id.layout_invitation,
            R.id.layout_course, R.id.layout_money_balance, R.id.layout_red, R.id.layout_recommended, R.id.layout_stores,
            R.id.layout_coupon, R.id.layout_post, R.id.layout_message, R.id.layout_set, R.id.layout_exchange,
            R.id.layout_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                jumpToActivity(PersonalDataActivity.class);
                break;
            // Assets and money balance fall through to the same balance screen.
            case R.id.layout_assets://我的资产
            case R.id.layout_money_balance://金额余额
                jumpToActivity(MyBalanceActivity.class);
                break;
            case R.id.layout_consumption://消费记录
                jumpToActivity(RecordsConsumptionActivity.class);
                break;
            case R.id.layout_invitation://邀请好友
                jumpToActivity(RecommendPoliteActivity.class);
                break;
            case R.id.layout_vip://购买会员
                startActivity(new Intent(this.getActivity(), RenewActivity.class));
                break;
            case R.id.layout_course://我的课程
                jumpToActivity(MyCurriculumActivity.class);
                break;
            case R.id.layout_red://我的红包
                jumpToActivity(MyRedActivity.class);
                break;
            case R.id.layout_recommended:// 我的推荐
                jumpToActivity(MyRecommendActivity.class);
                break;
            case R.id.layout_stores://我的门店
                jumpToActivity(StoreActivity.class);
                break;
            case R.id.layout_coupon://我的优惠券
                jumpToActivity(SCouponActivity.class);
                break;
            case R.id.layout_post://我的帖子
                jumpToActivity(MyPostActivity.class);
                break;
            case R.id.layout_focus://我的关注
                jumpToActivity(MyFollowActivity.class);
                break;
            case R.id.layout_message://消息
                jumpToActivity(MessageCenterActivity.class);
                break;
            case R.id.layout_set://设置
                jumpToActivity(SetActivity.class);
                break;
            case R.id.layout_exchange://兑换
                // Passes the displayed name and the stored avatar URL; before the first card load
                // these are whatever the views hold and an empty string.
                startActivity(new Intent(this.getActivity(), ExchangeActivity.class)
                        .putExtra("name", tvName.getText().toString())
                        .putExtra("url", url));
                break;
            case R.id.layout_renew:// 续费
                // Stays at -1 until getUserMemberCardInfo's callback runs, so a tap before the
                // first response only shows a toast.
                if (isHave == -1) {
                    ShowToast("暂未获取到个人信息");
                } else {
                    // Hands over the flag as a string together with the texts currently shown for
                    // remaining days, balance and red-packet balance, not the raw server values.
                    startActivity(new Intent(this.getActivity(), CardRenewalActivity.class)
                            .putExtra("isHave", isHave + "")
                            .putExtra("time", tvVipDay.getText().toString())
                            .putExtra("money", tvBalance.getText().toString())
                            .putExtra("rmoney", tvRed.getText().toString()));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads card info and message count each time the fragment becomes visible again.
        if (!hidden) {
            getUserMemberCardInfo();
            getMessageCount();
        }
    }

    //获取消息数量
    private void getMessageCount() {
        apiService.getMessageCount()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    // Replaces the subscriber's onStart with no action for this request.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // Only a response with code 1 changes the icon; any other code leaves the
                        // current icon and shows nothing.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            int sum = object.getIntValue("sum");
                            // Any unread sum above zero switches to the xiaoxi icon; zero or less
                            // restores the plain message icon.
                            if (sum > 0) {
                                ivMessage.setImageResource(R.mipmap.xiaoxi);
                            } else {
                                ivMessage.setImageResource(R.mipmap.ic_my_message);
                            }
                        }
                    }
                });
    }

    //获取用户会员卡信息
    private void getUserMemberCardInfo() {
        apiService.getUserMemberCardInfo()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        // On code 1 the views and fields are filled from "data"; on any other code
                        // the server's msg is shown as a toast and nothing changes.
                        if (jsonObject.getIntValue("code") == 1) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            url = object.getString("header");
                            Glide.with(MyFragment.this.getActivity().getApplicationContext())
                                    .load(url)
                                    .dontAnimate()
                                    .transform(new GlideCircleTransform(MyFragment.this.getActivity()))
                                    .placeholder(R.mipmap.ic_y_icon)
                                    .error(R.mipmap.ic_y_icon)
                                    .into(ivIcon);
                            tvName.setText(object.getString("nickName"));

                            // The server's isHave is only a starting value: the date checks below
                            // overwrite it with 0 or 1, and it keeps this value only if they throw
                            // before reaching an assignment.
                            isHave = object.getIntValue("isHave");
                            try {
                                // Adds one to the day distance between registerTime and now, so a
                                // distance of 0 shows as day 1. The number is then highlighted
                                // inside the sentence.
                                long day = DateUtils.getDistancezDays(object.getString("registerTime"), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")) + 1;
                                String s = day + "";
                                tvDay.setText(getTextStyleString("你已在MFIT" + s + "天", s));
                                // The day distance to expireTime goes through a string and is
                                // parsed as an int. A negative value marks the membership as not
                                // bought.
                                int day2 = Integer.parseInt(DateUtils.getDistanceDays(object.getString("expireTime"), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")) + "");
                                if (day2 < 0) {
                                    isHave = 0;
                                    tvVipDay.setText("尚未购买");
                                    ivVip.setImageResource(R.mipmap.ic_no_color);
                                } else {
                                    // With a non-negative day count, a minute distance of zero or
                                    // less still counts as expired. This covers memberships that
                                    // end later on the same day count.
                                    long minutes = Long.valueOf(DateUtils.getDistanceMinutes(object.getString("expireTime"), DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")));
                                    if (minutes <= 0) {
                                        isHave = 0;
                                        tvVipDay.setText("尚未购买");
                                        ivVip.setImageResource(R.mipmap.ic_no_color);
                                    } else {
                                        ivVip.setImageResource(R.mipmap.ic_yes_color);
                                        isHave = 1;
                                        // Shows one more than the day distance, so a membership
                                        // with day2 = 0 and minutes left reads as 1 day remaining.
                                        tvVipDay.setText(getTextStyleString("剩余" + (day2 + 1) + "天", (day2 + 1) + ""));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // String concatenation turns a missing value into the text "null"
                            // instead of throwing.
                            tvBalance.setText(object.getString("balance") + "");
                            tvRed.setText(object.getString("redBalance") + "");
                            tvCoupons.setText(object.getString("coupon") + "");
                        } else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //设置字体颜色
    private SpannableString getTextStyleString(String contentString, String textColorString) {
        // Colors the first occurrence of textColorString red. The RelativeSizeSpan of 1f keeps its
        // size unchanged. If the substring is absent, indexOf returns -1 and setSpan throws, so
        // callers must pass a part of contentString.
        SpannableString spannableString = new SpannableString(contentString);
        //设置颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), contentString.indexOf(textColorString),
                contentString.indexOf(textColorString) + textColorString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        spannableString.setSpan(new RelativeSizeSpan(1f), contentString.indexOf(textColorString),
                contentString.indexOf(textColorString) + textColorString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}

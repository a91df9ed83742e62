/*
 * Robolectric tests drive the wallet screens of a freshly registered user and check on-screen text
 * and toasts, and they check server state through the blocking card() and uid() reads. Helpers
 * link the screens together: opened() drains the start intents a screen recorded and starts the
 * one of the wanted class, waitForRows() polls a list's adapter, and choose() goes through the
 * store picker. Some tests seed server rows with user() and serverAdd() before opening screens.
 * The redeem code is removed in a finally block so it stays only for its own test.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.module.education.activity.EducationCouponActivity;
import com.sx.tttyjs.module.education.activity.StoreActivity;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.module.my.activity.CardRenewalActivity;
import com.sx.tttyjs.module.my.activity.CourseListActivity;
import com.sx.tttyjs.module.my.activity.ExchangeActivity;
import com.sx.tttyjs.module.my.activity.ExchangeSuccessActivity;
import com.sx.tttyjs.module.my.activity.MemberExperienceActivity;
import com.sx.tttyjs.module.my.activity.MyBalanceActivity;
import com.sx.tttyjs.module.my.activity.MyRecommendActivity;
import com.sx.tttyjs.module.my.activity.MyRedActivity;
import com.sx.tttyjs.module.my.activity.OverdueSCouponActivity;
import com.sx.tttyjs.module.my.activity.RechargeActivity;
import com.sx.tttyjs.module.my.activity.RechargeDetailedActivity;
import com.sx.tttyjs.module.my.activity.RecommendPoliteActivity;
import com.sx.tttyjs.module.my.activity.RecommendPoliteNextActivity;
import com.sx.tttyjs.module.my.activity.RecordsConsumptionActivity;
import com.sx.tttyjs.module.my.activity.RenewActivity;
import com.sx.tttyjs.module.my.activity.SCouponActivity;
import com.sx.tttyjs.module.my.activity.SourceActivity;
import com.sx.tttyjs.module.my.fragment.MyFragment;
import com.sx.tttyjs.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

/** The membership card, the trial and the redeem code, the balance, coupons, red packets and recommending. */
public class MyWalletJobsTest extends AppTest {

    /**
     * Blocks on the first emission of the user-info request and reads data.userId, which the
     * recommend test needs to build the expected share link.
     */
    private static int uid() {
        return api().getUserInfo().toBlocking().first().getJSONObject("data").getIntValue("userId");
    }

    /**
     * Same blocking pattern for the member card; the returned data object supplies isHave,
     * balance, redBalance and expireTime for before and after comparisons.
     */
    private static JSONObject card() {
        return api().getUserMemberCardInfo().toBlocking().first().getJSONObject("data");
    }

    /** The screen of the given class among those started so far (drains the others). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T opened(Activity from, Class<T> cls) throws Exception {
        // Screens may start the next activity asynchronously, so this waits until at least one
        // start intent is recorded; without it the drain loop could find an empty queue and fail
        // at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent i;
        // getNextStartedActivity consumes each intent, so intents for other classes are discarded
        // here, and intents with no component are skipped. Because the loop returns on the first
        // match, any later intents stay queued for the next call.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return start(cls, i);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not opened");
    }

    /** A view of the My tab (the other tabs use some of the same ids). */
    private static View my(MainActivity main, int id) {
        // The fragment is searched because the tabs share view ids, so a plain findViewById on the
        // activity could return another tab's view; it fails until the My tab (bottom bar child 3)
        // has been opened.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("the My tab is not shown");
    }

    private static AbsListView list(Activity a, int id) {
        return (AbsListView) a.findViewById(id);
    }

    /**
     * Idling 300 ms of virtual time first lets delayed posts run; the poll then needs an adapter
     * and an exact count, so n = 0 passes only once an empty adapter is set.
     */
    private static void waitForRows(final Activity a, final int id, final int n) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(a, id).getAdapter() != null && list(a, id).getAdapter().getCount() == n;
            }
        });
    }

    /**
     * Builds a fresh row view from the adapter instead of reading laid-out children, so it works
     * for positions that are not on screen; a null convertView makes the adapter create a new
     * view.
     */
    private static String row(Activity a, int list, int position, int view) {
        AbsListView l = list(a, list);
        return ((TextView) l.getAdapter().getView(position, null, l).findViewById(view)).getText().toString();
    }

    /**
     * The position doubles as the item id; idling afterwards runs whatever the click handler
     * posted before the caller inspects the screen that started this one.
     */
    private static void pick(Activity a, int list, int position) {
        AbsListView l = list(a, list);
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user pulls the list up past its end (the refresh layout's gesture). */
    private static void loadMore(Activity a) throws Exception {
        // getDeclaredMethod looks only at the layout's own runtime class, so this throws
        // NoSuchMethodException if startLoadmore is inherited; setAccessible is needed because the
        // method is not public.
        View layout = a.findViewById(R.id.layout_refreshLayout);
        Method m = layout.getClass().getDeclaredMethod("startLoadmore");
        m.setAccessible(true);
        m.invoke(layout);
    }

    /**
     * Opens the store picker from the given row, waits for at least one shop and reads the name at
     * index shop before picking it, so the caller can compare it with the label shown on its own
     * screen; shop must be below the loaded count.
     */
    private static String choose(Activity a, int row, int shop) throws Exception {
        click(a, row);
        StoreActivity stores = opened(a, StoreActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(stores, R.id.lv_view).getAdapter().getCount() > 0;
            }
        });
        String name = row(stores, R.id.lv_view, shop, R.id.tv_name);
        pick(stores, R.id.lv_view, shop);
        return name;
    }

    @Test
    public void buyingACardChecksItsChoicesAndAlipayStaysUnpaid() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        RenewActivity r = start(RenewActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return r.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE;
            }
        });
        // A new user starts with 0 balance and 0 red packets against the 299.0 price, so the first
        // pay attempt is refused for lack of funds.
        assertEquals("￥299.0", text(r, R.id.tv_money));
        assertEquals("(余额￥0.0,红包￥0.0,余额不足,请充值)", text(r, R.id.tv_preferential));
        click(r, R.id.tv_pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Selecting the third payment option removes the funds check, so the next refusal is about
        // the missing store instead.
        click(((ViewGroup) r.findViewById(R.id.layout_table)).getChildAt(2));
        click(r, R.id.tv_pay);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        assertEquals(choose(r, R.id.layout_store, 1), text(r, R.id.tv_store));

        click(r, R.id.layout_coupons);
        EducationCouponActivity coupons = opened(r, EducationCouponActivity.class);
        // A new user has exactly one coupon usable here.
        waitForRows(coupons, R.id.lv_view, 1);
        pick(coupons, R.id.lv_view, 0);
        assertEquals("购卡优惠券", text(r, R.id.tv_coupons));
        // The coupon lowers 299 to 249, a deduction of 50, and the amount is now shown with two
        // decimals.
        assertEquals("249.00", text(r, R.id.tv_money));
        click(r, R.id.tv_pay);
        // Payment through this option fails in the test setup, and the card stays not owned
        // (isHave 0).
        waitForToast("付款失败");
        assertEquals(0, card().getIntValue("isHave"));
    }

    @Test
    public void aCardPaidFromBalanceMovesItsEndAndShowsInTheRecords() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        // what a month's card and a recharge of 500 with its red packet would have left
        JSONObject u = user(phone);
        // Uses the yyyy-MM-dd HH:mm:ss form, which the later assertions turn into ISO by swapping
        // the space for T.
        u.put("expireTime", LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        u.put("shopId", 1);
        u.put("memberShopId", 1);
        u.put("balance", 500.0);
        u.put("redBalance", 40.0);
        // The order number is unique per phone; this seeded row is the single entry the recharge
        // list must show at the end.
        serverAdd("recharge", new JSONObject().fluentPut("userId", u.get("userId")).fluentPut("money", 500.0).fluentPut("redMoney", 40.0)
                .fluentPut("payType", "4").fluentPut("orderSn", "T" + phone).fluentPut("addTime", u.get("registerTime")));
        // Snapshot taken before the purchase; the sums and the end date are compared against it.
        JSONObject before = card();
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.layout_mian)).getChildAt(3));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the My tab has loaded the days-remaining label, which the renewal
                // screen must repeat.
                return ((TextView) my(main, R.id.tv_vip_day)).getText().toString().startsWith("剩余");
            }
        });
        click(my(main, R.id.layout_renew));
        CardRenewalActivity c = opened(main, CardRenewalActivity.class);
        assertEquals("续费", text(c, R.id.tv_renew));
        assertEquals(((TextView) my(main, R.id.tv_vip_day)).getText().toString(), text(c, R.id.tv_validity));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The store count arrives from the network, and the course label is expected to be
                // filled by the same time.
                return text(c, R.id.tv_store).matches("共有\\d+家门店可预约");
            }
        });
        assertTrue(text(c, R.id.tv_course).matches("共有\\d+课程可预约"));
        click(c, R.id.layout_course);
        CourseListActivity courses = opened(c, CourseListActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the course list has loaded and its row count equals the number in
                // the renewal screen's label.
                return ("共有" + list(courses, R.id.lv_view).getAdapter().getCount() + "课程可预约").equals(text(c, R.id.tv_course));
            }
        });

        click(c, R.id.tv_renew);
        RenewActivity r = opened(c, RenewActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return r.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE;
            }
        });
        // The store label is already filled from the seeded member shop, so pay is not refused for
        // a missing store as in the new-user test.
        assertTrue(text(r, R.id.tv_store).length() > 0);
        click(r, R.id.tv_pay);
        waitForToast("支付成功");
        // A successful payment closes both the buy screen and the renewal screen.
        assertTrue(r.isFinishing() && c.isFinishing());
        JSONObject after = card();
        // Only the total is checked, not how it is split between balance and red packets: 500 + 40
        // = 540 before, 241 after.
        assertEquals(before.getDoubleValue("balance") + before.getDoubleValue("redBalance") - 299,
                after.getDoubleValue("balance") + after.getDoubleValue("redBalance"), 0.001);
        // The seeded end date 30 days ahead moves by another 30 days; the string is converted to
        // ISO form for parsing and back for comparison.
        assertEquals(LocalDateTime.parse(before.getString("expireTime").replace(' ', 'T')).plusDays(30).toString().replace('T', ' '),
                after.getString("expireTime"));

        click(my(main, R.id.layout_consumption));
        RecordsConsumptionActivity records = opened(main, RecordsConsumptionActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(records, R.id.lv_view).getAdapter().getCount() > 0;
            }
        });
        // The first record row is the month-card purchase just made.
        assertEquals("购买会员卡-月卡", row(records, R.id.lv_view, 0, R.id.tv_title));

        MyBalanceActivity balance = start(MyBalanceActivity.class);
        click(balance, R.id.toolbar_right_text);
        RechargeDetailedActivity recharges = opened(balance, RechargeDetailedActivity.class);
        waitForRows(recharges, R.id.lv_view, 1);
        // Exactly one row: the seeded recharge, since the card purchase is not a recharge.
        assertEquals("余额充值", row(recharges, R.id.lv_view, 0, R.id.tv_title));
    }

    @Test
    public void aRechargeIsOrderedButStaysUnpaid() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        MyBalanceActivity b = start(MyBalanceActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The promotion text is loaded asynchronously; it is empty until the server
                // replies.
                return !text(b, R.id.tv_up).isEmpty();
            }
        });
        assertEquals("0.0", text(b, R.id.tv_money));
        // Promotion tiers are listed one per line, at least the 100.0 and 500.0 tiers.
        assertTrue(text(b, R.id.tv_up).startsWith("充值100.0元送5.0红包\n充值500.0元送40.0红包\n"));
        click(b, R.id.tv_top_up);
        RechargeActivity r = opened(b, RechargeActivity.class);
        assertEquals("￥100.0", text(r, R.id.tv_money));
        // Selects the second payment option of the recharge screen (default amount 100.0).
        click(((ViewGroup) r.findViewById(R.id.layout_table)).getChildAt(1));
        click(r, R.id.tv_pay);
        waitForToast("付款失败");
        assertEquals(0.0, card().getDoubleValue("balance"), 0);
        click(b, R.id.toolbar_right_text);
        RechargeDetailedActivity d = opened(b, RechargeDetailedActivity.class);
        // An unpaid recharge order adds no row, so the list loads with an adapter holding zero
        // rows.
        waitForRows(d, R.id.lv_view, 0);
    }

    @Test
    public void theTrialCouponAndARedeemCodeMakeTheUserAMember() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        SCouponActivity coupons = start(SCouponActivity.class);
        // A new user has two coupons in no fixed order, so the trial coupon's index is found by
        // its title.
        waitForRows(coupons, R.id.lv_view, 2);
        AbsListView l = list(coupons, R.id.lv_view);
        int trial = "3天会员体验券".equals(row(coupons, R.id.lv_view, 0, R.id.tv_title)) ? 0 : 1;
        // The use button inside the row has its own listener, so its view is clicked rather than
        // the list item.
        click(l.getAdapter().getView(trial, null, l).findViewById(R.id.layout_use));
        MemberExperienceActivity m = opened(coupons, MemberExperienceActivity.class);
        click(m, R.id.layout_tiyan);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        choose(m, R.id.layout_stores, 0);
        click(m, R.id.layout_tiyan);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return m.isFinishing();
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("体验券使用成功"));
        assertEquals(1, card().getIntValue("isHave"));
        // The new end date is kept as the base for the redeem code's 7 extra days.
        String end = card().getString("expireTime");
        click(coupons, R.id.toolbar_right_text);
        OverdueSCouponActivity overdue = opened(coupons, OverdueSCouponActivity.class);
        waitForRows(overdue, R.id.lv_view, 1);
        assertEquals("3天会员体验券", row(overdue, R.id.lv_view, 0, R.id.tv_title));

        // A code unique per phone, worth 7 days; the finally block removes it from the server
        // table even if redeem fails.
        JSONObject code = serverAdd("redeemCodes", new JSONObject().fluentPut("code", "T" + phone).fluentPut("days", 7));
        try {
            redeem(code.getString("code"), end);
        } finally {
            table("redeemCodes").remove(code);
        }
    }

    private static void redeem(String code, String end) throws Exception {
        ExchangeActivity e = start(ExchangeActivity.class);
        // The order must match the screen's checks: each press of complete reports the first
        // missing field, and the loop then fills that field before pressing again.
        String[] missing = {"请选择来源", "请输入兑换码", "请选择城市", "请选择门店"};
        for (int i = 0; i < missing.length; i++) {
            click(e, R.id.tv_complete);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) {
                click(e, R.id.layout_source);
                // The second source row is picked here; the second user later picks the first, so
                // either source is accepted.
                pick(opened(e, SourceActivity.class), R.id.lv_view, 1);
                assertEquals("美团", text(e, R.id.tv_source));
            } else if (i == 1) {
                // A code that does not exist fills the field so that the later full submission is
                // rejected as invalid.
                type(e, R.id.ed_code, "NOSUCH1");
            } else if (i == 2) {
                click(e, R.id.layout_city);
                click(opened(e, CurrentCityActivity.class), R.id.tv_city);
                assertEquals("成都市", text(e, R.id.tv_city));
            } else {
                choose(e, R.id.layout_store, 0);
            }
        }
        // All four fields are filled now, so only the bogus code is rejected.
        click(e, R.id.tv_complete);
        waitForToast("兑换码无效");
        type(e, R.id.ed_code, code);
        click(e, R.id.tv_complete);
        opened(e, ExchangeSuccessActivity.class);
        // Success extends the trial end by the code's 7 days.
        assertEquals(LocalDateTime.parse(end.replace(' ', 'T')).plusDays(7).toString().replace('T', ' '), card().getString("expireTime"));

        // A second fresh user submitting the same code is refused, and stays a non-member.
        login(register("abc123"), "abc123");
        ExchangeActivity again = start(ExchangeActivity.class);
        click(again, R.id.layout_source);
        pick(opened(again, SourceActivity.class), R.id.lv_view, 0);
        type(again, R.id.ed_code, code);
        click(again, R.id.layout_city);
        click(opened(again, CurrentCityActivity.class), R.id.tv_city);
        choose(again, R.id.layout_store, 0);
        click(again, R.id.tv_complete);
        waitForToast("该兑换码已被使用");
        assertEquals(0, card().getIntValue("isHave"));
    }

    @Test
    public void recommendingBringsRedPacketsAndCouponsPagedTenAtATime() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        final int me = uid();
        RecommendPoliteActivity polite = start(RecommendPoliteActivity.class);
        click(polite, R.id.layout_shar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(polite).peekNextStartedActivity() != null;
            }
        });
        // The share click starts a chooser whose EXTRA_INTENT holds the send intent; the link is
        // the last space-separated word of its text.
        Intent share = shadowOf(polite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT), link = text.substring(text.lastIndexOf(' ') + 1);
        assertEquals(Constants.URLHost + "fitness-web/webContent/share?userId=" + me, link);
        click(polite, R.id.tv_guizhe);
        opened(polite, RecommendPoliteNextActivity.class);

        // each friend opens the shared link and signs up on its form
        assertTrue(browse(link, null).contains("<form method=\"post\">"));
        // Eleven sign-ups make one more than the page size of ten, so a second page must load.
        for (int i = 0; i < 11; i++) {
            assertTrue(browse(link, "phone=" + newPhone() + "&password=abc123").contains("注册成功"));
        }

        MyRecommendActivity rec = start(MyRecommendActivity.class);
        waitForRows(rec, R.id.gr_view, 10);
        // 11 friends give 110.0, i.e. 10.0 each, and one coupon each.
        assertEquals("红包:110.0元", text(rec, R.id.tv_money));
        assertEquals("优惠券:11张", text(rec, R.id.tv_coach));
        // Friends' phone numbers are shown masked except the last four digits.
        assertTrue(row(rec, R.id.gr_view, 0, R.id.tv_phone).matches("139\\*\\*\\*\\*\\d{4}"));
        loadMore(rec);
        waitForRows(rec, R.id.gr_view, 11);

        MyRedActivity red = start(MyRedActivity.class);
        waitForRows(red, R.id.gr_view, 10);
        assertEquals("￥110.0", text(red, R.id.tv_money));
        assertEquals("推荐好友注册奖励", row(red, R.id.gr_view, 0, R.id.tv_title));
        loadMore(red);
        waitForRows(red, R.id.gr_view, 11);

        SCouponActivity coupons = start(SCouponActivity.class);
        waitForRows(coupons, R.id.lv_view, 10);
        loadMore(coupons);
        // 13 = the 11 referral coupons plus the two every new user has, as the trial test shows.
        waitForRows(coupons, R.id.lv_view, 13);
    }

    /** What a browser gets for the page (with a form posted to it, if given). */
    private static String browse(String url, String form) throws Exception {
        // A GET unless a form is given, in which case the form is posted url-encoded.
        Request.Builder b = new Request.Builder().url(url);
        if (form != null) {
            b.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        }
        // The body is read whole and the status is not checked, so error pages come back as text
        // too.
        return new OkHttpClient().newCall(b.build()).execute().body().string();
    }
}

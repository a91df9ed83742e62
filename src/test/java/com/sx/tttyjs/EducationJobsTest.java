/*
 * Drives the Education tab of the app end to end under Robolectric, checking the screens against
 * the rows of the test server's tables. The helpers in the first block read what the user sees:
 * they walk visible views, collect coach names from list adapters, and fake drags and item clicks,
 * idling the main looper after each. The helpers in the second block read and seed server data, by
 * string-matching table rows and by creating logged-in buyers with a balance and an optional
 * coupon. Each test starts the screens it needs and follows one job, such as paging, filtering,
 * following, buying hours or booking a trial, and then asserts both the UI and the server tables.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.bean.EducationBean;
import com.sx.tttyjs.module.education.activity.CurriculumExperienceActivity;
import com.sx.tttyjs.module.education.activity.EducationCouponActivity;
import com.sx.tttyjs.module.education.activity.EducationDetailsActivity;
import com.sx.tttyjs.module.education.activity.EducationSearchActivity;
import com.sx.tttyjs.module.education.activity.PayEducationActivity;
import com.sx.tttyjs.module.education.activity.PayMoneyActivity;
import com.sx.tttyjs.module.education.activity.StoreActivity;
import com.sx.tttyjs.module.education.fragment.EducationFragment;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.module.login.LogInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The Education tab: coaches list, search, coach details, buying coaching hours, the trial class. */
public class EducationJobsTest extends AppTest {

    // ---- what the user sees ----

    private static List<View> views(View root, Class<?> cls, List<View> out) {
        // Depth-first walk that includes the root itself; only the view's own visibility is
        // checked, so a visible child under a GONE parent is still collected.
        if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), cls, out);
            }
        }
        return out;
    }

    /** The shown view whose text reads the given text. */
    private static View shown(View root, String text) {
        // Returns the first exact text match in depth-first order, or null when no shown TextView
        // reads the text.
        for (View v : views(root, TextView.class, new ArrayList<View>())) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    private static View shown(Activity a, String text) {
        return shown(a.getWindow().getDecorView(), text);
    }

    /** The names of the coaches in the rows of a course list (spacer rows have no coach). */
    private static List<String> coaches(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Each row view is built fresh through getView with no convertView, so the names come from
        // the adapter's binding even for rows scrolled off screen.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Items that are not EducationBean, or whose userId is 0, are skipped, so header,
            // spacer and footer rows never count as coaches.
            if (item instanceof EducationBean && ((EducationBean) item).getUserId() != 0) {
                View row = adapter.getView(i, null, list);
                names.add(text(row, R.id.tv_title));
            }
        }
        return names;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void waitForText(final Activity a, final int id, final String s) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Re-reads the view on each check, so it passes as soon as the screen shows
                // exactly this text.
                return s.equals(text(a, id));
            }
        });
    }

    private static void idleFor(int ms) {
        // Advances the paused main looper's clock, so delayed posts within the given time run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitForRows(final ListView list, final int n) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check covers the time before the screen has set its adapter; the count
                // is of coach rows only, as coaches(list) defines them.
                return list.getAdapter() != null && coaches(list).size() == n;
            }
        });
    }

    /** A finger drawn down (dy > 0) or up over the view. */
    private static void drag(View v, float dy) {
        // All events share the down time t; with dy 600 the five moves land at y 420, 540, 660,
        // 780 and 900, and the up at 900, 120 ms after the down.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(AdapterView<?> list, int position) {
        // performItemClick needs a row view, so one is built from the adapter; the position
        // doubles as the item id. Idling lets the click's posted work run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- what the server holds ----

    private static List<JSONObject> rows(String table, String key, Object value) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : table(table)) {
            // Both sides are compared as strings, so an int value 2 matches a stored 2 or "2"; a
            // row without the key gives null and is skipped.
            if (String.valueOf(value).equals(x.getString(key))) {
                out.add(x);
            }
        }
        return out;
    }

    /** A fresh logged-in account with this balance and, if money > 0, a private-coach coupon worth money. */
    private static String buyer(double balance, double coupon) throws Exception {
        // Registers and logs in, so the account is also the session the screens use.
        String phone = register("123456");
        login(phone, "123456");
        JSONObject u = user(phone);
        // The user row is changed in place, which is how later reads of user(phone) see this
        // balance.
        u.put("balance", balance);
        if (coupon > 0) {
            // addCoupon is reached by reflection on the server object and called with the user id,
            // the coupon row and a source string.
            Method add = server.getClass().getDeclaredMethod("addCoupon", int.class, JSONObject.class, String.class);
            add.setAccessible(true);
            JSONObject g = new JSONObject();
            g.put("couponType", "2");
            // The title takes the amount cast to int, so 100.0 gives a title ending in 100, the
            // text the pay test later expects on the coupon row.
            g.put("title", "私教课立减" + (int) coupon);
            g.put("content", "");
            g.put("money", coupon);
            g.put("valid", 10);
            add.invoke(server, u.getIntValue("userId"), g, "test");
        }
        return phone;
    }

    // ---- the jobs ----

    private EducationFragment educationTab(MainActivity main) {
        // The second child of the main tab bar is the one that brings up the Education tab.
        click(((ViewGroup) main.findViewById(R.id.layout_mian)).getChildAt(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EducationFragment) {
                return (EducationFragment) f;
            }
        }
        // Fails the test when no EducationFragment is attached after the tab click.
        throw new AssertionError("no Education tab");
    }

    @Test
    public void educationTabListsCoachesFiltersAndPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        EducationFragment tab = educationTab(main);
        // Gives the tab's delayed loading 300 ms before the list is read.
        idleFor(300);
        View root = tab.getView();
        final ListView list = (ListView) root.findViewById(R.id.listView);
        waitForRows(list, 10);
        // The header's ViewPager must hold one page per row of the banners table.
        assertEquals(table("banners").size(), ((ViewPager) views(list, ViewPager.class, new ArrayList<View>()).get(0)).getAdapter().getCount());
        assertEquals("李娜", coaches(list).get(0));

        // load more: the footer brings page 2 (the other 2 of the 12 coaches) and then goes away
        TextView footer = (TextView) views(list.getAdapter().getView(list.getCount() - 1, null, list), TextView.class, new ArrayList<View>()).get(0);
        assertEquals("上拉加载更多", footer.getText().toString());
        failNext("fitness/privateCoach/courseList");
        // failNext makes the next courseList request fail; the test then waits for the footer's
        // load-more text before clicking again.
        click(footer); // a busy server: the footer comes back and asks for page 2 again
        waitFor(() -> "上拉加载更多".equals(footer.getText().toString()));
        click(footer);
        // Twelve coaches in all: ten from page 1 plus the two of page 2, after which the footer is
        // hidden.
        waitForRows(list, 12);
        assertEquals(View.GONE, footer.getVisibility());

        // pull to refresh: page 1 replaces the list, also after a pull that reached no server
        list.setSelection(0);
        // Scrolling back to the top first gives the drag down a list already at its start.
        idleFor(100);
        // The server's private routes map is reached by reflection so one route can be taken out
        // for a single pull.
        Field f = server.getClass().getDeclaredField("routes");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Object> routes = (Map<String, Object>) f.get(server);
        Object route = routes.remove("getCourseRelevant");
        try {
            drag(list, 600);
            // With getCourseRelevant gone the pull gets an error toast; the finally puts the route
            // back even if that wait fails, so the next pull and later code see a full server.
            waitForToast("协议错误");
        } finally {
            routes.put("getCourseRelevant", route);
        }
        drag(list, 600);
        // The second pull reaches the server and page 1 replaces the twelve rows with ten.
        waitForRows(list, 10);

        // the filter bar floats once the header scrolls away; filter by gender, then also by course type
        View bar = root.findViewById(R.id.real_filterView);
        assertEquals(View.GONE, bar.getVisibility());
        // Scrolling row 4 to the top moves the header out of view, which brings up the floating
        // filter bar.
        list.setSelectionFromTop(4, 0);
        idleFor(100);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(bar.findViewById(R.id.ll_category));
        click(shown(bar, "女"));
        List<String> women = new ArrayList<>();
        for (JSONObject k : rows("coaches", "sex", 2)) {
            women.add(k.getString("nickName"));
        }
        // Expected names are taken from server coaches with sex 2 in table order, and the list
        // must match that order exactly, not just the set.
        waitForRows(list, women.size());
        assertEquals(women, coaches(list));
        // The chosen gender shows as text inside the list too.
        assertTrue(shown(list, "女") != null);
        // Scrolls the header away again so the floating bar is visible before the second filter.
        list.setSelectionFromTop(4, 0);
        idleFor(100);
        click(bar.findViewById(R.id.layout_model));
        // The course type option is found by the typeName of the type with typeId 1.
        click(shown(bar, rows("types", "typeId", 1).get(0).getString("typeName")));
        List<String> yoga = new ArrayList<>();
        for (JSONObject k : rows("coaches", "sex", 2)) {
            // The second filter narrows the first: a coach must have sex 2 and list type 1 in its
            // types array.
            if (k.getJSONArray("types").contains(1)) {
                yoga.add(k.getString("nickName"));
            }
        }
        waitForRows(list, yoga.size());
        assertEquals(yoga, coaches(list));

        // city and search rows open their screens
        click(root.findViewById(R.id.layout_add_focus));
        // getNextStartedActivity takes the launched intent off the activity's queue, so each check
        // sees only the screen its click opened.
        assertEquals(CurrentCityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.layout_serch));
        assertEquals(EducationSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsMatchesAndOpensDetails() throws Exception {
        EducationSearchActivity search = start(EducationSearchActivity.class);
        // Pressing the search action with an empty field gives a toast instead of a search.
        click(search, R.id.layout_cancel);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.ed_content, "王强");
        click(search, R.id.layout_cancel);
        ListView list = (ListView) search.findViewById(R.id.lv_view);
        waitForRows(list, 1);
        // Exactly one coach matches the typed name.
        assertEquals("[王强]", coaches(list).toString());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.layout_bj));
        EducationDetailsActivity details = (EducationDetailsActivity) next(search);
        // The details screen receives the coach id as a String extra, here "2" for this coach.
        assertEquals("2", details.getIntent().getStringExtra("id"));
    }

    private EducationDetailsActivity details(String coachId) throws Exception {
        final EducationDetailsActivity d = start(EducationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EducationDetailsActivity.class).putExtra("id", coachId));
        idleFor(300);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until both the name and the follow button have text, meaning the coach
                // data and follow state have been bound.
                return !text(d, R.id.tv_name).isEmpty() && !text(d, R.id.tv_follow).isEmpty();
            }
        });
        return d;
    }

    private static void waitForComments(EducationDetailsActivity d, final int n) throws Exception {
        final ListView comments = (ListView) d.findViewById(R.id.lv_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Header views are part of the adapter count, so they are subtracted to count
                // comments only.
                return comments.getAdapter().getCount() - comments.getHeaderViewsCount() == n;
            }
        });
    }

    @Test
    public void coachDetailsShowTheCoachAndFollowIsKept() throws Exception {
        EducationDetailsActivity d = details("1");
        assertEquals("李娜", text(d, R.id.tv_name));
        assertEquals("擅长:瑜伽·普拉提", text(d, R.id.tv_label));
        AdapterView<?> grid = (AdapterView<?>) d.findViewById(R.id.gr_view);
        // The grid holds one cell per private course of coach 1 on the server.
        assertEquals(rows("privateCourses", "coachId", 1).size(), grid.getAdapter().getCount());
        // The first page shows at most ten comments; with, say, 14 evals it waits for 10, with 7
        // for all 7.
        waitForComments(d, Math.min(10, rows("evals", "coachId", 1).size()));

        // not logged in: the login screen comes first
        click(d, R.id.tv_follow);
        // Following while logged out opens the login screen rather than calling the server.
        assertEquals(LogInActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        String phone = register("123456");
        login(phone, "123456");
        final int uid = user(phone).getIntValue("userId");
        click(d, R.id.tv_follow);
        waitForText(d, R.id.tv_follow, "取消关注");
        // Following adds exactly one coachFollows row for this user.
        assertEquals(1, rows("coachFollows", "userId", uid).size());
        // A newly opened details screen for the same coach shows the followed state, so it is read
        // back from the server rather than kept only on the first screen.
        assertEquals("取消关注", text(details("1"), R.id.tv_follow));
        click(d, R.id.tv_follow);
        waitForText(d, R.id.tv_follow, "+关注");
        // Unfollowing removes the row again.
        assertEquals(0, rows("coachFollows", "userId", uid).size());
    }

    private PayEducationActivity payEducation(EducationDetailsActivity d, String course) throws Exception {
        AdapterView<?> grid = (AdapterView<?>) d.findViewById(R.id.gr_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Cells are matched by their title text; the first match is clicked.
            if (course.equals(text(grid.getAdapter().getView(i, null, grid), R.id.tv_title))) {
                clickItem(grid, i);
                final PayEducationActivity pay = (PayEducationActivity) next(d);
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        // The pay screen's content layout becomes visible once its data has
                        // loaded.
                        return pay.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE;
                    }
                });
                return pay;
            }
        }
        // Fails with the course title when no grid cell shows it.
        throw new AssertionError(course);
    }

    /** Chooses the first shop in the shop list that the screen opens. */
    private static String chooseShop(Activity from) throws Exception {
        click(from, R.id.layout_stores);
        final StoreActivity stores = (StoreActivity) next(from);
        final ListView list = (ListView) stores.findViewById(R.id.lv_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        // Picking a row must close the shop list and hand the choice back to the calling screen.
        clickItem(list, 0);
        assertTrue(stores.isFinishing());
        // Returns the shop name as the calling screen shows it, for comparison with the shops
        // table.
        return text(from, R.id.tv_store);
    }

    @Test
    public void buyingHoursKeepsTheLimitsAndSettlesByBalanceWithACoupon() throws Exception {
        String phone = buyer(2000, 100);
        EducationDetailsActivity d = details("1");
        PayEducationActivity pay = payEducation(d, "瑜伽私教课");
        // Hours start at 5 and 5 hours cost 1500.0 under the first option, so 300 per hour.
        assertEquals("5", text(pay, R.id.tv_num));
        assertEquals("￥1500.0", text(pay, R.id.tv_totle));
        click(pay, R.id.layout_reduce);
        // Going below 5 is refused with a toast and the count stays at 5.
        assertEquals("课时不能少于5", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.tv_two);
        // The second option costs 2250.0 for 5 hours, so 450 per hour.
        assertEquals("￥2250.0", text(pay, R.id.tv_totle));
        // 26 clicks from 5 would reach 31, but the count stops at 30 and the last click gives the
        // over-the-total toast.
        for (int i = 5; i <= 30; i++) {
            click(pay, R.id.layout_add);
        }
        assertEquals("30", text(pay, R.id.tv_num));
        assertEquals("课时不能大于总课时", ShadowToast.getTextOfLatestToast());
        // 24 clicks take the count from 30 down to 6.
        for (int i = 30; i > 6; i--) {
            click(pay, R.id.layout_reduce);
        }
        click(pay, R.id.tv_one);
        // Back to the first option: 6 hours at 300 each gives 1800.0.
        assertEquals("￥1800.0", text(pay, R.id.tv_totle));
        click(pay, R.id.tv_pay);
        // Paying without a chosen shop is refused.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        String shop = chooseShop(pay);
        assertEquals(rows("shops", "shopId", 1).get(0).getString("shopName"), shop);

        click(pay, R.id.tv_pay);
        final PayMoneyActivity money = (PayMoneyActivity) next(pay);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance line starts with the buyer's 2000.0 balance once the account has
                // loaded.
                return text(money, R.id.tv_preferential).startsWith("(余额￥2000.0");
            }
        });
        assertEquals("1800.0", text(money, R.id.tv_money));
        click(money, R.id.layout_coupons);
        EducationCouponActivity coupons = (EducationCouponActivity) next(money);
        final ListView list = (ListView) coupons.findViewById(R.id.lv_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The buyer holds one coupon usable here.
                return list.getAdapter().getCount() == 1;
            }
        });
        clickItem(list, 0);
        // 1800.00 less the 100 coupon gives 1700.00, now shown with two decimals.
        assertEquals("1700.00", text(money, R.id.tv_money));
        assertEquals("私教课立减100", text(money, R.id.tv_coupons));

        click(money, R.id.tv_pay);
        waitForToast("支付成功");
        // Success closes the payment, purchase and details screens together.
        assertTrue(money.isFinishing() && pay.isFinishing() && d.isFinishing());
        JSONObject u = user(phone);
        // 2000 balance less the 1700 paid leaves 300.
        assertEquals(300.0, u.getDoubleValue("balance"), 0.001);
        JSONObject pack = rows("packages", "userId", u.get("userId")).get(0);
        assertEquals(6, pack.getIntValue("buyHour"));
        assertEquals(1, pack.getIntValue("shopId"));
        // The account's first two coupons are the ones given at registration, so the bought-with
        // coupon is the third row.
        assertTrue(rows("coupons", "userId", u.get("userId")).get(2).getBooleanValue("used")); // the two register gifts come first
    }

    private PayMoneyActivity payMoney(double price) throws Exception {
        // Opens payment directly, skipping the purchase screen, with all extras but price passed
        // as Strings.
        final PayMoneyActivity money = start(PayMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra("price", price).putExtra("id", "1").putExtra("type", "1").putExtra("pcId", "2").putExtra("buyHour", "5"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return money.findViewById(R.id.layout_bg).getVisibility() == View.VISIBLE;
            }
        });
        return money;
    }

    @Test
    public void aShortBalanceIsRefusedAndOutsidePaymentsStayUnpaid() throws Exception {
        String phone = buyer(1000, 0);
        final int uid = user(phone).getIntValue("userId");
        PayMoneyActivity money = payMoney(1500.0);
        // 1500 is more than the 1000 balance, so the screen flags it before any click.
        assertTrue(text(money, R.id.tv_preferential).contains("余额不足"));
        click(money, R.id.tv_pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A refused balance payment creates no order.
        assertEquals(0, rows("orders", "userId", uid).size());

        ViewGroup tabs = (ViewGroup) money.findViewById(R.id.layout_table);
        // The third payment tab is chosen; its payment fails with a toast.
        click(tabs.getChildAt(2));
        click(money, R.id.tv_pay);
        waitForToast("付款失败");
        click(tabs.getChildAt(1));
        click(money, R.id.tv_pay);
        // After the second tab's payment, the test waits until the user has two order rows.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return rows("orders", "userId", uid).size() == 2;
            }
        });
        // These outside payments leave the payment screen open.
        assertTrue(!money.isFinishing());
        for (JSONObject o : rows("orders", "userId", uid)) {
            // Both orders stay unpaid at status "0" and carry the full 1500.0.
            assertEquals("0", o.getString("status"));
            assertEquals(1500.0, o.getDoubleValue("money"), 0.001);
        }
        // The two rows carry payTypes 1 and 4, in table order.
        assertEquals("[1, 4]", "[" + rows("orders", "userId", uid).get(0).getString("payType") + ", "
                + rows("orders", "userId", uid).get(1).getString("payType") + "]");
        // Neither outside payment touches the balance or creates a package.
        assertEquals(1000.0, user(phone).getDoubleValue("balance"), 0.001);
        assertEquals(0, rows("packages", "userId", uid).size());
    }

    @Test
    public void theRedPacketCoversWhatTheBalanceLacks() throws Exception {
        String phone = buyer(1090, 0);
        JSONObject u = user(phone);
        // Sets the red packet on the same user row the server reads.
        u.put("redBalance", 30.0);
        PayMoneyActivity money = start(PayMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra("price", 1100.0).putExtra("id", "1").putExtra("type", "1").putExtra("pcId", "13").putExtra("buyHour", "5"));
        // Waits until the balance and red packet are both shown, in that order.
        waitForText(money, R.id.tv_preferential, "(余额￥1090.0,红包￥30.0)");
        click(money, R.id.tv_pay);
        waitForToast("支付成功");
        assertTrue(money.isFinishing());
        // 1100 is paid as the whole 1090 balance plus 10 from the red packet, leaving 0 and 30 −
        // 10 = 20.
        assertEquals(0.0, u.getDoubleValue("balance"), 0.001);
        assertEquals(20.0, u.getDoubleValue("redBalance"), 0.001);
        assertEquals(5, rows("packages", "userId", u.get("userId")).get(0).getIntValue("buyHour"));
    }

    @Test
    public void theTrialClassIsBookedAtAChosenShopOnce() throws Exception {
        EducationDetailsActivity d = details("2");
        AdapterView<?> grid = (AdapterView<?>) d.findViewById(R.id.gr_view);
        // The first grid cell of coach 2 is the trial class, with its own pay button.
        View trial = grid.getAdapter().getView(0, null, grid);
        assertEquals("立即体验", text(trial, R.id.tv_pay));
        click(trial.findViewById(R.id.tv_pay));
        assertEquals(LogInActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        // A buyer with zero balance and no coupon, so booking needs no money.
        String phone = buyer(0, 0);
        int uid = user(phone).getIntValue("userId");
        click(trial.findViewById(R.id.tv_pay));
        CurriculumExperienceActivity book = (CurriculumExperienceActivity) next(d);
        // Booking without a chosen shop is refused.
        click(book, R.id.layout_tiyan);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        chooseShop(book);
        click(book, R.id.layout_tiyan);
        waitForToast("购买成功");
        // Success closes both the booking screen and the coach's details.
        assertTrue(book.isFinishing() && d.isFinishing());
        JSONObject pack = rows("packages", "userId", uid).get(0);
        // The trial is stored as a package of one hour for pcId "3".
        assertEquals("3", pack.getString("pcId"));
        assertEquals(1, pack.getIntValue("buyHour"));

        // A second details screen for the same coach lets the same user try the trial again.
        EducationDetailsActivity d2 = details("2");
        AdapterView<?> grid2 = (AdapterView<?>) d2.findViewById(R.id.gr_view);
        click(grid2.getAdapter().getView(0, null, grid2).findViewById(R.id.tv_pay));
        CurriculumExperienceActivity again = (CurriculumExperienceActivity) next(d2);
        chooseShop(again);
        click(again, R.id.layout_tiyan);
        // The second booking is refused, so a trial is held once per user.
        waitForToast("您已体验过该课程");
    }

    @Test
    public void commentsComeTenAPageAndLoadMoreBringsTheRest() throws Exception {
        List<JSONObject> added = new ArrayList<>();
        // Adds comments for coach 12 until it has 12; if it already has 12 or more, none are
        // added.
        for (int i = rows("evals", "coachId", 12).size(); i < 12; i++) {
            JSONObject e = new JSONObject();
            e.put("coachId", 12);
            e.put("userId", 2);
            e.put("content", "第" + i + "条");
            e.put("fraction", 5);
            e.put("labels", new ArrayList<Integer>());
            // The seconds come from i with two digits, so i = 3 gives a time ending 10:00:03 and
            // each added comment has its own time.
            e.put("addTime", "2020-01-01 10:00:" + String.format("%02d", i));
            added.add(serverAdd("evals", e));
        }
        try {
            EducationDetailsActivity d = details("12");
            // Only the first ten of the twelve load at first.
            waitForComments(d, 10);
            ListView comments = (ListView) d.findViewById(R.id.lv_view);
            // Scrolls to the last comment so that a drag up on the refresh layout asks for the
            // next page.
            comments.setSelection(comments.getAdapter().getCount() - 1);
            idleFor(100);
            drag(d.findViewById(R.id.layout_refreshLayout), -400);
            // The second page brings the remaining two, twelve in all.
            waitForComments(d, 12);
        } finally {
            // The added rows are taken out of evals even when a wait above fails.
            table("evals").removeAll(added);
        }
    }
}

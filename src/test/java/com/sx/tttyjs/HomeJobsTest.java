/*
 * Drives the Home tab against the inherited fake server's tables. It covers the list of shop
 * headers and group-class rows, the banner tabs and the sticky filter bar, paging by footer and
 * pull, and booking and cancelling from class details. It also covers paying for a special class,
 * choosing a city, search, the map and the QR scanner. Private helpers read the fragment's private
 * fields by reflection, bind single rows the way the list would, find a bookable row, create
 * logged-in members with a chosen card expiry, and read a user's active bookings from the server's
 * table. Tests that add rows to the shared tables use ids of 90000 plus the user id and remove
 * those rows in finally, so later tests see only the seeded data.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sx.tttyjs.StickyHeaderListView.FilterView;
import com.sx.tttyjs.bean.HomeDetailsBean;
import com.sx.tttyjs.bean.HomeListBean;
import com.sx.tttyjs.module.home.fragment.HomeFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.StickyHeaderListView.SmoothListView.SmoothListView;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.module.home.activity.CurrentCityActivity;
import com.sx.tttyjs.module.home.activity.HomeDetailsActivity;
import com.sx.tttyjs.module.home.activity.HomeSearchActivity;
import com.sx.tttyjs.module.home.activity.MapActivity;
import com.sx.tttyjs.module.home.activity.PayAppointmentActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.module.my.activity.ExchangeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;


import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The Home tab: group classes by shop, filters, paging, booking, paying, the map and the scanner. */
public class HomeJobsTest extends AppTest {

    private static Object field(Object o, String name) throws Exception {
        // Walks from the runtime class up through each superclass, because getDeclaredField sees
        // only fields declared on that exact class. The first match wins, so a subclass field
        // hides one of the same name further up.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // Reached only when no class up to Object declares the name.
        throw new NoSuchFieldException(name);
    }

    private static void later(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs the tasks that fall
        // due, so delayed posts fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What the rows of the home list say: a shop header "#shop", a course "course·coach", the blank row "空白". */
    @SuppressWarnings("unchecked")
    private static List<String> rows(HomeFragment home) throws Exception {
        List<String> out = new ArrayList<>();
        for (HomeListBean b : (List<HomeListBean>) field(home, "homeListBeanList")) {
            // A null shop name marks a course row, which contributes its course name alone. The
            // shop name "空白" marks the blank row. Any other shop name is a header and gets a "#"
            // prefix.
            out.add(b.getShopName() == null ? b.getCourseName() : "空白".equals(b.getShopName()) ? "空白" : "#" + b.getShopName());
        }
        return out;
    }

    private static MainActivity home() throws Exception {
        final MainActivity main = start(MainActivity.class);
        // Lets delayed start-up work run first, then waits until the first page of rows has
        // arrived.
        later(300);
        waitFor(() -> ((List<?>) field(main.homeFragment, "homeListBeanList")).size() > 0);
        return main;
    }

    private static long shops(HomeFragment home) throws Exception {
        // Counts the "#" entries, which are the shop headers from rows.
        return rows(home).stream().filter(r -> r.startsWith("#")).count();
    }

    /** Picks the tag at index in the given column of the filter bar that sticks at the top. */
    private static void filter(HomeFragment home, int column, int index) throws Exception {
        FilterView bar = (FilterView) home.getView().findViewById(R.id.real_filterView);
        // Column 0 to 3 picks the category, sort, filter or model tab. Index then picks a child of
        // layout_fl, the panel that tab opens. A column outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {R.id.ll_category, R.id.ll_sort, R.id.ll_filter, R.id.layout_model};
        click(bar.findViewById(tabs[column]));
        click(((ViewGroup) bar.findViewById(R.id.layout_fl)).getChildAt(index));
    }

    /**
     * The fixed size and density make the 250dp scroll a known pixel count: at xxhdpi, density 3
     * gives 750 px.
     */
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    public void homeTabShowsTheShopsClassesAndFiltersThem() throws Exception {
        final HomeFragment home = home().homeFragment;
        List<String> all = rows(home);
        assertEquals("#乐动健身春熙路店", all.get(0));
        assertTrue(all.toString(), all.contains("流瑜伽") && all.contains("普拉提小班"));
        assertEquals(3, ((List<?>) field(home, "bannerList")).size());

        ViewGroup tabs = (ViewGroup) field(field(home, "headerBannerView"), "layoutTable");
        // Tab 2 lists the camp classes in place of the group classes, and tab 0 brings the group
        // classes back.
        click(tabs.getChildAt(2));
        waitFor(() -> !rows(home).contains("流瑜伽"));
        assertTrue(rows(home).toString(), rows(home).contains("21天减脂营") && rows(home).contains("增肌训练营"));
        click(tabs.getChildAt(0));
        waitFor(() -> rows(home).contains("流瑜伽"));

        View bar = home.getView().findViewById(R.id.real_filterView);
        SmoothListView list = (SmoothListView) home.getView().findViewById(R.id.listView);
        // The sticky filter bar stays hidden until the list scrolls past the header that holds the
        // inline bar.
        assertEquals(View.GONE, bar.getVisibility());
        list.scrollListBy((int) (250 * home.getResources().getDisplayMetrics().density));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Sort column, tag 2, narrows the list to a single shop, whose name then replaces the
        // column title.
        filter(home, 1, 2);
        waitFor(() -> rows(home).get(0).equals("#乐动健身天府广场店"));
        assertEquals(1, shops(home));
        assertEquals("乐动健身天府广场店", ((TextView) bar.findViewById(R.id.tv_sort_title)).getText().toString());
        ViewGroup nav = (ViewGroup) home.getActivity().findViewById(R.id.layout_mian);
        // Leaving Home for nav tab 1 and coming back resets both the list and the title.
        click(nav.getChildAt(1));
        click(nav.getChildAt(0)); // back on Home, the list and the filter bar both start again on all shops
        waitFor(() -> shops(home) > 1);
        assertEquals("全部门店", ((TextView) bar.findViewById(R.id.tv_sort_title)).getText().toString());
        filter(home, 1, 2);
        waitFor(() -> rows(home).get(0).equals("#乐动健身天府广场店"));
        // These two filters together match no class, so only the blank row remains.
        filter(home, 2, 4);
        filter(home, 3, 2);
        // Waiting 300 ms past now makes sure neither filter's reply can replace the blank row
        // after the check passes.
        final long settled = System.currentTimeMillis() + 300; // both filters' replies have come
        waitFor(() -> System.currentTimeMillis() > settled && rows(home).equals(Collections.singletonList("空白")));
        click(tabs.getChildAt(1)); // the other tab asks with its own selections
        waitFor(() -> rows(home).contains("普拉提小班"));
    }

    @Test
    public void loadMoreAddsTheLastShopsAndPullingStartsAgain() throws Exception {
        final HomeFragment home = home().homeFragment;
        // The first page holds 10 shops and shows the footer, so more pages exist.
        assertEquals(10, shops(home));
        SmoothListView list = (SmoothListView) home.getView().findViewById(R.id.listView);
        TextView footer = (TextView) field(list, "footer");
        assertEquals(View.VISIBLE, footer.getVisibility());
        @SuppressWarnings("unchecked")
        Map<String, Object> routes = (Map<String, Object>) field(server, "routes");
        Object route = routes.remove("fitness/course/getGroupCourse");
        try {
            click(footer); // a load more that reaches no server asks for the same page the next time
            waitForToast("协议错误");
        } finally {
            routes.put("fitness/course/getGroupCourse", route);
        }
        click(footer);
        // With the route restored, the same page arrives: 11 shops in all. The footer then hides
        // because no page follows.
        waitFor(() -> shops(home) == 11);
        assertEquals("#乐动健身春熙路店", rows(home).get(0));
        assertEquals(View.GONE, footer.getVisibility());
        // A synthetic pull down: press at y 100, four moves from 150 to 600 in steps of 150,
        // release at 600. This refreshes the list back to page 1 with 10 shops.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 150) {
            list.onTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_UP, 100, 600, 0));
        waitFor(() -> shops(home) == 10);
        assertEquals(View.VISIBLE, footer.getVisibility());
        click(footer);
        waitFor(() -> shops(home) == 11);
        ViewGroup nav = (ViewGroup) home.getActivity().findViewById(R.id.layout_mian);
        click(nav.getChildAt(1));
        click(nav.getChildAt(0)); // back on Home, the list starts again on page 1
        waitFor(() -> shops(home) == 10);
        click(((ViewGroup) field(field(home, "headerBannerView"), "layoutTable")).getChildAt(1)); // another tab starts on page 1
        waitFor(() -> rows(home).contains("普拉提小班") && !rows(home).contains("流瑜伽"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledClassRowDropsTheCoverOfItsEarlierClass() throws Exception {
        HomeFragment home = home().homeFragment;
        List<HomeListBean> beans = (List<HomeListBean>) field(home, "homeListBeanList");
        // Index 1 is taken as the first class under the shop header at 0. The loop moves on to the
        // next class row whose cover URL differs, so rebinding the view must show a change.
        int first = 1, other = first + 1;
        while (beans.get(other).getShopName() != null || beans.get(other).getCoverImg().equals(beans.get(first).getCoverImg())) {
            other++;
        }
        // With the memory cache empty, the cover arrives asynchronously after getView returns.
        // That is why the test waits for the drawable before rebinding.
        Glide.get(home.getActivity()).clearMemory(); // its cover is not loaded yet
        BaseAdapter adapter = (BaseAdapter) field(home, "mAdapter");
        View row = adapter.getView(first, null, null);
        final ImageView icon = (ImageView) row.findViewById(R.id.iv_icon);
        waitFor(() -> icon.getDrawable() != null);
        Drawable cover = icon.getDrawable();
        // Reuses the same row view for another class. The earlier drawable must not stay on the
        // icon.
        adapter.getView(other, row, null);
        assertNotSame(cover, icon.getDrawable());
    }

    @Test
    public void theCityIsPostedBackOnlyToTheScreenThatAsked() throws Exception {
        ExchangeActivity exchange = start(ExchangeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)
                .putExtra("url", "").putExtra("name", "n"));
        click(exchange, R.id.layout_city);
        CurrentCityActivity city = (CurrentCityActivity) next(exchange);
        click(city, R.id.tv_city);
        // Picking a city finishes the picker and writes the city into the exchange screen that
        // opened it.
        assertTrue(city.isFinishing());
        assertEquals("成都市", text(exchange, R.id.tv_city));

        // The field is cleared, so a city wrongly sent to this screen by the Home tab's picker
        // would show up here.
        type(exchange, R.id.tv_city, "");
        MainActivity main = home();
        click(main.homeFragment.getView().findViewById(R.id.layout_add_focus));
        CurrentCityActivity plain = (CurrentCityActivity) next(main);
        click(plain, R.id.tv_city);
        assertTrue(plain.isFinishing());
        assertEquals("", text(exchange, R.id.tv_city));
    }

    @Test
    public void searchFindsClassesByKeywordAndOpensOne() throws Exception {
        MainActivity main = home();
        click(main.homeFragment.getView().findViewById(R.id.layout_serch));
        final HomeSearchActivity search = (HomeSearchActivity) next(main);
        final ListView lv = (ListView) search.findViewById(R.id.lv_view);
        // The list fills before any keyword is typed, and searching with an empty keyword only
        // shows a toast.
        waitFor(() -> lv.getAdapter().getCount() > 0);
        click(search, R.id.layout_cancel);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        type(search, R.id.ed_content, "单车");
        click(search, R.id.layout_cancel);
        // Passes once every class row (null shop name) is the matching class; shop header rows are
        // skipped.
        waitFor(() -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                HomeListBean b = (HomeListBean) lv.getAdapter().getItem(i);
                if (b.getShopName() == null && !"动感单车".equals(b.getCourseName())) {
                    return false;
                }
            }
            return true;
        });
        // Item 1 is the first class under the header at 0, and its coach nickname forms the
        // expected title.
        HomeListBean first = (HomeListBean) lv.getAdapter().getItem(1);
        click(lv.getAdapter().getView(1, null, lv).findViewById(R.id.layout_details_bg));
        final HomeDetailsActivity details = (HomeDetailsActivity) next(search);
        later(300);
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        assertEquals("动感单车·" + first.getNickName(), text(details, R.id.tv_name));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aMemberBooksAFreeClassFromItsDetailsAndCancelsIt() throws Exception {
        // A card that is valid for 30 more days.
        JSONObject u = member(30);
        MainActivity main = home();
        HomeFragment home = main.homeFragment;
        // Picks a free class (type "1") that is open, not full, and starts more than two hours
        // from now.
        int i = row(home, "1");
        HomeListBean b = ((List<HomeListBean>) field(home, "homeListBeanList")).get(i);
        click(rowView(home, i).findViewById(R.id.layout_details_bg));
        final HomeDetailsActivity details = (HomeDetailsActivity) next(main);
        later(300);
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        assertEquals(b.getCourseName() + "·" + b.getNickName(), text(details, R.id.tv_name));
        assertEquals(b.getCurrentNum() + "/" + b.getLimitNum(), text(details, R.id.tv_num));

        click(details, R.id.tv_appointment);
        waitFor(() -> text(details, R.id.tv_appointment).equals("取消预约"));
        // The booking is read back from the server's table by arrangeId.
        assertEquals(b.getArrangeId(), bookings(u).get(0).getIntValue("arrangeId"));
        // These read the home list's own bean, so the booking state must reach the object the list
        // holds: "1" after booking and "2" after cancelling.
        assertEquals("1", b.getIsMaap());

        click(details, R.id.tv_appointment);
        waitFor(() -> text(details, R.id.tv_appointment).equals("预约"));
        assertEquals(0, bookings(u).size());
        assertEquals("2", b.getIsMaap());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aGroupClassCannotBeCancelledInItsLastHour() throws Exception {
        JSONObject u = member(30);
        // Copies a seeded arrangement and gives it a unique id, a start 30 minutes from now,
        // confirmed status and no attendees, so it falls inside the last hour.
        JSONObject a = (JSONObject) table("arranges").get(0).clone();
        LocalDateTime start = LocalDateTime.now().plusMinutes(30);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        a.put("arrangeId", 90000 + u.getIntValue("userId"));
        a.put("startTime", start.format(f));
        a.put("endTime", start.plusHours(1).format(f));
        a.put("isSure", 1);
        a.put("currentNum", 0);
        table("arranges").add(a);
        try {
            MainActivity main = home();
            List<HomeListBean> list = (List<HomeListBean>) field(main.homeFragment, "homeListBeanList");
            int i = 0;
            // Scans until the added arrangement's row is found; a missing row ends in
            // IndexOutOfBoundsException.
            while (list.get(i).getArrangeId() != a.getIntValue("arrangeId")) {
                i++;
            }
            click(rowView(main.homeFragment, i).findViewById(R.id.layout_details_bg));
            final HomeDetailsActivity details = (HomeDetailsActivity) next(main);
            click(details, R.id.tv_appointment);
            waitFor(() -> text(details, R.id.tv_appointment).equals("取消预约"));
            click(details, R.id.tv_appointment);
            // The second tap shows the dialog instead of cancelling, and the booking stays in the
            // table.
            assertTrue(dialogText(), dialogText().contains("课程即将开始，不能取消，请合理安排上课时间"));
            assertEquals(1, bookings(u).size());
        } finally {
            table("arranges").remove(a);
            // Removes the arrangement and the user's bookings, so the shared tables return to
            // their seeded state.
            table("bookings").removeAll(bookings(u));
        }
    }

    private static void drag(View v, int fromY, int toY) {
        // One move straight from fromY to toY, then release, with event times 0, 10 and 20. Idling
        // the looper afterwards runs the work the gesture posted.
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentsComeTenAPageUntilTheLast() throws Exception {
        int uid = user(register("123456")).getIntValue("userId");
        JSONObject c = ((JSONObject) table("courses").get(0).clone()).fluentPut("courseId", 90000 + uid);
        JSONObject a = ((JSONObject) table("arranges").get(0).clone()).fluentPut("arrangeId", 90000 + uid).fluentPut("courseId", 90000 + uid);
        List<JSONObject> evals = new ArrayList<>();
        // Twelve comments with addTime minutes 10 to 21, so "评0" is the oldest.
        for (int i = 0; i < 12; i++) {
            evals.add(new JSONObject().fluentPut("courseId", 90000 + uid).fluentPut("coachId", 0).fluentPut("userId", uid).fluentPut("content", "评" + i)
                    .fluentPut("fraction", 5).fluentPut("labels", new JSONArray()).fluentPut("addTime", "2026-01-01 10:" + (10 + i) + ":00"));
        }
        table("courses").add(c);
        table("arranges").add(a);
        table("evals").addAll(evals);
        try {
            HomeListBean b = new HomeListBean();
            b.setArrangeId(a.getIntValue("arrangeId"));
            b.setIsSure(1);
            final HomeDetailsActivity d = start(HomeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeDetailsActivity.class)
                    .putExtra("list", b).putExtra("index", "1").putExtra("type", "1"));
            later(300);
            final ListView lv = (ListView) d.findViewById(R.id.lv_view);
            // 11 items on the first load is 10 comments plus one other item. The remaining 2
            // comments bring the count to 13.
            waitFor(() -> lv.getAdapter().getCount() == 11);
            lv.setSelection(10);
            later(100);
            View pull = d.findViewById(R.id.layout_refreshLayout);
            // failNext makes the next call to the details route fail. Dragging up from 400 to 100
            // at the list's end then asks for more.
            failNext("fitness/course/groupCourseDetail");
            drag(pull, 400, 100); // a busy server ends the load more, and the next one asks for page 2 again
            waitForToast("系统繁忙");
            drag(pull, 400, 100);
            waitFor(() -> lv.getAdapter().getCount() == 13);
            // The last item is the oldest comment, so comments arrive newest first.
            assertEquals("评0", ((HomeDetailsBean) lv.getAdapter().getItem(12)).getContent());
            lv.setSelection(12);
            later(100);
            // A third load at the end adds nothing, and the count stays 13.
            drag(pull, 400, 100);
            later(500);
            assertEquals(13, lv.getAdapter().getCount());
            lv.setSelection(0);
            later(100);
            drag(pull, 100, 400); // pulling down starts again on page 1
            waitFor(() -> lv.getAdapter().getCount() == 11);
        } finally {
            table("evals").removeAll(evals);
            table("arranges").remove(a);
            table("courses").remove(c);
        }
    }

    private static HomeDetailsActivity details(MainActivity main) throws Exception {
        // Opens the first open free class from Home and taps the book button, leaving the caller
        // to check what follows.
        click(rowView(main.homeFragment, row(main.homeFragment, "1")).findViewById(R.id.layout_details_bg));
        HomeDetailsActivity d = (HomeDetailsActivity) next(main);
        click(d, R.id.tv_appointment);
        return d;
    }

    @Test
    public void bookingNeedsALoginAndACardThatHasNotRunOut() throws Exception {
        // With nobody logged in, booking opens the login screen.
        assertTrue(next(details(home())) instanceof LogInActivity);

        JSONObject none = member(null);
        details(home());
        assertTrue(dialogText(), dialogText().contains("预约失败 您还不是乐动会员，请到相应的门店续费"));
        JSONObject expired = member(-1);
        details(home());
        assertTrue(dialogText(), dialogText().contains("预约失败 您的乐动会员卡已过期，请到相应的门店续费"));
        // Neither refusal creates a booking.
        assertEquals(0, bookings(none).size() + bookings(expired).size());
    }


    /** A fresh logged-in user whose card runs out in the given number of days (none: not a member). */
    private static JSONObject member(Integer days) throws Exception {
        String phone = register("123456");
        login(phone, "123456");
        JSONObject u = user(phone);
        // A null number of days leaves expireTime unset, which makes the user a non-member.
        if (days != null) {
            u.put("expireTime", LocalDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        return u;
    }

    private static List<JSONObject> bookings(JSONObject u) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : table("bookings")) {
            // Only status "1" counts, so cancelled bookings drop out; the list is empty after a
            // cancel.
            if (b.getIntValue("userId") == u.getIntValue("userId") && "1".equals(b.getString("status"))) {
                out.add(b);
            }
        }
        return out;
    }

    /** The first row of the home list of that course type that is open and starts more than two hours from now. */
    @SuppressWarnings("unchecked")
    private static int row(HomeFragment home, String courseType) throws Exception {
        List<HomeListBean> list = (List<HomeListBean>) field(home, "homeListBeanList");
        // Comparing "yyyy-MM-dd HH:mm:ss" strings orders them by time, because every field has a
        // fixed width and the most significant field comes first. startTime must use the same
        // format.
        String later = LocalDateTime.now().plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (int i = 0; i < list.size(); i++) {
            HomeListBean b = list.get(i);
            // Requires the class to be confirmed (isSure 1) and not full, besides the type and the
            // two-hour margin.
            if (courseType.equals(b.getCourseType()) && b.getIsSure() == 1 && b.getStartTime().compareTo(later) > 0 && b.getCurrentNum() < b.getLimitNum()) {
                return i;
            }
        }
        throw new AssertionError("no open class of type " + courseType);
    }

    /** Binds the row as the list would and returns its view. */
    private static View rowView(HomeFragment home, int index) throws Exception {
        SmoothListView list = (SmoothListView) home.getView().findViewById(R.id.listView);
        // Header views come before data rows in the adapter's positions, so the data index is
        // shifted by getHeaderViewsCount.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    private static String dialogText() {
        List<String> out = new ArrayList<>();
        // Gathers every TextView text under the latest dialog's window, depth first, and joins
        // them with List.toString.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static int special() throws Exception {
        for (JSONObject a : table("arranges")) {
            // courseId 5 marks the special class. The first arrangement whose start string sorts
            // after now's string is returned, so the test fails if there is none.
            if (a.getIntValue("courseId") == 5 && a.getString("startTime").compareTo(LocalDateTime.now().toString()) > 0) {
                return a.getIntValue("arrangeId");
            }
        }
        throw new AssertionError("no special class");
    }

    @Test
    public void aSpecialClassIsPaidFromBalanceThenRedPacketsAndNotByTheStandIns() throws Exception {
        JSONObject poor = member(null);
        // A balance of 10 is below the class price, so the screen warns before any payment is
        // tried.
        poor.put("balance", 10.0);
        final PayAppointmentActivity short_ = start(PayAppointmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayAppointmentActivity.class).putExtra("id", "" + special()));
        waitFor(() -> text(short_, R.id.tv_preferential).contains("余额不足"));
        click(short_, R.id.tv_pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        JSONObject u = member(null);
        u.put("balance", 50.0);
        u.put("redBalance", 30.0);
        MainActivity main = home();
        int i = row(main.homeFragment, "2");
        @SuppressWarnings("unchecked")
        HomeListBean b = ((List<HomeListBean>) field(main.homeFragment, "homeListBeanList")).get(i);
        click(rowView(main.homeFragment, i).findViewById(R.id.tv_appointment));
        final PayAppointmentActivity pay = (PayAppointmentActivity) next(main);
        waitFor(() -> text(pay, R.id.tv_preferential).length() > 0);
        assertEquals("(余额￥50.0,红包￥30.0)", text(pay, R.id.tv_preferential));
        assertEquals("￥" + b.getPrice(), text(pay, R.id.tv_money));
        double price = Double.parseDouble(b.getPrice());

        ViewGroup tabs = (ViewGroup) pay.findViewById(R.id.layout_table);
        // Tab 2 ends with a failure toast. Tab 1 records an order with payType "4" but neither
        // finishes the screen nor books the class. Tab 0 pays from balance and red packets.
        click(tabs.getChildAt(2));
        click(pay, R.id.tv_pay);
        waitForToast("付款失败");
        // Snapshots the order count, so the new order's index is known.
        final int orders = table("orders").size();
        click(tabs.getChildAt(1));
        click(pay, R.id.tv_pay);
        waitFor(() -> table("orders").size() > orders && "4".equals(table("orders").get(orders).getString("payType")));
        later(500);
        assertTrue(!pay.isFinishing() && bookings(u).isEmpty());

        click(tabs.getChildAt(0));
        click(pay, R.id.tv_pay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // The static counter rises once per successful payment and is reset so later tests start
        // at zero.
        assertEquals(1, HomeFragment.count);
        HomeFragment.count = 0;
        assertEquals(b.getArrangeId(), bookings(u).get(0).getIntValue("arrangeId"));
        assertEquals(0.0, u.getDoubleValue("balance"), 0.001);
        // Balance is spent first, then red packets. With price p, 50 empties the balance and the
        // red packets drop by p-50, leaving 30-(p-50) = 80-p. For example, p = 60 leaves 20.
        assertEquals(80.0 - price, u.getDoubleValue("redBalance"), 0.001);
    }

    @Test
    public void theMapMarksEachShopAndATapFillsTheCard() throws Exception {
        // The static location is set before Home loads, so shop distances are worked out from it.
        App.lat = 30.66;
        App.lng = 104.07;
        MainActivity main = home();
        @SuppressWarnings("unchecked")
        HomeListBean shop = ((List<HomeListBean>) field(main.homeFragment, "homeListBeanList")).get(0);
        click(rowView(main.homeFragment, 0).findViewById(R.id.layout_positioning));
        MapActivity map = (MapActivity) next(main);
        ViewGroup markers = (ViewGroup) map.findViewById(R.id.bmapView);
        // One marker per shop plus one extra child at 0. Tapping that extra child leaves the store
        // card hidden, and tapping child 1 fills it with the first shop.
        assertEquals(1 + shops(main.homeFragment), markers.getChildCount());
        click(markers.getChildAt(0));
        assertEquals(View.GONE, map.findViewById(R.id.layout_store_bg).getVisibility());
        click(markers.getChildAt(1));
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_store_bg).getVisibility());
        assertEquals(shop.getShopName(), text(map, R.id.tv_store_title));
        // Distance is in metres, shown in km to two decimals: 1234 gives "1.23".
        assertEquals("距离你" + new DecimalFormat("0.00").format(Integer.parseInt(shop.getDistance()) / 1000.0) + "km",
                text(map, R.id.tv_store_distance));
        assertTrue(Integer.parseInt(shop.getDistance()) > 0);
    }

    @Test
    public void theScannerOpensTheDoorAndTheTreadmill() throws Exception {
        member(30);
        MainActivity main = home();
        // Camera permission is granted first; the next started activity's intent is then reused to
        // start the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.homeFragment.getView().findViewById(R.id.layout_scanning));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CaptureActivity door = start(CaptureActivity.class, intent);
        // A frame with no code changes nothing and leaves the scanner open. A door code opens the
        // door and closes the scanner. A second scanner started from the same intent starts the
        // treadmill.
        frame(door, null);
        later(200);
        assertTrue(!door.isFinishing());
        frame(door, "DOOR-0001");
        waitForToast("开门成功");
        assertTrue(door.isFinishing());
        frame(start(CaptureActivity.class, intent), "RUN-0001");
        waitForToast("跑步机已启动");
    }
}

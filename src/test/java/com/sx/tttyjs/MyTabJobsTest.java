/*
 * Drives the profile-tab screens under Robolectric against a live test server and checks what each
 * screen lists, toasts and writes back. Each test first registers and logs in a fresh user, then
 * builds server state through `call` (authenticated JSON posts) or `serverAdd`/`table` rows. It
 * then opens the screens and reads them through `texts`/`rows`, which flatten visible text into
 * "a|b|" strings. Waits pair `settle`, which advances the main looper, with `waitFor` polling,
 * because the screens load over the network. The `users` list is shared with the `@After` cleanup.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.Zxing.CaptureActivity;
import com.sx.tttyjs.bean.CompleteItemCurriculumBean;
import com.sx.tttyjs.module.education.activity.EducationDetailsActivity;
import com.sx.tttyjs.module.my.activity.MyCurriculumActivity;
import com.sx.tttyjs.module.my.activity.MyEvaluateActivity;
import com.sx.tttyjs.module.my.activity.MyFollowActivity;
import com.sx.tttyjs.module.my.activity.MyPostActivity;
import com.sx.tttyjs.module.my.activity.StoreDetailsActivity;
import com.sx.tttyjs.module.my.fragment.CurriculumFragment;
import com.sx.tttyjs.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The My tab: courses and evaluations, posts, follows, messages, stores, help and feedback. */
public class MyTabJobsTest extends AppTest {

    // ---- what the user did elsewhere, and what the server holds ----

    private static JSONObject call(String path, Object... kv) throws Exception {
        // Arguments alternate key and value, e.g. `("pcId", 1, "shopId", 1)` becomes
        // `{"pcId":1,"shopId":1}`. An odd count fails on `kv[i + 1]`, and a non-String key fails
        // the cast.
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        // The path may carry its own query string, as in `useMemberCoupon?shopId=1`.
        // `Constants.token` is sent as is, so the login in `freshUser` has to come first for the
        // `doAuth` endpoints.
        Request req = new Request.Builder().url(Constants.URLHost + path).header("token", Constants.token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        // The request is synchronous on the test thread, so server state is settled before the
        // next step runs.
        JSONObject r = JSON.parseObject(new OkHttpClient().newCall(req).execute().body().string());
        // Any response whose `code` is not 1 fails the test, with the whole response as the
        // message.
        assertEquals(r.toJSONString(), 1, r.getIntValue("code"));
        return r;
    }

    /**
     * Scans the whole table and keeps the last row whose field, compared as text, equals the
     * value. It returns null when none matches, so a following `getIntValue` call would throw.
     */
    private static JSONObject rowOf(String table, String key, Object value) throws Exception {
        JSONObject found = null;
        for (JSONObject x : table(table)) if (String.valueOf(value).equals(x.getString(key))) found = x;
        return found;
    }

    private static int arrange(int courseId, int day) throws Exception {
        // An ISO date such as `2024-05-01`: day -1 gives yesterday, and `startsWith` matches it
        // against `yyyy-MM-dd HH:mm:ss` start times.
        String date = LocalDate.now().plusDays(day).toString();
        for (JSONObject a : table("arranges"))
            if (a.getIntValue("courseId") == courseId && a.getIntValue("shopId") == 1 && a.getString("startTime").startsWith(date))
                return a.getIntValue("arrangeId");
        throw new AssertionError("no class " + courseId + " on " + date);
    }

    /**
     * Registers a new phone with a fixed password and logs in as it. It looks the user up by phone
     * so the id is recorded for cleanup.
     */
    private int freshUser() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        users.add(rowOf("users", "phone", phone).getIntValue("userId"));
        return users.get(0);
    }

    // ---- what the user sees ----

    private static void settle() {
        // Advances the main looper's clock by 300 ms and runs whatever falls due, letting posted
        // UI work and delayed callbacks complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Flattens a view tree to its visible text in depth-first order, each text followed by `|`.
     */
    private static String texts(View v) {
        // INVISIBLE and GONE subtrees add nothing, so a row with a visible title and a hidden
        // badge reads `title|`. That is how assertions tell shown and hidden labels apart.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Builds a fresh row view from the adapter with no recycled view. This reads the current data
     * even when the list has not been laid out or the row is off screen.
     */
    private static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    private static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /**
     * Blocks until the adapter holds exactly `n` items, not at least `n`, then returns their
     * texts.
     */
    private static List<String> waitRows(final AdapterView<?> list, final int n) throws Exception {
        settle();
        waitFor(() -> list.getAdapter().getCount() == n);
        return rows(list);
    }

    private static ListView lv(Fragment f) {
        // Every list screen and fragment here is expected to use the `lv_view` id.
        return (ListView) f.getView().findViewById(R.id.lv_view);
    }

    private static void tab(View host, int id, int i) {
        // Tab bars are addressed by child position, so reordering their children changes which tab
        // each index opens.
        click(((ViewGroup) host.findViewById(id)).getChildAt(i));
        settle();
    }

    /** Pulls the list up past the threshold, as a user asks for the next page. */
    private static void loadMore(View refresh) {
        // Scrolls the list or scroll view inside the refresh layout to its end first, so the
        // upward drag below counts as pulling past the bottom. `1 << 20` is 1,048,576 px, beyond
        // any content.
        for (int i = 0; i < ((ViewGroup) refresh).getChildCount(); i++) {
            View c = ((ViewGroup) refresh).getChildAt(i);
            if (c instanceof ListView) ((ListView) c).setSelection(((ListView) c).getCount() - 1);
            if (c instanceof android.widget.ScrollView) c.scrollTo(0, 1 << 20);
        }
        settle();
        long t = SystemClock.uptimeMillis();
        // A drag from y=400 up to 100 and released at 50, a 350 px upward pull. All three events
        // share one timestamp.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
    }

    private static Activity myTab() throws Exception {
        Activity main = start(MainActivity.class);
        // The profile tab is the fourth child, index 3, of the main bottom bar.
        tab(main.getWindow().getDecorView(), R.id.layout_mian, 3);
        return main;
    }

    // ---- 1. my courses ----

    @Test
    public void myCoursesShowEachTabFromTheServerSignInByScanAndLeadToEvaluation() throws Exception {
        freshUser();
        call("fitness/doAuth/user/useMemberCoupon?shopId=1");
        // 1440 minutes is 24 hours ahead, far from any sign-in window. It gives an upcoming group
        // booking for course 1.
        call("fitness/doAuth/course/maapOrdinaryCourse", "arrangeId", classIn(1, 1440));
        // A course 2 class two days ahead, booked and then cancelled, so it should appear only
        // under the cancelled tab.
        int cancelled = classIn(2, 2880);
        call("fitness/doAuth/course/maapOrdinaryCourse", "arrangeId", cancelled);
        call("fitness/doAuth/course/cancelOrdinaryCourse?arrangeId=" + cancelled);
        call("fitness/doAuth/privateCoach/experiencePrivateCoachAddOrder", "pcId", 1, "shopId", 1, "buyHour", 1, "money", 0, "payType", "");

        Activity main = myTab();
        click(main, R.id.layout_course);
        MyCurriculumActivity courses = (MyCurriculumActivity) next(main);
        CurriculumFragment soon = courses.theCurriculumFragment;
        // Four rows for three kinds of booking. The test reads rows 1 and 3 as the private trial
        // and the yoga class; rows 0 and 2 are not asserted.
        List<String> all = waitRows(lv(soon.allItemCurriculumFragment), 4);
        assertTrue(all.toString(), all.get(1).startsWith("私教体验课程·") && all.get(3).startsWith("流瑜伽·"));
        tab(soon.getView(), R.id.main_table, 1);
        assertTrue(waitRows(lv(soon.groupItemCurriculumFragment), 2).get(1).startsWith("流瑜伽·"));
        tab(soon.getView(), R.id.main_table, 3);
        ListView own = lv(soon.trainingItemCurriculumFragment);
        assertTrue(waitRows(own, 2).get(1).startsWith("私教体验课程·"));

        // the private hour is signed in by scanning the shop's code
        View sign = row(own, 1).findViewById(R.id.tv_sign);
        // The private trial hour can be signed in at once, unlike a group class, which waits for
        // its time window.
        assertEquals(View.VISIBLE, sign.getVisibility());
        click(sign);
        CaptureActivity scan = (CaptureActivity) next(courses);
        frame(scan, "DOOR-0001");
        waitForToast("签到成功，剩余0课时");
        // Signing in uses up the single bought hour, so the private list empties.
        waitRows(own, 0);

        tab(courses.getWindow().getDecorView(), R.id.main_table, 1);
        // The outer tabs are bought (1), completed (2) and cancelled (3). Each holds its own
        // fragment with an `allItemCurriculumFragment`.
        assertTrue(waitRows(lv(courses.buyCurriculumFragment.allItemCurriculumFragment), 2).get(1).startsWith("私教体验课程·"));
        tab(courses.getWindow().getDecorView(), R.id.main_table, 3);
        assertTrue(waitRows(lv(courses.cancelCurriculumFragment.allItemCurriculumFragment), 1).get(0).startsWith("动感单车·"));
        tab(courses.getWindow().getDecorView(), R.id.main_table, 2);
        final ListView done = lv(courses.completeCurriculumFragment.allItemCurriculumFragment);
        assertTrue(waitRows(done, 1).get(0).contains("私教体验课程·"));
        click(row(done, 0).findViewById(R.id.tv_evaluate));
        MyEvaluateActivity evaluate = (MyEvaluateActivity) next(courses);
        assertEquals("给教练打分", text(evaluate, R.id.tv_points));
        settle();
        type(evaluate, R.id.ed_content, "体验不错");
        rate(evaluate.findViewById(R.id.rb_view));
        // Labels must be loaded before submitting, or the evaluation is sent with the tag layout
        // still empty.
        waitFor(new TagLayoutWait(evaluate));
        click(evaluate, R.id.toolbar_right_text);
        waitForToast("评价成功");
        settle();
        // Since `row` rebuilds the view from adapter data, this waits for the refreshed list to
        // mark the course as evaluated.
        waitFor(() -> row(done, 0).findViewById(R.id.tv_evaluate).getVisibility() == View.GONE);
    }

    /**
     * Ids of users this test registered; the cleanup deletes their rows from each per-user table.
     */
    private final List<Integer> users = new ArrayList<>();

    /** Takes away the classes and what the test's users left, so that other tests see the seed's timetable, notes and ratings. */
    @After
    public void removeWhatTheTestAdded() throws Exception {
        // Classes from `classIn` are recognised by the room name it gives them. Labels are
        // recognised by an id above 6, and user data by a userId in `users`.
        table("arranges").removeIf(a -> "团课房B".equals(a.getString("roomName")));
        table("labels").removeIf(l -> l.getIntValue("labelId") > 6);
        for (String t : "evals notes comments likes forumFollows coachFollows bookings packages".split(" "))
            table(t).removeIf(x -> users.contains(x.getIntValue("userId")));
    }

    /** A class of the given course at shop 1 that starts in the given minutes. */
    private static int classIn(int courseId, int minutes) throws Exception {
        // A negative `minutes` gives a class in the past. For example, -70 starts 70 minutes ago
        // and, with the fixed 60-minute length, ended 10 minutes ago.
        java.time.LocalDateTime st = java.time.LocalDateTime.now().plusMinutes(minutes);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Empty class (`currentNum` 0, limit 20) with coach 1 at shop 1. The id returned by the
        // server is what booking calls take as `arrangeId`.
        return serverAdd("arranges", new JSONObject().fluentPut("courseId", courseId).fluentPut("coachId", 1).fluentPut("shopId", 1)
                .fluentPut("roomName", "团课房B").fluentPut("startTime", st.format(f)).fluentPut("endTime", st.plusMinutes(60).format(f))
                .fluentPut("limitNum", 20).fluentPut("currentNum", 0).fluentPut("isSure", 1)).getIntValue("arrangeId");
    }

    private static View rowNamed(ListView list, String name) {
        // Matches on the start of the row text, e.g. `"搏击操·"`, and returns the first such row. On
        // failure it lists every row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (texts(row(list, i)).startsWith(name)) return row(list, i);
        throw new AssertionError(name + " not in " + rows(list));
    }

    @Test
    public void aGroupClassIsSignedInWithItsShopsCodeFromAQuarterHourBeforeUntilAQuarterAfterAndThenCountsAsCompleted() throws Exception {
        int uid = freshUser();
        call("fitness/doAuth/user/useMemberCoupon?shopId=1");
        // Starts in 10 minutes, inside the quarter hour before start, so its sign-in button must
        // show. The course 4 class at 40 minutes is outside it and must not.
        int boxing = classIn(3, 10);
        call("fitness/doAuth/course/maapOrdinaryCourse", "arrangeId", boxing);
        call("fitness/doAuth/course/maapOrdinaryCourse", "arrangeId", classIn(4, 40));
        // Inserted straight into the server table because a finished class cannot be booked.
        // Status "1" and `isComment` "2" match what the app reads as booked and not yet rated.
        serverAdd("bookings", new JSONObject().fluentPut("userId", uid).fluentPut("arrangeId", classIn(1, -70)).fluentPut("status", "1")
                .fluentPut("money", 0.0).fluentPut("isComment", "2").fluentPut("addTime", "2020-01-01 10:00:00"));
        MyCurriculumActivity courses = start(MyCurriculumActivity.class);
        final ListView soon = lv(courses.theCurriculumFragment.allItemCurriculumFragment);
        settle();
        waitFor(() -> rows(soon).toString().contains("尊巴舞·") && rows(soon).toString().contains("搏击操·"));
        assertEquals(View.GONE, rowNamed(soon, "尊巴舞·").findViewById(R.id.tv_sign).getVisibility());
        assertEquals(View.VISIBLE, rowNamed(soon, "流瑜伽·").findViewById(R.id.tv_sign).getVisibility()); // ended 10 minutes ago
        View sign = rowNamed(soon, "搏击操·").findViewById(R.id.tv_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        click(sign);
        frame((CaptureActivity) next(courses), "DOOR-0002");
        // A code from another shop is refused, and the check just after confirms the booking's
        // status did not change.
        waitForToast("请扫描上课门店的签到码");
        assertEquals("1", rowOf("bookings", "arrangeId", boxing).getString("status"));
        click(sign);
        CaptureActivity scan = (CaptureActivity) next(courses);
        frame(scan, "DOOR-0001");
        waitForToast("签到成功");
        settle();
        // After a valid scan the class leaves the upcoming list and must show in the completed
        // tab, still open for rating.
        waitFor(() -> !rows(soon).toString().contains("搏击操·"));
        tab(courses.getWindow().getDecorView(), R.id.main_table, 2);
        ListView done = lv(courses.completeCurriculumFragment.allItemCurriculumFragment);
        assertEquals(View.VISIBLE, rowNamed(waitList(done), "搏击操·").findViewById(R.id.tv_evaluate).getVisibility());
    }

    /**
     * Unlike `waitRows`, this waits only for a non-empty list, for screens where the exact count
     * is not asserted.
     */
    private static ListView waitList(final ListView list) throws Exception {
        settle();
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    // ---- 2. evaluate a course ----

    private MyEvaluateActivity evaluate(CompleteItemCurriculumBean bean) {
        // Opens the rating screen directly with the completed-course bean as its `list` extra,
        // bypassing the course list.
        return start(MyEvaluateActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyEvaluateActivity.class)
                .putExtra("list", bean));
    }

    private static void rate(View stars) {
        long t = SystemClock.uptimeMillis();
        // A single touch near the bar's left edge. The later check expects it to record a score
        // (`fraction`) of 1.
        stars.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static CompleteItemCurriculumBean completed(String courseName) throws Exception {
        // Looks only at the first 10 completed records of type 0 and returns the first whose name
        // matches. The JSON round trip turns the record into the bean the screen expects.
        for (Object x : call("fitness/doAuth/user/myCompleteCourse", "page", 1, "pageSize", 10, "type", 0).getJSONObject("data").getJSONArray("records"))
            if (courseName.equals(((JSONObject) x).getString("courseName")))
                return JSON.parseObject(((JSONObject) x).toJSONString(), CompleteItemCurriculumBean.class);
        throw new AssertionError("not completed: " + courseName);
    }

    @Test
    public void aCoachAndAGroupClassAreRatedWithLabelsAndTheCommentShowsOnTheirDetails() throws Exception {
        int uid = freshUser();
        call("fitness/doAuth/privateCoach/experiencePrivateCoachAddOrder", "pcId", 3, "shopId", 1, "buyHour", 1, "money", 0, "payType", "");
        // Signs in to the bought hour with the package's `cuId` and the door code. The private
        // course is then complete without any scan through the UI.
        call("fitness/doAuth/user/privateCourseSignUp", "udId", rowOf("packages", "userId", uid).get("cuId"), "mac", "DOOR-0001");

        MyEvaluateActivity coach = evaluate(completed("私教体验课程"));
        final TagLayoutWait labels = new TagLayoutWait(coach);
        waitFor(labels);
        click(coach, R.id.toolbar_right_text);
        // Checks run in order: empty text is refused before a missing score, so each click
        // surfaces exactly one message.
        assertEquals("评论的内容不能为空", ShadowToast.getTextOfLatestToast());
        type(coach, R.id.ed_content, "计划清楚，纠正到位");
        click(coach, R.id.toolbar_right_text);
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        rate(coach.findViewById(R.id.rb_view));
        // The tag at index 1 is stored as label id 2, as the assertion on `labels` below shows.
        click(labels.tags.getChildAt(1));
        click(coach, R.id.toolbar_right_text);
        waitForToast("评价成功");
        assertTrue(coach.isFinishing());
        JSONObject eval = rowOf("evals", "content", "计划清楚，纠正到位");
        // Trial package 3 was bought, yet the rating lands on coach 2, the coach whose details
        // page is opened next.
        assertEquals(2, eval.getIntValue("coachId"));
        assertEquals(1, eval.getIntValue("fraction"));
        assertEquals("[2]", eval.getJSONArray("labels").toString());

        EducationDetailsActivity details = start(EducationDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EducationDetailsActivity.class).putExtra("id", "2"));
        settle();
        final ListView comments = (ListView) details.findViewById(R.id.lv_view);
        waitFor(() -> rows(comments).toString().contains("计划清楚，纠正到位"));

        // a group class the user attended yesterday
        serverAdd("bookings", new JSONObject().fluentPut("userId", uid).fluentPut("arrangeId", arrange(1, -1)).fluentPut("status", "3")
                .fluentPut("money", 0.0).fluentPut("isComment", "2").fluentPut("addTime", LocalDate.now().minusDays(2) + " 10:00:00"));
        CompleteItemCurriculumBean yoga = completed("流瑜伽");
        // Adds six labels to the seed's, so the tag layout must show twelve. The cleanup removes
        // them again.
        for (int i = 7; i <= 12; i++) serverAdd("labels", new JSONObject().fluentPut("labelName", "标签" + i));
        MyEvaluateActivity group = evaluate(yoga);
        TagLayoutWait twelve = new TagLayoutWait(group);
        waitFor(twelve);
        // Clicked in the order index 11 then index 1, yet the saved labels read `[2,12]`.
        click(twelve.tags.getChildAt(11));
        click(twelve.tags.getChildAt(1));
        assertEquals("给课程打分", text(group, R.id.tv_points));
        type(group, R.id.ed_content, "呼吸引导很好");
        rate(group.findViewById(R.id.rb_view));
        // The coach rating already raised the same success toast, so it is cleared here; the next
        // wait can only match this submission's toast.
        ShadowToast.reset();
        click(group, R.id.toolbar_right_text);
        waitForToast("评价成功");
        JSONObject comment = (JSONObject) call("fitness/course/groupCourseComment", "arrangeId", arrange(1, -1), "page", 1, "pageSize", 10)
                .getJSONObject("data").getJSONArray("records").get(0);
        assertEquals("呼吸引导很好", comment.getString("content"));
        assertEquals("[2,12]", rowOf("evals", "content", "呼吸引导很好").getJSONArray("labels").toString());
        // After rating, the completed record flips `isComment` from "2" to "1".
        assertEquals("1", completed("流瑜伽").getIsComment());
    }

    // ---- 3. my posts, 4. my follows ----

    private static ListView list(android.support.v4.app.FragmentActivity a, int fragment) {
        // Picks a page's list by its position in the fragment manager, so it depends on the order
        // in which the pages' fragments were added.
        return lv(a.getSupportFragmentManager().getFragments().get(fragment));
    }

    private static void waitText(final Activity a, final String s) throws Exception {
        settle();
        // Reads only visible text of the whole window, so a hidden view holding the text does not
        // count.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(s));
    }

    private static String opened(Activity from, String extra) {
        // Robolectric's `getNextStartedActivity` removes the intent it returns, so each call sees
        // the next start.
        return shadowOf(from).getNextStartedActivity().getStringExtra(extra);
    }

    @Test
    public void myPostsListTheNotesPublishedCommentedAndLikedEachOpeningTheNote() throws Exception {
        freshUser();
        call("fitness/doAuth/mBar/follow", "forumId", 1, "type", "1");
        call("fitness/mBar/pushNote", "forumId", 1, "title", "练腿日记", "content", "深蹲五组");
        int mine = rowOf("notes", "title", "练腿日记").getIntValue("noteId");
        // Eleven comments make one full first page of 10 rows plus one more, which is what the
        // paging check below relies on.
        for (int i = 0; i < 11; i++) call("fitness/doAuth/mBar/commentNote", "noteId", 2, "content", "一起练");
        call("fitness/doAuth/mBar/fabulousNote", "noteId", 3, "type", "1");

        Activity main = myTab();
        click(main, R.id.layout_post);
        MyPostActivity posts = (MyPostActivity) next(main);
        ListView published = list(posts, 0);
        assertTrue(waitRows(published, 1).get(0).contains("练腿日记"));
        published.performItemClick(row(published, 0), 0, 0);
        Activity note = next(posts);
        assertEquals("" + mine, note.getIntent().getStringExtra("id"));
        waitText(note, "深蹲五组");

        tab(posts.getWindow().getDecorView(), R.id.layout_mian, 1);
        ListView commented = list(posts, 1);
        assertTrue(waitRows(commented, 10).get(0).contains("一起练"));
        commented.performItemClick(row(commented, 0), 0, 0);
        assertEquals("2", opened(posts, "id"));
        // The failure is armed for the next request to that endpoint, which is the load-more call.
        failNext("fitness/doAuth/user/myCommentNote"); // a busy server fails the second page; asking again brings it
        loadMore((View) commented.getParent());
        waitForToast("系统繁忙");
        loadMore((View) commented.getParent());
        // The retry brings exactly the eleventh row, showing the failed page did not move the page
        // counter past page 2.
        waitRows(commented, 11);

        tab(posts.getWindow().getDecorView(), R.id.layout_mian, 2);
        ListView liked = list(posts, 2);
        assertTrue(waitRows(liked, 1).get(0).contains(rowOf("notes", "noteId", 3).getString("title")));
        liked.performItemClick(row(liked, 0), 0, 0);
        assertEquals("3", opened(posts, "id"));
    }

    @Test
    public void myFollowsListTheCirclesAndCoachesFollowedEachOpeningIt() throws Exception {
        freshUser();
        call("fitness/doAuth/mBar/follow", "forumId", 2, "type", "1");
        call("fitness/doAuth/privateCoach/follow", "coachId", 2, "type", "1");

        Activity main = myTab();
        click(main, R.id.layout_focus);
        MyFollowActivity follows = (MyFollowActivity) next(main);
        ListView circles = lv(follows.followCircleActivity);
        assertTrue(waitRows(circles, 1).get(0).contains(rowOf("forums", "forumId", 2).getString("title")));
        circles.performItemClick(row(circles, 0), 0, 0);
        Activity circle = next(follows);
        assertEquals("2", circle.getIntent().getStringExtra("id"));
        waitText(circle, rowOf("forums", "forumId", 2).getString("address"));

        tab(follows.getWindow().getDecorView(), R.id.layout_mian, 1);
        ListView coaches = lv(follows.followCoachActivity);
        assertTrue(waitRows(coaches, 1).get(0).contains(rowOf("coaches", "coachId", 2).getString("nickName")));
        coaches.performItemClick(row(coaches, 0), 0, 0);
        EducationDetailsActivity coach = (EducationDetailsActivity) next(follows);
        assertEquals("2", coach.getIntent().getStringExtra("id"));
        waitText(coach, rowOf("coaches", "coachId", 2).getString("introduce"));

        // unfollowing, confirmed, takes the row away here and on the server
        click(row(coaches, 0).findViewById(R.id.tv_cancel));
        // The unfollow is done only after the dialog's positive button is pressed; both lists must
        // then be empty here and on the server.
        confirm();
        waitRows(coaches, 0);
        tab(follows.getWindow().getDecorView(), R.id.layout_mian, 0);
        click(row(circles, 0).findViewById(R.id.tv_look));
        confirm();
        waitRows(circles, 0);
        assertTrue(call("fitness/doAuth/user/myFollowCoach").getJSONObject("data").getJSONArray("records").isEmpty());
        assertTrue(call("fitness/doAuth/user/myFollowforum").getJSONObject("data").getJSONArray("records").isEmpty());

        // leaving while the coach list loads leaves no message on the next screen
        org.robolectric.android.controller.ActivityController<MyFollowActivity> left =
                org.robolectric.Robolectric.buildActivity(MyFollowActivity.class).setup();
        failNext("fitness/doAuth/user/myFollowCoach");
        click(((ViewGroup) left.get().findViewById(R.id.layout_mian)).getChildAt(1));
        // Only 200 ms of looper time, enough to send the request but not, in the test's design, to
        // deliver its failing result before destruction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        left.pause().stop().destroy();
        ShadowToast.reset();
        // A real-time sleep, since the network callback runs off the looper, followed by a settle
        // to run anything it posted.
        Thread.sleep(500);
        settle();
        // A destroyed screen must not raise the busy-server toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        api().getUserMyFollowCoach(new com.sx.tttyjs.afferent.UserMyFollowforumAfferent()).toBlocking().first(); // takes the failure if unsent
    }

    private static void confirm() {
        // Presses the positive button of the most recent support `AlertDialog`, the confirmation
        // for an unfollow.
        click(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    // ---- 5. messages ----

    private static int icon(ImageView v) {
        // The resource id the drawable was inflated from, used to tell the unread bell from the
        // plain one.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesCountTheUnreadAndListCourseRemindersAndNoticesPageByPage() throws Exception {
        freshUser();
        call("fitness/doAuth/user/useMemberCoupon?shopId=1");
        call("fitness/doAuth/course/maapOrdinaryCourse", "arrangeId", classIn(1, 1440));
        int notices = 0;
        // Notices with userId 0 are shared by all users and count toward the list below.
        for (JSONObject m : table("msgs")) if (m.getIntValue("userId") == 0) notices++;

        Activity main = myTab();
        final ImageView bell = main.findViewById(R.id.iv_message);
        waitFor(() -> icon(bell) == R.mipmap.xiaoxi);
        click(main, R.id.layout_message);
        Activity center = next(main);
        click(center, R.id.layout_notice);
        Activity notice = next(center);
        ListView list = notice.findViewById(R.id.lv_view);
        waitRows(list, Constants.page);
        loadMore(notice.findViewById(R.id.layout_refreshLayout));
        // One load-more must bring every notice, so the exact counts hold only when the seed's
        // notices fill more than one page and the second load brings the rest.
        waitRows(list, notices);
        click(center, R.id.layout_course);
        // The booking made above sends one course reminder. It first shows with the unread mark,
        // and opening the list a second time shows it read.
        List<String> reminders = waitRows((ListView) next(center).findViewById(R.id.lv_view), 1);
        assertTrue(reminders.toString(), reminders.get(0).startsWith("课程预约成功|未读|"));
        click(center, R.id.layout_course);
        assertFalse(waitRows((ListView) next(center).findViewById(R.id.lv_view), 1).get(0).contains("未读"));

        // Leaving the tab and coming back makes the profile screen fetch the unread state again;
        // with nothing unread the bell changes icon.
        tab(main.getWindow().getDecorView(), R.id.layout_mian, 0);
        tab(main.getWindow().getDecorView(), R.id.layout_mian, 3);
        waitFor(() -> icon(bell) == R.mipmap.ic_my_message);
    }

    // ---- 6. stores ----

    @Test
    public void storesPageByPageSetTheDefaultShowDetailsAndTheMap() throws Exception {
        int uid = freshUser();
        Activity main = myTab();
        click(main, R.id.layout_stores);
        com.sx.tttyjs.module.my.activity.StoreActivity stores = (com.sx.tttyjs.module.my.activity.StoreActivity) next(main);
        AdapterView<?> grid = (AdapterView<?>) stores.findViewById(R.id.gr_view);
        waitRows(grid, Constants.page);
        int shops = table("shops").size();
        // The header counts every shop, not just the first page shown.
        assertEquals("成都共有" + shops + "家M店", text(stores, R.id.tv_name));
        loadMore(stores.findViewById(R.id.layout_refreshLayout));
        waitRows(grid, shops);

        final String name = ((TextView) row(grid, 5).findViewById(R.id.tv_name)).getText().toString();
        click(row(grid, 5).findViewById(R.id.tv_default));
        // Making row 5 the default moves that shop to the top with the default marker, and the
        // server stores it as the user's shop.
        waitFor(() -> rows(grid).get(0).startsWith(name) && rows(grid).get(0).contains("默认门店"));
        assertEquals(rowOf("shops", "shopName", name).getIntValue("shopId"), rowOf("users", "userId", uid).getIntValue("shopId"));

        grid.performItemClick(row(grid, 0), 0, 0);
        Activity details = next(stores);
        final AdapterView<?> images = details.findViewById(R.id.gr_view);
        // Details show one image per entry in the shop's `showImg` array.
        waitRows(images, rowOf("shops", "shopName", name).getJSONArray("showImg").size());
        assertEquals(rowOf("shops", "shopName", name).getString("introduce"), text(details, R.id.tv_content));

        click(stores, R.id.toolbar_right_icon);
        Activity map = next(stores);
        ViewGroup markers = map.findViewById(R.id.bmapView);
        // The map view holds one child more than there are shops. Marker child 2 is expected to
        // match grid row 1, the title before the row's first `|`.
        assertEquals(shops + 1, markers.getChildCount());
        click(markers.getChildAt(2));
        assertEquals(rows(grid).get(1).split("\\|")[0], text(map, R.id.tv_store_title));
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_store_bg).getVisibility());
    }

    private static void navigate(Activity a, int id, int choice) {
        click(a, id);
        // The choice list sits inside the latest dialog's window, so it is found by searching that
        // tree.
        ListView items = findList(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        items.performItemClick(items.getChildAt(choice), choice, choice);
        // Runs the posted work at once without advancing the clock, so the toast or started intent
        // is ready for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first `ListView`; returns null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void navigationAppsThatAreNotInstalledAreNamedAndAnInstalledOneIsOpened() throws Exception {
        freshUser();
        // With activity checks on, Robolectric throws for an intent no installed app resolves. The
        // screen must then report the app as missing, as it does for both choices.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity details = start(StoreDetailsActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreDetailsActivity.class)
                .putExtra("id", "1").putExtra("title", "店").putExtra("lat", 30.657).putExtra("lng", 104.081));
        navigate(details, R.id.layout_navigation, 0);
        assertEquals("请安装高德地图", ShadowToast.getTextOfLatestToast());
        navigate(details, R.id.layout_navigation, 1);
        assertEquals("请安装百度地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(details.getPackageManager()).installPackage(amap);
        // Once the package is installed the checks are turned off, so the intent is recorded as
        // started instead of being resolved.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(false);
        navigate(details, R.id.layout_navigation, 0);
        Intent to = shadowOf(details).getNextStartedActivity();
        assertEquals(amap.packageName, to.getPackage());
        // the Baidu map's point, in Gaode's system: about 0.006 south and 0.0065 west, taken as is (dev 0)
        assertEquals(30.651, Double.parseDouble(to.getData().getQueryParameter("lat")), 0.0005);
        assertEquals(104.0745, Double.parseDouble(to.getData().getQueryParameter("lon")), 0.0005);
        assertEquals("0", to.getData().getQueryParameter("dev"));
    }

    // ---- 7. help and feedback ----

    @Test
    public void helpOpensTheItemsPageAndFeedbackKeepsTextPhoneAndImage() throws Exception {
        int uid = freshUser();
        Activity main = myTab();
        click(main, R.id.layout_set);
        Activity settings = next(main);
        click(settings, R.id.layout_help);
        Activity help = next(settings);
        ListView items = help.findViewById(R.id.lv_view);
        // One help row per row of the helps table, each starting with its title.
        List<String> titles = waitRows(items, table("helps").size());
        assertTrue(titles.get(1).startsWith(rowOf("helps", "helpId", 2).getString("title") + "|"));
        items.performItemClick(row(items, 1), 1, 1);
        WebViewActivity page = (WebViewActivity) next(help);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Fetches the page the web view loaded to check that the help item's content is served
        // there.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains(rowOf("helps", "helpId", 2).getString("content")));

        click(settings, R.id.layout_feedback);
        Activity feedback = next(settings);
        click(feedback, R.id.tv_complete);
        // Empty content is refused before anything is sent.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.ed_content, "淋浴间热水不稳定");
        type(feedback, R.id.ed_phone, "13912345678");
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "shower.jpg");
        // A real 40×30 JPEG on disk, so the upload has a readable file to send.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Granted before the picker is opened, so choosing a photo is not stopped by a permission
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first cell of the image grid opens the upload dialog. Its local option starts a
        // picker, whose result is fed back with the photo path under `outputList`.
        click(((android.support.v7.widget.RecyclerView) feedback.findViewById(R.id.recycler)).getChildAt(0));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.upload_from_local));
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        click(feedback, R.id.tv_complete);
        waitForToast("提交成功，感谢您的反馈");
        JSONObject kept = rowOf("feedback", "content", "淋浴间热水不稳定");
        assertEquals(uid, kept.getIntValue("userId"));
        assertEquals("13912345678", kept.getString("phone"));
        // The stored image path must point into the server's upload area, showing the file was
        // uploaded and not only its local path sent.
        assertTrue(kept.getString("img").contains("upload/"));
    }

    /**
     * Condition for `waitFor` that holds once the tag layout has children. It keeps the layout so
     * tests can click tags after the wait.
     */
    private static class TagLayoutWait implements java.util.concurrent.Callable<Boolean> {
        final ViewGroup tags;

        TagLayoutWait(Activity a) {
            // Looked up once, so the activity's layout must already hold `layout_fl` when this is
            // built.
            tags = a.findViewById(R.id.layout_fl);
        }

        @Override
        public Boolean call() {
            return tags.getChildCount() > 0;
        }
    }
}

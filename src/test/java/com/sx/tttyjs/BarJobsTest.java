/*
 * Tests of the Bar tab and its screens against the stub server. When a test needs a session, it
 * registers and logs in through the app's API client. It drives screens with clicks, typed text
 * and synthetic touch swipes, then checks both what the lists draw and what the server reports
 * afterwards. The helpers read rows below a list's header by asking the adapter for fresh views,
 * poll conditions with waitFor, and call the API directly to follow circles or read notes and
 * forums.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.BarForumDetailAfferent;
import com.sx.tttyjs.afferent.CommentPostAfferent;
import com.sx.tttyjs.afferent.EssenceAfferent;
import com.sx.tttyjs.bean.EssenceBean;
import com.sx.tttyjs.module.bar.activity.BarDetailsActivity;
import com.sx.tttyjs.module.bar.activity.BarSearchActivity;
import com.sx.tttyjs.module.bar.activity.CircleActivity;
import com.sx.tttyjs.module.bar.activity.CircleDetailsActivity;
import com.sx.tttyjs.module.bar.activity.CommentActivity;
import com.sx.tttyjs.module.bar.activity.GroupActivity;
import com.sx.tttyjs.module.bar.activity.MyCircleActivity;
import com.sx.tttyjs.module.bar.activity.ReleaseActivity;
import com.sx.tttyjs.module.bar.fragment.BarFragment;
import com.sx.tttyjs.module.login.LogInActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** The Bar tab: the essence wall and its likes, the personal list of circles, circles, notes, comments, posting, search. */
public class BarJobsTest extends AppTest {

    /** Lets the screens' 200 ms delayed refreshes start. */
    private static void later() {
        // idleFor runs any task due within 300 ms of fake time, so posts with shorter delays fire.
        // Network replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The rows a list shows below its header (if any). */
    private static int rows(ListView lv) {
        // Header views count as adapter positions, so they are subtracted. With no adapter yet the
        // list has zero rows, which lets hasRows poll before anything loads.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    /** The view of row i (0 = first row under the header), as the list draws it. */
    private static View row(ListView lv, int i) {
        // Builds a new view on each call, with no convertView, so its texts reflect the adapter's
        // data at that moment rather than an on-screen child. Callers fetch the row again after
        // each change.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Matches an exact count, so a wait for 10 rows keeps polling while 9 or 11 show.
     */
    private static Callable<Boolean> hasRows(final ListView lv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == n;
            }
        };
    }

    /**
     * Reads a note through the API with the current session and returns its data object. The tests
     * expect isFabulous to be "1" after a like and "2" after the like is taken back.
     */
    private static JSONObject note(Object id) {
        return api().getmBarNoteDetail(String.valueOf(id)).toBlocking().first().getJSONObject("data");
    }

    /**
     * Returns a page of the essence wall as the server gives it: 10 per page, with empty search
     * text. The tests compare its records and total with what the list shows.
     */
    private static JSONObject essence(int page) {
        EssenceAfferent a = new EssenceAfferent();
        a.setPage(page);
        a.setPageSize(10);
        a.setSearchCondition("");
        return api().getmBarIndex(a).toBlocking().first().getJSONObject("data");
    }

    /**
     * Follows a circle with type "1" and fails unless the reply code is 1. It needs a logged-in
     * session.
     */
    private static void follow(int forumId) {
        BarFollowAfferent a = new BarFollowAfferent();
        a.setForumId(forumId + "");
        a.setType("1");
        assertEquals(1, api().getmBarFollow(a).toBlocking().first().getIntValue("code"));
    }

    /**
     * Returns page 1 of the forum's detail record. The tests read its isFollow and num fields.
     */
    private static JSONObject forum(int forumId) {
        BarForumDetailAfferent a = new BarForumDetailAfferent();
        a.setForumId(forumId + "");
        a.setPage(1);
        a.setPageSize(10);
        a.setSearchCondition("");
        return api().getmBarForumDetail(a).toBlocking().first().getJSONObject("data").getJSONObject("records");
    }

    /**
     * The tests expect 1 after following and 2 after unfollowing.
     */
    private static int isFollow(int forumId) {
        return forum(forumId).getIntValue("isFollow");
    }

    /** The header above a list's rows. */
    private static View head(ListView lv) {
        // Position 0 is the header, so this assumes the list has one.
        return lv.getAdapter().getView(0, null, lv);
    }

    /**
     * Builds a waitFor condition that holds once the view's text with that id equals want.
     */
    private static Callable<Boolean> shows(final View v, final int id, final String want) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return want.equals(text(v, id));
            }
        };
    }

    /**
     * Unlike the inherited start, this returns the controller, so the test can drive pause, stop,
     * restart and resume itself.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The user's swipe up at the end of a list: true when the load-more footer shows (a next page is asked for). */
    private static boolean swipeUp(ViewGroup refresh, AbsListView lv) {
        // Scrolls to the last item first so the refresh layout sees the list at its bottom. 50 ms
        // of looper time lets the scroll apply.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        long t = SystemClock.uptimeMillis();
        // One finger goes down at y 400 and moves up to 100 within 30 ms, all at x 100: an upward
        // drag of 300 px.
        int[] ys = {400, 380, 200, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        }
        // The refresh layout's last child is taken as the load-more footer, and its visibility is
        // the answer.
        return refresh.getChildAt(refresh.getChildCount() - 1).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the index of the first row whose title matches, or fails when none does.
     */
    private static int forumRow(ListView lv, String title) {
        for (int i = 0; i < rows(lv); i++) {
            if (title.equals(text(row(lv, i), R.id.tv_title))) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static BarFragment barTab(MainActivity main) throws Exception {
        // BarFragment.count is reset to 0 before the tab opens. The third child of the bottom bar
        // opens the Bar tab, then the wall's first page of 10 rows is awaited.
        BarFragment.count = 0;
        click(((LinearLayout) main.findViewById(R.id.layout_mian)).getChildAt(2));
        later();
        final ListView lv = (ListView) main.barFragment.getView().findViewById(R.id.lv_list);
        waitFor(hasRows(lv, 10));
        return main.barFragment;
    }

    /**
     * Without a session, the tab shows its banner and the server's first essence record, and a
     * like goes to the login screen. After login, two likes raise the count and lower it again,
     * and the server follows each change. Following forum 204 fills the personal list, and the add
     * button opens the publish screen.
     */
    @Test
    public void barTabShowsBannerEssenceWallLikesCirclesAndPublish() throws Exception {
        MainActivity main = start(MainActivity.class);
        BarFragment bar = barTab(main);
        View root = bar.getView();
        final ListView lv = (ListView) root.findViewById(R.id.lv_list);
        ViewGroup banner = (ViewGroup) root.findViewById(R.id.conbanner);
        // The banner's first child is taken as its ViewPager, which is expected to have 3 pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        final JSONObject first = essence(1).getJSONArray("records").getJSONObject(0);
        assertEquals(first.getString("title"), text(row(lv, 0), R.id.tv_title));
        final int likes = first.getIntValue("fabulousNum");
        assertEquals("赞 " + likes, text(row(lv, 0), R.id.tv_fabulous));

        // Without a session, the like opens LogInActivity instead of calling the server.
        click(row(lv, 0).findViewById(R.id.tv_fabulous));
        assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // register returns the new phone number, which then logs in with the same password.
        login(register("pass123"), "pass123");
        // Clicking a freshly built row's button is enough. The new label appears only when a later
        // row(lv, 0) is built from the updated data.
        click(row(lv, 0).findViewById(R.id.tv_fabulous));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ("已赞 " + (likes + 1)).equals(text(row(lv, 0), R.id.tv_fabulous));
            }
        });
        assertEquals("1", note(first.get("noteId")).getString("isFabulous"));
        click(row(lv, 0).findViewById(R.id.tv_fabulous));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ("赞 " + likes).equals(text(row(lv, 0), R.id.tv_fabulous));
            }
        });
        assertEquals("2", note(first.get("noteId")).getString("isFabulous"));

        // The new account follows only forum 204, so the personal list ends with exactly one row,
        // titled after that circle.
        follow(204);
        click(root.findViewById(R.id.layout_my));
        later();
        waitFor(hasRows(lv, 1));
        assertEquals("户外徒步", text(row(lv, 0), R.id.tv_title));

        // The add button on the tab starts ReleaseActivity with type "1".
        click(root.findViewById(R.id.layout_add_focus));
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("type"));
    }

    /**
     * On the hobby list, follow toggles on forum 204 and the server's isFollow goes to 1 and back
     * to 2. The coach tab lists 3 circles. On the circle's own page, releasing without following
     * asks first, and confirming follows. The members page has one more row than num, and the
     * page's follow button unfollows again.
     */
    @Test
    public void circlesFollowAndUnfollowAndACirclesPageShowsNotesFollowAndMembers() throws Exception {
        login(register("pass123"), "pass123");
        // index 2 picks the tab whose title the next line checks.
        CircleActivity circles = start(CircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class).putExtra("index", 2));
        assertEquals("爱好吧", text(circles, R.id.toolbar_title));
        later();
        final ListView hobby = (ListView) circles.findViewById(R.id.lv_view);
        waitFor(hasRows(hobby, 4));
        // The row is found by title, because the order of the list is the server's.
        final int r = forumRow(hobby, "户外徒步");
        assertEquals("+关注", text(row(hobby, r), R.id.tv_look));
        click(row(hobby, r).findViewById(R.id.tv_look));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消关注".equals(text(row(hobby, r), R.id.tv_look));
            }
        });
        assertEquals(1, isFollow(204));
        click(row(hobby, r).findViewById(R.id.tv_look));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "+关注".equals(text(row(hobby, r), R.id.tv_look));
            }
        });
        assertEquals(2, isFollow(204));
        // The intent this click starts carries the forum id as the string extra "id", and it is
        // reused below to open the circle page.
        hobby.performItemClick(row(hobby, r), r, r);
        Intent page = shadowOf(circles).getNextStartedActivity();
        assertEquals("204", page.getStringExtra("id"));

        // The second child of the tab bar switches to the coach tab; its list belongs to the
        // second fragment in the manager.
        click(((LinearLayout) circles.findViewById(R.id.layout_mian)).getChildAt(1));
        assertEquals("教练吧", text(circles, R.id.toolbar_title));
        later();
        final ListView coach = (ListView) circles.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_view);
        waitFor(hasRows(coach, 3));

        CircleDetailsActivity circle = start(CircleDetailsActivity.class, page);
        later();
        final ListView notes = (ListView) circle.findViewById(R.id.lv_list);
        final View top = head(notes);
        // Waits until the header shows the forum's title; the last note row is then checked by its
        // title.
        waitFor(shows(top, R.id.tv_title, "户外徒步"));
        assertTrue(rows(notes) >= 1);
        assertEquals("青城山徒步", text(row(notes, rows(notes) - 1), R.id.tv_title));
        assertEquals("+关注", text(circle, R.id.tv_focus));
        // While the user does not follow, release opens a confirm dialog instead of the publish
        // screen, and its positive button follows the circle.
        click(circle, R.id.layout_release);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(shows(circle.findViewById(R.id.layout_add_focus), R.id.tv_focus, "取消关注"));
        assertEquals(1, isFollow(204));
        // Once the user follows, the same button starts the publish screen with id "204".
        click(circle, R.id.layout_release);
        assertEquals("204", shadowOf(circle).getNextStartedActivity().getStringExtra("id"));

        click(top.findViewById(R.id.layout_group));
        GroupActivity group = (GroupActivity) next(circle);
        later();
        ListView members = (ListView) group.findViewById(R.id.lv_view);
        // Expects one row more than the forum's num; the first row carries the owner/admin label.
        waitFor(hasRows(members, 1 + forum(204).getIntValue("num")));
        assertEquals("圈主/管理员", text(row(members, 0), R.id.tv_title));

        // The page's own follow button now unfollows, and the server's isFollow goes back to 2.
        click(circle, R.id.layout_add_focus);
        waitFor(shows(circle.findViewById(R.id.layout_add_focus), R.id.tv_focus, "+关注"));
        assertEquals(2, isFollow(204));
    }

    /**
     * Controllers drive the lifecycles, so the wall and the detail pause, stop and resume as
     * Android would when one covers the other. The test checks the note's images and comment page,
     * a like that also reaches the wall, an empty and a valid comment, and the wall's refreshed
     * comment count. It ends with a failed reload.
     */
    @Test
    public void aNoteShowsItsImagesCommentsAndLikeAndTakesAComment() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        BarFragment bar = barTab(mc.get());
        login(register("pass123"), "pass123");
        final ListView wall = (ListView) bar.getView().findViewById(R.id.lv_list);
        // Adapter position 1 is the first note under the header; its bean gives the expected
        // title, images and counts.
        final EssenceBean bean = (EssenceBean) wall.getAdapter().getItem(1);
        final int comments = bean.getCommentNum(), likes = bean.getFabulousNum();
        // The item click opens the detail; main is then paused and stopped as it would be when
        // covered.
        wall.performItemClick(row(wall, 0), 1, 0);
        Intent intent = shadowOf(mc.get()).getNextStartedActivity();
        mc.pause().stop();
        ActivityController<BarDetailsActivity> dc = open(BarDetailsActivity.class, intent);
        BarDetailsActivity detail = dc.get();
        later();
        final ListView list = (ListView) detail.findViewById(R.id.lv_view);
        final View head = head(list);
        waitFor(shows(head, R.id.tv_title, bean.getTitle()));
        // The detail's first page shows at most 10 comments.
        waitFor(hasRows(list, Math.min(10, comments)));
        assertEquals(bean.getShowImg().size(), ((AbsListView) head.findViewById(R.id.gr_view)).getAdapter().getCount());
        // Building every row checks that each comment binds without error.
        for (int i = 0; i < rows(list); i++) {
            row(list, i);
        }

        click(head.findViewById(R.id.tv_fabulous));
        waitFor(shows(head, R.id.tv_fabulous, "已赞 " + (likes + 1)));
        // A like on the detail screen also updates the wall's row for the same note.
        assertEquals("已赞 " + (likes + 1), text(row(wall, 0), R.id.tv_fabulous));
        assertEquals("1", note(bean.getNoteId()).getString("isFabulous"));

        click(detail, R.id.toolbar_right_text);
        Intent write = shadowOf(detail).getNextStartedActivity();
        dc.pause().stop();
        CommentActivity comment = start(CommentActivity.class, write);
        // An empty comment gives the "输入的内容不能为空" toast and no success.
        click(comment, R.id.toolbar_right_text);
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        type(comment, R.id.ed_content, "动作很标准，学到了");
        click(comment, R.id.toolbar_right_text);
        waitForToast("评论成功");
        assertTrue(comment.isFinishing());
        // Resuming the detail reloads its comments: the new one comes first, and the count grows
        // by one, up to the 10-row page.
        dc.restart().start().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) > 0 && "动作很标准，学到了".equals(text(row(list, 0), R.id.tv_content));
            }
        });
        assertEquals(Math.min(10, comments + 1), rows(list));

        // Finishing the detail and resuming main refreshes the wall, so row 0 shows one more
        // comment.
        detail.finish();
        mc.restart().start().resume();
        later();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ("评论 " + (comments + 1)).equals(text(row(wall, 0), R.id.tv_comment));
            }
        });

        wall.performItemClick(row(wall, 0), 1, 0);
        // failNext arms a busy answer for the next request at this path. The resume below reloads
        // the wall, gets that answer and shows its toast, and the refresh layout's first child
        // ends up gone.
        failNext("getCourseRelevant");
        mc.pause().stop().restart().start().resume();
        later();
        waitForToast("系统繁忙");
        assertEquals(View.GONE, ((ViewGroup) bar.getView().findViewById(R.id.layout_refreshLayout)).getChildAt(0).getVisibility());
    }

    /**
     * Both submit checks fail first: no content, then no circle. The chooser refuses until a
     * circle is followed. Two picked images post into forum 204 and show on its page. A second
     * post fills all nine tiles and fails once on a busy answer; after every image is removed it
     * goes out with none.
     */
    @Test
    public void publishANoteWithImagesIntoAFollowedCircle() throws Exception {
        login(register("pass123"), "pass123");
        ReleaseActivity release = start(ReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("type", "1"));
        // An empty post gives "请输入内容". With a title and content but no circle, the toast is
        // "请选择圈子".
        click(release, R.id.toolbar_right_text);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(release, R.id.ed_title, "徒步装备清单");
        type(release, R.id.ed_content, "登山杖、头灯和雨衣都要带");
        click(release, R.id.toolbar_right_text);
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());

        // With no circle followed, the chooser shows a toast saying a circle must be followed
        // before posting. After forum 204 is followed, a second chooser lists it, and picking it
        // finishes the chooser and fills in the circle name.
        click(release, R.id.layout_add_circle);
        MyCircleActivity mine = (MyCircleActivity) next(release);
        later();
        waitForToast("您还没有关注任何圈子，只有关注了圈子才能发帖");
        follow(204);
        click(release, R.id.layout_add_circle);
        mine = (MyCircleActivity) next(release);
        later();
        ListView circles = (ListView) mine.findViewById(R.id.lv_list);
        waitFor(hasRows(circles, 1));
        circles.performItemClick(row(circles, 0), 0, 0);
        assertTrue(mine.isFinishing());
        assertEquals("户外徒步", text(release, R.id.tv_circle));

        // Nine 64x48 PNG files in the public pictures folder give the image selector something to
        // list. The storage permission is granted so the selector can read them.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (int i = 0; i < 9; i++) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "trail" + i + ".png"));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = (RecyclerView) release.findViewById(R.id.recycler);
        // The RecyclerView is measured and laid out by hand at 320x400, so that view holders exist
        // for findViewHolderForAdapterPosition.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 320, 400);
        // Tile 0 opens a dialog. Its local-upload button starts the selector for a result.
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        Dialog pick = ShadowDialog.getLatestDialog();
        click(pick.findViewById(R.id.upload_from_local));
        Intent choose = shadowOf(release).getNextStartedActivityForResult().intent;
        Activity selector = start(ImageSelectorActivity.class, choose);
        // In the selector's content root, child 1 is the image grid and child 0 the top bar, whose
        // child 1 confirms the choice.
        ViewGroup pane = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        AbsListView grid = (AbsListView) pane.getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        click(((ViewGroup) pane.getChildAt(0)).getChildAt(1));
        // The selector's result is handed back to release by hand, as Android would deliver it.
        // Two picked images give 3 tiles.
        shadowOf(release).receiveResult(choose, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals(3, tiles.getAdapter().getItemCount());

        click(release, R.id.toolbar_right_text);
        waitForToast("发布成功");
        assertTrue(release.isFinishing());

        // The circle page lists the new note first, with its content. Among its image slots, slot
        // 1 is visible and slot 2 invisible after a two-image post.
        CircleDetailsActivity circle = start(CircleDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class).putExtra("id", "204"));
        later();
        final ListView notes = (ListView) circle.findViewById(R.id.lv_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(notes) > 0 && "徒步装备清单".equals(text(row(notes, 0), R.id.tv_title));
            }
        });
        View first = row(notes, 0);
        assertEquals("登山杖、头灯和雨衣都要带", text(first, R.id.tv_content));
        ViewGroup imgs = (ViewGroup) first.findViewById(R.id.layout_img);
        assertEquals(View.VISIBLE, imgs.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, imgs.getChildAt(2).getVisibility());

        // The second post is opened with the id extra instead of type. Nine picked images fill the
        // grid, and the first submit fails with the busy toast.
        ReleaseActivity again = start(ReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("id", "204"));
        tiles = (RecyclerView) again.findViewById(R.id.recycler);
        int w = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        tiles.measure(w, h);
        tiles.layout(0, 0, 320, 400);
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.upload_from_local));
        choose = shadowOf(again).getNextStartedActivityForResult().intent;
        selector = start(ImageSelectorActivity.class, choose);
        pane = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 9; i++) {
            ((AbsListView) pane.getChildAt(1)).performItemClick(null, i, i);
        }
        click(((ViewGroup) pane.getChildAt(0)).getChildAt(1));
        shadowOf(again).receiveResult(choose, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        type(again, R.id.ed_content, "雨衣要轻");
        failNext("fitness/mBar/pushNote");
        click(again, R.id.toolbar_right_text);
        waitForToast("系统繁忙");
        // With nine images, tile 8 opens no dialog. Tile 0's clean button is then clicked nine
        // times, with a fresh layout each time so the holders are current, until every image is
        // gone.
        for (int left = 9; left > 0; left--) {
            tiles.measure(w, h);
            tiles.layout(0, 0, 320, 400);
            if (left == 9) {
                click(tiles.findViewHolderForAdapterPosition(8).itemView);
                assertTrue(!ShadowDialog.getLatestDialog().isShowing());
            }
            click(tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clean));
        }
        click(again, R.id.toolbar_right_text);
        waitForToast("发布成功");
        // The last stored note has an empty showImg list, so the retry went out without images.
        assertEquals(0, table("notes").get(table("notes").size() - 1).getJSONArray("showImg").size());
    }

    /**
     * Search checks: an empty keyword gives a toast; the results all contain the keyword and are
     * fewer than the wall's total. A like on a found note leaves the wall's row 0 label unchanged.
     */
    @Test
    public void searchListsTheMatchingNotesAndALikeThereLeavesTheWall() throws Exception {
        login(register("pass123"), "pass123");
        final ListView wall = (ListView) barTab(start(MainActivity.class)).getView().findViewById(R.id.lv_list);
        // Keeps the wall's like label so it can be compared after liking from the search.
        final String wallLike = text(row(wall, 0), R.id.tv_fabulous);
        BarSearchActivity search = start(BarSearchActivity.class);
        // Searching with empty text gives "请输入关键字".
        click(search, R.id.layout_cancel);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.ed_content, "徒步");
        click(search, R.id.layout_cancel);
        final ListView lv = (ListView) search.findViewById(R.id.lv_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) > 0;
            }
        });
        // Every result's title or content contains the keyword, and there are fewer results than
        // the essence total, so the search filters.
        for (int i = 0; i < rows(lv); i++) {
            View v = row(lv, i);
            assertTrue((text(v, R.id.tv_title) + text(v, R.id.tv_content)).contains("徒步"));
        }
        int essenceTotal = essence(1).getIntValue("total");
        assertTrue(rows(lv) < essenceTotal);

        lv.performItemClick(row(lv, 0), 0, 0);
        BarDetailsActivity detail = open(BarDetailsActivity.class, shadowOf(search).getNextStartedActivity()).get();
        later();
        final View head = head((ListView) detail.findViewById(R.id.lv_view));
        // Waits for the note's title and an unliked label before clicking.
        waitFor(() -> !text(head, R.id.tv_title).isEmpty() && text(head, R.id.tv_fabulous).startsWith("赞")); // the note has come
        click(head.findViewById(R.id.tv_fabulous));
        waitFor(() -> text(head, R.id.tv_fabulous).startsWith("已赞"));
        assertEquals(wallLike, text(row(wall, 0), R.id.tv_fabulous));
    }

    /**
     * Paging checks for the wall, the stores tab, a note's comments, the circle chooser, and a
     * switch between wall tabs while a page is still loading.
     */
    @Test
    public void listsPageUntilTheirLastPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        BarFragment bar = barTab(main);
        ViewGroup refresh = (ViewGroup) bar.getView().findViewById(R.id.layout_refreshLayout);
        ListView wall = (ListView) bar.getView().findViewById(R.id.lv_list);
        int total = essence(1).getIntValue("total");
        // Each swipe must show the footer and add up to 10 rows until the total. For example, a
        // total of 25 gives 20 rows and then 25.
        for (int shown = 10; shown < total; ) {
            assertTrue(swipeUp(refresh, wall));
            shown = Math.min(total, shown + 10);
            waitFor(hasRows(wall, shown));
        }
        // Row 20 is the first record of page 3, so pages are appended in order. At the last page
        // the footer no longer shows.
        assertEquals(essence(3).getJSONArray("records").getJSONObject(0).getString("title"), text(row(wall, 20), R.id.tv_title));
        assertTrue(!swipeUp(refresh, wall));

        // The index 0 tab lists 11 entries: 10 on the first page, and one swipe adds the last.
        CircleActivity circles = start(CircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class).putExtra("index", 0));
        later();
        ViewGroup cr = (ViewGroup) circles.findViewById(R.id.layout_refreshLayout);
        ListView stores = (ListView) circles.findViewById(R.id.lv_view);
        waitFor(hasRows(stores, 10));
        assertTrue(swipeUp(cr, stores));
        waitFor(hasRows(stores, 11));
        assertTrue(!swipeUp(cr, stores));

        login(register("pass123"), "pass123");
        // Reads the note's id through the API, then posts 12 comments to it.
        String id = note(24).getString("noteId");
        for (int i = 0; i < 12; i++) {
            CommentPostAfferent a = new CommentPostAfferent();
            a.setNoteId(id);
            a.setContent("第" + i + "条");
            api().getmBarCommentNote(a).toBlocking().first();
        }
        // The detail shows 10 comments, one swipe loads the other 2, and then the footer stays
        // hidden.
        BarDetailsActivity detail = start(BarDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), BarDetailsActivity.class)
                .putExtra("id", id).putExtra("position", "0"));
        later();
        ListView list = (ListView) detail.findViewById(R.id.lv_view);
        waitFor(hasRows(list, 10));
        assertTrue(swipeUp((ViewGroup) detail.findViewById(R.id.layout_refreshLayout), list));
        waitFor(hasRows(list, 12));
        assertTrue(!swipeUp((ViewGroup) detail.findViewById(R.id.layout_refreshLayout), list));

        // Following forums 1 to 11 gives the chooser 11 rows over two pages.
        for (int forumId = 1; forumId <= 11; forumId++) {
            follow(forumId);
        }
        MyCircleActivity mine = start(MyCircleActivity.class);
        later();
        ListView chooser = (ListView) mine.findViewById(R.id.lv_list);
        waitFor(hasRows(chooser, 10));
        assertTrue(swipeUp((ViewGroup) mine.findViewById(R.id.layout_refreshLayout), chooser));
        waitFor(hasRows(chooser, 11));

        // The swipe asks for the personal list's second page. Switching to essence before it
        // arrives still lets the old adapter reach 12 positions (header plus 11 circles), while
        // the list now shows essence items.
        click(bar.getView().findViewById(R.id.layout_my));
        later();
        waitFor(hasRows(wall, 10));
        final ListAdapter followed = wall.getAdapter();
        assertTrue(swipeUp(refresh, wall));
        click(bar.getView().findViewById(R.id.layout_essence));
        waitFor(() -> followed.getCount() == 12);
        assertTrue(wall.getAdapter().getItem(1) instanceof EssenceBean);
    }

    /**
     * Without a session, the personal tab and the add button both lead to login, and the essence
     * wall stays. After login, the hobby link opens the circles screen on index 2. Following a
     * circle while main is stopped brings the tab back on the personal list with that circle.
     */
    @Test
    public void thePersonalListNeedsALoginAndComesBackAfterTheCircles() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        BarFragment bar = barTab(mc.get());
        View root = bar.getView();
        ListView lv = (ListView) root.findViewById(R.id.lv_list);
        // The personal tab opens login, while the essence tab stays selected and keeps its essence
        // items.
        click(root.findViewById(R.id.layout_my));
        assertEquals(LogInActivity.class.getName(), shadowOf(mc.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(root.findViewById(R.id.layout_essence).isSelected());
        assertTrue(lv.getAdapter().getItem(1) instanceof EssenceBean);
        click(root.findViewById(R.id.layout_add_focus));
        assertEquals(LogInActivity.class.getName(), shadowOf(mc.get()).getNextStartedActivity().getComponent().getClassName());

        login(register("pass123"), "pass123");
        // The hobby link starts the circles screen with index 2.
        click(root.findViewById(R.id.tv_hobby));
        assertEquals(2, shadowOf(mc.get()).getNextStartedActivity().getIntExtra("index", -1));
        // Forum 203 is followed while main is stopped. On resume the tab switches to the personal
        // list, which shows that one circle.
        mc.pause().stop();
        follow(203);
        mc.restart().start().resume();
        later();
        waitFor(hasRows(lv, 1));
        assertTrue(root.findViewById(R.id.layout_my).isSelected());
        assertEquals("健康饮食", text(row(lv, 0), R.id.tv_title));
        // Clicking the row opens the circle with id "203".
        click(row(lv, 0));
        assertEquals("203", shadowOf(mc.get()).getNextStartedActivity().getStringExtra("id"));

        // Back on essence, a swipe asks for page 2. Switching to personal before it arrives still
        // grows the essence adapter to 21 positions (header plus 20), while the list shows the
        // single circle.
        click(root.findViewById(R.id.layout_essence));
        final ListAdapter wall = lv.getAdapter();
        assertTrue(swipeUp((ViewGroup) root.findViewById(R.id.layout_refreshLayout), lv));
        click(root.findViewById(R.id.layout_my));
        waitFor(() -> wall.getCount() == 21);
        assertEquals(1, rows(lv));
    }
}

package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.afferent.BarFollowAfferent;
import com.sx.tttyjs.afferent.EssenceAfferent;
import com.sx.tttyjs.module.bar.activity.ReleaseActivity;
import com.sx.tttyjs.module.bar.fragment.BarFragment;
import com.sx.tttyjs.module.login.LogInActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The Bar tab: the essence wall and its likes, the personal list of circles, circles, notes, comments, posting, search. */
public class BarJobsTest extends AppTest {

    /** Lets the screens' 200 ms delayed refreshes start. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The rows a list shows below its header (if any). */
    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    /** The view of row i (0 = first row under the header), as the list draws it. */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Callable<Boolean> hasRows(final ListView lv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(lv) == n;
            }
        };
    }

    private static JSONObject note(Object id) {
        return api().getmBarNoteDetail(String.valueOf(id)).toBlocking().first().getJSONObject("data");
    }

    private static JSONObject essence(int page) {
        EssenceAfferent a = new EssenceAfferent();
        a.setPage(page);
        a.setPageSize(10);
        a.setSearchCondition("");
        return api().getmBarIndex(a).toBlocking().first().getJSONObject("data");
    }

    private static void follow(int forumId) {
        BarFollowAfferent a = new BarFollowAfferent();
        a.setForumId(forumId + "");
        a.setType("1");
        assertEquals(1, api().getmBarFollow(a).toBlocking().first().getIntValue("code"));
    }

    private static BarFragment barTab(MainActivity main) throws Exception {
        click(((LinearLayout) main.findViewById(R.id.layout_mian)).getChildAt(2));
        later();
        final ListView lv = (ListView) main.barFragment.getView().findViewById(R.id.lv_list);
        waitFor(hasRows(lv, 10));
        return main.barFragment;
    }

    @Test
    public void barTabShowsBannerEssenceWallLikesCirclesAndPublish() throws Exception {
        MainActivity main = start(MainActivity.class);
        BarFragment bar = barTab(main);
        View root = bar.getView();
        final ListView lv = (ListView) root.findViewById(R.id.lv_list);
        ViewGroup banner = (ViewGroup) root.findViewById(R.id.conbanner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        final JSONObject first = essence(1).getJSONArray("records").getJSONObject(0);
        assertEquals(first.getString("title"), text(row(lv, 0), R.id.tv_title));
        final int likes = first.getIntValue("fabulousNum");
        assertEquals("赞 " + likes, text(row(lv, 0), R.id.tv_fabulous));

        click(row(lv, 0).findViewById(R.id.tv_fabulous));
        assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login(register("pass123"), "pass123");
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

        follow(204);
        click(root.findViewById(R.id.layout_my));
        later();
        waitFor(hasRows(lv, 1));
        assertEquals("户外徒步", text(row(lv, 0), R.id.tv_title));

        click(root.findViewById(R.id.layout_add_focus));
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("type"));
    }
}

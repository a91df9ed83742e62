/*
 * Checks the screens every other screen relies on: the agreement screen picks its title and body
 * from the "type" extra, and two web screens load the URL they are given. It also checks the
 * network layer, which keeps a session cookie between requests and hands each reply to _onNext.
 * The text helper builds the intent and passes it to the inherited start. The network test points
 * Constants.URLHost at a local HttpServer, reaches the ApiService a screen holds through
 * reflection, and sends requests through the scheduler helper.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.sx.tttyjs.activity.MyWebViewActivity;
import com.sx.tttyjs.network.ApiService;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The agreements, the web pages and the network path that every screen rests on. */
public class FoundationTest extends AppTest {

    private TextActivity text(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class);
        // A null type adds no extra at all, so the screen sees an absent extra rather than an
        // empty string.
        if (type != null) {
            intent.putExtra("type", type);
        }
        return start(TextActivity.class, intent);
    }

    @Test
    public void agreementsShowTheTextOfTheirType() {
        TextActivity a = text("1");
        assertEquals("会员卡协议", text(a, R.id.toolbar_title));
        assertTrue(text(a, R.id.tv_name).endsWith("会员卡协议"));
        assertTrue(text(a, R.id.tv_content).contains("会员包服务协议"));

        // Type 2 is only checked for a body longer than 100 characters.
        assertTrue(text(text("2"), R.id.tv_content).length() > 100);
        TextActivity camp = text("3");
        assertEquals("训练营协议", text(camp, R.id.toolbar_title));
        assertEquals("学员须知", text(camp, R.id.tv_name));
        assertTrue(text(text("4"), R.id.tv_content).startsWith("一、代金卡定义"));

        TextActivity notes = text("5");
        assertEquals("预约课程注意事项", text(notes, R.id.toolbar_title));
        // For type 5 the name line is hidden and parts of the body are bold.
        assertEquals(View.GONE, notes.findViewById(R.id.tv_name).getVisibility());
        Spanned content = (Spanned) notes.tvContent.getText();
        List<String> bold = new ArrayList<>();
        // Collects the text under each StyleSpan in the order getSpans returns them, so the
        // expected three words must come back in that order.
        for (StyleSpan span : content.getSpans(0, content.length(), StyleSpan.class)) {
            bold.add(content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString());
        }
        assertEquals("[约课, 取消, 签到]", bold.toString());
    }

    @Test
    public void aMissingTypeLeavesTheScreenBlank() {
        // With no type extra, both the name and the content stay empty.
        TextActivity a = text(null);
        assertEquals("", text(a, R.id.tv_name));
        assertEquals("", text(a, R.id.tv_content));
    }

    @Test
    public void webPagesLoadTheirUrl() {
        String url = Constants.URLHost + "fitness-web/webContent/startPage";
        WebViewActivity page = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "广告页").putExtra("url", url));
        assertEquals("广告页", text(page, R.id.toolbar_title));
        // The WebView shadow records the last URL passed to loadUrl, so no page is fetched.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        MyWebViewActivity mine = start(MyWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra(Constants.DATA_ONE, url));
        assertEquals(url, shadowOf((WebView) mine.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static ApiService screenApi(TextActivity screen) throws Exception {
        // getDeclaredField searches only the class it is called on, so the field must be declared
        // on TextActivity's direct superclass for this lookup to work.
        Field f = screen.getClass().getSuperclass().getDeclaredField("apiService");
        f.setAccessible(true);
        return (ApiService) f.get(screen);
    }

    private static void ask(ApiService api, final List<JSONObject> replies) {
        // Only _onNext is overridden, and each reply is appended to the caller's list.
        api.getStartPage().compose(RxSchedulersHelper.<JSONObject>io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject o) {
                replies.add(o);
            }
        });
    }

    @Test
    public void theSessionCookieComesBackAndTheReplyReachesOnNext() throws Exception {
        final List<String> cookies = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when URLHost is built.
        HttpServer own = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        own.createContext("/", ex -> {
            // String.valueOf turns a missing Cookie header into "null", so the first request is
            // recorded as "null".
            cookies.add(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=abc; Path=/");
            ex.getResponseHeaders().add("Content-Type", "application/json");
            byte[] body = "{\"code\":1,\"msg\":\"成功\",\"data\":{\"n\":2}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        own.start();
        try {
            // Assigned before the screen is started, so the screen and its service are created
            // after the host points at this server.
            Constants.URLHost = "http://localhost:" + own.getAddress().getPort() + "/";
            ApiService api = screenApi(text("1"));
            final List<JSONObject> replies = new ArrayList<>();
            // The two requests run one after the other, because each waits for its own reply
            // before the next is sent. The Set-Cookie from reply 1 is therefore stored before
            // request 2 goes out, which gives cookies [null, SESSION=abc].
            for (int i = 0; i < 2; i++) {
                ask(api, replies);
                final int n = i + 1;
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return replies.size() == n;
                    }
                });
            }
            assertEquals("[null, SESSION=abc]", cookies.toString());
            // The value 2 comes from the "data" object in the body the handler writes.
            assertEquals(2, replies.get(1).getJSONObject("data").getIntValue("n"));

            ask(api, replies); // two at once: each shows the loading dialog, and none stays on the screen
            ask(api, replies);
            waitFor(() -> replies.size() == 4);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse(d.isShowing());
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            own.stop(0);
        }
    }
}

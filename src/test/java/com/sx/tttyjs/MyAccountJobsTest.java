/*
 * Covers the My tab and the screens behind it: the profile editor, password and phone changes,
 * logout, the service phone permission, and the about and agreement pages, using the test server
 * and helpers from AppTest. Tests sign in through the real login screen with logIn, which leaves
 * the phone and password in the "user" preferences and the session in the app's cookie store.
 * Results are then read both from views and from getUserInfo over the API, where the tests expect
 * code 9999 once the server no longer accepts the session. opened, my and findGrid find the
 * screen, the My tab view or the image grid a step needs. A @Before hook resets RxSubscriber's
 * static signOutAt, since statics carry over between tests.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.module.my.activity.AccountSetActivity;
import com.sx.tttyjs.module.my.activity.CardRenewalActivity;
import com.sx.tttyjs.module.my.activity.ExchangeActivity;
import com.sx.tttyjs.module.my.activity.ModifyPasswordActivity;
import com.sx.tttyjs.module.my.activity.MyBalanceActivity;
import com.sx.tttyjs.module.my.activity.MyRecommendActivity;
import com.sx.tttyjs.module.my.activity.MyRedActivity;
import com.sx.tttyjs.module.my.activity.NewPhoneActivity;
import com.sx.tttyjs.module.my.activity.PersonalDataActivity;
import com.sx.tttyjs.module.my.activity.RecommendPoliteActivity;
import com.sx.tttyjs.module.my.activity.RecordsConsumptionActivity;
import com.sx.tttyjs.module.my.activity.RenewActivity;
import com.sx.tttyjs.module.my.activity.SCouponActivity;
import com.sx.tttyjs.module.my.activity.ServiceAgreementActivity;
import com.sx.tttyjs.module.my.activity.SetActivity;
import com.sx.tttyjs.module.my.activity.SetPhoneActivity;
import com.sx.tttyjs.module.my.activity.SystemActivity;
import com.sx.tttyjs.module.my.activity.VerificationPhoneActivity;
import com.sx.tttyjs.module.my.fragment.MyFragment;
import com.sx.tttyjs.network.ApiClient;
import com.sx.tttyjs.network.CookieManger;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.SPUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** The My tab, the profile, the account (password, phone) and the settings. */
public class MyAccountJobsTest extends AppTest {

    @Before
    public void forgetEarlierSignOuts() throws Exception {
        // Statics outlive a single test, so each test starts with signOutAt at -10000 instead of a
        // value left by an earlier test's sign-out.
        setStatic(RxSubscriber.class, "signOutAt", -10000L);
    }

    /** Logs in on the login screen as the user does, which also keeps the phone and password. */
    private static void logIn(String phone, String password, String answer) throws Exception {
        LogInActivity a = start(LogInActivity.class);
        type(a, R.id.ed_phone, phone);
        type(a, R.id.ed_password, password);
        click(a, R.id.tv_login);
        waitForToast(answer);
        // Drains every intent the login queued, so they do not surface in later reads of the
        // started-activity queue.
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The screen of the given class among those that the activity started (drains the others). */
    private static Activity opened(Activity from, Class<? extends Activity> cls) {
        Intent i;
        // Intents ahead of the match are discarded; if none matches, the queue ends up empty and
        // the test fails with the message below.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return start(cls, i);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not opened from " + from.getClass().getSimpleName());
    }

    private static MainActivity myTab() throws Exception {
        final MainActivity main = start(MainActivity.class);
        // Clicks the child at index 3 of the bottom bar, the fourth tab, which my() below expects
        // to show MyFragment.
        click(((ViewGroup) main.findViewById(R.id.layout_mian)).getChildAt(3));
        return main;
    }

    private static void waitForText(final Activity a, final int id, final String text) throws Exception {
        waitForText(a.findViewById(id), text);
    }

    private static void waitForText(final View v, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Evaluated again on each poll, so the wait ends only when the view's text equals
                // the expected string exactly.
                return text.equals(((TextView) v).getText().toString());
            }
        });
    }

    /** A view of the My tab (the other tabs use some of the same ids). */
    private static View my(MainActivity main, int id) {
        // Looks only inside MyFragment's own view, since main.findViewById could return another
        // tab's view with the same id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("the My tab is not shown");
    }

    private static JSONObject userInfo() {
        return api().getUserInfo().toBlocking().first().getJSONObject("data");
    }

    @Test
    public void theMyTabShowsTheUserAndOpensItsRows() throws Exception {
        String phone = register("abc123");
        logIn(phone, "abc123", "登录成功");
        // Uses member coupon "1" through the API before opening the tab; the tab then shows 4 days
        // left and one coupon.
        assertEquals(1, api().getUserUseMemberCoupon("1").toBlocking().first().getIntValue("code"));
        MainActivity main = myTab();
        // The default name is "用户" followed by the phone from index 7 on, for example the last
        // four digits of an 11-digit number.
        waitForText(my(main, R.id.tv_name), "用户" + phone.substring(7));
        assertEquals("剩余4天", ((TextView) my(main, R.id.tv_vip_day)).getText().toString());
        String day = ((TextView) my(main, R.id.tv_day)).getText().toString();
        assertTrue(day, day.startsWith("你已在") && day.endsWith("1天"));
        assertEquals("0.0", ((TextView) my(main, R.id.tv_balance)).getText().toString());
        assertEquals("1", ((TextView) my(main, R.id.tv_coupons)).getText().toString());

        // rows and screens are parallel arrays of ten entries each, and clicking rows[i] must
        // start screens[i], read straight from the queue.
        int[] rows = {R.id.iv_icon, R.id.layout_money_balance, R.id.layout_consumption, R.id.layout_invitation, R.id.layout_vip,
                R.id.layout_red, R.id.layout_recommended, R.id.layout_coupon, R.id.layout_set, R.id.layout_exchange};
        Class<?>[] screens = {PersonalDataActivity.class, MyBalanceActivity.class, RecordsConsumptionActivity.class,
                RecommendPoliteActivity.class, RenewActivity.class, MyRedActivity.class, MyRecommendActivity.class,
                SCouponActivity.class, SetActivity.class, ExchangeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(my(main, rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(my(main, R.id.layout_renew));
        Intent renew = shadowOf(main).getNextStartedActivity();
        assertEquals(CardRenewalActivity.class.getName(), renew.getComponent().getClassName());
        // The renew row passes isHave "1" and the same days-left text the tab shows.
        assertEquals("1", renew.getStringExtra("isHave"));
        assertEquals("剩余4天", renew.getStringExtra("time"));
    }

    @Test
    public void loggedOutTheMyTabAndItsRowsOpenTheLoginScreen() throws Exception {
        MainActivity main = myTab();
        // With no login, opening the tab meets an expired session: the toast appears and a
        // LogInActivity intent with type "1" is queued.
        waitForToast("登录已失效，请重新登录");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("type"));

        click(my(main, R.id.layout_renew));
        // With no profile loaded, the renew row only shows a toast.
        assertEquals("暂未获取到个人信息", ShadowToast.getTextOfLatestToast());
        // Three seconds of looper time pass before the balance screen makes its own request, which
        // is also expected to lead to the login screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        click(my(main, R.id.layout_money_balance));
        final Activity balance = next(main);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent i = shadowOf(balance).peekNextStartedActivity();
                return i != null && i.getComponent().getClassName().equals(LogInActivity.class.getName());
            }
        });
    }

    @Test
    public void profileChangesReachTheServerAndTheMyTab() throws Exception {
        String phone = register("abc123");
        logIn(phone, "abc123", "登录成功");
        MainActivity main = myTab();
        waitForText(my(main, R.id.tv_name), "用户" + phone.substring(7));
        click(my(main, R.id.iv_icon));
        final PersonalDataActivity p = (PersonalDataActivity) opened(main, PersonalDataActivity.class);
        // Waits for the profile to load; sex shows "男" before any edit.
        waitForText(p, R.id.tv_sex, "男");

        click(p, R.id.layout_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.ed_content)).setText("");
        click(d.findViewById(R.id.tv_determine));
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.ed_content)).setText("跑步的人");
        click(d.findViewById(R.id.tv_determine));
        click(p, R.id.layout_sex);
        // Chooses tv_nv in the sex dialog, which the server later reports as 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nv));

        Calendar c = Calendar.getInstance();
        // DatePicker months are zero-based, so month 4 is May. Next year is refused with a toast
        // and leaves the field empty. Thirty years back gives that year followed by "-05-20".
        pickBirthday(p, c.get(Calendar.YEAR) + 1, 4, 20);
        assertEquals("选择日期不能大于今天", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(p, R.id.tv_birthday));
        pickBirthday(p, c.get(Calendar.YEAR) - 30, 4, 20);
        String birthday = (c.get(Calendar.YEAR) - 30) + "-05-20";
        assertEquals(birthday, text(p, R.id.tv_birthday));

        // Writes a 64×48 PNG into the public pictures folder so the image selector has an image to
        // list, then grants storage access before the upload dialog opens.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(p, R.id.layout_icon);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.upload_from_local));
        Intent pick = shadowOf(p).getNextStartedActivity();
        // The selector starts from the intent the profile screen sent. Clicking grid item 0 picks
        // the image, and receiveResult hands the selector's result back as the system would.
        ImageSelectorActivity selector = start(ImageSelectorActivity.class, pick);
        findGrid((ViewGroup) selector.findViewById(android.R.id.content)).performItemClick(null, 0, 0);
        shadowOf(p).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // The toolbar's right text saves every change at once. The toast, the finishing screen,
        // the tab and getUserInfo then all show the new values.
        click(p, R.id.toolbar_right_text);
        waitForToast("保存成功");
        assertTrue(p.isFinishing());
        assertEquals("跑步的人", ((TextView) my(main, R.id.tv_name)).getText().toString());
        JSONObject u = userInfo();
        assertEquals("跑步的人", u.getString("nickName"));
        assertEquals(2, u.getIntValue("sex"));
        assertEquals(birthday, u.getString("birthday"));
        // The uploaded avatar is expected under URLHost followed by "upload/".
        assertTrue(u.getString("header"), u.getString("header").startsWith(Constants.URLHost + "upload/"));
    }

    private static GridView findGrid(ViewGroup g) {
        // Depth-first search: a direct GridView child is returned at once, otherwise each child
        // group is searched before the next sibling; null when there is none.
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof GridView) {
                return (GridView) g.getChildAt(i);
            }
            if (g.getChildAt(i) instanceof ViewGroup) {
                GridView in = findGrid((ViewGroup) g.getChildAt(i));
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }

    private static void pickBirthday(PersonalDataActivity p, int year, int month, int day) {
        click(p, R.id.layout_birthday);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // Confirms with the positive button, so the date set through updateDate reaches the
        // screen's listener.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void changingThePasswordSignsOutAndOnlyTheNewOneLogsIn() throws Exception {
        String phone = register("abc123");
        logIn(phone, "abc123", "登录成功");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.layout_account_set);
        AccountSetActivity account = (AccountSetActivity) next(set);
        click(account, R.id.layout_set_password);
        ModifyPasswordActivity m = (ModifyPasswordActivity) next(account);

        // Each row is old password, new, confirm and the expected toast. The rows cover a
        // five-character old password, a seventeen-character new one, a mismatched confirmation, a
        // wrong old password and finally a valid change.
        String[][] tries = {{"abc12", "xyz789", "xyz789", "旧密码为6~16位数组或者字母组成"},
                {"abc123", "12345678901234567", "12345678901234567", "新密码为6~16位数组或者字母组成"},
                {"abc123", "xyz789", "xyz788", "两次输入的密码不一致"},
                {"abc124", "xyz789", "xyz789", "原密码错误"},
                {"abc123", "xyz789", "xyz789", "密码修改成功，请重新登录"}};
        for (String[] t : tries) {
            type(m, R.id.ed_password, t[0]);
            type(m, R.id.ed_new_password, t[1]);
            type(m, R.id.ed_confirm_password, t[2]);
            click(m, R.id.tv_complete);
            // Rows run in order on one screen, so only the last, valid row changes the password.
            waitForToast(t[3]);
        }
        // Success opens LogInActivity and clears the token. The "x" default would come back for a
        // missing key, so the saved password is kept as an empty string.
        opened(m, LogInActivity.class);
        assertEquals("", Constants.token);
        assertEquals("", SPUtils.get("user", "password", "x"));
        // Code 9999 shows the server no longer accepts the session that was in use before the
        // change.
        assertEquals(9999, api().getUserInfo().toBlocking().first().getIntValue("code"));
        logIn(phone, "abc123", "账号或密码错误");
        logIn(phone, "xyz789", "登录成功");
    }

    @Test
    public void changingThePhoneTakesCodesToTheOldAndTheNewPhone() throws Exception {
        // other is registered only to serve as a taken number in the new-phone step.
        String other = register("abc123");
        String phone = register("abc123");
        logIn(phone, "abc123", "登录成功");
        AccountSetActivity account = start(AccountSetActivity.class);
        click(account, R.id.layout_phone);
        VerificationPhoneActivity v = (VerificationPhoneActivity) next(account);
        // The verification step is prefilled with the current phone. An empty code is refused on
        // the device and a wrong one by the server, before the real code moves on.
        assertEquals(phone, text(v, R.id.ed_phone));
        click(v, R.id.tv_next);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(v, R.id.ed_code, "x");
        click(v, R.id.tv_next);
        waitForToast("验证码错误");
        click(v, R.id.tv_code);
        waitForToast("发送验证码成功");
        type(v, R.id.ed_code, server.lastSmsCode(phone));
        click(v, R.id.tv_next);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(v).peekNextStartedActivity() != null;
            }
        });
        // NewPhoneActivity is checked in order: an empty phone, a seven-digit number, a number
        // already registered, then, after a code is sent, an empty code and a wrong code before
        // the real one.
        NewPhoneActivity n = (NewPhoneActivity) next(v);

        click(n, R.id.tv_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(n, R.id.ed_phone, "1234567");
        click(n, R.id.tv_phone_verification);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(n, R.id.ed_phone, other);
        click(n, R.id.tv_code);
        waitForToast("该手机号已被注册");
        String fresh = newPhone();
        type(n, R.id.ed_phone, fresh);
        click(n, R.id.tv_code);
        waitForToast("发送验证码成功");
        click(n, R.id.tv_phone_verification);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(n, R.id.ed_code, "x");
        click(n, R.id.tv_phone_verification);
        waitForToast("验证码错误");
        type(n, R.id.ed_code, server.lastSmsCode(fresh));
        click(n, R.id.tv_phone_verification);
        waitForToast("手机号修改成功，请重新登录");
        opened(n, LogInActivity.class);
        // After the change, the saved phone is the new one and the token is empty. The old phone
        // no longer logs in with the same password, while the new one does.
        assertEquals(fresh, SPUtils.get("user", "phone", ""));
        assertEquals("", Constants.token);
        logIn(phone, "abc123", "账号或密码错误");
        logIn(fresh, "abc123", "登录成功");

        SetPhoneActivity s = start(SetPhoneActivity.class);
        // Replacing the first digit with 2 keeps the length but fails the format check.
        type(s, R.id.ed_phone, "2" + fresh.substring(1));
        click(s, R.id.tv_next);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(s, R.id.ed_phone, phone);
        click(s, R.id.tv_next);
        // A well-formed phone that is not the account's own is refused by the server.
        waitForToast("手机号与当前账号不一致");
        type(s, R.id.ed_phone, fresh);
        click(s, R.id.ed_code); // typing the code asks for none
        assertTrue(s.findViewById(R.id.tv_code).isEnabled());
        click(s, R.id.tv_code);
        waitForToast("发送验证码成功");
        // After a successful request the code button is disabled.
        assertTrue(!s.findViewById(R.id.tv_code).isEnabled());
        click(s, R.id.tv_next);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
        // Next leads to NewPhoneActivity, the same screen the verification path reached.
        assertTrue(next(s) instanceof NewPhoneActivity);
    }

    @Test
    public void loggingOutAfterConfirmingLeavesTheNextStartLoggedOut() throws Exception {
        String phone = register("abc123");
        logIn(phone, "abc123", "登录成功");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.tv_out_login);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前账号?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the session: nothing starts and getUserInfo still returns code
        // 1.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals(1, api().getUserInfo().toBlocking().first().getIntValue("code"));
        click(set, R.id.tv_out_login);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LogInActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
        assertEquals("", Constants.token);
        // Logging out clears the token and the saved password, but keeps the saved phone.
        assertEquals("", SPUtils.get("user", "password", "x"));
        assertEquals(phone, SPUtils.get("user", "phone", ""));
        setStatic(CookieManger.class, "cookieStore", null); // the app starts again
        setStatic(ApiClient.class, "apiService", null);
        // Once api() builds a new client from the cleared statics, getUserInfo is expected to
        // answer 9999.
        assertEquals(9999, api().getUserInfo().toBlocking().first().getIntValue("code"));

        logIn(phone, "abc123", "登录成功");
        SystemActivity system = start(SystemActivity.class);
        // Logging out from SystemActivity ends the same way: the login screen opens, the saved
        // password is empty and getUserInfo answers 9999.
        click(system, R.id.tv_logout);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LogInActivity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.get("user", "password", "x"));
        assertEquals(9999, api().getUserInfo().toBlocking().first().getIntValue("code"));
    }

    @Test
    public void theServicePhoneRowAsksToCallAndCallsOnlyWhenAllowed() {
        SetActivity set = start(SetActivity.class);
        click(set, R.id.layout_phone);
        shadowOf(set).getNextStartedActivity(); // the system's prompt
        ShadowActivity.PermissionsRequest asked = shadowOf(set).getLastRequestedPermission();
        // The CALL_PHONE request uses code 101, and the same code is passed back to the callback
        // below.
        assertEquals(101, asked.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // A denial only shows a toast and starts nothing; a later grant on the same request starts
        // an ACTION_CALL intent.
        set.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
        set.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, shadowOf(set).getNextStartedActivity().getAction());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreementsOpenTheirText() throws Exception {
        SetActivity set = start(SetActivity.class);
        click(set, R.id.layout_about);
        assertEquals("示例应用:1.0", text(next(set), R.id.tv_version));
        click(set, R.id.layout_service_agreement);
        ServiceAgreementActivity agreements = (ServiceAgreementActivity) next(set);
        int[] rows = {R.id.layout_vip, R.id.layout_training, R.id.layout_camp};
        for (int i = 0; i < rows.length; i++) {
            click(agreements, rows[i]);
            TextActivity t = (TextActivity) next(agreements);
            // Row i, counting from 0, opens TextActivity with type i + 1, so the three agreements
            // map to types "1", "2" and "3", each showing more than 50 characters of text.
            assertEquals(String.valueOf(i + 1), t.getIntent().getStringExtra("type"));
            assertTrue(text(t, R.id.tv_content).length() > 50);
        }
    }
}

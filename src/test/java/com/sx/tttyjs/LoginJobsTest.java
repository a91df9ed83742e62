/*
 * Drives the app's start, login, registration, password recovery and WeChat binding screens under
 * Robolectric against the test server from AppTest. Each result is checked on screen through
 * toasts, started activities and finishing state, and also through blocking API calls. launch()
 * walks the manifest launcher through its location permission prompt. saved() seeds the "user"
 * preferences the launcher reads. doLogin, me and weChatPhone query the server without the UI.
 * Several tests read or reset shared statics such as Constants.token, Constants.URLHost, App.lng
 * and HomeFragment.count, so those values carry the outcome of earlier steps.
 */
package com.sx.tttyjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.sx.tttyjs.afferent.DoWeChatLoginAfferent;
import com.sx.tttyjs.afferent.LoginAfferent;
import com.sx.tttyjs.afferent.UserEditPwdAfferent;
import com.sx.tttyjs.afferent.WeChatRegisterAfferent;
import com.sx.tttyjs.module.home.fragment.HomeFragment;
import com.sx.tttyjs.module.login.ForgetActivity;
import com.sx.tttyjs.module.login.LogInActivity;
import com.sx.tttyjs.module.login.PhoneVerificationActivity;
import com.sx.tttyjs.module.login.RegisterActivity;
import com.sx.tttyjs.module.login.SetPasswordActivity;
import com.sx.tttyjs.module.login.StartLoginActivity;
import com.sx.tttyjs.module.login.WxRegisterActivity;
import com.sx.tttyjs.module.my.activity.PersonalDataActivity;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

/** Start, log in (password, SMS code, WeChat binding), register, recover the password, and the server's sign-out. */
public class LoginJobsTest extends AppTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher that the manifest declares and answers its location prompt. */
    private static StartLoginActivity launch() {
        // Resolves the launch intent the way the system would, so the assertion below fails if the
        // manifest's launcher activity changes.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StartLoginActivity.class.getName(), intent.getComponent().getClassName());
        StartLoginActivity a = start(StartLoginActivity.class, intent);
        // Robolectric records the runtime permission request instead of showing it; its request
        // code and permission list are reused below to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals("[android.permission.ACCESS_FINE_LOCATION]", Arrays.toString(asked.requestedPermissions));
        // Pops the prompt's intent from the started-activity queue, so later peeks see only
        // intents the app starts itself.
        shadowOf(a).getNextStartedActivity(); // the system's prompt
        // The permission is granted in the shadow application before the callback runs, so a
        // permission check made inside onRequestPermissionsResult sees it as held.
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        return a;
    }

    private static void saved(String key, String value) {
        // An SPUtils instance is made with the application before the static put writes into the
        // "user" store.
        new SPUtils(app());
        SPUtils.put("user", key, value);
    }

    /**
     * Peeks rather than pops, so once the wait ends the test can still read the same intent with
     * getNextStartedActivity or next.
     */
    private static void waitForStart(final Activity from, final Class<?> cls) throws Exception {
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && cls.getName().equals(i.getComponent().getClassName());
        });
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs what becomes due, which
        // is how countdowns and delayed tasks are stepped; idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the server holds for the session in the app's cookie store. */
    private static JSONObject me() {
        // Blocks for the first emission of the RxJava observable, so the server's JSON reply comes
        // back directly.
        return api().getUserInfo().toBlocking().first();
    }

    private static JSONObject doLogin(String phone, String password) {
        LoginAfferent a = new LoginAfferent();
        a.setUsername(phone);
        a.setPassword(password);
        a.setJpushId("");
        return api().getDoLogin(a).toBlocking().first();
    }

    private static LogInActivity loginScreen() {
        return start(LogInActivity.class);
    }

    private static void requestCode(Activity a, String phone) throws Exception {
        type(a, R.id.ed_phone, phone);
        click(a, R.id.tv_code);
        // Returns only after the success toast, so the server has recorded a code that
        // server.lastSmsCode can read afterwards.
        waitForToast("发送验证码成功");
    }

    @Test
    public void theLauncherCountsDownTheStartPageAndOpensMain() throws Exception {
        StartLoginActivity a = launch();
        Location here = new Location(LocationManager.GPS_PROVIDER); // allowed on the first start: the location comes in
        here.setLatitude(30.66);
        here.setLongitude(104.07);
        // The simulated fix goes through the shadow LocationManager; idle(0) then runs the
        // delivered update, after which App.lng holds 104.07.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle(0);
        assertEquals(104.07, App.lng, 0);
        final TextView go = (TextView) a.findViewById(R.id.lt_go);
        waitFor(() -> go.getVisibility() == View.VISIBLE);
        // Worked count: the label starts at 3 seconds and shows 2 one simulated second later.
        // Nothing has started by then. Only after two more seconds, 3 in all, is MainActivity
        // started.
        assertEquals("跳转(3秒)", go.getText().toString());
        idle(1);
        assertEquals("跳转(2秒)", go.getText().toString());
        assertNull(shadowOf(a).peekNextStartedActivity());
        idle(2);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Nothing was saved under "user" in this test, and the token is expected to stay empty.
        assertEquals("", Constants.token);
    }

    @Test
    public void theLauncherLogsASavedAccountInAgainAndSkipsOnJump() throws Exception {
        String phone = register("abc123");
        saved("phone", phone);
        saved("password", "abc123");
        StartLoginActivity a = launch();
        // Waits for both the automatic login's token and the jump button, so the click below skips
        // the rest of the countdown and opens MainActivity at once.
        waitFor(() -> !Constants.token.isEmpty() && a.findViewById(R.id.lt_go).getVisibility() == View.VISIBLE);
        click(a, R.id.lt_go);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void theLauncherLogsASavedWeChatAccountIn() throws Exception {
        String phone = register("abc123");
        String openId = "wx" + phone;
        // Binding the open id to the phone needs the server's SMS code for that phone, so the code
        // request comes first.
        api().getWeChatRegisterCode(phone).toBlocking().first();
        WeChatRegisterAfferent bind = new WeChatRegisterAfferent();
        bind.setPhone(phone);
        bind.setCode(server.lastSmsCode(phone));
        bind.setAppOpenId(openId);
        assertEquals(1, api().getWeChatRegister(bind).toBlocking().first().getIntValue("code"));
        // Sets EMClient's private loggedIn flag to false on its singleton through reflection, so
        // the launcher starts with the chat client reporting logged out.
        Field chat = EMClient.class.getDeclaredField("loggedIn");
        chat.setAccessible(true);
        chat.set(EMClient.getInstance(), false);
        // Only the open id is saved, with no phone or password; the assertion below expects the
        // launcher to write the bound phone into the "user" store after logging in.
        saved("openid", openId);

        launch();
        waitFor(() -> !Constants.token.isEmpty());
        assertEquals(phone, SPUtils.get("user", "phone", ""));
    }

    @Test
    public void theLauncherStillOpensMainWithTheServerDown() throws Exception {
        // Binding port 0 takes a free local port, and closing it right after leaves nothing
        // listening there, so every request to the new host fails to connect.
        ServerSocket closed = new ServerSocket(0);
        Constants.URLHost = "http://localhost:" + closed.getLocalPort() + "/";
        closed.close();
        StartLoginActivity a = launch();
        waitForStart(a, MainActivity.class);
        assertTrue(a.isFinishing());
        // Even with every request failing, the launcher still reaches MainActivity, and the
        // network error toast is the latest shown.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredUserLogsInWithThePasswordAndThePhoneIsRemembered() throws Exception {
        String phone = register("abc123");
        LogInActivity a = loginScreen();
        type(a, R.id.ed_phone, phone);
        type(a, R.id.ed_password, "abc123");
        click(a, R.id.tv_login);
        waitForStart(a, MainActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, me().getJSONObject("data").getString("phone"));
        // A second login screen opened afterwards is expected to prefill the phone that was just
        // used.
        assertEquals(phone, text(loginScreen(), R.id.ed_phone));
    }

    @Test
    public void eachWrongLoginShowsItsMessageAndStays() throws Exception {
        String phone = register("abc123");
        LogInActivity a = loginScreen();
        // Each row is phone, password and expected toast. The rows cover an empty phone, a badly
        // formed number, an empty password, a five-character password and a wrong password.
        String[][] cases = {{"", "abc123", "请输入手机号码"}, {"12800138000", "abc123", "请输入正确的手机号码"},
                {phone, "", "请输入密码"}, {phone, "abc12", "密码为6~16位数组或者字母组成"}, {phone, "abc124", "账号或密码错误"}};
        for (String[] c : cases) {
            type(a, R.id.ed_phone, c[0]);
            type(a, R.id.ed_password, c[1]);
            click(a, R.id.tv_login);
            // The same activity is reused across rows, with both fields typed again before each
            // click.
            waitForToast(c[2]);
        }
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertFalse(a.isFinishing());
        // None of the attempts may log in, so the token stays empty.
        assertEquals("", Constants.token);
    }

    @Test
    public void anExpiredSessionSignsOutAndLoggingInReturnsToTheScreen() throws Exception {
        String phone = register("abc123");
        login(phone, "abc123");
        UserEditPwdAfferent pwd = new UserEditPwdAfferent();
        pwd.setOldPwd("abc123");
        pwd.setNewPwd("abc456");
        // Changing the password through the API while logged in is expected to end the current
        // session on the server.
        assertEquals(1, api().getUserEditPwd(pwd).toBlocking().first().getIntValue("code"));
        // Three seconds of looper time pass before the next screen meets the expired session.
        idle(3);
        PersonalDataActivity data = start(PersonalDataActivity.class);
        waitForToast("登录已失效，请重新登录");
        assertEquals("", Constants.token);
        Intent asked = shadowOf(data).getNextStartedActivity();
        // The login intent carries type "1", and starting LogInActivity from that same intent
        // exercises that branch.
        assertEquals("1", asked.getStringExtra("type"));
        LogInActivity login = start(LogInActivity.class, asked);
        // The count is static and kept across screens, so it is reset here to make the assertion
        // below count only what this login causes.
        HomeFragment.count = 0;
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_password, "abc456");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        // Started from the type "1" intent, the screen finishes without starting MainActivity, and
        // HomeFragment.count goes from 0 to 1.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(1, HomeFragment.count);
        assertNotEquals("", Constants.token);
    }

    @Test
    public void loggedInElsewhereShowsItsDialog() {
        // An "index" extra of "1" is expected to make the login screen open the
        // signed-in-elsewhere dialog as soon as it starts.
        start(LogInActivity.class, new Intent(app(), LogInActivity.class).putExtra("index", "1"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("你的账号在另一处登陆", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anSmsCodeLogsInAndAWrongOneIsRefused() throws Exception {
        String phone = register("abc123");
        LogInActivity login = loginScreen();
        click(login, R.id.layout_phone_verification);
        Activity v = next(login);
        assertTrue(v instanceof PhoneVerificationActivity);
        requestCode(v, phone);
        TextView code = (TextView) v.findViewById(R.id.tv_code);
        // After a successful request the code button is disabled, and ten simulated seconds later
        // its label reads 50s.
        assertFalse(code.isEnabled());
        idle(10);
        assertEquals("50s", code.getText().toString());
        // Prefixing "x" turns the real code into a wrong one, so the same screen checks refusal
        // before acceptance.
        type(v, R.id.ed_code, "x" + server.lastSmsCode(phone));
        click(v, R.id.tv_phone_verification);
        waitForToast("验证码错误");
        type(v, R.id.ed_code, server.lastSmsCode(phone));
        click(v, R.id.tv_phone_verification);
        waitForStart(v, MainActivity.class);
        // Success starts MainActivity from the verification screen and also finishes the login
        // screen behind it.
        assertTrue(login.isFinishing());
        assertEquals(phone, me().getJSONObject("data").getString("phone"));
    }

    @Test
    public void aNewAccountRegistersFromTheLoginScreenAndCanLogIn() throws Exception {
        LogInActivity login = loginScreen();
        click(login, R.id.tv_register);
        Activity r = next(login);
        assertTrue(r instanceof RegisterActivity);
        String phone = newPhone();
        requestCode(r, phone);
        type(r, R.id.ed_code, server.lastSmsCode(phone));
        type(r, R.id.ed_password, "pass99");
        type(r, R.id.ed_confirm_password, "pass99");
        click(r, R.id.tv_register);
        waitForStart(r, MainActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new password works through the API, which shows the account was made.
        assertEquals(1, doLogin(phone, "pass99").getIntValue("code"));
    }

    @Test
    public void registeringAKnownPhoneOrAWrongCodeIsRefused() throws Exception {
        Activity r = start(RegisterActivity.class);
        type(r, R.id.ed_phone, register("abc123"));
        click(r, R.id.tv_code);
        waitForToast("该手机号已注册");
        // After the refusal the code button is enabled again with its original label, so no
        // countdown started.
        assertTrue(r.findViewById(R.id.tv_code).isEnabled());
        assertEquals("获取验证码", text(r, R.id.tv_code));

        String phone = newPhone();
        requestCode(r, phone);
        type(r, R.id.ed_code, "x" + server.lastSmsCode(phone));
        type(r, R.id.ed_password, "pass99");
        type(r, R.id.ed_confirm_password, "pass99");
        click(r, R.id.tv_register);
        waitForToast("验证码错误");
        assertNull(shadowOf(r).peekNextStartedActivity());
        // With the wrong code no account is made, so a password login for that phone is refused.
        assertEquals("账号或密码错误", doLogin(phone, "pass99").getString("msg"));
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCode() throws Exception {
        String phone = register("abc123");
        LogInActivity login = loginScreen();
        click(login, R.id.tv_forget);
        Activity f = next(login);
        assertTrue(f instanceof ForgetActivity);
        requestCode(f, phone);
        type(f, R.id.ed_code, server.lastSmsCode(phone));
        type(f, R.id.ed_password, "new456");
        type(f, R.id.ed_confirm_password, "new456");
        click(f, R.id.tv_register);
        // The screen finishes once the server accepts the reset.
        waitFor(f::isFinishing);
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("账号或密码错误", doLogin(phone, "abc123").getString("msg"));
        assertEquals(1, doLogin(phone, "new456").getIntValue("code"));
    }

    private static Intent signedInWithWeChat(String openId) {
        // Builds the intent a finished WeChat sign-in would hand to the binding screen: avatar
        // URL, nickname, open id and sex.
        return new Intent(app(), WxRegisterActivity.class).putExtra("header", "http://img/h.png").putExtra("nickName", "微信用户")
                .putExtra("openId", openId).putExtra("sex", "女");
    }

    private static String weChatPhone(String openId) {
        DoWeChatLoginAfferent a = new DoWeChatLoginAfferent();
        a.setAppOpenId(openId);
        a.setOpenId("");
        a.setJpushId("");
        // Logs in by app open id alone and returns the phone bound to it, which shows which
        // account the open id belongs to.
        return api().getDoWeChatLogin(a).toBlocking().first().getJSONObject("data").getString("phone");
    }

    @Test
    public void weChatAsksForItsClientAndTheBindingScreensMakeANewAccount() throws Exception {
        LogInActivity login = loginScreen();
        click(login, R.id.layout_wx);
        // No WeChat client is installed in the test environment, so the button only shows the
        // install toast.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        String openId = "wx" + phone;
        WxRegisterActivity w = start(WxRegisterActivity.class, signedInWithWeChat(openId));
        requestCode(w, phone);
        type(w, R.id.ed_code, server.lastSmsCode(phone));
        click(w, R.id.tv_phone_verification);
        // A phone with no account goes on to SetPasswordActivity to choose a password.
        Activity s = next(w);
        assertTrue(s instanceof SetPasswordActivity);
        type(s, R.id.ed_password, "wxpass1");
        type(s, R.id.ed_confirm_password, "wxpass1");
        click(s, R.id.tv_complete);
        waitForStart(s, MainActivity.class);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject me = me().getJSONObject("data");
        assertEquals(phone, me.getString("phone"));
        assertEquals("微信用户", me.getString("nickName"));
        // The "女" sex extra is stored on the server as 2.
        assertEquals(2, me.getIntValue("sex"));
        assertEquals(phone, weChatPhone(openId));
        assertEquals(1, doLogin(phone, "wxpass1").getIntValue("code"));
    }

    @Test
    public void weChatBindsAKnownPhoneWithoutAPassword() throws Exception {
        // A phone that already has an account is bound at once: the screen starts MainActivity
        // with no password step, and the old password still logs in.
        String phone = register("abc123");
        String openId = "wx" + phone;
        WxRegisterActivity w = start(WxRegisterActivity.class, signedInWithWeChat(openId));
        requestCode(w, phone);
        type(w, R.id.ed_code, server.lastSmsCode(phone));
        click(w, R.id.tv_phone_verification);
        waitForStart(w, MainActivity.class);
        assertEquals(phone, weChatPhone(openId));
        assertEquals(1, doLogin(phone, "abc123").getIntValue("code"));
    }
}

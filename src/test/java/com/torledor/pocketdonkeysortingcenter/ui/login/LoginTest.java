/*
 * Drives the launcher login screen against a fresh stub server per test through its real views. It
 * covers the input checks in order, password and code login, switching between the two modes, the
 * agreement pages, and what a successful login stores for the next start. launch() starts the
 * screen through the manifest's launch intent and also asserts that the login screen is that
 * launcher. Server answers arrive asynchronously, so their toasts are awaited. Checks the screen
 * makes before sending are read straight after the click.
 */
package com.torledor.pocketdonkeysortingcenter.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.http.api.SettingsApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.util.LoginStore;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The launcher activity, started as the program starts. */
    private static LoginActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Only the newest toast is polled, so an earlier toast with the same text would satisfy the
     * wait at once.
     */
    private static void expectToast(String text) {
        TestServer.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = launch();
        // Each step types one value and taps login, and the toast must name the next missing
        // input; the last step fails on the unticked agreement.
        String[][] steps = {{"", "请输入服务商编码"}, {"PD0001", "请输入手机号码"}, {"13800000001", "请输入密码"}, {"bad", "请阅读并勾选底部协议"}};
        // The first entry is never typed into, since step 0 clicks with every field empty.
        int[] fields = {0, R.id.et_enterpriseSn, R.id.et_phone, R.id.et_pwd};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) type(a, fields[i], steps[i][0]);
            click(a, R.id.btn_login);
            // These messages come from local checks, so the toast is there right after the click
            // without idling.
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
        }
        // With the tick on, "bad" is really sent as the password; the server refuses it and the
        // screen stays open with no login stored.
        click(a, R.id.img_agree);
        click(a, R.id.btn_login);
        expectToast("密码错误");
        assertFalse(a.isFinishing());
        assertFalse(LoginStore.isLogin());

        type(a, R.id.et_pwd, "123456");
        click(a, R.id.btn_login);
        expectToast("登录成功");
        // A successful login starts HomeActivity and finishes the login screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(LoginStore.isLogin());
        assertFalse(LoginStore.getAuthentication().isEmpty());
        // Both the stored login record and the stored inputs are checked.
        assertEquals("PD0001", LoginStore.getLoginBean().getEnterpriseSn());
        assertEquals("13800000001", LoginStore.getLoginInputBean().getPhone());
    }

    @Test
    public void smsLogin() {
        LoginActivity a = launch();
        click(a, R.id.ll_login_code);
        // With every field empty the code button's toast names the phone, so this check runs
        // before any request is sent.
        click(a, R.id.btn_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_enterpriseSn, "PD0001");
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.btn_code);
        expectToast("验证码发送成功");
        TextView countdown = a.findViewById(R.id.btn_code);
        assertFalse(countdown.isEnabled());
        // The button counts down from 60 seconds and stays disabled meanwhile; no looper time has
        // passed yet, so it still shows the start value.
        assertEquals("60 s", countdown.getText().toString());

        // The stub server hands out the code it issued for that phone, so the test types the real
        // one.
        type(a, R.id.et_smsCode, server.issuedCode("13800000001"));
        click(a, R.id.img_agree);
        click(a, R.id.btn_login);
        expectToast("登录成功");
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginStore.isLogin());
        // Code login saves the typed inputs, the enterprise code among them.
        assertEquals("PD0001", LoginStore.getLoginInputBean().getEnterpriseSn());
    }

    @Test
    public void tabsAndTickChangeTheViews() {
        LoginActivity a = launch();
        ImageView tick = a.findViewById(R.id.img_agree);
        assertEquals(R.drawable.icon_login_false, shadowOf(tick.getDrawable()).getCreatedFromResId());
        click(a, R.id.img_agree);
        assertEquals(R.drawable.icon_login_true, shadowOf(tick.getDrawable()).getCreatedFromResId());

        click(a, R.id.ll_login_code);
        // The code tab hides the password row and shows the code row; the active tab's marker is
        // visible while the other's is INVISIBLE, so it keeps its space.
        assertEquals(View.GONE, a.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_smsCode).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_login_code).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.v_login_pwd).getVisibility());
        // The active tab title turns this green, the other does not.
        int green = a.getColor(R.color.color_32ca81);
        assertEquals(green, ((TextView) a.findViewById(R.id.tv_login_code)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) a.findViewById(R.id.tv_login_pwd)).getCurrentTextColor());

        click(a, R.id.ll_login_pwd);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_smsCode).getVisibility());
        assertEquals(green, ((TextView) a.findViewById(R.id.tv_login_pwd)).getCurrentTextColor());
    }

    @Test
    public void agreementsOpenTheServersPages() {
        LoginActivity a = launch();
        // Each pair is the server's label key and the title the page must show.
        String[][] links = {{"userAgreement", "用户协议"}, {"userPrivate", "隐私政策"}};
        int[] ids = {R.id.tv_userAgreement, R.id.tv_privacyAgreement};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            Intent intent = shadowOf(a).getNextStartedActivity();
            CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, intent).setup().get();
            assertEquals(links[i][1], page.getTitle().toString());
            // The page loads the agreement from the running server's address with the key as query
            // parameter, so it follows the app.server property.
            assertEquals(System.getProperty("app.server") + "api/agreement/selectAgreement?keyLabel=" + links[i][0],
                    shadowOf((WebView) page.findViewById(R.id.wv_browser_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void nextStartFillsTheInputsAndRequestsCarryTheLogin() {
        LoginActivity a = launch();
        type(a, R.id.et_enterpriseSn, "PD0001");
        type(a, R.id.et_phone, "13800000001");
        type(a, R.id.et_pwd, "123456");
        click(a, R.id.img_agree);
        click(a, R.id.btn_login);
        expectToast("登录成功");

        // A second launch in the same process reads what the first login stored, so the inputs
        // come back filled.
        LoginActivity next = launch();
        assertEquals("PD0001", ((EditText) next.findViewById(R.id.et_enterpriseSn)).getText().toString());
        assertEquals("13800000001", ((EditText) next.findViewById(R.id.et_phone)).getText().toString());
        AtomicReference<String> name = new AtomicReference<>();
        // This request succeeds only if the stored token goes out with it; otherwise name stays
        // null and the wait fails on its timeout.
        EasyHttp.post(next).api(new SettingsApi()).request(new HttpCallback<HttpData<SettingsApi.Bean>>(next) {
            @Override
            public void onSucceed(HttpData<SettingsApi.Bean> data) {
                name.set(data.getData().getUsername());
            }
        });
        TestServer.idleUntil(() -> name.get() != null);
    }
}

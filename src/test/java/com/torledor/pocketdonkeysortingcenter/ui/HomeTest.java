/*
 * Exercises the home screen after a real login through the login screen, against a fresh stub
 * server. setUp fills the three inputs, ticks the agreement and taps login. It waits until the
 * token is stored, then starts HomeActivity from the intent the login screen fired. The tests
 * cover the bottom tabs and their icons, the update dialog the home screen raises by itself,
 * double back press to exit, the figures the last tab loads, settings with logout, and the manual
 * version check. Dialogs and toasts are read through Robolectric's shadows, and every wait goes
 * through TestServer.idleUntil with its timeout.
 */
package com.torledor.pocketdonkeysortingcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.ui.login.LoginActivity;
import com.torledor.pocketdonkeysortingcenter.ui.mine.SettingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.mine.UpdateAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.UpdateAppDialog;
import app.sorting.SortingFragment;
import app.ui.mine.MineFragment;
import app.util.LoginStore;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        server = TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_enterpriseSn)).setText("PD0001");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // Without the tick the login button only shows a toast, so the tick must come before the
        // click.
        login.findViewById(R.id.img_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The login answer is asynchronous; the home intent is only queued once the token has been
        // stored.
        TestServer.idleUntil(() -> LoginStore.isLogin());
        // Robolectric records started activities instead of starting them, so HomeActivity is
        // built by hand from the recorded intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the latest dialog is showing and contains the given view, which tells one kind
     * of dialog from another when several may appear.
     */
    private static Dialog dialogShowing(int viewId) {
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view of an activity or a dialog. */
    private static String text(Object root, int id) {
        // Anything that is not an Activity is taken to be a Dialog, and the view must be a
        // TextView or the cast fails.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private View tab(int index) {
        // The tab layout's first child is the row holding one view per tab, so index 1 is the
        // second tab.
        return ((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void fiveTabsSortingFirst() {
        CommonTabLayout tabs = home.findViewById(R.id.tl_main);
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        String[] titles = {"多退少补", "分拣", "同城配送", "物流配送", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        // The pager opens on index 1, the second tab, not on the first.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof SortingFragment);
        ImageView icon = tab(1).findViewById(com.flyco.tablayout.R.id.iv_tab_icon);
        // The selected tab shows its "on" icon; after tab 4 is chosen the same icon view must show
        // the "off" one.
        assertEquals(R.drawable.icon_home_fj_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tab(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(R.drawable.icon_home_fj_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(pager.getAdapter().instantiateItem(pager, 4) instanceof MineFragment);
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // No tap is needed: the home screen checks the version by itself after starting, and the
        // stub server reports a newer one.
        Dialog dialog = dialogShowing(R.id.tv_version);
        assertEquals("发现新版本：v9.9.9", text(dialog, R.id.tv_version));
        assertTrue(text(dialog, R.id.tv_desc).contains("批量拣货"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Confirming starts an ACTION_VIEW intent carrying the download address.
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://download.example.com/sorting-9.9.9.apk", view.getDataString());
        // A forced version (forceUpdate 1), built as HomeActivity builds it: no cancel button.
        Dialog forced = new UpdateAppDialog.Builder(home).setVersion("发现新版本：v9.9.9").setCancelButtonHidden(true).show();
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void onlyASecondBackPressWithinTheIntervalExits() {
        // Three idle seconds first, so nothing from startup is still inside the back-press
        // interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A baseline, since startup may already have shown toasts.
        int toasts = ShadowToast.shownToastCount();
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds after the first press the interval has run out, so this press counts as a
        // new first press and shows the toast again, making two.
        home.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(home.isFinishing());
        // One second after the previous press is within the interval, so this press exits with no
        // new toast; together with the 3-second case the window lies between 1 and 3 seconds.
        home.onBackPressed();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Finishing is asserted only after a further 300 ms of idling, so a finish posted to the
        // looper still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.isFinishing());
    }

    @Test
    public void mineShowsTheLoginStatsAndCounters() {
        tab(4).performClick();
        // The last tab loads its data when opened; a filled refresh time marks that the answer has
        // arrived.
        TestServer.idleUntil(() -> !text(home, R.id.tv_real_time).isEmpty());
        assertEquals("杭州分拣中心", text(home, R.id.tv_enterpriseName));
        assertEquals("张三", text(home, R.id.tv_userName));
        // Four-digit year, then two-digit month, day, hour, minute and second.
        assertTrue(text(home, R.id.tv_real_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(Integer.parseInt(text(home, R.id.tv_historyCount)) > 0);

        int[] periods = {R.id.tv_current_day, R.id.tv_current_month, R.id.tv_sum};
        int[] picks = new int[3];
        for (int i = 0; i < 3; i++) {
            TextView count = home.findViewById(R.id.tv_picking_num);
            // Cleared before each click so the wait below can tell a fresh answer from the
            // previous one.
            count.setText("");
            home.findViewById(periods[i]).performClick();
            TestServer.idleUntil(() -> !count.getText().toString().isEmpty());
            picks[i] = Integer.parseInt(count.getText().toString());
            for (int p = 0; p < 3; p++) {
                // Only the period just clicked is shown in the accent colour; the other two must
                // show the muted one.
                int colour = home.getColor(p == i ? R.color.color_25c166 : R.color.color_68728b);
                assertEquals(colour, ((TextView) home.findViewById(periods[p])).getCurrentTextColor());
            }
        }
        // Day, month and total counts must not decrease and the total must be positive, e.g. 3,
        // 10, 42 passes.
        assertTrue(picks[0] <= picks[1] && picks[1] <= picks[2] && picks[2] > 0);

        ((TextView) home.findViewById(R.id.tv_real_time)).setText("");
        home.findViewById(R.id.ll_update_time).performClick();
        TestServer.idleUntil(() -> !text(home, R.id.tv_real_time).isEmpty());

        int[] tips = {R.id.tv_tip, R.id.tv_tip_1, R.id.tv_tip_2};
        for (int tip : tips) {
            home.findViewById(tip).performClick();
            assertTrue(text(dialogShowing(R.id.tv_content), R.id.tv_content).contains("按货架统计"));
            // Dismissing before the next click matters: otherwise the still-showing dialog would
            // satisfy the next wait at once.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void settingsShowTheUserAndLogOut() {
        tab(4).performClick();
        home.findViewById(R.id.iv_setting).performClick();
        // The intent recorded by the settings click is built into an activity by hand.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The name comes from the server, so the wait is on the text itself.
        TestServer.idleUntil(() -> text(setting, R.id.tv_name).equals("张三"));
        assertEquals("13800000001", text(setting, R.id.tv_phone));
        assertEquals("当前版本v1.0.0", text(setting, R.id.tv_version));

        setting.findViewById(R.id.btn_logout).performClick();
        // Logout asks for confirmation first; the confirm button sits in that dialog.
        dialogShowing(R.id.tv_message_confirm).findViewById(R.id.tv_message_confirm).performClick();
        assertFalse(LoginStore.isLogin());
        assertTrue(LoginStore.getAuthentication().isEmpty());
        // Logout clears the token but keeps the saved inputs, so the phone number is still there
        // for the next login.
        assertEquals("13800000001", LoginStore.getLoginInputBean().getPhone());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Both the settings screen and the home screen behind it finish, leaving only the login
        // screen started.
        assertTrue(setting.isFinishing() && home.isFinishing());
    }

    @Test
    public void updatePageChecksTheVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_update).performClick();
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("版本号v1.0.0", text(update, R.id.txt_version));
        // setUp already started HomeActivity, which may have shown its own update dialog;
        // resetting makes sure the dialog found next comes from the button.
        ShadowDialog.reset();
        update.findViewById(R.id.btn_update).performClick();
        Dialog dialog = dialogShowing(R.id.tv_version);
        assertEquals("发现新版本：v9.9.9", text(dialog, R.id.tv_version));
    }
}

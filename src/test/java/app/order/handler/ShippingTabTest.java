/*
 * Robolectric end-to-end tests of the delivery-order tab of HomeActivity, run against a stub HTTP
 * server. setUp starts the server, logs in, opens the home screen and taps its fourth bottom tab.
 * It then waits until the list shows the four seed orders and the version dialog is up, and
 * dismisses that dialog. Each test then works the fragment through its views and the helpers.
 * Screens the tab opens are built from the intent it started, and their results are fed back with
 * receiveResult because Robolectric does not pass results between activities by itself.
 */
package app.order.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryOrderListApi;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.DeliverGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.logisticsDelivery.ViewLogisticsActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import app.util.LoginStore;
import server.StubServer;

/** The 物流配送 tab of the home screen as a worker uses it; the type-2 seed orders are 蒋先生 (3), 沈老板 (4), 杨女士 (5), 许经理 (6). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h4000dp")
public class ShippingTabTest {

    /**
     * Started in setUp and stopped in tearDown, one server per test.
     */
    private StubServer server;
    private HomeActivity host;
    private LogisticsDeliveryFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login();
        // The tab bar's first child holds the tab views, and the child at index 3 switches to the
        // delivery tab.
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(3).performClick();
        // The fragment is found by its type among the manager's fragments, not by its position in
        // the list.
        fragment = (LogisticsDeliveryFragment) host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LogisticsDeliveryFragment).findFirst().get();
        // Waits for both the first page and the dialog carrying tv_version, then dismisses it, so
        // later lookups of the latest dialog find the dialogs the tests open.
        TestServer.idleUntil(() -> list().getAdapter().getItemCount() == 4 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_version) != null);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private <V extends View> V view(int id) {
        // Resolves ids inside the fragment's own view, so views with the same id in the host or in
        // an opened screen are never picked up.
        return fragment.getView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.rcy_list);
    }

    private StatusLayout status() {
        return view(R.id.status_layout);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the consignee, after a layout pass. */
    private View row(String consignee) {
        // Idling 50 ms lets pending layout run so fresh adapter data has child views. Only
        // laid-out children are scanned, which is why the config asks for a screen tall enough to
        // lay out every row. A missing row fails here with an AssertionError instead of returning
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < list().getChildCount(); i++) {
            if (consignee.equals(text(list().getChildAt(i), R.id.tv_consigneeName))) {
                return list().getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + consignee);
    }

    private void tab(int position) {
        // Idles like row() so the status tabs are laid out before the child at position is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((RecyclerView) view(R.id.rcy_status)).getChildAt(position).performClick();
    }

    private boolean selected(int position) {
        // Selection is read from the label colour, since a selected tab draws its text in white.
        View tab = ((RecyclerView) view(R.id.rcy_status)).getChildAt(position);
        return ((TextView) tab.findViewById(R.id.txt_status)).getCurrentTextColor() == host.getColor(R.color.white);
    }

    /** The view under root showing the label, or null. */
    private static View find(View root, String label) {
        // Depth-first search that returns the first match in child order; contentEquals compares
        // the label with the view's CharSequence text, whatever its type.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private <A extends Activity> A next(Class<A> clazz) {
        // Peeks first so that a wrong screen fails with a clear class-name mismatch. It then takes
        // the intent off the queue and builds the screen from it, so the screen sees the extras
        // the tab put in.
        Intent intent = shadowOf(host).peekNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The first load selects the first tab; a tapped tab alone is selected and stays so on refresh. */
    @Test
    public void statusTabsSelectTheFirstThenKeepTheChosenOne() {
        // After setUp the first status tab is selected; the third tab, at index 2, holds a single
        // seed order.
        assertTrue(selected(0));
        tab(2);
        TestServer.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("13711110014", text(row("沈老板"), R.id.tv_consigneePhone));
        // A pull refresh must keep the chosen tab rather than fall back to the first one.
        fragment.onRefresh(view(R.id.smart_refresh));
        TestServer.idleUntil(() -> !status().isShow());
        assertTrue(selected(2) && !selected(0));
        assertEquals(1, list().getAdapter().getItemCount());
    }

    /** A short page ends the list; a failed load shows the network error, whose retry reloads. */
    @Test
    public void ordersEndAtAShortPageAndRetryAfterAFailure() throws Exception {
        SmartRefreshLayout refresh = view(R.id.smart_refresh);
        // The four orders fit in one short page, so the footer already shows the no-more text
        // after the first load.
        assertNotNull(find(refresh.getRefreshFooter().getView(), host.getString(R.string.srl_footer_nothing)));
        // With the authentication reset, the next request fails; login() restores it before the
        // retry.
        LoginStore.setAuthentication("");
        fragment.onLoadMore(refresh);
        TestServer.idleUntil(() -> status().isShow());
        assertEquals(host.getString(R.string.status_layout_error_network), text(status(), R.id.tv_status_hint));
        TestServer.login();
        // The retry control is the status layout's last child; tapping it reloads from the first
        // page, giving all four orders again.
        status().getChildAt(status().getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> !status().isShow());
        assertEquals(4, list().getAdapter().getItemCount());
    }

    /** A date shows in tv_select_date and filters the list; an empty tab shows the no-order state. */
    @Test
    public void dateFilterReloadsTheTabs() {
        // Picks the custom-date option and confirms it unchanged, so the selected date is today,
        // for which the list holds two orders.
        view(R.id.ll_select_date).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.ll_date_custom).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(LocalDate.now().toString(), text(fragment.getView(), R.id.tv_select_date));
        TestServer.idleUntil(() -> list().getAdapter().getItemCount() == 2);
        // The fourth tab has no order on that date, so the status layout shows the no-order hint
        // instead of a list.
        tab(3);
        TestServer.idleUntil(() -> status().isShow() && host.getString(R.string.loading_no_order).equals(text(status(), R.id.tv_status_hint)));
    }

    /** A scanned shelf QR opens 取货; the finished pickup reloads the tab; a bad code is refused. */
    @Test
    public void scanPickupOpensTakeGoodsAndReloads() {
        row("蒋先生").findViewById(R.id.btn_scan_picking).performClick();
        Intent scan = shadowOf(host).getNextStartedActivity();
        // Text that is not JSON is refused with a toast and starts no screen.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "not json"));
        assertEquals("二维码识别失败", ShadowToast.getTextOfLatestToast());

        row("蒋先生").findViewById(R.id.btn_scan_picking).performClick();
        scan = shadowOf(host).getNextStartedActivity();
        // A JSON payload with a shelfCode makes the tab query the server first, and
        // TakeGoodsActivity starts only once that reply arrives, hence the wait.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"shelfCode\":\"HJG01\"}"));
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // Kept before next() takes it off the queue, because receiveResult needs the original
        // intent to match the request.
        Intent started = shadowOf(host).peekNextStartedActivity();
        TakeGoodsActivity take = next(TakeGoodsActivity.class);
        TestServer.idleUntil(() -> ((RecyclerView) take.findViewById(R.id.rv_goods)).getAdapter().getItemCount() > 0);
        take.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(take::isFinishing);
        // Feeding the pickup's result back makes the tab reload, after which the order offers its
        // ship button.
        shadowOf(host).receiveResult(started, shadowOf(take).getResultCode(), null);
        TestServer.idleUntil(() -> !status().isShow());
        assertEquals(View.VISIBLE, row("蒋先生").findViewById(R.id.btn_deliver_goods).getVisibility());
    }

    /** 发货 checks the number and the company, ships, and the tab shows the order shipped. */
    @Test
    public void deliverGoodsShipsTheOrder() {
        row("沈老板").findViewById(R.id.btn_deliver_goods).performClick();
        Intent started = shadowOf(host).peekNextStartedActivity();
        DeliverGoodsActivity activity = next(DeliverGoodsActivity.class);
        View screen = activity.findViewById(android.R.id.content);
        TestServer.idleUntil(() -> "沈老板".equals(text(screen, R.id.txt_consigneeName)));
        assertEquals("嘉兴市南湖区中山东路1000号", text(screen, R.id.txt_address));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcy_goods)).getAdapter().getItemCount());

        // The form checks the tracking number before the company: the first toast concerns the
        // number, and the second, after the scan fills it, concerns the company.
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_qr).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SF900001"));
        assertEquals("SF900001", text(screen, R.id.et_logisticsCode));
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ll_company).performClick();
        // The company list comes from the server, so the wait covers both the dialog and its
        // title; confirming without scrolling takes the first company.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择物流公司") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("顺丰速运", text(screen, R.id.txt_logisticsName));
        activity.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());

        // Returning the screen's result reloads the tab, and the shipped order then shows its
        // view-logistics button.
        shadowOf(host).receiveResult(started, shadowOf(activity).getResultCode(), null);
        TestServer.idleUntil(() -> !status().isShow());
        assertEquals(View.VISIBLE, row("沈老板").findViewById(R.id.btn_view_logistics).getVisibility());
    }

    /** 查看物流 shows the courier and the timeline; its error state retries. */
    @Test
    public void viewLogisticsShowsTheTimelineAndRetries() throws Exception {
        row("杨女士").findViewById(R.id.btn_view_logistics).performClick();
        // The authentication is reset after the tap but before the screen is built, so the
        // screen's first load fails and shows the error state with its icon.
        LoginStore.setAuthentication("");
        ViewLogisticsActivity activity = next(ViewLogisticsActivity.class);
        StatusLayout status = activity.findViewById(R.id.status_layout);
        TestServer.idleUntil(() -> status.isShow() && activity.findViewById(R.id.iv_status_icon).getVisibility() == View.VISIBLE);
        TestServer.login();
        status.getChildAt(status.getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> !status.isShow());
        assertEquals("张三", text(status, R.id.tv_shipper));
        assertEquals("顺丰速运", text(status, R.id.tv_logisticsCompany));
        assertEquals("SF1400000015", text(status, R.id.tv_logisticsCode));
        RecyclerView timeline = activity.findViewById(R.id.rv_logistics);
        assertEquals(3, timeline.getAdapter().getItemCount());
        // The first timeline entry's time text is expected to span two lines.
        assertTrue(text(timeline.getChildAt(0), R.id.tv_express_time).contains("\n"));
    }

    /** The address navigates, the phone dials, the goods and make-up/refund lines open their details. */
    @Test
    public void addressPhoneAndGoodsOpenTheirScreens() {
        row("沈老板").findViewById(R.id.tv_address).performClick();
        // Item 0 is the first navigation choice. While its map app is absent, a toast asks for it;
        // once a package with that name is installed, the route intent carries the order's
        // latitude.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(host.getPackageManager()).installPackage(amap);
        row("沈老板").findViewById(R.id.tv_address).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().contains("dlat=30.753"));
        ((DeliveryOrderListApi.Bean) ((BaseQuickAdapter<?, ?>) list().getAdapter()).getItem(list().getChildAdapterPosition(row("沈老板")))).setLongitude(null);
        // The row's bean had its longitude cleared just above without a reload, so the same choice
        // now reports that the address has no location instead of starting navigation.
        row("沈老板").findViewById(R.id.tv_address).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("该地址暂无定位，无法导航", ShadowToast.getTextOfLatestToast());

        row("沈老板").findViewById(R.id.tv_consigneePhone).performClick();
        // Tapping the phone number starts an intent whose data is a tel: URI with that number.
        assertEquals("tel:13711110014", shadowOf(host).getNextStartedActivity().getDataString());
        row("沈老板").findViewById(R.id.tv_info).performClick();
        // The goods line passes the order's shelf lot to the details screen as the shelfLot extra.
        assertEquals("SL240014", next(GoodsDetailsActivity.class).getIntent().getStringExtra("shelfLot"));
        assertEquals(View.VISIBLE, row("沈老板").findViewById(R.id.ll_more_less).getVisibility());
        // The make-up/refund line is visible for this order, and next() checks that tapping it
        // opens that line's details screen.
        row("沈老板").findViewById(R.id.ll_more_less).performClick();
        next(MoreBackLessFillDetailsActivity.class);
    }
}

/*
 * End-to-end Robolectric tests of the DalriRoFragment tab inside HomeActivity, run against a
 * StubServer that TestServer starts and logs into before each test. Each test acts on real views
 * and then waits with TestServer.idleUntil until an adapter, a status flag or a started intent
 * reaches the expected state, because replies arrive asynchronously. Pointing the app.server
 * property at a dead port makes requests fail, and restoring serverUrl lets the next attempt
 * succeed. Rows are looked up by shelfLot, so the tests do not depend on the order the list shows
 * them in.
 */
package app.dalriRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.hjq.bar.TitleBar;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.http.api.DeliveryOrderListApi;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.GoodsDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MissingMarkActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.RemarkAnomalyActivity;
import com.torledor.pocketdonkeysortingcenter.ui.dalriRo.TakeGoodsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import server.StubServer;

/** The 同城配送 tab of the home screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SameCityTabTest {

    private StubServer server;
    private HomeActivity host;
    private DalriRoFragment tab;
    private String serverUrl;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Saved so tests that point app.server at a dead port can restore it afterwards.
        serverUrl = System.getProperty("app.server");
        TestServer.login();
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(2).performClick();
        // get() throws if no DalriRoFragment was added, which fails setup instead of later tests.
        tab = (DalriRoFragment) host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DalriRoFragment).findFirst().get();
        // The server holds seven orders, so waiting for all of them means every test starts from a
        // fully loaded list.
        TestServer.idleUntil(() -> rows().size() == 7);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next setUp can start its own.
        server.stop();
    }

    private <V extends View> V view(int id) {
        return tab.requireView().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<DeliveryOrderListApi.Bean> rows() {
        return ((BaseQuickAdapter<DeliveryOrderListApi.Bean, ?>) ((RecyclerView) view(R.id.rcy_list)).getAdapter()).getData();
    }

    private DeliveryOrderListApi.Bean bean(String shelfLot) {
        return rows().stream().filter(b -> b.getShelfLot().equals(shelfLot)).findFirst().orElse(null);
    }

    /** The view of a row, laid out on screen. */
    private <V extends View> V row(String shelfLot, int id) {
        // Looks rows up by shelfLot, because a row's position changes whenever a filter reloads
        // the list.
        return item(view(R.id.rcy_list), rows().indexOf(bean(shelfLot)), id);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V item(RecyclerView list, int position, int id) {
        // Scrolling first makes RecyclerView bind the row, since off-screen positions have no view
        // holder; the wait covers the layout pass.
        list.scrollToPosition(position);
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row view, used for clicking tab items.
        return id == 0 ? (V) view : view.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private Intent next() {
        // Robolectric removes the intent it returns, so each call consumes one started activity.
        return shadowOf(host).getNextStartedActivity();
    }

    private boolean statusShown() {
        return ((StatusLayout) view(R.id.status_layout)).isShow();
    }

    private void clickDialog(int id) {
        // Clicks a view inside whichever dialog was shown last.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void listsTheOrdersWithTabsBadgeAndRetry() {
        // The status filter bar has five tabs.
        assertEquals(5, ((RecyclerView) view(R.id.rcy_status)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.rtv_msg_tip_except).getVisibility());
        assertEquals("D区-01号货架", text(row("SL240008", R.id.txt_code)));
        // SL240008 shows 立即配送 in place of an expected date.
        assertEquals("立即配送", text(row("SL240008", R.id.tv_expect_date)));
        assertTrue(text(row("SL240008", R.id.tv_more_less_info)).contains("（待支付）"));
        assertEquals(View.VISIBLE, row("SL240008", R.id.btn_confirm_delivery).getVisibility());

        // Nothing listens on port 1 of the loopback address, so the reload triggered by the next
        // click fails and the error status appears.
        System.setProperty("app.server", "http://127.0.0.1:1/");
        view(R.id.rl_type_all).performClick();
        TestServer.idleUntil(this::statusShown);
        System.setProperty("app.server", serverUrl);
        ((ViewGroup) view(R.id.status_layout)).getChildAt(1).performClick();
        // The retry must both hide the status and bring back all seven rows.
        TestServer.idleUntil(() -> !statusShown() && rows().size() == 7);
    }

    @Test
    public void theSecondTypeListsPreOrdersByDateTab() {
        // The second type lists pre-orders for the first date tab, which holds only SL240007.
        view(R.id.rl_type_except).performClick();
        TestServer.idleUntil(() -> rows().size() == 1 && bean("SL240007") != null);
        assertEquals(View.VISIBLE, view(R.id.rcy_pre_date).getVisibility());
        // The date tabs replace the route selector for this type.
        assertEquals(View.GONE, view(R.id.ll_select_route).getVisibility());
        // Tapping the second date tab reloads the list with SL240011 alone.
        item(view(R.id.rcy_pre_date), 1, 0).performClick();
        TestServer.idleUntil(() -> rows().size() == 1 && bean("SL240011") != null);
    }

    @Test
    public void aStatusTabFilters() {
        // The fourth status tab leaves two orders, and the first has status 5.
        item(view(R.id.rcy_status), 3, 0).performClick();
        TestServer.idleUntil(() -> rows().size() == 2);
        assertEquals(5, rows().get(0).getStatus());
    }

    @Test
    public void aPickedRouteFiltersAndAnEmptyPageShowsNoOrders() {
        view(R.id.ll_select_route).performClick();
        // The route picker opens only after the route list has loaded. The next two statements
        // turn its wheel to index 2 and tap the third child of the header row to confirm.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OptionPicker);
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWheelLayout().getChildAt(0)).setValue(2);
        ((ViewGroup) ((ViewGroup) picker.getWheelLayout().getParent()).getChildAt(0)).getChildAt(2).performClick();
        TestServer.idleUntil(() -> rows().size() == 2);
        // The chosen route's name replaces the selector label.
        assertEquals("余杭线", text(view(R.id.tv_select_route)));

        // The second status tab has no orders on this route, so the list empties and the status
        // shows.
        item(view(R.id.rcy_status), 1, 0).performClick();
        TestServer.idleUntil(this::statusShown);
        assertEquals(0, rows().size());
    }

    @Test
    public void loadMoreAppendsPagesAndStepsBackOnFailure() {
        // pageSize is set by reflection to 2, so the seven orders span four pages.
        ReflectionHelpers.setField(tab, "pageSize", 2);
        // A refresh restarts from the first page, now using the new size.
        tab.onRefresh(view(R.id.smart_refresh));
        TestServer.idleUntil(() -> rows().size() == 2);
        tab.onLoadMore(view(R.id.smart_refresh));
        TestServer.idleUntil(() -> rows().size() == 4);
        System.setProperty("app.server", "http://127.0.0.1:1/");
        // This load-more fails, so the status shows and the four loaded rows stay. The page number
        // steps back, so the next call asks for the same page again.
        tab.onLoadMore(view(R.id.smart_refresh));
        TestServer.idleUntil(this::statusShown);
        System.setProperty("app.server", serverUrl);
        tab.onLoadMore(view(R.id.smart_refresh));
        TestServer.idleUntil(() -> rows().size() == 6);
        // A sixth row of SL240010 shows that the failed page was fetched again and not skipped.
        assertEquals("SL240010", rows().get(5).getShelfLot());
    }

    @Test
    public void scanPickUpTakesTheGoodsAndTheListReloads() {
        // The scan button starts the scanner for a result, which the test then answers by hand.
        row("SL240006", R.id.btn_scan_picking).performClick();
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        // A scan result that is not JSON is rejected with a toast, and nothing else opens.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "not json"));
        assertEquals("二维码识别失败", ShadowToast.getTextOfLatestToast());

        // A JSON result with a shelfCode is checked with the server, after which TakeGoodsActivity
        // is started for a result.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"shelfCode\":\"HJC01\"}"));
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent take = shadowOf(host).getNextStartedActivityForResult().intent;
        TakeGoodsActivity screen = Robolectric.buildActivity(TakeGoodsActivity.class, take).setup().get();
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 2);
        // OK takes both goods; the screen toasts success and finishes.
        screen.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(screen::isFinishing);
        assertEquals("取货成功", ShadowToast.getTextOfLatestToast());
        // Returning OK to the host reloads the list, where SL240006 now has status 4.
        shadowOf(host).receiveResult(take, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> bean("SL240006").getStatus() == 4);
    }

    @Test
    public void aTypedCodeOpensTakeGoodsWhoseOkReloads() {
        row("SL240006", R.id.btn_scan_picking).performClick();
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        // Drives the chain scanner → typed code → take goods by hand, building each screen from
        // the intent the one before it started.
        ScanCodePickingActivity scanner = Robolectric.buildActivity(ScanCodePickingActivity.class, scan).setup().get();
        scanner.findViewById(R.id.btn_input).performClick();
        Intent typed = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ScanInputCodePickingActivity input = Robolectric.buildActivity(ScanInputCodePickingActivity.class, typed).setup().get();
        ((EditText) input.findViewById(R.id.et_code)).setText("HJC01");
        // The typed code is sent to the server before TakeGoodsActivity is started.
        input.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(() -> shadowOf(input).peekNextStartedActivityForResult() != null);
        Intent take = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(TakeGoodsActivity.class.getName(), take.getComponent().getClassName());
        // The take screen receives both the order's shelfLot and the typed shelfCode.
        assertEquals("SL240006 HJC01", take.getStringExtra("shelfLot") + " " + take.getStringExtra("shelfCode"));
        // Keeps the current bean so that a reload shows up as a different object in the list.
        Object shown = bean("SL240006");
        // Results are passed back in reverse order of launch, each carrying the result intent of
        // the screen below it, until the host gets the scanner's result.
        shadowOf(input).receiveResult(take, Activity.RESULT_OK, null);
        shadowOf(scanner).receiveResult(typed, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // A reference check: once the host reloads, the row's bean has been replaced.
        TestServer.idleUntil(() -> bean("SL240006") != shown);
    }

    @Test
    public void missingGoodsAreMarkedFromTheTakeGoodsTitleBar() {
        // Opened directly with the extras the scan flow would pass.
        Intent take = new Intent(host, TakeGoodsActivity.class).putExtra("shelfLot", "SL240006").putExtra("shelfCode", "HJC01");
        TakeGoodsActivity screen = Robolectric.buildActivity(TakeGoodsActivity.class, take).setup().get();
        // After the two goods load, the title bar's right view, reached as the first child of the
        // content's first child, opens the missing-mark screen.
        TestServer.idleUntil(() -> ((RecyclerView) screen.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 2);
        ((TitleBar) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getRightView().performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MissingMarkActivity.class.getName(), next.getComponent().getClassName());
        MissingMarkActivity mark = Robolectric.buildActivity(MissingMarkActivity.class, next).setup().get();
        // OK with nothing selected is refused with a toast.
        mark.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        item(mark.findViewById(R.id.rv_goods), 1, 0).performClick();
        ((EditText) mark.findViewById(R.id.et_remark)).setText("缺2件");
        // The counter shows the typed length out of 100: 缺2件 has 3 characters.
        assertEquals("3/100", text(mark.findViewById(R.id.tv_tip)));
        mark.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(mark::isFinishing);
        // The toast counts the kinds of goods marked, here one.
        assertEquals("已标记1种缺货商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startDeliveryMovesTheOrderOn() {
        // Starting delivery moves SL240007 to status 5, and its label becomes 配送中.
        row("SL240007", R.id.btn_start_delivery).performClick();
        TestServer.idleUntil(() -> bean("SL240007").getStatus() == 5);
        assertEquals("已开始配送", ShadowToast.getTextOfLatestToast());
        assertEquals("配送中", text(row("SL240007", R.id.txt_status)));
    }

    @Test
    public void anAnomalyIsReported() {
        row("SL240008", R.id.btn_delivery_abnormal).performClick();
        RemarkAnomalyActivity screen = Robolectric.buildActivity(RemarkAnomalyActivity.class, next()).setup().get();
        // An empty description is refused with a toast before anything is sent.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入异常情况描述", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_remark)).setText("客户不在家");
        screen.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(screen::isFinishing);
        assertEquals("异常已上报", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryIsConfirmedUnlessAMakeUpIsUnpaid() {
        // SL240008 owes an unpaid make-up, so confirming shows a warning. Its confirm button only
        // closes the warning, and the order stays at status 5.
        row("SL240008", R.id.btn_confirm_delivery).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).startsWith("采购商还未补齐差价"));
        clickDialog(R.id.tv_message_confirm);

        // SL240009 owes nothing, so confirming moves it to status 6.
        row("SL240009", R.id.btn_confirm_delivery).performClick();
        clickDialog(R.id.tv_message_confirm);
        TestServer.idleUntil(() -> bean("SL240009").getStatus() == 6);
        assertEquals("已确认送达", ShadowToast.getTextOfLatestToast());
        assertEquals(5, bean("SL240008").getStatus());

        // SL240011 owes no make-up: once taken and on its way, it can be confirmed delivered.
        TakeGoodsActivity take = Robolectric.buildActivity(TakeGoodsActivity.class, new Intent().putExtra("shelfLot", "SL240011").putExtra("shelfCode", "HJE02")).setup().get();
        // Taking its goods directly moves SL240011 to status 4. The refresh is what brings that
        // into the list, since nothing else reloads the tab here.
        take.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(take::isFinishing);
        tab.onRefresh(view(R.id.smart_refresh));
        TestServer.idleUntil(() -> bean("SL240011").getStatus() == 4);
        // Start, then confirm: status 4 → 5 → 6.
        row("SL240011", R.id.btn_start_delivery).performClick();
        TestServer.idleUntil(() -> bean("SL240011").getStatus() == 5);
        row("SL240011", R.id.btn_confirm_delivery).performClick();
        clickDialog(R.id.tv_message_confirm);
        TestServer.idleUntil(() -> bean("SL240011").getStatus() == 6);
        assertEquals("已送达", text(row("SL240011", R.id.txt_status)));
    }

    @Test
    public void theGoodsOfAnOrderOpen() {
        // Tapping the info area opens the goods detail for that order.
        row("SL240008", R.id.tv_info).performClick();
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class, next()).setup().get();
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 2);
        assertTrue(text(item(goods, 0, R.id.tv_picking_name)).startsWith("分拣员："));
        assertTrue(text(item(goods, 0, R.id.txt_purchaseNum)).startsWith("x"));
    }

    @Test
    public void theMakeUpAndRefundDetailOpens() {
        // SL240009's detail has three goods: a make-up, a refund, and one with no difference whose
        // spread block is hidden.
        row("SL240009", R.id.ll_more_less).performClick();
        MoreBackLessFillDetailsActivity screen = Robolectric.buildActivity(MoreBackLessFillDetailsActivity.class, next()).setup().get();
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("补差金额", text(item(goods, 0, R.id.tv_amount_tip)));
        assertEquals("退差金额", text(item(goods, 1, R.id.tv_amount_tip)));
        assertEquals(View.GONE, item(goods, 2, R.id.ll_spread_info).getVisibility());
    }

    @Test
    public void theAddressOpensTheMapAppOrAsksToInstallIt() {
        row("SL240008", R.id.tv_address).performClick();
        // The address menu's first item navigates with the map app, which is not installed yet, so
        // only a toast appears.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing the package in the shadow package manager lets the same tap start an intent
        // aimed at it.
        shadowOf(host.getPackageManager()).installPackage(amap);
        row("SL240008", R.id.tv_address).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("com.autonavi.minimap", next().getPackage());
        // The bean is changed in memory; with a blank latitude the tap is refused with a toast.
        bean("SL240008").setLatitude("");
        row("SL240008", R.id.tv_address).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("该地址暂无定位，无法导航", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneDialsTheConsignee() {
        row("SL240008", R.id.tv_consigneePhone).performClick();
        Intent dial = next();
        // The consignee's number is opened in the dialer rather than called directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + bean("SL240008").getPhone()), dial.getData());
    }

    @Test
    public void aPickedDateFiltersTheListUntilATypeSwitch() {
        view(R.id.ll_select_date).performClick();
        // Choosing a custom date and pressing OK takes the wheel's default, today's date.
        clickDialog(R.id.ll_date_custom);
        clickDialog(R.id.btn_ok);
        assertEquals(LocalDate.now().toString(), text(view(R.id.tv_select_date)));
        // Today's date leaves five orders.
        TestServer.idleUntil(() -> rows().size() == 5);
        // Switching type drops the date filter: the second type shows SL240007, and going back to
        // the first type shows all seven with the label reset to 全部日期.
        view(R.id.rl_type_except).performClick();
        TestServer.idleUntil(() -> rows().size() == 1 && bean("SL240007") != null);
        view(R.id.rl_type_all).performClick();
        TestServer.idleUntil(() -> rows().size() == 7);
        assertEquals("全部日期", text(view(R.id.tv_select_date)));
    }
}

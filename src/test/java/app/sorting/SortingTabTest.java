/*
 * Runs the home screen's sorting tab under Robolectric against a stub server that each test starts
 * and logs into before the activity is built. Tests click real views, then poll with
 * TestServer.idleUntil until the asynchronous response has been bound, instead of asserting right
 * away. Screens opened for a result are not launched by the runtime. Helpers take the started
 * intent from the shadow activity, build the target activity from it, and hand its result back
 * with receiveResult. Rows are read only after a forced measure and layout, because RecyclerView
 * creates view holders only during layout. Error states come from swapping the stored token for
 * one the server rejects, then restoring it before retrying.
 */
package app.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ScanOptions;
import com.journeyapps.barcodescanner.SourceData;
import com.pribenia.app.ui.bean.DateTab;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.http.api.SortingListApi;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.scanOrInputCode.ScanInputCodePickingActivity;
import com.torledor.pocketdonkeysortingcenter.ui.sorting.BulkPickingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;


import app.util.LoginStore;
import server.StubServer;

/** The 分拣 tab as a worker uses it, against the server stand-in (seed: 5 orders to sort, 2 of them pre-orders). */
@RunWith(RobolectricTestRunner.class)
public class SortingTabTest {

    /**
     * Each test starts its own server in setUp and stops it in tearDown.
     */
    private StubServer server;
    private HomeActivity host;
    /**
     * All view lookups go through this fragment's root view, so every helper depends on it being
     * found in setUp.
     */
    private SortingFragment tab;

    @Before
    public void setUp() throws Exception {
        // Start and login come before the activity is built, because the tab's first load is
        // already underway once setup() returns.
        server = TestServer.start();
        TestServer.login();
        // The home screen opens on its 分拣 tab.
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Found by type among the host's fragments. get() fails the test if the home screen holds
        // no SortingFragment.
        tab = (SortingFragment) host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SortingFragment).findFirst().get();
        // Every test therefore begins from the unfiltered list holding all 5 seed orders.
        TestServer.idleUntil(() -> tab.getView() != null && rows() == 5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listShowsTabsOrdersAndBadgeAndItsErrorRetries() {
        // The status tab strip has three tabs.
        assertEquals(3, list(R.id.rcy_status).getAdapter().getItemCount());
        View first = row(R.id.rcy_list, 0);
        assertEquals("西湖线", text(first, R.id.tv_routeTag));
        assertEquals("立即配送", text(first, R.id.tv_expect_date));
        assertEquals("A区-01号货架", text(first, R.id.txt_code));
        assertEquals("共3种，9件商品", text(first, R.id.tv_info));
        assertEquals("剩3种未拣货", text(first, R.id.tv_staySortingNum));
        // The nested goods list shows only 2 rows although the order has 3 kinds, because it
        // starts collapsed.
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rcy_goods)).getAdapter().getItemCount());
        TextView badge = view(R.id.rtv_msg_tip_except);
        // The badge counts the 2 pre-orders in the seed.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        String token = LoginStore.getAuthentication();
        // The token is kept first so it can be restored. The server rejects "expired", so the next
        // load fails.
        LoginStore.setAuthentication("expired");
        // Calls the refresh listener directly rather than through a pull gesture.
        tab.onRefresh(view(R.id.smart_refresh));
        StatusLayout status = view(R.id.status_layout);
        TestServer.idleUntil(status::isShow);
        assertEquals("网络异常，点击重试", text(status, R.id.tv_status_hint));
        LoginStore.setAuthentication(token);
        // The retry target is the status layout's last child. Retrying with the restored token
        // must hide the error view and bring back all 5 rows.
        status.getChildAt(status.getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> !status.isShow() && rows() == 5);
    }

    @Test
    public void secondTypeResetsFiltersAndListsPreOrdersOfTheFirstDate() {
        // The third status tab narrows the list to one order.
        row(R.id.rcy_status, 2).performClick();
        TestServer.idleUntil(() -> rows() == 1);
        view(R.id.rl_type_except).performClick();
        // The wait checks the first row's shelf as well as the date tabs, because the row count is
        // 1 both before and after the type switch.
        TestServer.idleUntil(() -> list(R.id.rcy_pre_date).getAdapter().getItemCount() == 2 && "B区-01号货架".equals(text(row(R.id.rcy_list, 0), R.id.txt_code)));
        assertEquals(1, rows());
        // In pre-order mode the route picker and status tabs are hidden.
        assertEquals(View.GONE, view(R.id.ll_select_route).getVisibility());
        assertEquals(View.GONE, view(R.id.rcy_status).getVisibility());
        // The first date tab is selected by default, which is why its B区-01 order is listed.
        assertTrue(((DateTab) ((BaseQuickAdapter<?, ?>) list(R.id.rcy_pre_date).getAdapter()).getItem(0)).isSelect());

        // A refresh whose date request fails stops the spinner behind the error view.
        SmartRefreshLayout refresh = view(R.id.smart_refresh);
        LoginStore.setAuthentication("expired");
        // autoRefresh goes through the layout's own refresh path, so its spinner state is really
        // set. Calling onRefresh directly would not set it.
        refresh.autoRefresh();
        TestServer.idleUntil(((StatusLayout) view(R.id.status_layout))::isShow);
        // Two seconds of main-looper time let the layout finish its finish-refresh animation
        // before isRefreshing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void tappingAStatusOrDateTabFiltersTheList() {
        view(R.id.rl_type_except).performClick();
        TestServer.idleUntil(() -> list(R.id.rcy_pre_date).getAdapter().getItemCount() == 2);
        // The second date tab swaps the single row for that date's order on B区-02.
        row(R.id.rcy_pre_date, 1).performClick();
        TestServer.idleUntil(() -> rows() == 1 && "B区-02号货架".equals(text(row(R.id.rcy_list, 0), R.id.txt_code)));
    }

    @Test
    public void pickedRouteFiltersTheListAndAnEmptyPageShowsNoOrders() {
        view(R.id.ll_select_route).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OptionPicker);
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWheelLayout().getChildAt(0)).setValue(2);
        // The picker's confirm button is found by its text, because the test has no id for it.
        click(picker.getWindow().getDecorView(), "确定");
        TestServer.idleUntil(() -> rows() == 1);
        assertEquals("余杭线", ((TextView) view(R.id.tv_select_route)).getText().toString());
        assertEquals("余杭线", text(row(R.id.rcy_list, 0), R.id.tv_routeTag));
        // Combining that route with the third status tab matches nothing, so the empty-state view
        // is shown.
        row(R.id.rcy_status, 2).performClick();
        StatusLayout status = view(R.id.status_layout);
        TestServer.idleUntil(status::isShow);
        assertEquals("暂无订单", text(status, R.id.tv_status_hint));
    }

    @Test
    public void refreshReloadsAndLoadMoreAppendsPagesAndStepsBackOnFailure() {
        SmartRefreshLayout refresh = view(R.id.smart_refresh);
        // The seed has 5 orders to sort: a page of 2 makes the paging visible.
        ReflectionHelpers.setField(tab, "pageSize", 2);
        // A refresh is needed so the first page is reloaded at the new size.
        tab.onRefresh(refresh);
        TestServer.idleUntil(() -> rows() == 2);
        tab.onLoadMore(refresh);
        TestServer.idleUntil(() -> rows() == 4);
        String token = LoginStore.getAuthentication();
        LoginStore.setAuthentication("expired");
        // This load-more fails with the rejected token and shows the error view.
        tab.onLoadMore(refresh);
        TestServer.idleUntil(((StatusLayout) view(R.id.status_layout))::isShow);
        LoginStore.setAuthentication(token);
        // Retrying must fetch the third page. Ending at 5 rows shows that the failed attempt did
        // not advance the page count. Otherwise this call would skip past the last page.
        tab.onLoadMore(refresh);
        TestServer.idleUntil(() -> rows() == 5);
        // The fifth row is the last seed order, so the pages were appended in order.
        assertEquals("SL240005", item(4).getShelfLot());
    }

    @Test
    public void anOrdersGoodsExpandAndCollapse() {
        assertEquals(2, goods(1).getAdapter().getItemCount());
        // Tapping the info block expands order 1's goods from 2 to all 4, and tapping it again
        // collapses them back to 2.
        row(R.id.rcy_list, 1).findViewById(R.id.ll_info).performClick();
        assertEquals(4, goods(1).getAdapter().getItemCount());
        row(R.id.rcy_list, 1).findViewById(R.id.ll_info).performClick();
        assertEquals(2, goods(1).getAdapter().getItemCount());
    }

    @Test
    public void scanPickingAGoodsRow() {
        Intent scan = scanFromGoodsRow(0);
        // Picking a single goods row asks the scanner for intentType 1, with the goods line's id
        // as mId.
        assertEquals(1, scan.getIntExtra("intentType", 0));
        assertEquals("SL240001-1", scan.getStringExtra("mId"));
        // HJA01 is the shelf of the first order, so the pick succeeds and the row turns to 已拣货.
        scanned(scan, shelf("HJA01"));
        TestServer.idleUntil(() -> "已拣货".equals(text(goodsRow(0), R.id.tv_picking)));
        assertEquals("拣货成功", ShadowToast.getTextOfLatestToast());

        // HJB01 is not this order's shelf, so a message dialog reports the mismatch instead of
        // picking.
        scanned(scanFromGoodsRow(1), shelf("HJB01"));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message_message).startsWith("货架码不匹配"));

        // Scanned text that is not shelf JSON is rejected with a toast before any request is made.
        scanned(scanFromGoodsRow(1), "https://example.com/goods");
        assertEquals("二维码识别失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bulkPickingAnOrder() {
        row(R.id.rcy_list, 0).findViewById(R.id.btn_bulk_picking).performClick();
        Intent scan = scanRequest();
        // Bulk picking uses intentType 2 and passes the whole order's lot as mId.
        assertEquals(2, scan.getIntExtra("intentType", 0));
        assertEquals("SL240001", scan.getStringExtra("mId"));
        scanned(scan, shelf("HJA01"));
        // The bulk sheet is opened only after the shelf scan has been accepted.
        Intent sheet = started(host);
        BulkPickingActivity bulk = Robolectric.buildActivity(BulkPickingActivity.class, sheet).setup().get();
        // All 3 goods kinds of the order are offered for picking.
        TestServer.idleUntil(() -> ((RecyclerView) bulk.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 3);
        bulk.findViewById(R.id.btn_ok).performClick();
        // Confirming with nothing selected only shows a toast.
        assertEquals("请先选择需要拣货的商品", ShadowToast.getTextOfLatestToast());
        bulk.findViewById(R.id.ll_all_select).performClick();
        bulk.findViewById(R.id.btn_ok).performClick();
        // Confirming asks once more through a message dialog before sending the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        TestServer.idleUntil(bulk::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bulk).getResultCode());
        assertEquals("拣货成功，共3种商品", ShadowToast.getTextOfLatestToast());
        // The sheet's OK result makes the tab reload. The fully picked order drops out, leaving 4.
        shadowOf(host).receiveResult(sheet, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> rows() == 4);
    }

    @Test
    public void floatingScanButtonOpensBulkPickingForTheScannedShelf() {
        view(R.id.btn_qr).performClick();
        Intent scan = scanRequest();
        // The floating button scans with intentType 4, where no order is chosen yet.
        assertEquals(4, scan.getIntExtra("intentType", 0));
        scanned(scan, shelf("HJB01"));
        Intent sheet = started(host);
        // No order is given, so shelfLot is empty and the sheet is keyed only by the scanned shelf
        // code.
        assertEquals("", sheet.getStringExtra("shelfLot"));
        assertEquals("HJB01", sheet.getStringExtra("shelfCode"));
        BulkPickingActivity bulk = Robolectric.buildActivity(BulkPickingActivity.class, sheet).setup().get();
        TestServer.idleUntil(() -> ((RecyclerView) bulk.findViewById(R.id.rv_goods)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void typedShelfCodeRunsThePickOfItsTypeAndTheListReloads() {
        Intent scan = scanFromGoodsRow(0);
        ScanCodePickingActivity scanner = Robolectric.buildActivity(ScanCodePickingActivity.class, scan).setup().get();
        scanner.findViewById(R.id.btn_input).performClick();
        // The scanner's input button opens the typing screen for a result.
        Intent typing = started(scanner);
        ScanInputCodePickingActivity input = Robolectric.buildActivity(ScanInputCodePickingActivity.class, typing).setup().get();
        input.findViewById(R.id.btn_ok).performClick();
        // An empty code is refused with a toast and no request.
        assertEquals("请输入货架码", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_code)).setText("HJA01");
        input.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(input::isFinishing);
        assertEquals("拣货成功", ShadowToast.getTextOfLatestToast());
        // Results are passed back in the order the runtime would use. The typing screen's result
        // goes to the scanner, which finishes itself, and the scanner's result then goes to the
        // tab.
        shadowOf(scanner).receiveResult(typing, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertTrue(scanner.isFinishing());
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        TestServer.idleUntil(() -> "已拣货".equals(text(goodsRow(0), R.id.tv_picking)));
    }

    @Test
    public void scanCodeActivityReturnsWhatItRead() {
        // As DeliverGoodsActivity asks for a waybill number.
        Intent ask = new ScanOptions().setCaptureActivity(ScanCodeActivity.class).setBeepEnabled(false).setBarcodeImageEnabled(true).createScanIntent(host);
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, ask).setup().get();
        DecoratedBarcodeView camera = scanner.findViewById(R.id.dbv_custom);
        // The decoder callback is read by reflection and called directly, so no camera frame is
        // needed.
        BarcodeCallback decoder = ReflectionHelpers.getField(camera.getBarcodeView(), "callback");
        // An NV21 buffer needs width*height*3/2 bytes, here 64*64*3/2 = 6144.
        SourceData frame = new SourceData(new byte[64 * 64 * 3 / 2], 64, 64, ImageFormat.NV21, 0);
        // The crop covers the whole 64x64 frame.
        frame.setCropRect(new Rect(0, 0, 64, 64));
        decoder.barcodeResult(new BarcodeResult(new Result("SF1234567890", null, null, BarcodeFormat.CODE_128), frame));
        TestServer.idleUntil(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The read text comes back under the standard SCAN_RESULT extra.
        assertEquals("SF1234567890", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void datePickerFiltersTheListAndATypeSwitchOrAllDatesClearsIt() {
        pickToday();
        // Picking the custom date shows today's date in ISO form.
        assertEquals(LocalDate.now().toString(), ((TextView) view(R.id.tv_select_date)).getText().toString());
        view(R.id.rl_type_except).performClick();
        TestServer.idleUntil(() -> list(R.id.rcy_pre_date).getAdapter().getItemCount() == 2);
        // Switching to pre-orders and back to all orders clears the date filter.
        view(R.id.rl_type_all).performClick();
        TestServer.idleUntil(() -> rows() == 5);
        assertEquals("全部日期", ((TextView) view(R.id.tv_select_date)).getText().toString());
        pickToday();
        view(R.id.ll_select_date).performClick();
        // Confirming the date dialog without choosing the custom option also clears the filter,
        // back to all 5 rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(() -> rows() == 5);
        assertEquals("全部日期", ((TextView) view(R.id.tv_select_date)).getText().toString());
    }

    // ---- the worker's hands ----

    private void pickToday() {
        view(R.id.ll_select_date).performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        // The custom date option, confirmed as it stands, filters to today. Three seed orders fall
        // on that date.
        dates.findViewById(R.id.ll_date_custom).performClick();
        dates.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(() -> rows() == 3);
    }

    private <V extends View> V view(int id) {
        // requireView throws if the fragment's view has not been created.
        return tab.requireView().findViewById(id);
    }

    private RecyclerView list(int id) {
        // The generic return type lets this narrow to RecyclerView without a cast.
        return view(id);
    }

    private int rows() {
        return list(R.id.rcy_list).getAdapter().getItemCount();
    }

    private SortingListApi.Bean item(int position) {
        // The adapter is cast to BaseQuickAdapter to read the bound bean rather than the view.
        return (SortingListApi.Bean) ((BaseQuickAdapter<?, ?>) list(R.id.rcy_list).getAdapter()).getItem(position);
    }

    /** The row at the position, laid out as on screen. */
    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        // An exact 1080x5000 size is forced so that the layout pass creates holders for every row
        // in these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not laid out, so the test fails here with a clear
        // message.
        assertNotNull(holder);
        return holder.itemView;
    }

    private RecyclerView goods(int order) {
        return row(R.id.rcy_list, order).findViewById(R.id.rcy_goods);
    }

    private View goodsRow(int position) {
        // This always reads the goods of order 0. The smaller exact size still fits all of its
        // goods rows.
        RecyclerView goods = goods(0);
        goods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1000, 2000);
        // Unlike row, this does not check the holder, so an unlaid position throws
        // NullPointerException.
        return goods.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean click(View view, String text) {
        // contentEquals compares the text itself, whatever CharSequence type the TextView holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The result is what performClick returns. If the matching view has no click listener,
            // the search carries on to later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first and stops at the first view whose click was handled.
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Intent scanFromGoodsRow(int position) {
        goodsRow(position).findViewById(R.id.tv_picking).performClick();
        return scanRequest();
    }

    /** The scan the tab asked the camera screen for. */
    private Intent scanRequest() {
        // The next started-for-result intent is consumed here, and it must target the picking
        // scanner.
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ScanCodePickingActivity.class.getName(), scan.getComponent().getClassName());
        return scan;
    }

    private static Intent started(Activity activity) {
        // Peeking waits for the launch without consuming it, and the following call then takes it.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The camera screen hands back what it read. */
    private void scanned(Intent scan, String contents) {
        // The scanner's success result is faked with the contents placed in the SCAN_RESULT extra.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        TestServer.idleUntil(() -> true);
    }

    private static String shelf(String shelfCode) {
        // For example, shelf("HJA01") gives {"id":"9","code":"HJA01","shelfCode":"HJA01"}, with
        // both code fields the same.
        return "{\"id\":\"9\",\"code\":\"" + shelfCode + "\",\"shelfCode\":\"" + shelfCode + "\"}";
    }
}

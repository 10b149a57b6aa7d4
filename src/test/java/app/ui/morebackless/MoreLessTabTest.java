/*
 * Tests the make-up and refund (多退少补) flow under Robolectric against a stub server started and
 * logged into for each test. The flow runs from the home tab's search to the order search list,
 * then to the read-only detail sheet, the fill screen and the edit screen. No activity is built in
 * setUp. Each test builds its first screen, and follow builds each next screen from the intent the
 * previous one started. Screens opened for a result get their outcome back through returnTo,
 * because the runtime does not deliver it. Waits poll with TestServer.idleUntil until the
 * asynchronous responses have been bound.
 */
package app.ui.morebackless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.TestServer;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillDetailsActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.MoreBackLessFillEditActivity;
import com.torledor.pocketdonkeysortingcenter.ui.moreLess.SearchOrderListActivity;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.LoginStore;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoreLessTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // No layout is forced here, so callers first wait until the holder exists. An unlaid
        // position throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the refresh layout's pull and release animations run. */
    private static void settle() {
        // One second of main-looper time is enough for these tests to see the pull or release
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the screen the last click started, as the system would. */
    private static <A extends Activity> A follow(Activity from, Class<A> clazz) {
        // The started intent is consumed, so tests that also need it for returnTo peek at it
        // before calling this.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** The search list for a keyword, loaded. */
    private static SearchOrderListActivity search(String keyword) {
        SearchOrderListActivity activity = Robolectric.buildActivity(SearchOrderListActivity.class,
                new Intent().putExtra("searchContent", keyword)).setup().get();
        // Waiting for at least one row means that searches with no match cannot be opened this
        // way.
        TestServer.idleUntil(() -> list(activity, R.id.rv_order).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    private static void returnTo(Activity caller, Activity finished, Intent started) {
        assertTrue(finished.isFinishing());
        // The caller receives exactly the code and intent the finished screen set, including a
        // cancel.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The tab's search opens the list with the trimmed text; a quick repeat click is dropped. */
    @Test
    public void searchFromTheTabOpensTheListOnce() throws InterruptedException {
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) host.findViewById(R.id.tl_main)).getChildAt(0)).getChildAt(0).performClick();
        ((EditText) host.findViewById(R.id.et_search)).setText("  SL240001 ");
        host.findViewById(R.id.btn_search).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchOrderListActivity.class.getName(), started.getComponent().getClassName());
        // Surrounding spaces are trimmed before the keyword is passed on.
        assertEquals("SL240001", started.getStringExtra("searchContent"));
        host.findViewById(R.id.btn_search).performClick();
        // A second click right away starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        // Waiting just over one second passes the click-throttle window, so the next click counts
        // again.
        Thread.sleep(1001);
        ((EditText) host.findViewById(R.id.et_search)).setText("");
        host.findViewById(R.id.btn_search).performClick();
        // An empty keyword is still passed on, as an empty string.
        assertEquals("", shadowOf(host).getNextStartedActivity().getStringExtra("searchContent"));
    }

    /** Rows, searching again (button and keyboard), refresh, load more, empty and error states. */
    @Test
    public void searchListPagesSearchesAndShowsItsStates() {
        SearchOrderListActivity activity = search("SL240001");
        RecyclerView orders = list(activity, R.id.rv_order);
        View row = row(orders, 0);
        assertEquals("A区-01号货架 SL240001", text(row, R.id.txt_code));
        assertEquals("共3种，9件商品", text(row, R.id.tv_info));
        // The order-level block shows the amount due and its payment state.
        assertEquals("补差¥4.20（待支付）", text(row, R.id.tv_more_less_info));
        RecyclerView goods = row.findViewById(R.id.rcy_goods);
        assertEquals(2, goods.getAdapter().getItemCount());
        TestServer.idleUntil(() -> goods.findViewHolderForAdapterPosition(1) != null);
        assertEquals("未分拣", text(row(goods, 1), R.id.tv_picking));
        // Each goods line shows its own make-up amount.
        assertEquals("需补差¥4.20", text(row(goods, 1), R.id.tv_more_less_info));

        EditText field = activity.findViewById(R.id.et_search);
        field.setText("SL240002");
        activity.findViewById(R.id.btn_search).performClick();
        // The row's code ends with the order number, so the wait checks the new search's order.
        TestServer.idleUntil(() -> text(row(orders, 0), R.id.txt_code).endsWith("SL240002"));
        assertEquals("退差¥5.00", text(row(orders, 0), R.id.tv_more_less_info));

        field.setText("");
        // The keyboard's search action behaves like the button. An empty keyword lists all orders,
        // 10 per page.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> orders.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        refresh.autoLoadMore();
        settle();
        // Load-more appends the remaining 6 orders, giving 16.
        TestServer.idleUntil(() -> orders.getAdapter().getItemCount() == 16);
        settle();
        refresh.autoRefresh();
        settle();
        // A refresh drops the appended page and goes back to the first 10.
        TestServer.idleUntil(() -> orders.getAdapter().getItemCount() == 10);

        StatusLayout status = activity.findViewById(R.id.status_layout);
        field.setText("无此订单");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(status::isShow);
        // A keyword with no match shows the empty-search view instead of rows.
        assertEquals("没有搜索到相关订单", text(status, R.id.tv_status_hint));

        String token = LoginStore.getAuthentication();
        // With an empty token the search fails and the status view shows the network error text.
        LoginStore.setAuthentication("");
        field.setText("SL240003");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> activity.getString(R.string.status_layout_error_network).equals(text(status, R.id.tv_status_hint)));
        LoginStore.setAuthentication(token);
        // The retry target is the status layout's last child. With the token restored, it re-runs
        // the same search.
        status.getChildAt(status.getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> !status.isShow() && orders.getAdapter().getItemCount() == 1);
        assertTrue(text(row(orders, 0), R.id.txt_code).endsWith("SL240003"));
    }

    /** An order's goods expand to all of them and collapse back to two. */
    @Test
    public void orderGoodsExpandAndCollapse() {
        SearchOrderListActivity activity = search("SL240002");
        RecyclerView orders = list(activity, R.id.rv_order);
        row(orders, 0).findViewById(R.id.ll_info).performClick();
        // Rebinding after the click can take a pass, so the count is polled. goodsShown returns -1
        // while the row has no holder.
        TestServer.idleUntil(() -> goodsShown(orders) == 4);
        row(orders, 0).findViewById(R.id.ll_info).performClick();
        TestServer.idleUntil(() -> goodsShown(orders) == 2);
    }

    private static int goodsShown(RecyclerView orders) {
        RecyclerView.ViewHolder holder = orders.findViewHolderForAdapterPosition(0);
        // The count is the nested goods adapter's count, meaning the goods shown for order 0.
        return holder == null ? -1 : ((RecyclerView) holder.itemView.findViewById(R.id.rcy_goods)).getAdapter().getItemCount();
    }

    /** The make-up/refund block opens the read-only detail sheet. */
    @Test
    public void moreLessBlockOpensTheDetailSheet() {
        SearchOrderListActivity activity = search("SL240001");
        row(list(activity, R.id.rv_order), 0).findViewById(R.id.ll_more_less).performClick();
        MoreBackLessFillDetailsActivity details = follow(activity, MoreBackLessFillDetailsActivity.class);
        RecyclerView goods = list(details, R.id.rv_goods);
        // The wait also needs row 1 laid out, because row() does not force layout.
        TestServer.idleUntil(() -> goods.getAdapter().getItemCount() == 3 && goods.findViewHolderForAdapterPosition(1) != null);
        assertEquals("¥4.20", text(row(goods, 1), R.id.tv_amount));
        assertEquals("备注：实际称重多0.2斤", text(row(goods, 1), R.id.tv_remark));
        // The sheet is read-only, so its edit buttons are hidden.
        assertEquals(View.GONE, row(goods, 1).findViewById(R.id.btn_edit).getVisibility());
        details.findViewById(R.id.rl_close).performClick();
        assertTrue(details.isFinishing());
    }

    /** 多退少补 shows the goods and totals; leaving without an edit does not reload the list. */
    @Test
    public void fillScreenShowsTotalsAndReloadsTheListOnlyAfterAnEdit() {
        SearchOrderListActivity activity = search("");
        RecyclerView orders = list(activity, R.id.rv_order);
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoLoadMore();
        settle();
        TestServer.idleUntil(() -> orders.getAdapter().getItemCount() == 16);
        // Scrolling first makes sure row 3 has a holder. That row is order SL240001.
        orders.scrollToPosition(3);
        TestServer.idleUntil(() -> orders.findViewHolderForAdapterPosition(3) != null);
        row(orders, 3).findViewById(R.id.btn_dtsb).performClick();
        // The intent is peeked before follow consumes it, because returnTo needs it later.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        MoreBackLessFillActivity fill = follow(activity, MoreBackLessFillActivity.class);
        assertEquals("SL240001", fill.getIntent().getStringExtra("orderId"));
        TestServer.idleUntil(() -> "¥4.20".equals(text(fill.getWindow().getDecorView(), R.id.tv_sum_amount)));
        assertTrue(text(fill.getWindow().getDecorView(), R.id.tv_tip).startsWith("提示："));
        assertEquals(3, list(fill, R.id.rv_goods).getAdapter().getItemCount());
        assertEquals("¥4.20", text(fill.getWindow().getDecorView(), R.id.tv_bucha));
        assertEquals("¥0.00", text(fill.getWindow().getDecorView(), R.id.tv_tuicha));
        assertEquals("合计：应补差", text(fill.getWindow().getDecorView(), R.id.tv_sum_tip));
        // A make-up total is shown in the orange make-up color.
        assertEquals(ContextCompat.getColor(fill, R.color.color_ff9a3e), ((TextView) fill.findViewById(R.id.tv_sum_amount)).getCurrentTextColor());

        fill.onBackPressed();
        // Leaving without an edit sends no change, so the list must still hold 16. A reload would
        // cut it back to the first 10.
        returnTo(activity, fill, started);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, orders.getAdapter().getItemCount());
    }

    /** An edited goods line is saved, the fill screen's totals change, the list reloads; 取消 returns nothing. */
    @Test
    public void editingAGoodsLineChangesTheTotals() {
        SearchOrderListActivity activity = search("SL240001");
        row(list(activity, R.id.rv_order), 0).findViewById(R.id.btn_dtsb).performClick();
        Intent fillIntent = shadowOf(activity).peekNextStartedActivity();
        MoreBackLessFillActivity fill = follow(activity, MoreBackLessFillActivity.class);
        RecyclerView goods = list(fill, R.id.rv_goods);
        TestServer.idleUntil(() -> goods.findViewHolderForAdapterPosition(1) != null);

        row(goods, 1).findViewById(R.id.btn_edit).performClick();
        // The intent is peeked before follow consumes it, because returnTo needs it later.
        Intent editIntent = shadowOf(fill).peekNextStartedActivity();
        MoreBackLessFillEditActivity edit = follow(fill, MoreBackLessFillEditActivity.class);
        EditText amount = edit.findViewById(R.id.et_amount);
        // The edit screen opens prefilled with the line's current amount.
        assertEquals("4.20", amount.getText().toString());
        edit.findViewById(R.id.ll_bucha).performClick();
        // Choosing 补差 hides the amount field.
        assertEquals(View.GONE, amount.getVisibility());
        edit.findViewById(R.id.tv_amount).performClick();
        // Tapping the amount before a type is chosen gives a toast.
        assertEquals("请先选择类型", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.ll_tuicha).performClick();
        // A dot typed first, then two digits pasted after it.
        amount.setText(".");
        // A leading dot is kept and digits appended after it stay, giving ".55".
        amount.getText().append("55");
        assertEquals(".55", amount.getText().toString());
        amount.setText("12.345");
        // Input is cut to two decimals, so "12.345" becomes "12.34".
        assertEquals("12.34", amount.getText().toString());
        ((EditText) edit.findViewById(R.id.et_remark)).setText("称重不足");
        edit.findViewById(R.id.btn_ok).performClick();
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        returnTo(fill, edit, editIntent);
        // The saved refund replaces the line's make-up, so the totals switch from make-up to
        // refund.
        TestServer.idleUntil(() -> "¥12.34".equals(text(fill.getWindow().getDecorView(), R.id.tv_tuicha)));
        assertEquals("¥0.00", text(fill.getWindow().getDecorView(), R.id.tv_bucha));
        assertEquals("合计：应退差", text(fill.getWindow().getDecorView(), R.id.tv_sum_tip));

        row(goods, 0).findViewById(R.id.btn_edit).performClick();
        editIntent = shadowOf(fill).peekNextStartedActivity();
        MoreBackLessFillEditActivity cancelled = follow(fill, MoreBackLessFillEditActivity.class);
        cancelled.findViewById(R.id.btn_cancel).performClick();
        // 取消 finishes the screen with RESULT_CANCELED and no change.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        returnTo(fill, cancelled, editIntent);

        fill.onBackPressed();
        returnTo(activity, fill, fillIntent);
        // The edit reloaded the list, so the order's block now shows the new refund.
        TestServer.idleUntil(() -> "退差¥12.34".equals(text(row(list(activity, R.id.rv_order), 0), R.id.tv_more_less_info)));
    }
}

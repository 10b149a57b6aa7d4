/*
 * Robolectric tests of three UI pieces hosted in one plain AppCompatActivity. A StatusAction over
 * a StatusLayout shows a network error, hands a tap to its retry callback and then returns to the
 * content. DateSelectDialog reports type 1 when OK is pressed straight away, and type 2 with the
 * wheel's year and day after the custom-date row is chosen. OptionPopup lists its two items, hands
 * the clicked one to its listener and closes itself.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hjq.base.BaseDialog;
import com.hjq.base.BasePopupWindow;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.widget.StatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DateSelectDialog;
import app.popup.OptionPopup;

@RunWith(RobolectricTestRunner.class)
public class UiLayerTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void retryOnAnErrorStateReachesItsCallback() {
        StatusLayout layout = new StatusLayout(activity);
        // StatusAction is used as a lambda, so its one abstract method just returns this layout.
        StatusAction action = () -> layout;
        List<StatusLayout> retried = new ArrayList<>();
        action.showNetworkError(retried::add);
        assertTrue(layout.isShow());
        // The layout holds nothing but the overlay, so the overlay is child 0.
        layout.getChildAt(0).performClick();
        assertEquals(layout, retried.get(0));
        action.showContent();
        assertFalse(layout.isShow());
    }

    @Test
    public void dateSelectDialogReturnsAllDatesOrThePickedDate() {
        List<int[]> picked = new ArrayList<>();
        DateSelectDialog.Builder builder = new DateSelectDialog.Builder(activity)
                .setListener((BaseDialog dialog, int type, int year, int month, int day) -> picked.add(new int[]{type, year, month, day}));
        builder.show();
        builder.findViewById(R.id.btn_ok).performClick();
        // Type 1 is what OK reports before the custom-date row is tapped.
        assertEquals(1, picked.get(0)[0]);

        builder = new DateSelectDialog.Builder(activity)
                .setListener((BaseDialog d, int type, int year, int month, int day) -> picked.add(new int[]{type, year, month, day}));
        builder.show();
        // Tapping the custom-date row is what makes OK report type 2 along with the wheel's date.
        builder.findViewById(R.id.ll_date_custom).performClick();
        DateWheelLayout wheel = builder.findViewById(R.id.date_wheel_layout);
        builder.findViewById(R.id.btn_ok).performClick();
        assertEquals(2, picked.get(1)[0]);
        assertEquals(wheel.getSelectedYear(), picked.get(1)[1]);
        assertEquals(wheel.getSelectedDay(), picked.get(1)[3]);
    }

    @Test
    public void optionPopupShowsItsItemsAndHandsOnThePick() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        List<Object> picked = new ArrayList<>();
        BasePopupWindow popup = new OptionPopup.Builder(activity)
                .setItemsByText("今日", "本月")
                .setOnItemSelectListener((BasePopupWindow window, int position, Object item) -> picked.add(item))
                .showAsDropDown(anchor);
        RecyclerView list = (RecyclerView) popup.getContentView();
        // Measured and laid out by hand, since nothing draws the popup in a test; without this
        // there would be no rows to count or click.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 400, 400);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals("本月", picked.get(0));
        // Picking an item also closes the popup.
        assertFalse(popup.isShowing());
    }
}

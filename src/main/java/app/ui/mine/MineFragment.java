/*
 * Shows the logged-in user's profile and two groups of statistics, and refreshes them from the
 * server. initView binds the widgets and registers the clickable ones, and initData fills the
 * avatar and names from LoginStore. Each time the fragment resumes, the personal performance
 * counts and the real-time order counts are reloaded. The selectedTab field is shared between the
 * tab clicks and loadPerformance: a click stores the tab number and restyles the tabs, then
 * loadPerformance sends that number as the request type.
 */
package app.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torledor.pocketdonkeysortingcenter.aop.SingleClick;
import app.base.BaseFragment;
import app.dialog.TipDialog;
import app.util.ImageOptions;
import app.util.LoginStore;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.bumptech.glide.Glide;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.PerformanceApi;
import com.torledor.pocketdonkeysortingcenter.http.api.RealTimeDataApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.HomeActivity;
import com.torledor.pocketdonkeysortingcenter.ui.mine.SettingActivity;
import com.torledor.pocketdonkeysortingcenter.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 我的
 *
 */
public final class MineFragment extends BaseFragment<HomeActivity> {
    private AppCompatImageView settingButton;//设置
    private CircleImageView avatarImage;
    private AppCompatTextView enterpriseNameView, userNameView;
    private DrawableTextView skuTipView;//拣货件数提示
    /**
     * The three tabs choose the period of the personal counts; the selected one has a green stroke
     * and text, the other two grey.
     */
    private ShapeTextView currentDayView, currentMonthView, totalSumView;//当天、当月、总和
    private AppCompatTextView pickingNumView, deliveryNumView, shipNumView;
    private DrawableTextView pickingTipView;//单数统计提示
    private AppCompatTextView toPickView, partialPickView, toFetchView, toDeliverView, deliveringView, toShipView;
    private DrawableTextView orderTipView;//订单总数提示
    private AppCompatTextView todayCountView, historyCountView;
    private AppCompatTextView realTimeView;
    private LinearLayout updateTimeLayout;
    /**
     * Tab number sent as the performance type: 1 day, 2 month, 3 total. It starts at 1 to match
     * the day tab, so the first load on resume asks for type "1".
     */
    private int selectedTab = 1;

    /**
     * Takes no arguments, so every instance starts in the same state, with selectedTab at 1.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        settingButton = (AppCompatImageView) findViewById(R.id.iv_setting);
        avatarImage = (CircleImageView) findViewById(R.id.iv_avatar);
        enterpriseNameView = (AppCompatTextView) findViewById(R.id.tv_enterpriseName);
        userNameView = (AppCompatTextView) findViewById(R.id.tv_userName);
        skuTipView = (DrawableTextView) findViewById(R.id.tv_tip);
        currentDayView = (ShapeTextView) findViewById(R.id.tv_current_day);
        currentMonthView = (ShapeTextView) findViewById(R.id.tv_current_month);
        totalSumView = (ShapeTextView) findViewById(R.id.tv_sum);
        pickingNumView = (AppCompatTextView) findViewById(R.id.tv_picking_num);
        deliveryNumView = (AppCompatTextView) findViewById(R.id.tv_delivery_num);
        shipNumView = (AppCompatTextView) findViewById(R.id.tv_ship_num);
        pickingTipView = (DrawableTextView) findViewById(R.id.tv_tip_1);
        toPickView = (AppCompatTextView) findViewById(R.id.tv_daiJianHuo);
        partialPickView = (AppCompatTextView) findViewById(R.id.tv_buFenJianHuo);
        toFetchView = (AppCompatTextView) findViewById(R.id.tv_daiQuHuo);
        toDeliverView = (AppCompatTextView) findViewById(R.id.tv_daiPeiSong);
        deliveringView = (AppCompatTextView) findViewById(R.id.tv_peiSongZhong);
        toShipView = (AppCompatTextView) findViewById(R.id.tv_daiFaHuo);
        orderTipView = (DrawableTextView) findViewById(R.id.tv_tip_2);
        todayCountView = (AppCompatTextView) findViewById(R.id.tv_todayCount);
        historyCountView = (AppCompatTextView) findViewById(R.id.tv_historyCount);
        realTimeView = (AppCompatTextView) findViewById(R.id.tv_real_time);
        updateTimeLayout = (LinearLayout) findViewById(R.id.ll_update_time);
        // Only these eight views reach onClick; the count and name text views are display-only.
        setOnClickListener(settingButton, skuTipView, currentDayView, currentMonthView, totalSumView, pickingTipView, orderTipView, updateTimeLayout);
    }

    @Override
    public void initData() {
        // Avatar and both names are read from the stored login bean once per initData call, so
        // they are not updated on resume.
        Glide.with(getContext())
                .load(LoginStore.getLoginBean().getAvatar())
                .apply(ImageOptions.avatarOptions())
                .into(avatarImage);
        enterpriseNameView.setText(LoginStore.getLoginBean().getEnterpriseName());
        userNameView.setText(LoginStore.getLoginBean().getUserName());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Dispatch compares the clicked view by reference against the bound fields, so these
        // fields must be set by initView before any click.
        if (view == settingButton) {
            startActivity(SettingActivity.class);
        } else if (view == skuTipView) {
            // The tip dialogs only show static explanations of how counts are tallied and send no
            // request.
            new TipDialog.Builder(getContext()).setContent("拣货件数按商品种类（sku）统计，配送单数、发货单数按货架统计，即一个货架的订单计一单").show();
        } else if (view == currentDayView) {
            // Each tab branch sets selectedTab, gives the chosen tab color_25c166 for stroke and
            // text and the others color_a0a5b2 stroke with color_68728b text, then reloads.
            // Clicking the tab already selected still sends a new request.
            selectedTab = 1;
            currentDayView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_25c166)).intoBackground();
            currentDayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            currentMonthView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            currentMonthView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            totalSumView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            totalSumView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            // selectedTab must be assigned before this call, because loadPerformance reads the
            // field when it builds the request.
            loadPerformance();
        } else if (view == currentMonthView) {
            selectedTab = 2;
            currentDayView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            currentDayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            currentMonthView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_25c166)).intoBackground();
            currentMonthView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            totalSumView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            totalSumView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            loadPerformance();
        } else if (view == totalSumView) {
            selectedTab = 3;
            currentDayView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            currentDayView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            currentMonthView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_a0a5b2)).intoBackground();
            currentMonthView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_68728b));
            totalSumView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_25c166)).intoBackground();
            totalSumView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_25c166));
            loadPerformance();
        } else if (view == pickingTipView) {
            new TipDialog.Builder(getContext()).setContent("单数按货架统计，即一个货架的订单计一单").show();
        } else if (view == orderTipView) {
            new TipDialog.Builder(getContext()).setContent("系统中的订单总数，单数按货架统计，即一个货架的订单计一单").show();
        } else if (view == updateTimeLayout) {
            // Tapping the update-time row triggers a manual refresh of the real-time counts; the
            // performance counts are left as they are.
            loadRealTimeData();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting, so this fragment flips whatever the base
        // class decides about the status bar.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        // Both loads run on every resume, whether or not it is the first one. The performance
        // request uses whatever tab was last selected.
        loadPerformance();
        loadRealTimeData();
    }

    /**
     * 查询个人统计
     */
    private void loadPerformance() {
        // Posts the selected tab as a string, for example tab 2 becomes type "2", and writes the
        // three returned counts into the number views.
        EasyHttp.post(this).api(new PerformanceApi().setType(String.valueOf(selectedTab))).request(new HttpCallback<HttpData<PerformanceApi.Bean>>(this) {
            // Failures are ignored, so the views keep their previous values, or their layout
            // defaults if nothing has loaded yet.
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(HttpData<PerformanceApi.Bean> data) {
                // The pick, delivery and ship counts are shown with String.valueOf, so each number
                // appears in full with no formatting.
                pickingNumView.setText(String.valueOf(data.getData().getPickNum()));
                deliveryNumView.setText(String.valueOf(data.getData().getDestributionNum()));
                shipNumView.setText(String.valueOf(data.getData().getDeliverNum()));
            }

            // The empty override does not call super, so the base callback's start handling does
            // not run for this request.
            @Override
            public void onStart(Call call) {

            }
        });
    }

    /**
     * 查询实时数据
     */
    private void loadRealTimeData() {
        // Posts a request with no parameters and fills the six status counts plus the today and
        // history totals. Unlike loadPerformance, it keeps the base callback's start handling.
        EasyHttp.post(this).api(new RealTimeDataApi()).request(new HttpCallback<HttpData<RealTimeDataApi.Bean>>(this) {
            // Failures leave every count and the last update time as they were.
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(HttpData<RealTimeDataApi.Bean> data) {
                // Each count is shown through String.valueOf, so it appears exactly as returned,
                // with no separators.
                toPickView.setText(String.valueOf(data.getData().getDaiJianHuo()));
                partialPickView.setText(String.valueOf(data.getData().getBuFenJianHuo()));
                toFetchView.setText(String.valueOf(data.getData().getDaiQuHuo()));
                toDeliverView.setText(String.valueOf(data.getData().getDaiPeiSong()));
                deliveringView.setText(String.valueOf(data.getData().getPeiSongZhong()));
                toShipView.setText(String.valueOf(data.getData().getDaiFaHuo()));
                todayCountView.setText(String.valueOf(data.getData().getTodayCount()));
                historyCountView.setText(String.valueOf(data.getData().getHistoryCount()));
                // The time shown is the device's own clock at the moment the response arrives,
                // formatted as yyyy-MM-dd HH:mm:ss in the default time zone, not a time sent by
                // the server. It changes only after a successful refresh.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentTime = simpleDateFormat.format(new Date());
                realTimeView.setText(currentTime);
            }
        });
    }

}

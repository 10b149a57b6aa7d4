/*
 * Runs the main screen: five fragments in a pager, driven by a bottom tab strip, starting on the
 * second tab. initView ties tab selection to the pager, then initData fills three lists that must
 * stay aligned by index (fragments, titles, tab entities), attaches the adapter and starts a
 * version check whose success may show an update dialog. Back presses pass through an exit gate
 * that first backgrounds the task and then asks AppManager to finish all activities.
 */
package com.torledor.pocketdonkeysortingcenter.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import app.sorting.center.common.adapter.MainPagerAdapter;
import app.sorting.center.common.entity.TabEntity;
import com.pribenia.app.config.AppInfo;
import app.sorting.center.helper.BackPressUtils;
import app.sorting.center.manager.AppManager;
import app.ui.morebackless.listener.MoreBackLessFillFragment;
import app.dialog.UpdateAppDialog;
import app.dialog.UpdateAppDismissHelper;
import com.hjq.base.BaseDialog;
import app.order.handler.LogisticsDeliveryFragment;
import app.ui.mine.MineFragment;
import app.dalriRo.DalriRoFragment;
import app.sorting.SortingFragment;
import app.util.VersionUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.NoScrollViewPager;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.AppVersionApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class HomeActivity extends AppActivity{
    private CommonTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private List<String> titles=new ArrayList<>();
    /**
     * Icons are read by tab position, so entry i must match title i and fragment i; each array
     * holds five ids, and initData indexes them up to titles.size(), so a sixth title without a
     * sixth icon would throw ArrayIndexOutOfBoundsException.
     */
    private int[] unselectedIcons={
            R.drawable.icon_home_dtsb_off,
            R.drawable.icon_home_fj_off,
            R.drawable.icon_home_tcps_off,
            R.drawable.icon_home_wlps_off,
            R.drawable.icon_home_mine_off
    };
    private int[] selectedIcons={
            R.drawable.icon_home_dtsb_on,
            R.drawable.icon_home_fj_on,
            R.drawable.icon_home_tcps_on,
            R.drawable.icon_home_wlps_on,
            R.drawable.icon_home_mine_on
    };
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        tabLayout = findViewById(R.id.tl_main);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab position maps straight to a pager index, so tab order and fragment order
                // must stay the same.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData() {
        fragments.add(MoreBackLessFillFragment.newInstance());
        fragments.add(SortingFragment.newInstance());
        fragments.add(DalriRoFragment.newInstance());
        fragments.add(LogisticsDeliveryFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        titles.add("多退少补");
        titles.add("分拣");
        titles.add("同城配送");
        titles.add("物流配送");
        titles.add("我的");

        // Pairs each title with the icons at the same index; e.g. i = 1 gives the second title
        // with icon_home_fj_on and icon_home_fj_off.
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i), selectedIcons[i], unselectedIcons[i]));
        }
        MainPagerAdapter adapter =new MainPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        // With five fragments the limit is 4, so every page stays attached once created instead of
        // being torn down when the user leaves it.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        tabLayout.setTabData(tabEntities);
        // Pager and tab strip are both set to index 1, the SortingFragment page, so the
        // highlighted tab matches the page shown at launch.
        viewPager.setCurrentItem(1);
        tabLayout.setCurrentTab(1);


        // 检测版本更新
        checkAppVersion();
    }

    /**
     * 检查App版本
     */
    private void checkAppVersion() {
        EasyHttp.post(this)
                .api(new AppVersionApi()
                        .setSystemType("2")
                )
                .request(new HttpCallback<HttpData<AppVersionApi.Bean>>(this) {

                    // 版本检查不处理失败、开始与结束回调
                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<AppVersionApi.Bean> data) {
                        // 判断是否强制更新
                        boolean isForceUpdate = 1 == data.getData().getForceUpdate();
                        // 判断是否需要更新
                        if (VersionUtils.isNeedUpdate(AppInfo.getVersionName(), data.getData().getVersionNum())) {
                            // The dialog appears only when VersionUtils reports the server
                            // versionNum as needing an update over the installed version name;
                            // forceUpdate equal to 1 hides the cancel button so the user cannot
                            // decline.
                            new UpdateAppDialog.Builder(getContext())
                                    .setVersion("发现新版本：v" + data.getData().getVersionNum())
                                    .setDescription(data.getData().getVersionDescription())
                                    .setCancelButtonHidden(isForceUpdate)
                                    .setListener(new UpdateAppDialog.OnUpdateListener() {
                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                            // Here this is the anonymous listener, not the
                                            // activity; it is handed to UpdateAppDismissHelper
                                            // together with the dialog.
                                            UpdateAppDismissHelper.notifyDismissed(this, dialog);
                                        }

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // Confirm passes the server's download address to
                                            // whatever app handles ACTION_VIEW for that URI, so
                                            // the download takes place outside this app.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(Uri.parse(data.getData().getDownloadAddress()));
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /**
     * moveTaskToBack(false) moves the task only when this activity is the task root; 300 ms later
     * AppManager finishes all activities, after the screen has already gone to the background.
     */
    @Override
    public void onBackPressed() {
        // When BackPressUtils.isExit returns false, only the exit hint is shown and the press is
        // consumed; super.onBackPressed is never called in this method.
        if (!BackPressUtils.isExit()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // 将应用任务移到后台
        moveTaskToBack(false);
        // 延迟结束所有 Activity
        postDelayed(() -> AppManager.getInstance().finishAllActivities(), 300);
    }
}

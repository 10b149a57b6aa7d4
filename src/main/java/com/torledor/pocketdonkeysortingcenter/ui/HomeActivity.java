package com.torledor.pocketdonkeysortingcenter.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.sorting.center.base.AppActivity;
import app.sorting.center.common.adapter.MainPagerAdapter;
import app.sorting.center.common.entity.TabEntity;
import app.sorting.center.helper.AppInfo;
import app.sorting.center.helper.BackPressUtils;
import app.sorting.center.manager.AppManager;
import app.ui.morebackless.listener.MoreBackLessFillFragment;
import app.dialog.UpdateAppDialog;
import app.dialog.UpdateAppDismissHelper;
import app.order.handler.LogisticsDeliveryFragment;
import app.ui.mine.MineFragment;
import app.dalriRo.DalriRoFragment;
import app.sorting.SortingFragment;
import app.util.VersionUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.hjq.widget.layout.NoScrollViewPager;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.AppVersionApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Home screen with five tabs. Fragments, titles and both icon arrays are matched by index, so all
 * four must keep the same order and length.
 */
public final class HomeActivity extends AppActivity{
    private CommonTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private List<String> titles=new ArrayList<>();
    /**
     * The order must match titles: the loop in initData reads unselectedIcons[i] for each title,
     * so an extra title without an icon throws ArrayIndexOutOfBoundsException.
     */
    private int[] unselectedIcons={
            R.drawable.icon_home_dtsb_off,
            R.drawable.icon_home_fj_off,
            R.drawable.icon_home_tcps_off,
            R.drawable.icon_home_wlps_off,
            R.drawable.icon_home_mine_off
    };
    /**
     * The same index rule as unselectedIcons: one entry per title, in title order.
     */
    private int[] selectedIcons={
            R.drawable.icon_home_dtsb_on,
            R.drawable.icon_home_fj_on,
            R.drawable.icon_home_tcps_on,
            R.drawable.icon_home_wlps_on,
            R.drawable.icon_home_mine_on
    };
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<c.h.a.e.a_2> tabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        tabLayout = findViewById(R.id.tl_main);

        tabLayout.m0(new c.h.a.e.b_2() {
            @Override
            public void b(int position) {
                viewPager.k0(position);
            }

            @Override
            public void a(int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Adding order fixes the tab positions (0 to 4). Index 1 is SortingFragment, the page
        // chosen at start below.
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

        // The loop bound comes from titles, not from the icon arrays, so every new title needs a
        // selected and an unselected icon.
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i), selectedIcons[i], unselectedIcons[i]));
        }
        MainPagerAdapter adapter =new MainPagerAdapter(j1());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        viewPager.j0(adapter);
        // The value follows the page count: with the five fragments above it passes 4, and adding
        // a page raises it.
        viewPager.p0(fragments.size()-1);
        tabLayout.n0(tabEntities);
        // Both calls use index 1 so the pager and the tab bar start on the same entry. Change them
        // together.
        viewPager.k0(1);
        tabLayout.S(1);


        // 检测版本更新
        checkAppVersion();
    }

    /**
     * 检查App版本
     */
    private void checkAppVersion() {
        c.l.d.b_2.j(this)
                .a(new AppVersionApi()
                        .setSystemType("2")
                )
                .s(new c.l.d.l.a_2<HttpData<AppVersionApi.Bean>>(this) {

                    // 版本检查不处理失败、开始与结束回调
                    @Override
                    public void K0(Exception e) {
                    }

                    @Override
                    public void X0(Call call) {
                    }

                    @Override
                    public void G(HttpData<AppVersionApi.Bean> data) {
                        // 判断是否强制更新
                        boolean isForceUpdate = 1 == data.getData().getForceUpdate();
                        // 判断是否需要更新
                        if (VersionUtils.isNeedUpdate(AppInfo.getVersionName(), data.getData().getVersionNum())) {
                            new UpdateAppDialog.Builder(getContext())
                                    .setVersion("发现新版本：v" + data.getData().getVersionNum())
                                    .setDescription(data.getData().getVersionDescription())
                                    .setCancelButtonVisible(isForceUpdate)
                                    .setListener(new UpdateAppDialog.OnUpdateListener() {
                                        @Override
                                        public void onCancel(c.l.b.f_2 dialog) {
                                            UpdateAppDismissHelper.notifyDismissed(this, dialog);
                                        }

                                        @Override
                                        public void onConfirm(c.l.b.f_2 dialog) {
                                            Intent intent = new Intent();
                                            // This is the same string as Intent.ACTION_VIEW, so
                                            // the system picks an app that can open the download
                                            // address.
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(Uri.parse(data.getData().getDownloadAddress()));
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void j0(Call call) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Exit needs isExit() to return true. Otherwise only the hint is shown and the activity
        // stays.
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

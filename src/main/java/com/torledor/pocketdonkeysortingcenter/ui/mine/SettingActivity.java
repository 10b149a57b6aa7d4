/*
 * Shows the signed-in user's name and phone number, fetched from the server, and the installed
 * version. It offers two actions: opening the update-check screen and logging out. initView binds
 * the views before initData and the request callback write into them. Logging out wipes Hawk
 * storage but keeps the saved login input, then opens the login screen and finishes the tracked
 * activities.
 */
package com.torledor.pocketdonkeysortingcenter.ui.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.orhanobut.hawk.Hawk;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.pribenia.app.config.AppInfo;
import app.sorting.center.manager.AppManager;
import app.util.LoginStore;
import com.pribenia.app.widget.dialog.MessageDialog;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.SettingsApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;
import com.torledor.pocketdonkeysortingcenter.ui.login.LoginActivity;

import okhttp3.Call;

/**
 * 设置页。
 */
public final class SettingActivity extends AppActivity {

    private AppCompatTextView nameText;
    private AppCompatTextView phoneText;
    private ShapeLinearLayout updateLayout;
    private AppCompatTextView versionText;
    private ShapeButton logoutButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        updateLayout = findViewById(R.id.ll_update);
        versionText = findViewById(R.id.tv_version);
        logoutButton = findViewById(R.id.btn_logout);
        // Routes taps on both the update row and the logout button to onClick, which tells them
        // apart by reference.
        setOnClickListener(updateLayout, logoutButton);
    }

    @Override
    public void initData() {
        versionText.setText(String.format("当前版本v%s", AppInfo.getVersionName()));
        loadSettings();
    }

    private void loadSettings() {
        // Posts SettingsApi and copies the username and phone number from the response body into
        // the two text views.
        EasyHttp.post(this)
                .api(new SettingsApi())
                .request(new HttpCallback<HttpData<SettingsApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SettingsApi.Bean> data) {
                        nameText.setText(data.getData().getUsername());
                        phoneText.setText(data.getData().getPhonenumber());
                    }

                    // An empty start hook replaces the callback's default start-of-request
                    // handling for this call.
                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == updateLayout) {
            startActivity(UpdateAppActivity.class);
        } else if (view == logoutButton) {
            new MessageDialog.Builder(getContext())
                    .setTitle("")
                    .setMessage("确定退出登录吗？")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // 清除缓存后保留登录输入
                            String input = LoginStore.getLoginInput();

                            // The login input is read before this wipe and written back after it,
                            // so it is kept across the clear. setFirst(false) is also written
                            // after the wipe so it is not lost.
                            Hawk.deleteAll();
                            LoginStore.setFirst(false);
                            LoginStore.setLoginInput(input);
                            // Starts the login screen first, then asks AppManager to finish all
                            // the activities it tracks.
                            startActivity(LoginActivity.class);
                            AppManager.getInstance().finishAllActivities();
                        }
                    }).show();
        }
    }

}

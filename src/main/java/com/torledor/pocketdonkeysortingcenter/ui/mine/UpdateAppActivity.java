/*
 * Shows the installed version and, when the update button is tapped, asks the server for the
 * latest release and compares the two. If the server version is newer, a dialog opens whose
 * confirm action hands the download address to whichever app handles it. Otherwise a toast reports
 * that there is no update. Views are bound in initView before initData and onClick use them.
 */
package com.torledor.pocketdonkeysortingcenter.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;
import com.pribenia.app.config.AppInfo;
import app.dialog.UpdateAppDialog;
import app.util.VersionUtils;

import com.hjq.shape.view.ShapeButton;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.api.AppVersionApi;
import com.torledor.pocketdonkeysortingcenter.http.model.HttpData;

/**
 * 检查更新页。
 */
public final class UpdateAppActivity extends AppActivity {

    private AppCompatTextView versionText;
    private ShapeButton updateButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_app;
    }

    @Override
    public void initView() {
        versionText = findViewById(R.id.txt_version);
        updateButton = findViewById(R.id.btn_update);
        setOnClickListener(updateButton);
    }

    @Override
    public void initData() {
        versionText.setText("版本号v" + AppInfo.getVersionName());
    }

    @Override
    public void onClick(View view) {
        if (view == updateButton) {
            checkUpdate();
        }
    }

    private void checkUpdate() {
        // There is no onFail override, so failures go to HttpCallback's default handling.
        EasyHttp.post(this)
                .api(new AppVersionApi()
                        .setSystemType("2"))
                .request(new HttpCallback<HttpData<AppVersionApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<AppVersionApi.Bean> data) {
                        // VersionUtils.isNeedUpdate decides from the installed version name and
                        // the server's versionNum. Only a true result shows the dialog.
                        if (VersionUtils.isNeedUpdate(AppInfo.getVersionName(), data.getData().getVersionNum())) {
                            new UpdateAppDialog.Builder(getContext())
                                    .setVersion("发现新版本：v" + data.getData().getVersionNum())
                                    .setDescription(data.getData().getVersionDescription())
                                    .setCancelButtonHidden(1 == data.getData().getForceUpdate())
                                    .setListener(new UpdateAppDialog.OnUpdateListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            // An ACTION_VIEW intent on the server's download
                                            // address lets the system pick an app, typically a
                                            // browser, to open it.
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri content_url = Uri.parse(data.getData().getDownloadAddress());
                                            intent.setData(content_url);
                                            startActivity(intent);

                                        }
                                    }).show();

                        } else {
                            toast("暂无更新");
                        }
                    }
                });
    }

}

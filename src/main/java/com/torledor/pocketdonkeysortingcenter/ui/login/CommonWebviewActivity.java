/*
 * Shows a server-hosted agreement page in a BrowserView, picked by the label that start puts into
 * the launching intent.
 */
package com.torledor.pocketdonkeysortingcenter.ui.login;

import android.content.Context;
import android.content.Intent;

import com.torledor.pocketdonkeysortingcenter.app.AppActivity;

import com.hjq.http.EasyConfig;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.widget.BrowserView;

public final class CommonWebviewActivity extends AppActivity {
    private static final String KEY_LABEL="keyLabel";
    private BrowserView browserView;

    private String label="";

    public static void start(Context context,String label) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra(KEY_LABEL,label);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initView() {
        browserView = findViewById(R.id.wv_browser_view);

    }

    @Override
    public void initData() {
        label=getString(KEY_LABEL);
        // Only "userAgreement" and "userPrivate" set a title; any other label keeps the default
        // title but still loads a page.
        if ("userAgreement".equals(label)){
            setTitle("用户协议");
        }else if ("userPrivate".equals(label)){
            setTitle("隐私政策");
        }
        // Host, path and endpoint are joined with no separator added, so the configured path must
        // end with a slash; e.g. label userAgreement ends the URL with
        // selectAgreement?keyLabel=userAgreement.
        String url=EasyConfig.getInstance().getServer().getHost()+EasyConfig.getInstance().getServer().getPath()+"api/agreement/selectAgreement?keyLabel="+label;
        browserView.loadUrl(url);
    }


}

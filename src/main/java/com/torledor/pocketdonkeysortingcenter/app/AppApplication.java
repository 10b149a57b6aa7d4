/*
 * Configures process-wide libraries at startup: onCreate passes the Application to the static
 * initLibraries, which sets up storage, refresh layouts, toasts, crash reporting, the HTTP client,
 * JSON error reporting, logging, a network-loss notice and dialog colors in one fixed sequence.
 * The shared AppInfo flags decide how toasts, crash reporting, HTTP logging and Timber behave. The
 * network callback reads AppManager's top activity, so AppManager is initialised earlier in the
 * same call. Memory callbacks are forwarded to GlideHelper.
 */
package com.torledor.pocketdonkeysortingcenter.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.aop.Log;
import app.image.glide.GlideHelper;
import app.sorting.center.manager.AppManager;
import com.pribenia.app.config.AppInfo;
import app.other.CrashHandler;
import app.other.LogTree;
import app.other.TitleBarStyle;
import app.other.ToastInterceptor;
import app.other.ToastStyle;
import app.util.LoginStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import com.github.gzuliyujiang.dialog.DialogColor;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.hjq.bar.TitleBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.model.RequestHandler;
import com.torledor.pocketdonkeysortingcenter.http.model.RequestServer;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 *    desc   : 自定义应用程序
 */
public final class AppApplication extends Application {
    @Override
    @Log("启动耗时")
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the Application base context is attached before any
        // library receives it.
        initLibraries(this);
    }

    /**
     * Static and given the Application as a parameter, so the setup never touches instance state;
     * later steps rely on earlier ones, such as AppManager being ready before the network callback
     * queries it.
     */
    public static void initLibraries(Application application) {
        TitleBar.setDefaultStyle(new TitleBarStyle());

        // Hawk is initialised and built before any Hawk read or write.
        Hawk.init(application)
                .build();

        // Default header for SmartRefreshLayout; each time a header is created it also sets the
        // layout's primary color pair from the two color resources.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.color_f8, R.color.color_333333);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        // Applied to each layout as it is created: header and footer move the content with them,
        // the footer stays visible after there is no more data, load-more works even when the
        // content is shorter than the view, and overscroll dragging is turned off.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableHeaderTranslationContent(true).setEnableFooterTranslationContent(true).setEnableFooterFollowWhenNoMoreData(true).setEnableLoadMoreWhenContentNotFull(true).setEnableOverScrollDrag(false));

        ToastUtils.init(application, new ToastStyle());
        ToastUtils.setDebugMode(AppInfo.isDebug());
        ToastUtils.setInterceptor(new ToastInterceptor());

        CrashHandler.register(application);

        // Bugly gets the app id from AppInfo and the same debug flag as the toasts; the Gson
        // callback below posts to this reporter.
        CrashReport.initCrashReport(application, AppInfo.getBuglyId(), AppInfo.isDebug());

        AppManager.getInstance().init(application);

        // MMKV is initialised before any MMKV instance is opened.
        MMKV.initialize(application);

        // One default OkHttpClient backs EasyHttp; RequestServer supplies the host, RequestHandler
        // handles responses, and a failed request is retried once. The interceptor calls
        // LoginStore.getAuthentication each time it runs, so a token saved after startup is still
        // sent.
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setLogEnabled(AppInfo.isLogEnable())
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(application))
                .setRetryCount(1)
                .setInterceptor((api, params, headers) -> headers.put("authentication", LoginStore.getAuthentication()))
                .into();

        // A JSON value whose type differs from the model field is reported to Bugly as a caught
        // IllegalArgumentException naming the type, the field and the token the backend sent.
        GsonFactory.setJsonCallback((typeToken, fieldName, jsonToken) -> CrashReport.postCatchedException(new IllegalArgumentException("类型解析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken)));

        // With no planted tree Timber discards log calls, so logging stays silent unless AppInfo
        // enables it.
        if (AppInfo.isLogEnable()) {
            Timber.plant(new LogTree());
        }

        ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback needs API 24, so older devices, or a null service, get no
        // network-loss toast.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@NonNull Network network) {
                    // The notice is shown only when the top activity is a LifecycleOwner whose state is
                    // RESUMED. Any other top activity, including null, returns silently.
                    Activity activity = AppManager.getInstance().getTopActivity();
                    if (!(activity instanceof LifecycleOwner)) {
                        return;
                    }
                    if (((LifecycleOwner) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                        return;
                    }
                    ToastUtils.show(R.string.common_network_error);
                }
            });
        }

        // Colors are resolved to ints here from the application context and applied globally to
        // that library's dialogs.
        DialogConfig.setDialogColor(new DialogColor()
                .titleTextColor(ContextCompat.getColor(application, R.color.color_15191f))
                .okTextColor(ContextCompat.getColor(application, R.color.color_25c166))
                .cancelTextColor(ContextCompat.getColor(application, R.color.color_15191f))
                .topLineColor(ContextCompat.getColor(application, R.color.color_f8)));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the low-memory signal to the image loader so it can release cached memory.
        GlideHelper.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through unchanged, leaving the image loader to decide how much to
        // release.
        GlideHelper.get(this).onTrimMemory(level);
    }
}

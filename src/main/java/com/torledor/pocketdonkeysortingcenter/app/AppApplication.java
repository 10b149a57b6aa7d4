package com.torledor.pocketdonkeysortingcenter.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import app.aop.Log;
import app.image.glide.GlideHelper;
import app.manager.ActivityManager;
import app.other.AppConfig;
import app.other.CrashHandler;
import app.other.LogTree;
import app.other.TitleBarStyle;
import app.other.ToastInterceptor;
import app.other.ToastStyle;
import app.util.LoginStore;

import b.b.k0;
import b.u.l;

import c.l.g.k;
import c.o.a.h_2;
import c.p.a.b.c.a_2;
import c.p.a.b.d.a.d_2;
import c.p.a.b.d.a.f_2;
import c.p.a.b.d.d.b_2;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.torledor.pocketdonkeysortingcenter.R;
import com.torledor.pocketdonkeysortingcenter.http.model.RequestHandler;
import com.torledor.pocketdonkeysortingcenter.http.model.RequestServer;

import okhttp3.OkHttpClient;

/**
 *    desc   : 自定义应用程序
 */
public final class AppApplication extends Application {
    /**
     * Runs once per process start. The Log annotation labels the whole call with startup time
     * cost, so the library setup below counts toward that figure.
     */
    @Override
    @Log("启动耗时")
    public void onCreate() {
        // super.onCreate() must come first so the framework has finished its own Application setup
        // before any library is handed this context.
        super.onCreate();
        initLibraries(this);
    }

    /**
     * Static and driven only by the passed Application, so the same setup can run without an
     * AppApplication instance.
     */
    public static void initLibraries(Application application) {
        TitleBar.q(new TitleBarStyle());

        h_2.i(application)
                .a();

        SmartRefreshLayout.S0(new c.p.a.b.d.d.c_2() {
            @Override
            public d_2 a(Context context, f_2 layout) {
                layout.f0(R.color.color_f8, R.color.color_333333);
                return new a_2(context);
            }
        });
        SmartRefreshLayout.R0(new b_2() {
            @Override
            public c.p.a.b.d.a.c_2 a(Context context, f_2 layout) {
                return new c.p.a.b.b.a_2(context).y(20);
            }
        });
        SmartRefreshLayout.T0((contextx, layout) -> layout.i0(true).v(true).q0(true).c(true).D(false));

        k.i(application, new ToastStyle());
        k.l(AppConfig.isDebug());
        k.p(new ToastInterceptor());

        CrashHandler.register(application);

        CrashReport.initCrashReport(application, AppConfig.getBuglyId(), AppConfig.isDebug());

        ActivityManager.getInstance().init(application);

        MMKV.T(application);

        // The lambda runs again for each request, so the authentication header always carries the
        // value LoginStore holds at that moment, and a later login or logout needs no rebuild
        // here.
        c.l.d.a_2.E(new OkHttpClient.Builder().build())
                .w(AppConfig.isLogEnable())
                .C(new RequestServer())
                .s(new RequestHandler(application))
                .A(1)
                .v((update, originHeaders, request) -> request.e("authentication", LoginStore.getAuthentication()))
                .n();

        // The call, the error and the type the server sent are joined into one message. It is
        // reported to Bugly as a caught exception, so the app keeps running.
        c.l.c.a.b_2.f((call, error, uiDataType) -> CrashReport.postCatchedException(new IllegalArgumentException("类型解析异常：" + call + "#" + error + "，后台返回的类型为：" + uiDataType)));

        // LogTree is installed only when logging is enabled; otherwise nothing is planted here.
        if (AppConfig.isLogEnable()) {
            i.a.b_2.o(new LogTree());
        }

        ConnectivityManager manager = b.j.d.c_2.n(application, ConnectivityManager.class);
        // registerDefaultNetworkCallback exists only from API 24 (N). On older devices, or when
        // the service is null, no network-loss notice is shown at all.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(@k0 Network network) {
                    // The notice is shown only when the top activity is an l whose c().b() reports
                    // RESUMED. Any other top activity, including null, returns silently.
                    Activity activity = ActivityManager.getInstance().getTopActivity();
                    if (!(activity instanceof l)) {
                        return;
                    }
                    if (((l) activity).c().b() != b.u.i_2.c_2.RESUMED) {
                        return;
                    }
                    k.t(R.string.common_network_error);
                }
            });
        }

        // Colors are read once at startup through the application context.
        c.i.b.a.g_2.c(new c.i.b.a.f_2()
                .titleTextColor(b.j.d.c_2.e(application, R.color.color_15191f))
                .okTextColor(b.j.d.c_2.e(application, R.color.color_25c166))
                .cancelTextColor(b.j.d.c_2.e(application, R.color.color_15191f))
                .topLineColor(b.j.d.c_2.e(application, R.color.color_f8)));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the low-memory signal so GlideHelper can shrink its caches with the rest of the
        // app.
        GlideHelper.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // level is passed through unchanged.
        GlideHelper.get(this).onTrimMemory(level);
    }
}

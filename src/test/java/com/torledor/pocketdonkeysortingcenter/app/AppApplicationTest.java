/*
 * Checks what the Application sets up at start: Robolectric created the app's own Application
 * class; storage, HTTP, logging and the refresh header are configured; and the activity tracker
 * records a newly created activity as the top one.
 */
package com.torledor.pocketdonkeysortingcenter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hjq.http.EasyConfig;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sorting.center.manager.AppManager;
import com.pribenia.app.config.AppInfo;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startSetsUpTheLibraries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertTrue(Hawk.isBuilt());
        // The HTTP client's host must equal the configured host URL, and retries are limited to
        // one.
        assertEquals(AppInfo.getHostUrl(), EasyConfig.getInstance().getServer().getHost());
        assertEquals(1, EasyConfig.getInstance().getRetryCount());
        assertTrue(Timber.treeCount() > 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(activity, AppManager.getInstance().getTopActivity());
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        activity.setContentView(refresh);
        // No header is set here, so the ClassicsHeader can only come from a default installed at
        // startup.
        assertTrue(refresh.getRefreshHeader() instanceof ClassicsHeader);
    }
}

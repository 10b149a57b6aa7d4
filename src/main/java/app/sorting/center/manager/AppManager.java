/*
 * Tracks live activities through lifecycle callbacks on one eagerly created instance. An activity
 * is added when created, moved to the end whenever it resumes and removed when destroyed, so the
 * list's last entry is the most recently resumed activity still alive. init must run before the
 * list fills.
 */
package app.sorting.center.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : Activity 管理类
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager INSTANCE = new AppManager();

    /** The live activities, the newest last. */
    private final List<Activity> mActivities = new ArrayList<>();

    private Application mApplication;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calling init again first unregisters from the old application and empties the list, so
     * callbacks never fire twice and stale activities are dropped.
     */
    public void init(Application application) {
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivities.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity() {
        // Returns null when no activity has been created since init.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivities() {
        // Iterates over a copy, so removals from the list while activities finish cannot disturb
        // the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added on creation and removed only on destruction, so stopped activities stay in the
        // list.
        mActivities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before adding keeps each activity in the list once; for example, A then B, with
        // A resumed again, gives B then A.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}

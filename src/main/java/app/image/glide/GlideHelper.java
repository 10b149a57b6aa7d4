/*
 * Gives the app one place to reach Glide's global instance, its photo cache directories, its
 * test-only setup and teardown hooks, and its request managers for each kind of scope. Every with
 * overload hands the scope to Glide and casts the returned manager to GlideRequestManager, so
 * callers get that type directly. init replaces the process-wide instance that get and with read
 * afterwards, and tearDown clears it so the next get builds a fresh one.
 */
package app.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static-only entry point. The private constructor blocks instances, and every method passes
 * straight through to a static on Glide without extra checks.
 */
public final class GlideHelper
{
    private GlideHelper()
    {
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps()
    {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide get(@NonNull Context context)
    {
        return Glide.get(context);
    }

    /**
     * Per its annotation the result may be null, so callers must check it before use; the
     * two-argument form below names a subdirectory instead of Glide's default one.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context)
    {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName)
    {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder)
    {
        Glide.init(context, builder);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    @Deprecated
    public static void init(Glide glide)
    {
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown()
    {
        Glide.tearDown();
    }

    /**
     * The cast throws ClassCastException if Glide returns a RequestManager that is not a
     * GlideRequestManager; every with overload below relies on the same cast.
     */
    @NonNull
    public static GlideRequestManager with(@NonNull Activity activity)
    {
        return (GlideRequestManager) Glide.with(activity);
    }

    /**
     * Takes the framework Fragment, not the androidx one further down; both overloads exist, so a
     * call site's import decides which one binds.
     */
    @Deprecated
    @NonNull
    public static GlideRequestManager with(@NonNull android.app.Fragment fragment)
    {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context)
    {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view)
    {
        return (GlideRequestManager) Glide.with(view);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull androidx.fragment.app.Fragment fragment)
    {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity)
    {
        return (GlideRequestManager) Glide.with(activity);
    }
}

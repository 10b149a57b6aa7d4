package app.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Static-only entry point. The private constructor blocks instances, and every method passes
 * straight through to a static on c.e.a.c_2 without extra checks.
 */
public final class GlideHelper
{
    private GlideHelper()
    {
    }

    /**
     * Marked for test use. SuppressLint keeps lint from flagging the test-only call made inside.
     */
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown()
    {
        c.e.a.c_2.d();
    }

    @NonNull
    public static c.e.a.c_2 get(@NonNull Context context)
    {
        return c.e.a.c_2.e(context);
    }

    /**
     * May return null, so callers must handle a missing directory before writing to it.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context)
    {
        return c.e.a.c_2.l(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName)
    {
        return c.e.a.c_2.m(context, cacheName);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull c.e.a.d_2 builder)
    {
        c.e.a.c_2.q(context, builder);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    @Deprecated
    public static void init(c.e.a.c_2 glide)
    {
        c.e.a.c_2.r(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void clearInstance()
    {
        c.e.a.c_2.y();
    }

    /**
     * Each with() overload casts the returned object. If it is not a GlideRequestManager, the cast
     * throws ClassCastException at the call site.
     */
    @NonNull
    public static GlideRequestManager with(@NonNull Activity activity)
    {
        return (GlideRequestManager) c.e.a.c_2.C(activity);
    }

    /**
     * Deprecated overload for the platform Fragment. The androidx Fragment overload below covers
     * the same use.
     */
    @Deprecated
    @NonNull
    public static GlideRequestManager with(@NonNull android.app.Fragment fragment)
    {
        return (GlideRequestManager) c.e.a.c_2.D(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull Context context)
    {
        return (GlideRequestManager) c.e.a.c_2.E(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull View view)
    {
        return (GlideRequestManager) c.e.a.c_2.F(view);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull androidx.fragment.app.Fragment fragment)
    {
        return (GlideRequestManager) c.e.a.c_2.G(fragment);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity)
    {
        return (GlideRequestManager) c.e.a.c_2.H(activity);
    }
}

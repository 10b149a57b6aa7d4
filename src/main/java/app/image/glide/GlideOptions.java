package app.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.e.a.s.n;
import c.e.a.s.r.d.p;
import c.e.a.w.a_2;
import c.e.a.w.i_2;

/**
 * Subclass of i_2 whose overrides only narrow the return type, so chained calls stay typed as
 * GlideOptions without a cast at each call site. Every cast here holds only while the superclass
 * returns this object or another GlideOptions.
 */
public final class GlideOptions extends i_2 implements Cloneable {

    /**
     * Shared instances, built on first use by the matching no-argument factory and then reused.
     * Every caller receives the same object, so anything that alters one in place affects all
     * later callers.
     */
    private static GlideOptions fitCenter;

    private static GlideOptions circleCrop;

    private static GlideOptions centerCrop;

    private static GlideOptions centerInside;

    private static GlideOptions dontTransform;

    private static GlideOptions dontAnimate;


    @CheckResult
    public @NonNull static GlideOptions centerInside() {
        // The null test is the only guard, and this class never resets the field. The first
        // instance built therefore lives for as long as the class stays loaded.
        if (centerInside == null) {
            centerInside = new GlideOptions().g().b();
        }
        return centerInside;
    }

    /**
     * The 0.0 to 1.0 range is only annotated. Lint checks it, but nothing here rejects other
     * values at run time.
     */
    @CheckResult
    public @NonNull static GlideOptions sizeMultiplier(@FloatRange(from=0.0, to=1.0) float value) {
        // Unlike the cached factories, this and the other argument-taking factories start from a
        // fresh GlideOptions. Their results share no state with other callers.
        return new GlideOptions().F0(value);
    }

    @CheckResult
    public @NonNull static GlideOptions skipMemoryCache(boolean skip) {
        return new GlideOptions().G0(skip);
    }

    @CheckResult
    public @NonNull static GlideOptions decodeClass(@NonNull Class<?> clazz) {
        return new GlideOptions().m(clazz);
    }

    /**
     * Only annotated as non-negative, so a negative value reaches I0 unchanged.
     */
    @CheckResult
    public @NonNull static GlideOptions timeout(@IntRange(from=0) int value) {
        return new GlideOptions().I0(value);
    }

    @CheckResult
    public @NonNull static GlideOptions diskCacheStrategy(@NonNull c.e.a.s.p.j strategy) {
        return new GlideOptions().q(strategy);
    }

    @CheckResult
    public @NonNull static GlideOptions downsample(@NonNull p strategy) {
        return new GlideOptions().u(strategy);
    }

    @CheckResult
    public @NonNull static GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().v(format);
    }

    /**
     * The 0 to 100 bound is a lint annotation. An out-of-range value still goes straight to w.
     */
    @CheckResult
    public @NonNull static GlideOptions quality(@IntRange(from=0, to=100) int value) {
        return new GlideOptions().w(value);
    }

    @CheckResult
    public @NonNull static GlideOptions placeholder(@DrawableRes int resourceId) {
        return new GlideOptions().x(resourceId);
    }

    @CheckResult
    public @NonNull static GlideOptions placeholder(@Nullable Drawable drawable) {
        return new GlideOptions().y(drawable);
    }

    @CheckResult
    public @NonNull static GlideOptions centerCrop() {
        if (centerCrop == null) {
            centerCrop = new GlideOptions().B().b();
        }
        return centerCrop;
    }

    @CheckResult
    public @NonNull static GlideOptions option(@NonNull c.e.a.s.b_2 option) {
        return new GlideOptions().C(option);
    }

    /**
     * The value goes to D, whose parameter is frameTimeMicros, so it is in microseconds. A frame
     * two seconds in is 2000000.
     */
    @CheckResult
    public @NonNull static GlideOptions frame(@IntRange(from=0) long value) {
        return new GlideOptions().D(value);
    }

    @CheckResult
    public @NonNull static GlideOptions dontAnimate() {
        if (dontAnimate == null) {
            dontAnimate = new GlideOptions().r().b();
        }
        return dontAnimate;
    }

    @CheckResult
    public @NonNull static GlideOptions dontTransform() {
        if (dontTransform == null) {
            dontTransform = new GlideOptions().s().b();
        }
        return dontTransform;
    }

    /**
     * The shared T ties the value's type to the option's type at compile time, so a mismatched
     * pair does not compile.
     */
    @CheckResult
    public @NonNull static <T> GlideOptions set(@NonNull c.e.a.s.i_2<T> option, @NonNull T value) {
        return new GlideOptions().D0(option, value);
    }

    /**
     * The single-value form hands one size to u0. The two-value form below passes width and height
     * separately to v0.
     */
    @CheckResult
    public @NonNull static GlideOptions override(int value) {
        return new GlideOptions().u0(value);
    }

    @CheckResult
    public @NonNull static GlideOptions override(int width, int height) {
        return new GlideOptions().v0(width, height);
    }

    @CheckResult
    public @NonNull static GlideOptions error(@DrawableRes int resourceId) {
        return new GlideOptions().w0(resourceId);
    }

    @CheckResult
    public @NonNull static GlideOptions error(@Nullable Drawable drawable) {
        return new GlideOptions().x0(drawable);
    }

    @CheckResult
    public @NonNull static GlideOptions transform(@NonNull n<Bitmap> transformation) {
        return new GlideOptions().J0(transformation);
    }

    @CheckResult
    public @NonNull static GlideOptions priority(@NonNull c.e.a.j priority) {
        return new GlideOptions().y0(priority);
    }

    @CheckResult
    public @NonNull static GlideOptions circleCrop() {
        if (circleCrop == null) {
            circleCrop = new GlideOptions().c().b();
        }
        return circleCrop;
    }

    @CheckResult
    public @NonNull static GlideOptions fitCenter() {
        if (fitCenter == null) {
            fitCenter = new GlideOptions().f().b();
        }
        return fitCenter;
    }

    @CheckResult
    public @NonNull static GlideOptions signature(@NonNull c.e.a.s.g_2 signature) {
        return new GlideOptions().E0(signature);
    }


    /**
     * The cast holds only while super.clone() returns an object of this runtime class.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions G0(boolean skip) {
        return (GlideOptions) super.G0(skip);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions m(@NonNull Class<?> clazz) {
        return (GlideOptions) super.m(clazz);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions H0(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.H0(theme);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions p() {
        return (GlideOptions) super.p();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions I0(@IntRange(from=0) int value) {
        return (GlideOptions) super.I0(value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions q(@NonNull c.e.a.s.p.j diskCacheStrategy) {
        return (GlideOptions) super.q(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions J0(@NonNull n<Bitmap> transformation) {
        return (GlideOptions) super.J0(transformation);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions r() {
        return (GlideOptions) super.r();
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions M0(@NonNull Class<Y> clazz, @NonNull n<Y> transformation) {
        return (GlideOptions) super.M0(clazz, transformation);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions s() {
        return (GlideOptions) super.s();
    }

    @Override
    @SafeVarargs
    @CheckResult
    public @NonNull final GlideOptions O0(@NonNull n<Bitmap>... transformations) {
        return (GlideOptions) super.O0(transformations);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions u(@NonNull p p) {
        return (GlideOptions) super.u(p);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    public final @NonNull GlideOptions P0(@NonNull n<Bitmap>... transformations) {
        return (GlideOptions) super.P0(transformations);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions Q0(boolean flag) {
        return (GlideOptions) super.Q0(flag);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions v(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.v(format);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions R0(boolean flag) {
        return (GlideOptions) super.R0(flag);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions w(@IntRange(from=0, to=100) int value) {
        return (GlideOptions) super.w(value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions x(@DrawableRes int resourceId) {
        return (GlideOptions) super.x(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions y(@Nullable Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions z(@DrawableRes int resourceId) {
        return (GlideOptions) super.z(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions A(@Nullable Drawable drawable) {
        return (GlideOptions) super.A(drawable);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions B() {
        return (GlideOptions) super.B();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions C(@NonNull c.e.a.s.b_2 decodeFormat) {
        return (GlideOptions) super.C(decodeFormat);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions D(@IntRange(from=0) long frameTimeMicros) {
        return (GlideOptions) super.D(frameTimeMicros);
    }

    @Override
    public @NonNull GlideOptions k0() {
        return (GlideOptions) super.k0();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions l0(boolean locked) {
        return (GlideOptions) super.l0(locked);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions m0() {
        return (GlideOptions) super.m0();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions n0() {
        return (GlideOptions) super.n0();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions o0() {
        return (GlideOptions) super.o0();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions p0() {
        return (GlideOptions) super.p0();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions r0(@NonNull n<Bitmap> transformation) {
        return (GlideOptions) super.r0(transformation);
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions t0(@NonNull Class<Y> clazz, @NonNull n<Y> transformation) {
        return (GlideOptions) super.t0(clazz, transformation);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions u0(int size) {
        return (GlideOptions) super.u0(size);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions v0(int width, int height) {
        return (GlideOptions) super.v0(width, height);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions w0(@DrawableRes int resourceId) {
        return (GlideOptions) super.w0(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions x0(@Nullable Drawable drawable) {
        return (GlideOptions) super.x0(drawable);
    }

    /**
     * Accepts any a_2 of any type argument, yet still casts its own result to GlideOptions.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions a(@NonNull a_2<?> other) {
        return (GlideOptions) super.a(other);
    }

    @Override
    public @NonNull GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions y0(@NonNull c.e.a.j priority) {
        return (GlideOptions) super.y0(priority);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions D0(
          @NonNull c.e.a.s.i_2<Y> option, @NonNull Y value) {
        return (GlideOptions) super.D0(option, value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions E0(@NonNull c.e.a.s.g_2 signature) {
        return (GlideOptions) super.E0(signature);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions g() {
        return (GlideOptions) super.g();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions F0(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
        return (GlideOptions) super.F0(sizeMultiplier);
    }
}

/*
 * Collects Glide request settings in one type, so chained calls keep returning GlideOptions
 * instead of the base RequestOptions. Static factories start a chain from a new instance, except
 * the six no-argument transform and animation factories, which build their instance once, mark it
 * autoClone and hand out that shared object after that. The instance overrides just call the
 * superclass and cast its result back. A caller chaining onto a shared factory result therefore
 * gets a modified copy, while calls on a fresh instance change that instance in place.
 */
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

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * Each of these six fields starts null and is filled on the first call to its factory, then
     * reused by every later call; autoClone keeps the shared object as it was built.
     */
    private static GlideOptions fitCenter;

    private static GlideOptions circleCrop;

    private static GlideOptions centerCrop;

    private static GlideOptions centerInside;

    private static GlideOptions dontTransform;

    private static GlideOptions dontAnimate;


    /**
     * The instance is built only while the field is still null; autoClone locks it, so a caller
     * adding options to the returned object changes a clone, not the copy other callers share.
     */
    @CheckResult
    public @NonNull static GlideOptions centerInsideTransform() {
        if (centerInside == null) {
            centerInside = new GlideOptions().centerInside().autoClone();
        }
        return centerInside;
    }

    /**
     * Unlike the cached factories, this and the other argument-taking factories build a new
     * GlideOptions on each call because their argument varies. A multiplier of 0.5 on a 200 by 100
     * target loads at 100 by 50.
     */
    @CheckResult
    public @NonNull static GlideOptions sizeMultiplierOf(@FloatRange(from=0.0, to=1.0) float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult
    public @NonNull static GlideOptions skipMemoryCacheOf(boolean skip) {
        return new GlideOptions().skipMemoryCache(skip);
    }

    @CheckResult
    public @NonNull static GlideOptions decodeClass(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    /**
     * The value is the network read and connect timeout in milliseconds, so 2500 allows two and a
     * half seconds.
     */
    @CheckResult
    public @NonNull static GlideOptions timeoutOf(@IntRange(from=0) int value) {
        return new GlideOptions().timeout(value);
    }

    @CheckResult
    public @NonNull static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    public @NonNull static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult
    public @NonNull static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * Sets the 0 to 100 compression quality used with encodeFormat when bitmaps are encoded for
     * the disk cache; for a lossless format such as PNG the value has no visible effect.
     */
    @CheckResult
    public @NonNull static GlideOptions quality(@IntRange(from=0, to=100) int value) {
        return new GlideOptions().encodeQuality(value);
    }

    @CheckResult
    public @NonNull static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    @CheckResult
    public @NonNull static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult
    public @NonNull static GlideOptions centerCropTransform() {
        if (centerCrop == null) {
            centerCrop = new GlideOptions().centerCrop().autoClone();
        }
        return centerCrop;
    }

    @CheckResult
    public @NonNull static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The value is a time position in microseconds, as the frame override below names it,
     * selecting which video frame is decoded; 1000000 picks the frame at one second.
     */
    @CheckResult
    public @NonNull static GlideOptions frameOf(@IntRange(from=0) long value) {
        return new GlideOptions().frame(value);
    }

    @CheckResult
    public @NonNull static GlideOptions noAnimation() {
        if (dontAnimate == null) {
            dontAnimate = new GlideOptions().dontAnimate().autoClone();
        }
        return dontAnimate;
    }

    @CheckResult
    public @NonNull static GlideOptions noTransformation() {
        if (dontTransform == null) {
            dontTransform = new GlideOptions().dontTransform().autoClone();
        }
        return dontTransform;
    }

    @CheckResult
    public @NonNull static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * One size sets both width and height, so overrideOf(200) asks for the same target as
     * overrideOf(200, 200).
     */
    @CheckResult
    public @NonNull static GlideOptions overrideOf(int value) {
        return new GlideOptions().override(value);
    }

    @CheckResult
    public @NonNull static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    @CheckResult
    public @NonNull static GlideOptions errorOf(@DrawableRes int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    @CheckResult
    public @NonNull static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    /**
     * Applies the transformation as a required one; the optionalTransform variants further down
     * instead skip resource types they cannot transform.
     */
    @CheckResult
    public @NonNull static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    @CheckResult
    public @NonNull static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult
    public @NonNull static GlideOptions circleCropTransform() {
        if (circleCrop == null) {
            circleCrop = new GlideOptions().circleCrop().autoClone();
        }
        return circleCrop;
    }

    @CheckResult
    public @NonNull static GlideOptions fitCenterTransform() {
        if (fitCenter == null) {
            fitCenter = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenter;
    }

    @CheckResult
    public @NonNull static GlideOptions signatureOf(@NonNull Key signature) {
        return new GlideOptions().signature(signature);
    }


    /**
     * super.clone goes through Object.clone, which keeps the runtime class, so the cast back to
     * GlideOptions holds.
     */
    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * Each override from here on only narrows the return type to GlideOptions so chains keep this
     * type; the cast holds because the superclass returns this object or a clone of it.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    /**
     * Stops decoding into hardware bitmaps, which GlideHelper.enableHardwareBitmaps turns on;
     * needed where the decoded pixels must be read or drawn in software.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions timeout(@IntRange(from=0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    public @NonNull final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    public final @NonNull GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions encodeQuality(@IntRange(from=0, to=100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    /**
     * The fallback is shown when the model is null, whereas error is shown when a non-null load
     * fails.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions frame(@IntRange(from=0) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    public @NonNull GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * When true, a load that neither the memory nor the disk cache can satisfy fails instead of
     * fetching from the source.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * The optional transforms below only apply to resource types with a matching transformation
     * and pass others through unchanged.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    /**
     * Fills both width and height with the one size, as overrideOf(int) above relies on.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    /**
     * Copies the settings that other has set onto this object; settings other leaves unset keep
     * their current value here.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    /**
     * Also locks this object; from then on each setter returns a modified clone, which is what
     * keeps the six cached factory results unchanged.
     */
    @Override
    public @NonNull GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public @NonNull <Y> GlideOptions set(
          @NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    /**
     * The signature is mixed into the cache key, so a new signature forces a fresh load even when
     * the model is the same.
     */
    @Override
    @CheckResult
    public @NonNull GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public @NonNull GlideOptions sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }
}

/*
 * Installs itself as the default uncaught-exception handler for every thread and keeps whatever
 * default was there before. Each crash is logged through Timber with the thread's name before
 * being passed on.
 */
package app.other;

import android.app.Application;

import timber.log.Timber;

/**
 *    desc   : Crash 处理类: logs an uncaught exception, then hands it to the handler before it
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mNextHandler;

    private CrashHandler(Thread.UncaughtExceptionHandler nextHandler) {
        mNextHandler = nextHandler;
    }

    public static void register(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when the current default is already a CrashHandler stops repeated register
        // calls from wrapping it around itself, which would log each crash twice.
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Timber.e(throwable, "uncaught exception in %s", thread.getName());
        // With no earlier handler the exception is only logged and goes no further.
        if (mNextHandler != null) {
            mNextHandler.uncaughtException(thread, throwable);
        }
    }
}

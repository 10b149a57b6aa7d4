/*
 * Timber debug tree whose tags look like "(Foo.java:42)": the calling frame's file name and line
 * number inside parentheses.
 */
package app.other;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 *    desc   : 自定义日志打印规则: the tag names the source file and line
 */
public final class LogTree extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}

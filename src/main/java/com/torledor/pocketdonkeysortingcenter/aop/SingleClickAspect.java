/*
 * Keeps one shared record of the last accepted click for the single-click filter: its time in
 * mLastTime and its key in mLastTag. Callers reach the one instance through aspectOf() and read or
 * write the two fields only through the static accessors, so every filtered handler in the process
 * compares against the same last click.
 */
package com.torledor.pocketdonkeysortingcenter.aop;

/**
 * Keeps the last accepted click (time and "Class.method(args)" key) for the single-click filter
 * that the woven onClick code runs inline.
 */
public final class SingleClickAspect {

    /**
     * Created eagerly when the class loads; aspectOf always returns this same object.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * Both fields start as 0 and null until the first accepted click is recorded.
     */
    private long mLastTime;
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * These accessors read or write the field of the aspect passed in directly, with no check or
     * lock.
     */
    public static long ajc$inlineAccessFieldGet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    public static String ajc$inlineAccessFieldGet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$com_torledor_pocketdonkeysortingcenter_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }
}

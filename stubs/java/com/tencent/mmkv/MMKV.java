// Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on a JVM: the one call the
// app makes, initialize, prepares the storage folder and returns it.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public final class MMKV {

    private MMKV() {}

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

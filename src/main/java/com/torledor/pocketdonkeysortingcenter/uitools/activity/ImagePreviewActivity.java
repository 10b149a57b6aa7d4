/*
 * Opens the image at index in the system viewer. A Uri is used as it is, and any other object is
 * parsed from its String.valueOf text. Read permission is granted so the viewer can open content
 * addresses.
 */
package com.torledor.pocketdonkeysortingcenter.uitools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Shows one image of a list (an address or a Uri) in the system's image viewer.
 */
public final class ImagePreviewActivity {

    public static void openPreview(Context context, List<?> images, int index, JoinPoint joinPoint) {
        // index must lie within the list, or get throws before anything opens.
        Object image = images.get(index);
        Uri uri = image instanceof Uri ? (Uri) image : Uri.parse(String.valueOf(image));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

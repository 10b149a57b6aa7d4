/*
 * Launches the system camera for a photo or a video and reports the outcome through
 * CameraCallback. For a photo, an empty media-store entry is created up front as the target and
 * deleted again if nothing is kept. For a video, the address comes only from the returned intent.
 */
package com.torledor.pocketdonkeysortingcenter.uitools.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import c.r.a.j.actions.CameraNoOps;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;

/**
 * Takes a photo or records a video with the system camera and hands the address of the result to
 * the callback.
 */
public final class CameraActivity {

    /**
     * onCancel has a default that passes the callback to CameraNoOps.ignoreCameraCallback, so
     * implementers only need onSelected.
     */
    public interface CameraCallback {
        void onSelected(Uri uri);

        default void onCancel() {
            CameraNoOps.ignoreCameraCallback(this);
        }
    }

    public static void openCamera(BaseActivity activity, boolean video, CameraCallback callback, JoinPoint joinPoint) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // A photo is written where the media store says; a video's address comes back with the result.
        Uri output = video ? null : activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        if (output != null) {
            // The write grant lets the camera app store the photo into the entry this app created.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // A photo's address is always the pre-made entry, even when the returned data is null;
            // a video with no returned data yields null and counts as a cancel.
            Uri uri = output != null ? output : data != null ? data.getData() : null;
            if (resultCode == Activity.RESULT_OK && uri != null) {
                callback.onSelected(uri);
                return;
            }
            // On cancel or on a missing result, the unused photo entry is removed so no empty item
            // stays in the media store.
            if (output != null) {
                activity.getContentResolver().delete(output, null, null);
            }
            callback.onCancel();
        });
    }
}

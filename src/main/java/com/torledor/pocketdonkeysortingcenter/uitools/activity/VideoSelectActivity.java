/*
 * Same flow as ImageSelectActivity.openSelect with the type set to video. The picker intent and
 * the result parsing are borrowed from that class, so the maxSelect cap and the single-pick
 * handling match. An empty list goes to onCancel, anything else to onSelected.
 */
package com.torledor.pocketdonkeysortingcenter.uitools.activity;

import android.net.Uri;

import c.r.a.j.actions.VideoSelectNoOps;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Picks up to maxSelect videos with the system picker and hands their addresses to the callback.
 */
public final class VideoSelectActivity {

    public interface VideoSelectCallback {
        void onSelected(List<Uri> videos);

        /**
         * onCancel defaults to passing the callback to VideoSelectNoOps.ignoreSelectCallback.
         */
        default void onCancel() {
            VideoSelectNoOps.ignoreSelectCallback(this);
        }
    }

    public static void openSelect(BaseActivity activity, int maxSelect, VideoSelectCallback callback, JoinPoint joinPoint) {
        activity.startActivityForResult(ImageSelectActivity.pickIntent("video/*", maxSelect), (resultCode, data) -> {
            List<Uri> videos = ImageSelectActivity.picked(resultCode, data, maxSelect);
            if (videos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onSelected(videos);
            }
        });
    }
}

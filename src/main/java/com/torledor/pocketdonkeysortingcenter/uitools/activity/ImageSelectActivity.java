/*
 * Opens the system content picker and reports the picked addresses through ImageSelectCallback.
 * pickIntent builds the GET_CONTENT request and picked reads the result. Both are package-level so
 * VideoSelectActivity can reuse them with a video type, giving both the same limit and the same
 * empty-result rule. An empty result, whether the user backed out or nothing came back, goes to
 * onCancel instead of onSelected.
 */
package com.torledor.pocketdonkeysortingcenter.uitools.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import c.r.a.j.actions.ImageSelectNoOps;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to maxSelect images with the system picker and hands their addresses to the callback.
 */
public final class ImageSelectActivity {

    /**
     * onCancel defaults to passing the callback to ImageSelectNoOps.ignoreSelectCallback, so
     * implementers only need onSelected.
     */
    public interface ImageSelectCallback {
        void onSelected(List<Uri> images);

        default void onCancel() {
            ImageSelectNoOps.ignoreSelectCallback(this);
        }
    }

    public static void openSelect(BaseActivity activity, int maxSelect, ImageSelectCallback callback, JoinPoint joinPoint) {
        activity.startActivityForResult(pickIntent("image/*", maxSelect), (resultCode, data) -> {
            List<Uri> images = picked(resultCode, data, maxSelect);
            if (images.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onSelected(images);
            }
        });
    }

    /**
     * Multiple selection is offered only when maxSelect is above 1. The picker itself does not cap
     * the count, which is why picked trims the result.
     */
    static Intent pickIntent(String type, int maxSelect) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect > 1);
    }

    /** The picked addresses, at most maxSelect of them; none when the picker was left. */
    static List<Uri> picked(int resultCode, Intent data, int maxSelect) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || data == null) {
            return uris;
        }
        // A multi-select reply arrives as ClipData, while a single pick arrives in getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The loop stops at maxSelect: five clip items with a maxSelect of 3 keep the first
            // three, and a maxSelect of 0 or less keeps none.
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSelect; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}

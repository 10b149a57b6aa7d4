/*
 * Subclass of Glide's RequestManager that adds no behaviour of its own and passes its four
 * non-null arguments unchanged to the parent constructor.
 */
package app.image.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The RequestManager type GlideHelper.with(...) casts to (Glide's generated GlideRequests).
 * Glide builds one only through a generated app module's RequestManagerFactory. The app has no
 * such module, so Glide.with(...) returns a plain RequestManager and those casts throw.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The parent constructor ties request start, stop and cleanup to the given lifecycle and
        // tree node.
        super(glide, lifecycle, treeNode, context);
    }
}

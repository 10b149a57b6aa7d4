/*
 * Supplies Glide request options that show one drawable both as placeholder while loading and on
 * error: a general image for common pictures and another for avatars.
 */
package app.util;

import com.bumptech.glide.request.RequestOptions;

import com.torledor.pocketdonkeysortingcenter.R;

/**
 *
 *    描述：图片加载
 */
public class ImageOptions {

    public static RequestOptions commonOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_pl_common)
                .error(R.drawable.icon_pl_common);
        return options;
    }
    public static RequestOptions avatarOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_common_avatar)
                .error(R.drawable.icon_common_avatar);
        return options;
    }

}

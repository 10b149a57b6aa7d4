package app.util;

import c.e.a.w.i_2;

import com.torledor.pocketdonkeysortingcenter.R;

/**
 *
 *    描述：图片加载
 */
public class ImageOptions {

    /**
     * Each call returns a new options object, with the same drawable passed to both calls.
     */
    public static i_2 commonOptions() {
        i_2 options = new i_2();
        options.w0(R.drawable.icon_pl_common)
                .x(R.drawable.icon_pl_common);
        return options;
    }
    public static i_2 avatarOptions() {
        i_2 options = new i_2();
        options.w0(R.drawable.icon_common_avatar)
                .x(R.drawable.icon_common_avatar);
        return options;
    }

}

package app.popup;

import android.content.Context;

import c.l.b.h_2;

import com.torledor.pocketdonkeysortingcenter.R;

public final class CopyPopup {

    /**
     * Builder whose whole content is inflated from the copy_popup layout.
     */
    public static final class Builder extends h_2.b_2<Builder>  {

        public Builder(Context context) {
            super(context);

            y(R.layout.copy_popup);
        }
    }
}

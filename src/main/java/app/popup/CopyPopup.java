/*
 * Builds a popup window whose content view is the copy_popup layout resource, with everything else
 * left to the base builder.
 */
package app.popup;

import android.content.Context;

import com.hjq.base.BasePopupWindow;

import com.torledor.pocketdonkeysortingcenter.R;

public final class CopyPopup {

    public static final class Builder extends BasePopupWindow.Builder<Builder>  {

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.copy_popup);
        }
    }
}

// Stand-in for XPopup (com.lxj.xpopup): its Builder makes a list popup, here a platform list dialog that closes on a pick.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setItems(data, (dialog, which) -> {
                if (selectListener != null) {
                    selectListener.onSelect(which, data[which]);
                }
            });
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            return new BasePopupView(builder.create());
        }
    }
}

/*
 * Shows a list of selectable options in a popup with a bubble-shaped background. The Builder
 * creates a RecyclerView as the content view, feeds it an OptionAdapter and registers itself as
 * the adapter's click listener. Items can be given as any list, as string resource ids or as plain
 * strings. On a click the Builder dismisses the popup first if dismissOnSelect is set, then hands
 * the popup, the position and the adapter item at that position to the OnItemSelectListener. Each
 * option is a TextView showing the item's toString().
 */
package app.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppAdapter;
import app.widget.BubbleDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BasePopupWindow;
import com.hjq.base.action.AnimAction;

import com.torledor.pocketdonkeysortingcenter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OptionPopup {

    public static final class Builder extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /**
         * When true, which is the default, a click dismisses the popup before the listener is
         * called.
         */
        private boolean dismissOnSelect = true;

        private final OptionAdapter adapter;

        @Nullable
        private OnItemSelectListener listener;

        public Builder(Context context) {
            super(context);
            // The list wraps its content in both directions.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(recyclerView);

            adapter = new OptionAdapter(getContext());
            // The Builder itself receives item clicks; see onItemClick.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);

            // The color value -1 is opaque white as an ARGB int; the bubble gets TOP orientation,
            // CENTER gravity and size dp_10 before being applied to the list.
            new BubbleDrawable.Builder(context)
                    .setOrientation(Gravity.TOP)
                    .setGravity(Gravity.CENTER)
                    .setSize((int) getResources().getDimension(R.dimen.dp_10))
                    .setColor(-1)
                    .apply(recyclerView);

        }

        public Builder setDismissOnSelect(boolean dismissOnSelect) {
            this.dismissOnSelect = dismissOnSelect;
            return this;
        }


        @Override
        public Builder setGravity(int gravity) {
            // Centered gravities switch to the scale animation; other gravities keep whatever anim
            // style was already set.
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }

        /**
         * Takes a raw List so items of any type can be passed; each one is shown through its
         * toString(), so a null item throws when its row is bound.
         */
        public Builder setItems(List items) {
            adapter.setData(items);
            return this;
        }

        /**
         * Resolves each id to its string in the given order, so the items end up as Strings.
         */
        public Builder setItemsByRes(int... ids) {
            List<Object> objects = new ArrayList<>(ids.length);
            for (int id : ids) {
                objects.add(getString(id));
            }
            return setItems(objects);
        }

        public Builder setItemsByText(String... text) {
            // Arrays.asList gives a fixed-size list backed by the given array.
            return setItems(Arrays.asList(text));
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (dismissOnSelect) {
                dismiss();
            }

            if (listener == null) {
                return;
            }
            listener.onItemSelected(getPopupWindow(), position, adapter.getItem(position));
        }
    }

    /**
     * The Builder keeps the listener as a raw type, so T is never checked against the item types
     * actually passed to setItems.
     */
    public interface OnItemSelectListener<T> {

        void onItemSelected(BasePopupWindow popupWindow, int position, T item);
    }

    /**
     * Its constructor is private, so only code inside OptionPopup, here the Builder, can create
     * it.
     */
    public static final class OptionAdapter extends AppAdapter<Object> {

        private OptionAdapter(Context context) {
            super(context);
        }
        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionViewHolder();
        }

        /**
         * Builds its TextView in code instead of from a layout, with color black50 and a text size
         * of sp_16 converted to pixels.
         */
        public final class OptionViewHolder extends BaseAdapter<?>.ViewHolder {

            private final TextView textView;

            public OptionViewHolder() {
                super(new TextView(OptionAdapter.this.getContext()));
                textView = (TextView) getItemView();
                textView.setTextColor(OptionAdapter.this.getColor(R.color.black50));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        OptionAdapter.this.getResources().getDimension(R.dimen.sp_16));
            }

            @Override
            public void onBindView(int position) {
                textView.setText(OptionAdapter.this.getItem(position).toString());
                // Start and end padding are dp_12 and bottom padding is dp_10; only position 0
                // gets dp_12 of top padding, so extra space appears above the first option alone.
                textView.setPaddingRelative(
                        (int) OptionAdapter.this.getResources().getDimension(R.dimen.dp_12),
                        position == 0 ? (int) OptionAdapter.this.getResources().getDimension(R.dimen.dp_12) : 0,
                        (int) OptionAdapter.this.getResources().getDimension(R.dimen.dp_12),
                        (int) OptionAdapter.this.getResources().getDimension(R.dimen.dp_10));
            }
        }
    }

}

/*
 * Renders logistics tracking records as a vertical timeline in a RecyclerView, one row per
 * LogisticsRecord. Rows are inflated in onCreateViewHolder, and onBindViewHolder styles each row
 * by its position. The first entry is highlighted, and connector lines above and below the dot are
 * hidden at the ends so the lines join into one track. setItems swaps in a new list and forces a
 * full rebind.
 */
package app.logistics;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.data.model.LogisticsRecord;

import com.torledor.pocketdonkeysortingcenter.R;

import java.util.List;

public class LogisticsProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds the caller's list reference and indexes it directly by adapter position.
     */
    private List<LogisticsRecord> items;
    private Context context;


    public LogisticsProcessAdapter(Context context, List<LogisticsRecord> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // With two or more records, position 0 draws only the line below, the last draws only the
        // line above, and middle rows draw both; for three records the rows get bottom, both, then
        // top.
        if (items.size() > 1) {
            if (position == 0) {
                viewHolder.topLine.setVisibility(View.INVISIBLE);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setImageResource(R.drawable.icon_process_one);
                viewHolder.timeText.setTextColor(Color.parseColor("#070707"));
            } else {
                if (position == items.size() - 1) {
                    viewHolder.topLine.setVisibility(View.VISIBLE);
                    viewHolder.bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.topLine.setVisibility(View.VISIBLE);
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
                viewHolder.statusIcon.setImageResource(R.drawable.icon_process_other);
                viewHolder.timeText.setTextColor(Color.parseColor("#A2A2A2"));
            }
        } else {
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            viewHolder.statusIcon.setImageResource(R.drawable.icon_process_one);
            viewHolder.timeText.setTextColor(Color.parseColor("#070707"));
        }

        viewHolder.titleText.setText(items.get(position).getStatus());
        viewHolder.contentText.setText(items.get(position).getContext());
        // Spaces become line breaks, so a time made of a date part and a clock part separated by
        // one space shows on two lines.
        viewHolder.timeText.setText(items.get(position).getFtime().replace(" ", "\n"));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_process, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A full notifyDataSetChanged is needed because the end styling depends on list size, so a
     * size change can restyle rows that were already shown.
     */
    public void setItems(List<LogisticsRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Caches the six row views once per inflated row, so binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View topLine;
        public View bottomLine;
        public AppCompatImageView statusIcon;
        public AppCompatTextView contentText;
        public AppCompatTextView titleText;
        public AppCompatTextView timeText;


        public ViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.view_top_line);
            bottomLine = itemView.findViewById(R.id.view_bottom_line);
            statusIcon = itemView.findViewById(R.id.iv_expres_spot);
            contentText = itemView.findViewById(R.id.tv_express_text);
            titleText = itemView.findViewById(R.id.tv_express_title);
            timeText = itemView.findViewById(R.id.tv_express_time);
        }
    }
}

/*
 * Shows a list of strings as tappable rows and reports the tapped row's position to the OnSelect
 * callback given at construction. Turning the position back into a value is up to the caller,
 * using the same list.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the indices passed to OnSelect follow this list's order.
     */
    private List<String> list;
    private OnSelect onSelect;

    public BottomSheetAdapter(Context context, List<String> list, OnSelect onSelect) {
        this.context = context;
        this.list = list;
        this.onSelect = onSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_just_text, parent, false);
        return new AdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdapterViewHolder) {

            AdapterViewHolder viewHolder = (AdapterViewHolder) holder;

            viewHolder.tvName.setText(list.get(position));

            // Only the text view gets a listener, not the row's root view, and the position
            // reported is the one from this bind.
            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onSelect.onClick(position);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);

        }
    }

    /**
     * Receives the zero-based index of the tapped string.
     */
    public interface OnSelect
    {
        void onClick(int position);
    }

}

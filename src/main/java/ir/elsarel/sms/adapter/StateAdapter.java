/*
 * Shows State titles in a RecyclerView, narrows them with a case-insensitive substring filter, and
 * reports the tapped row's id and title to the Select callback. The adapter holds two lists:
 * stateList is the full source, and stateListFiltered is what binding and counting read. The
 * Filter builds a new list from the full one, and publishResults swaps it in and redraws. Until a
 * filter runs, both fields refer to the list given to the constructor.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.State;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    Context context;
    List<State> stateList;

    /**
     * Returns the list now on screen, so a caller can map a visible position back to its State
     * after filtering.
     */
    public List<State> getstateListFiltered() {
        return stateListFiltered;
    }

    private List<State> stateListFiltered;

    private Select select;

    public StateAdapter(Context context, List<State> stateList, Select select) {
        this.context = context;
        this.stateList = stateList;
        // Sharing the reference means every item shows before any filter call.
        this.stateListFiltered = stateList;
        this.select = select;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_state, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdapterViewHolder) {

            final AdapterViewHolder adapterViewHolder = ((AdapterViewHolder) holder);
            // Reads from the filtered list, so position is an index into the rows shown, not into
            // stateList.
            adapterViewHolder.tvName.setText(stateListFiltered.get(position).getTitle());
            adapterViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select.onClick(Integer.valueOf(stateListFiltered.get(position).getCountryStateId()), stateListFiltered.get(position).getTitle());
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return stateListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<State> filtered;
                if (charString.isEmpty()) {
                    filtered = stateList;
                } else {
                    List<State> filteredList = new ArrayList<>();
                    for (State row : stateList) {
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The cast is unchecked because FilterResults.values is an
                // Object, and every row redraws because no per-item change is computed.
                stateListFiltered = (List<State>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public interface Select {
        void onClick(int id, String title);
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);

        }
    }
}

/*
 * Shows Job titles in a RecyclerView, one row per job, and narrows the rows with a
 * case-insensitive title search. The constructor makes the displayed list the same object as the
 * full list. The Filter from getFilter builds matches from the full list on a worker thread, and
 * publishResults swaps them in as the displayed list before redrawing. A tap on a row's title
 * sends that job's id and title to the Select callback given at construction.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Job;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    Context context;
    List<Job> jobList;
    /**
     * Starts as the same list object as jobList, so it sees the caller's changes to that list
     * until a filter result replaces it.
     */
    private List<Job> jobListFiltered;
    /**
     * Called on every title tap with no null check, so it must be non-null.
     */
    private Select select;

    /**
     * Returns the list that is displayed, so adapter positions index into this list and not into
     * jobList.
     */
    public List<Job> getJobListFiltered() {
        return jobListFiltered;
    }

    public JobAdapter(Context context, List<Job> jobList, Select select) {
        this.context = context;

        this.jobList = jobList;
        this.jobListFiltered = jobList;
        this.select=select;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_state,
                parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterViewHolder) {
            final AdapterViewHolder viewHolder =
                    (AdapterViewHolder) holder;
            // Reads from the displayed list, so after a search position 0 shows the first match,
            // not the first job.
            viewHolder.tvName.setText(jobListFiltered.get(position).getTitle());
            viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; Integer.valueOf converts the id and
                    // the result is unboxed to the int the callback takes.
                    select.onClick(Integer.valueOf(jobListFiltered.get(position).getId()),jobListFiltered.get(position).getTitle());

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return jobListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Job> filtered;
                // An empty query returns jobList itself, uncopied, so clearing the search shows
                // every job again.
                if (charString.isEmpty()) {
                    filtered = jobList;
                } else {
                    // Matches keep the order of jobList. If nothing matches, the list is empty
                    // and no rows are shown.
                    List<Job> filteredList = new ArrayList<>();
                    for (Job row : jobList) {

                        // case-insensitive match on the title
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The unchecked cast holds because performFiltering only ever stores a List<Job>
                // in values.
                jobListFiltered = (List<Job>) results.values;

                // Redraws every row, since the number and order of shown rows can change
                // completely.
                notifyDataSetChanged();
            }
        };
    }

    public interface Select{
        void onClick(int id, String title);
    }

    private class AdapterViewHolder
            extends RecyclerView.ViewHolder {
                TextView tvName;



        public AdapterViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);

        }


    }


}

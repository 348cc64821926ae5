/*
 * Lists a group's contacts as name/mobile rows with a delete control, and filters them by search
 * text. numberlist is the full list and numberlistFiltered is the one shown. performFiltering
 * builds a new list from numberlist by case-insensitive substring match on mobile or name, and
 * publishResults swaps it in and refreshes all rows. Deleting is left to the onRemove callback,
 * which receives an index into numberlist.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class GroupNumberadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Full list from the caller; every filter pass reads from it, and delete indexes refer to it.
     */
    private List<Contact> numberlist;
    /**
     * Rows are bound from this list; it starts as the same object as numberlist.
     */
    private List<Contact> numberlistFiltered;
    private onRemove onRemove;

    public GroupNumberadapter(Context context, List<Contact> numberlist, onRemove onRemove) {
        this.context = context;
        this.numberlist = numberlist;
        this.numberlistFiltered = numberlist;
        this.onRemove = onRemove;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_group_num, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdapterViewHolder)) {
            return;
        }
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        viewHolder.nameTv.setText(this.numberlistFiltered.get(position).getName());
        viewHolder.numberTv.setText(this.numberlistFiltered.get(position).getMobile());
        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index in the filtered list; onRemove gets the row's index in
                // numberlist.
                onRemove.onClick(numberlist.indexOf(numberlistFiltered.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.numberlistFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<Contact> filtered;
                // Empty text shows numberlist itself rather than a copy.
                if (charString.isEmpty()) {
                    filtered = numberlist;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : numberlist) {
                        // Both sides are lowercased; e.g. "09" matches any mobile containing 09,
                        // and "Ali" matches a name "ali".
                        if (row.getMobile().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The whole list is redrawn, because any row may have appeared or vanished.
                numberlistFiltered = (List<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives the numberlist index of the row to delete; the adapter removes nothing itself.
     */
    public interface onRemove {
        void onClick(int posision);
    }

    /**
     * Caches the row's views, looked up once per inflated layout.
     */
    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, numberTv;
        LinearLayoutCompat llDelete;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            llDelete = itemView.findViewById(R.id.llDelete);
            nameTv = itemView.findViewById(R.id.nameTv);
            numberTv = itemView.findViewById(R.id.numberTv);
        }
    }
}

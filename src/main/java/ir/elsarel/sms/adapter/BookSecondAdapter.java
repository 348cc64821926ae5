/*
 * Lets the user pick contacts from a book list with a check toggle, search them by text and load
 * more pages. Two lists are kept: contactList holds all the data, and contactListFiltered holds
 * the rows shown. The shown list starts as the same object and is replaced by each filter result.
 * Check state lives in the shared Contact objects, so a toggle made in a filtered view still holds
 * when every contact is shown again. A scroll listener added in the constructor calls the host's
 * Onscroll when the user scrolls down.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class BookSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    List<Contact> contactList;
    private List<Contact> contactListFiltered;
    private static final int ITEMMESSAGE = 0;
    private static final int MOREITEM = 1;
    setonLoadData setonLoadData;


    public BookSecondAdapter(Context context, List<Contact> contactList, RecyclerView recyclerView, setonLoadData setonLoadData) {
        this.context = context;
        this.contactList = contactList;
        // Both fields point at the same list until the first filter result arrives, and the
        // empty-text filter restores that sharing.
        this.contactListFiltered = contactList;
        this.setonLoadData = setonLoadData;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on each scroll event with a positive dy, so it can run many times in one
                // fling.
                if (dy > 0) {
                    setonLoadData.Onscroll();
                }
            }
        });

    }


    public List<Contact> getContactListFiltered() {
        // Collects the checked contacts from the full list whatever filter is active, and first
        // points the shown rows back at the full list.
        contactListFiltered = contactList;
        List<Contact> listMobile = new ArrayList<>();
        // List order is kept: for contacts A, B and C with only A and C checked, the result is [A,
        // C].
        for (int j = 0; j < contactListFiltered.size(); j++) {
            if (contactListFiltered.get(j).isCheck()) {
                listMobile.add(contactListFiltered.get(j));

            }
        }
        return listMobile;

    }

    @Override
    public int getItemViewType(int position) {
        // A type_view of 1 selects the spinner layout. The position is one of the shown rows.
        return contactListFiltered.get(position).getType_view() == 1
                ? MOREITEM : ITEMMESSAGE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MOREITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_num, parent, false);
        return new AdapterViewHolder(view);


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar
                    .setIndeterminate(true);
        } else if (holder instanceof AdapterViewHolder) {

            AdapterViewHolder viewHolder = (AdapterViewHolder) holder;

            // getAdapterPosition indexes the list being shown, which is the filtered one while a
            // search is active.
            viewHolder.nameTv.setText(contactListFiltered.get(viewHolder.getAdapterPosition()).getName());
            viewHolder.numberTv.setText(contactListFiltered.get(viewHolder.getAdapterPosition()).getMobile());
            // The three click handlers change this holder's icons directly and write the check
            // flag to the Contact without notifying the adapter; because the flag lives on the
            // object, it survives filtering and recycling.
            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                    viewHolder.ivCheck.setVisibility(View.VISIBLE);
                    contactListFiltered.get(viewHolder.getAdapterPosition()).setCheck(true);

                }
            });

            viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.ivCheck.setVisibility(View.GONE);
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                    contactListFiltered.get(viewHolder.getAdapterPosition()).setCheck(false);

                }
            });

            // A tap anywhere on the row flips the flag: a checked contact becomes unchecked with
            // the add icon shown, and the reverse.
            viewHolder.rlItemContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactListFiltered.get(viewHolder.getAdapterPosition()).isCheck()) {
                        viewHolder.ivCheck.setVisibility(View.GONE);
                        viewHolder.ivAdd.setVisibility(View.VISIBLE);
                        contactListFiltered.get(viewHolder.getAdapterPosition()).setCheck(false);


                    } else {
                        viewHolder.ivAdd.setVisibility(View.GONE);
                        viewHolder.ivCheck.setVisibility(View.VISIBLE);
                        contactListFiltered.get(viewHolder.getAdapterPosition()).setCheck(true);


                    }

                }
            });

            // A recycled holder may still show another contact's icons, so visibility is always
            // reset here from the bound contact's flag.
            if (contactListFiltered.get(viewHolder.getAdapterPosition()).isCheck()) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
            } else {
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
                viewHolder.ivCheck.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // performFiltering runs on a worker thread of the Filter, so it only reads
                // contactList and builds a new list; the shown list is swapped in publishResults,
                // which the Filter calls on the UI thread.
                String charString = constraint.toString();
                List<Contact> filtered;

                // Empty text shows every contact by reusing the full list itself.
                if (charString.isEmpty()) {

                    filtered = contactList;
                } else if (charString.equals("*+")) {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contactList) {
                        if (row.isCheck()) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;

                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contactList) {

                        // here we are looking for name or phone number match
                        if (row.getMobile().toLowerCase().contains(charString.toLowerCase()) || row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast is unchecked; values always holds one of the Contact lists built in
                // performFiltering.
                contactListFiltered = (List<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    public interface setonLoadData {
        void Onscroll();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBarLoadMore);
        }
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView numberTv;
        RelativeLayout rlItemContact;
        ImageView ivAdd;
        ImageView ivCheck;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.tvName);
            rlItemContact = itemView.findViewById(R.id.rlItemContact);
            numberTv = itemView.findViewById(R.id.tvMobile);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }


}

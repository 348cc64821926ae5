/*
 * Shows contacts in a RecyclerView as rows with name and mobile, and a toggle between an add icon
 * and a check icon that is stored in each Contact's check flag. It keeps two lists: contactList
 * holds every contact, and contactListFiltered is the list the rows are drawn from. The Filter
 * builds a new shown list from contactList, either by search text or by checked state, and
 * publishResults swaps it in and refreshes. The check flag lives on the shared Contact objects, so
 * a selection made while filtered survives a filter change, and getContactListFiltered collects
 * the selection from the full list.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered list from the constructor; every filter pass reads from it.
     */
    List<Contact> contactList;
    Context context;
    int typ = 1;
    /**
     * Rows are bound from this list; it starts as the same object as contactList and is replaced
     * by each filter result.
     */
    private List<Contact> contactListFiltered;

    public ContactAdapter(Context context, List<Contact> contacts) {
        this.context = context;
        this.contactList = contacts;
        // Both fields refer to the caller's list, so every contact shows until a filter runs.
        this.contactListFiltered = contacts;
    }

    /**
     * Returns a new list of the contacts whose check flag is set, scanning the full list, so
     * contacts hidden by the current filter are included; e.g. if three of ten contacts are
     * checked and the search shows only one of them, all three are returned. It also points the
     * shown list back at the full list, without refreshing the rows.
     */
    public List<Contact> getContactListFiltered() {
        this.contactListFiltered = this.contactList;
        List<Contact> list = new ArrayList<>();

        for (int i = 0; i < this.contactListFiltered.size(); i++) {
            if (contactListFiltered.get(i).isCheck())
                list.add(contactListFiltered.get(i));
        }
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_contact, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdapterViewHolder)) {
            return;
        }
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;

        viewHolder.tvMobile.setText(this.contactListFiltered.get(position).getMobile());
        viewHolder.tvName.setText(this.contactListFiltered.get(position).getName());

        // Add icon marks the contact as chosen and swaps the icons directly, without waiting for a
        // rebind.
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
                contactListFiltered.get(position).setCheck(true);
            }
        });

        // Check icon undoes what the add icon does.
        viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivCheck.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
                contactListFiltered.get(position).setCheck(false);
            }
        });

        // A tap anywhere on the row toggles the same flag and icons, picking the branch from the
        // flag's current value.
        viewHolder.rlItemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactListFiltered.get(position).isCheck()) {
                    viewHolder.ivCheck.setVisibility(View.GONE);
                    viewHolder.ivAdd.setVisibility(View.VISIBLE);
                    contactListFiltered.get(position).setCheck(false);
                } else {
                    viewHolder.ivAdd.setVisibility(View.GONE);
                    viewHolder.ivCheck.setVisibility(View.VISIBLE);
                    contactListFiltered.get(position).setCheck(true);
                }
            }
        });

        // Icons are set from the stored flag on every bind, because a recycled holder may still
        // show the icons of the row it displayed before.
        if (this.contactListFiltered.get(position).isCheck()) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.ivAdd.setVisibility(View.GONE);
        } else {
            viewHolder.ivAdd.setVisibility(View.VISIBLE);
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence key) {
                String query = key.toString();
                List<Contact> filtered;
                // Empty text makes the shown list the full list object again, not a copy.
                if (query.isEmpty()) {
                    // performFiltering runs off the main thread, so only publishResults
                    // assigns the shown list, on the main thread, before refreshing.
                    filtered = contactList;
                } else if (query.equals("*+")) {
                    // special key: show only the checked contacts
                    List<Contact> list = new ArrayList<>();
                    for (Contact contact : contactList) {
                        if (contact.isCheck()) {
                            list.add(contact);
                        }
                    }
                    filtered = list;
                } else {
                    List<Contact> list = new ArrayList<>();
                    for (Contact contact : contactList) {
                        // Both the field and the query are lowercased, so case is ignored; e.g.
                        // the query "ALI" matches a name "Alireza", and "0912" matches any mobile
                        // containing those digits.
                        if (contact.getMobile().toLowerCase().contains(query.toLowerCase()) || contact.getName().toLowerCase().contains(query.toLowerCase())) {
                            list.add(contact);
                        }
                    }
                    filtered = list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row, since any row may have appeared
                // or disappeared.
                contactListFiltered = (List<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views, looked up once per inflated layout.
     */
    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMobile;
        ImageView ivAdd, ivCheck;
        RelativeLayout rlItemContact;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            rlItemContact = itemView.findViewById(R.id.rlItemContact);
        }
    }
}

/*
 * Lists PhoneBook titles as cards that the user taps to select or deselect, and a tap leaves at
 * most one entry selected. The choice lives in each PhoneBook's select flag inside the caller's
 * own list, so the caller reads the choice back from that same list. Each bind colors the card
 * from its flag and hides the resend area.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.PhoneBook;

import java.util.List;

public class SyncBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PhoneBook> phoneBookList;

    public SyncBookAdapter(Context context, List<PhoneBook> phoneBookList) {
        this.context = context;
        this.phoneBookList = phoneBookList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_phonebook, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdapterViewHolder) {
            AdapterViewHolder adapterViewHolder = ((AdapterViewHolder) holder);
            adapterViewHolder.tvName.setText(phoneBookList.get(position).getTitle());
            adapterViewHolder.rlItemPhoneBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected item clears it. Tapping another item clears every flag
                    // and then sets this one, so with item 2 selected, tapping item 4 leaves only
                    // item 4 set.
                    if (phoneBookList.get(position).isSelect()) {
                        phoneBookList.get(position).setSelect(false);
                    } else {
                        for (int i = 0; i < phoneBookList.size(); i++) {
                            phoneBookList.get(i).setSelect(false);
                        }
                        phoneBookList.get(position).setSelect(true);

                    }
                    // The whole list is refreshed because the card selected before may be
                    // elsewhere and needs recoloring too.
                    notifyDataSetChanged();
                }

            });
            // Both branches set a color because a recycled holder keeps the background of the row
            // it showed before.
            if (phoneBookList.get(position).isSelect()) {
                adapterViewHolder.cvItemBook.setCardBackgroundColor(context.getResources().getColor(R.color.thirdColor));
            } else
                adapterViewHolder.cvItemBook.setCardBackgroundColor(context.getResources().getColor(R.color.white));

            // The resend area is hidden on every row this adapter shows.
            adapterViewHolder.llresend.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return phoneBookList.size();
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        RelativeLayout rlItemPhoneBook;
        MaterialCardView cvItemBook;
        LinearLayoutCompat llresend;
        public AdapterViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            rlItemPhoneBook = itemView.findViewById(R.id.rlItemPhoneBook);
            cvItemBook = itemView.findViewById(R.id.cvItemBook);
            llresend = itemView.findViewById(R.id.llresend);

        }
    }
}

/*
 * Lists Message records, each row showing the text, time, sender and receiver, and filters them
 * with a case-insensitive search over text, sender and receiver. The displayed list starts as the
 * full list, and the Filter replaces it with a fresh list of matches and then redraws. Tapping the
 * sender area opens the phone dialer with the sender's number. Tapping reply opens MessageActivity
 * with extras describing a one-contact recipient list built from the sender, and the original
 * receiver is passed along.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.Message;
import ir.elsarel.sms.view.MessageActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    private Context context;
    private List<Message> messageList;
    /**
     * Holds what positions index into; it is messageList itself until a non-empty search publishes
     * a new list.
     */
    private List<Message> messageListFiltered;

    public MessageAdapter(Context context, List<Message> messageList) {
        this.context = context;

        this.messageList = messageList;
        this.messageListFiltered = messageList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message,
                parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterViewHolder) {
            final AdapterViewHolder viewHolder =
                    (AdapterViewHolder) holder;

            viewHolder.tvMsg.setText(messageListFiltered.get(position).getMessage());
            viewHolder.tvDate.setText(messageListFiltered.get(position).getTime());
            viewHolder.tvSender.setText(messageListFiltered.get(position).getFrom());
            viewHolder.tvReciever.setText(messageListFiltered.get(position).getTo());

            viewHolder.llSender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only fills in the number in the dialer, and the user still
                    // places the call, so no call permission is involved.
                    Uri number = Uri.parse("tel:"+messageListFiltered.get(position).getFrom());
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    context.startActivity(callIntent);

                }
            });

            viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a one-element contact list from the sender's number with a fixed
                    // display name, so the reply goes only to that sender.
                    List<Contact> contacts=new ArrayList<>();
                    Contact contact = new Contact();
                    contact.setMobile(messageListFiltered.get(position).getFrom());
                    contact.setName("مشتری");
                    contacts.add(contact);
                    StringBuilder recipients = new StringBuilder();
                    // Wraps each number in quotes and puts commas between them. With two contacts
                    // A and B the result is "A","B", and with the single contact here it is just
                    // the quoted sender with no comma.
                    for (int i = 0; i < contacts.size(); i++) {
                        recipients.append("\"" + contacts.get(i).getMobile() + "\"");
                        if (i != contacts.size() - 1){
                            recipients.append(",");
                        }
                    }

                    Intent intent = new Intent(context, MessageActivity.class);
                    intent.putExtra("type", 7);
                    // numbers_count is put as the String "1", not an int, so the receiving screen
                    // has to read it as a String.
                    intent.putExtra("numbers_count", "1");
                    intent.putExtra("to", recipients.toString());
                    intent.putExtra("future", true);
                    intent.putExtra("cansendptp", false);
                    // def carries the receiver field of the message being replied to.
                    intent.putExtra("def", messageListFiltered.get(position).getTo());
                    // contacts is an ArrayList, so the cast succeeds; adding it as a parcelable
                    // list requires Contact to implement Parcelable.
                    intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) contacts);
                    context.startActivity(intent);

                }
            });




        }
    }

    @Override
    public int getItemCount() {
        return messageListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Message> filtered;
                // An empty query restores the full list as the same object, uncopied.
                if (charString.isEmpty()) {
                    filtered = messageList;
                } else {
                    List<Message> filteredList = new ArrayList<>();
                    for (Message row : messageList) {

                        // case-insensitive match on the text, sender or receiver
                        if (row.getMessage().toLowerCase().contains(charString.toLowerCase())||
                                row.getFrom().toLowerCase().contains(charString.toLowerCase())||
                                row.getTo().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                Filter.FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only stores a List<Message>. Replacing
                // the list and then redrawing keeps getItemCount and onBindViewHolder on the same
                // data.
                messageListFiltered = (List<Message>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private class AdapterViewHolder
            extends RecyclerView.ViewHolder {
        MaterialCardView itemMessage;
        TextView tvMsg, tvDate,tvSender,tvReciever,tvReply;
        RelativeLayout llSender;

        public AdapterViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tvDate);
            tvMsg = view.findViewById(R.id.textTv);
            tvSender = view.findViewById(R.id.tvNumber);
            itemMessage = view.findViewById(R.id.itemMessage);
            tvReciever = view.findViewById(R.id.tvNumber3);
            llSender = view.findViewById(R.id.llSender);
            tvReply = view.findViewById(R.id.tvReply);
        }


    }

}

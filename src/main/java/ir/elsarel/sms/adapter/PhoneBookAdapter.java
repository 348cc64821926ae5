/*
 * Shows PhoneBook entries with a title and a member count, with no filtering, so adapter positions
 * index phoneBookList directly. Each row has two actions: the contacts label hands the row's
 * position to the OnClick callback, and the send label opens a DialogManager selection dialog. The
 * dialog's positive choice opens MessageActivity for the whole phone book, either at once or, when
 * CheckTime.check() fails, after an info dialog that adds a future flag. Its negative choice opens
 * MemberSelectActivity with the phone book id and member count.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.PhoneBook;
import ir.elsarel.sms.view.MemberSelectActivity;
import ir.elsarel.sms.view.MessageActivity;

import java.util.List;

public class PhoneBookAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhoneBook> phoneBookList;
    OnClick onClick;

    SharedPreferences sp;

    public PhoneBookAdapter(
            Context context,
            List<PhoneBook> phoneBookList, OnClick click) {
        this.context = context;

        this.phoneBookList = phoneBookList;
        sp = context.
                getSharedPreferences("user", Context.MODE_PRIVATE);

        this.onClick = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_phonebook,
                        parent,
                        false);
        return new AdapterViewHolder(view);

    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            final int position) {

        if (holder instanceof AdapterViewHolder) {
            final AdapterViewHolder viewHolder =
                    (AdapterViewHolder) holder;

            // The holder's current adapter position is read rather than the position argument;
            // during binding the two match. A count of 0 shows a dash in place of the number,
            // while a count of 12 shows the label followed by 12.
            if (phoneBookList.get(viewHolder.getAdapterPosition()).getNum() == 0) {
                viewHolder.tvNum.setText("تعداد اعضا : -");
            } else
                viewHolder.tvNum.setText("تعداد اعضا : " +
                        String.valueOf(phoneBookList.get(viewHolder.getAdapterPosition()).getNum()));

            viewHolder.tvName.setText(phoneBookList.get(viewHolder.getAdapterPosition()).getTitle());
            viewHolder.tvContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, so the caller gets the row's current index
                    // into phoneBookList.
                    onClick.click(viewHolder.getAdapterPosition());
                }
            });
            viewHolder.tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.showSelectMember(context, new DialogManager.onClick2() {
                        @Override
                        public void positiveClick() {
                            // A new CheckTime is made on every positive click. Its result decides
                            // whether the message screen opens directly or only after the info
                            // dialog is confirmed.
                            CheckTime checkTime = new CheckTime();
                            if (checkTime.check()) {
                                Intent intent = new Intent(context, MessageActivity.class);
                                // The id goes under "code" in its own type, with type 5. The
                                // deferred branch below sends the same two extras plus future set
                                // to true.
                                intent.putExtra("code", phoneBookList.get(viewHolder.getAdapterPosition()).getPhoneBookId());
                                intent.putExtra("type", 5);
                                context.startActivity(intent);
                            } else {
                                DialogManager.showInfo(context, new DialogManager.onClick() {
                                    @Override
                                    public void positiveClick() {
                                        Intent intent = new Intent(context, MessageActivity.class);
                                        intent.putExtra("code", phoneBookList.get(viewHolder.getAdapterPosition()).getPhoneBookId());
                                        intent.putExtra("type", 5);
                                        intent.putExtra("future", true);
                                        context.startActivity(intent);
                                    }
                                });

                            }
                        }

                        @Override
                        public void negativeClick() {
                            // Get member
                            Intent intent = new Intent(context, MemberSelectActivity.class);
                            // Here the id is passed as a String under "id", unlike the "code"
                            // extra above, together with the member count under "number".
                            intent.putExtra("id", String.valueOf(phoneBookList.get(viewHolder.getAdapterPosition()).getPhoneBookId()));
                            intent.putExtra("number", phoneBookList.get(viewHolder.getAdapterPosition()).getNum());
                            context.startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return phoneBookList.size();
    }

    private class AdapterViewHolder
            extends RecyclerView.ViewHolder {
        TextView tvName, tvSend, tvContacts, tvNum;
        RelativeLayout rlItemPhoneBook;

        public AdapterViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvSend = view.findViewById(R.id.tvSend);
            tvContacts = view.findViewById(R.id.tvContacts);
            rlItemPhoneBook = view.findViewById(R.id.rlItemPhoneBook);
            tvNum = view.findViewById(R.id.tvNum);

        }


    }

    /**
     * Implemented by the owner of the list; it receives the adapter position of the tapped
     * contacts label.
     */
    public interface OnClick {
        void click(int position);

    }
}

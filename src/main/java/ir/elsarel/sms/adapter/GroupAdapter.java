/*
 * Shows contact groups as cards with a name and a member count, and sends each card's buttons to
 * other screens. Removing a group is handed to the onRemove callback. The send button loads the
 * group's contacts from DatabaseHelper into the shared contactList and builds a quoted,
 * comma-separated number string; then, depending on CheckTime, it offers a choice between
 * SendVoiceActivity and MessageActivity, or a future send in MessageActivity. Tapping the card
 * opens GroupDetailActivity, and the sync button opens SyncActivity when an api value is stored in
 * the user preferences, else ApiKeyActivity. contactList and cansendptp are adapter fields reused
 * by every send click, so each click resets them first.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.CheckTime;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Contact;
import ir.elsarel.sms.model.entity.Group;
import ir.elsarel.sms.view.ApiKeyActivity;
import ir.elsarel.sms.view.GroupDetailActivity;
import ir.elsarel.sms.view.MessageActivity;
import ir.elsarel.sms.view.SendVoiceActivity;
import ir.elsarel.sms.view.SyncActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Group> groupList;
    /**
     * Owner's handler for the remove icon; the adapter itself neither deletes the group nor
     * changes groupList.
     */
    private onRemove onRemove;
    DatabaseHelper databaseHelper;
    /**
     * Reused buffer holding the contacts of the group whose send button was pressed last.
     */
    List<Contact> contactList = new ArrayList<>();
    SharedPreferences sp;
    /**
     * Worked out on each send click and passed to MessageActivity under the same name.
     */
    boolean cansendptp = true;

    public GroupAdapter(Context context, List<Group> groupList, onRemove onRemove) {
        this.context = context;
        this.groupList = groupList;
        this.onRemove = onRemove;
        // Preferences file named user; only its api entry is read, by the sync button.
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        databaseHelper = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_group, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdapterViewHolder)) {
            return;
        }
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        viewHolder.groupNameTv.setText(this.groupList.get(position).getName());
        // The count comes from the stored Group object, not from counting database rows.
        viewHolder.groupNumTv.setText(this.groupList.get(position).getContactNum() + " عضو");
        viewHolder.btnRemoveGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time to the owner.
                onRemove.onClick(position);
            }
        });
        viewHolder.btnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields belong to the adapter and still hold the previous click's data, so
                // they are reset before loading this group.
                contactList.clear();
                cansendptp = true;
                contactList.addAll(databaseHelper.getContactsOfGroup(groupList.get(position).getGpCode()));
                // peer-to-peer sending needs at most 300 contacts, all with a name
                if (contactList.size() <= 300) {
                    for (int i = 0; i < contactList.size(); i++) {
                        // One contact with an empty name is enough to turn it off, so the loop
                        // stops there.
                        if (contactList.get(i).getName().equals("")) {
                            cansendptp = false;
                            break;
                        }
                    }
                } else {
                    cansendptp = false;
                }
                // If check() is true the user chooses between voice and text; otherwise only the
                // info dialog leading to a future send in MessageActivity is offered.
                CheckTime checkTime = new CheckTime();
                if (checkTime.check()) {
                    StringBuilder numbers = new StringBuilder();
                    for (int i = 0; i < contactList.size(); i++) {
                        // Each mobile is wrapped in double quotes and joined with commas, none
                        // after the last; e.g. contacts 0912 and 0935 give "0912","0935", and an
                        // empty group gives an empty string.
                        numbers.append("\"" + contactList.get(i).getMobile() + "\"");
                        if (i != contactList.size() - 1)
                            numbers.append(",");
                    }

                    DialogManager.showSelect(context, new DialogManager.onClick2() {
                        @Override
                        public void positiveClick() {
                            Intent intent = new Intent(context, SendVoiceActivity.class);
                            // numbers_count is taken as a string from the group's stored count,
                            // not from contactList.size().
                            intent.putExtra("numbers_count", String.valueOf(groupList.get(position).getContactNum()));
                            intent.putExtra("to", numbers.toString());
                            context.startActivity(intent);
                        }

                        @Override
                        public void negativeClick() {
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("numbers_count", String.valueOf(groupList.get(position).getContactNum()));
                            intent.putExtra("to", numbers.toString());
                            intent.putExtra("cansendptp", cansendptp);
                            // The cast relies on contactList being the ArrayList created at its
                            // declaration.
                            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) contactList);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    DialogManager.showInfo(context, new DialogManager.onClick() {
                        @Override
                        public void positiveClick() {
                            // In this branch the number string is built only after the info dialog
                            // is confirmed, from the same shared contactList.
                            StringBuilder numbers = new StringBuilder();
                            for (int i = 0; i < contactList.size(); i++) {
                                numbers.append("\"" + contactList.get(i).getMobile() + "\"");
                                if (i != contactList.size() - 1)
                                    numbers.append(",");
                            }
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("numbers_count", String.valueOf(groupList.get(position).getContactNum()));
                            intent.putExtra("to", numbers.toString());
                            // Only this branch sets future, and it does not pass cansendptp.
                            intent.putExtra("future", true);
                            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) contactList);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        });
        viewHolder.cvItemGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupDetailActivity.class);
                // The group code travels in an extra named type, and the name is read back from
                // the row's TextView.
                intent.putExtra("type", groupList.get(position).getGpCode());
                intent.putExtra("gpname", viewHolder.groupNameTv.getText().toString());
                context.startActivity(intent);
            }
        });

        viewHolder.btnSyncGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or absent api value sends the user to ApiKeyActivity with typ 0 instead
                // of SyncActivity.
                if (!sp.getString("api", "").equals("")) {
                    Intent intent = new Intent(context, SyncActivity.class);
                    // In both branches the group code is passed as a string.
                    intent.putExtra("code", String.valueOf(groupList.get(position).getGpCode()));
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ApiKeyActivity.class);
                    intent.putExtra("typ", 0);
                    intent.putExtra("code", String.valueOf(groupList.get(position).getGpCode()));
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.groupList.size();
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView groupNameTv, groupNumTv;
        ImageView btnRemoveGroup;
        Button btnSendSms, btnSyncGroup;
        CardView cvItemGroup;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            groupNameTv = itemView.findViewById(R.id.groupNameTv);
            groupNumTv = itemView.findViewById(R.id.groupNumTv);
            btnRemoveGroup = itemView.findViewById(R.id.btnRemoveGroup);
            btnSendSms = itemView.findViewById(R.id.btnSendSms);
            cvItemGroup = itemView.findViewById(R.id.cvItemGroup);
            btnSyncGroup = itemView.findViewById(R.id.btnSyncGroup);
        }
    }

    public interface onRemove {
        void onClick(int posision);
    }
}

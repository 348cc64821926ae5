/*
 * Lists saved SMS texts in a RecyclerView, and each row can be deleted, edited or picked. Delete
 * first asks for confirmation through DialogManager, then removes the entry from the database by
 * its code and from the in-memory list. Edit opens AddDefaultSmsActivity with the entry's text and
 * code, and tapping the card hands the text to the OnClick callback. The isMsg flag given at
 * construction hides the edit/delete bar on every row.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DatabaseHelper;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.SimpleModel;
import ir.elsarel.sms.view.AddDefaultSmsActivity;

import java.util.List;

public class DefaultSmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SimpleModel> list;
    /**
     * When true, the button bar is hidden, so rows can only be picked.
     */
    private boolean isMsg;

    private OnClick onClick;

    public DefaultSmsAdapter(Context context, List<SimpleModel> list, boolean isMsg, OnClick onClick) {
        this.context = context;
        this.list = list;
        this.isMsg = isMsg;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_default_sms, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdapterViewHolder)) {
            return;
        }
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        viewHolder.smsText.setText(list.get(position).getText());
        if (isMsg) {
            viewHolder.ll.setVisibility(View.GONE);
        } else {
            viewHolder.ll.setVisibility(View.VISIBLE);
        }

        viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the dialog's positive button is pressed; only
                // positiveClick is implemented here.
                DialogManager.showSecondDialog(context, "آیا از حذف پیامک اطمینان دارید؟", new DialogManager.onClick() {
                    @Override
                    public void positiveClick() {
                        DatabaseHelper databaseHelper = new DatabaseHelper(context);
                        // The code is read from the list entry at this index, so the database
                        // delete has to run before the entry is removed from the list.
                        databaseHelper.deleteDefaultSms(list.get(position).getCode());

                        // position is the index captured when this row was bound;
                        // notifyDataSetChanged rebinds all rows so the later rows pick up their
                        // shifted indexes.
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the entry's text and code as extras named text and code.
                Intent intent = new Intent(context, AddDefaultSmsActivity.class);
                intent.putExtra("text", list.get(position).getText());
                intent.putExtra("code", list.get(position).getCode());
                context.startActivity(intent);
            }
        });

        viewHolder.itemDefaultSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's text to the callback given at construction.
                onClick.gettext(list.get(position).getText());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView smsText;
        Button btnDel;
        Button btnEdit;
        LinearLayoutCompat ll;
        MaterialCardView itemDefaultSms;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            smsText = itemView.findViewById(R.id.smsText);
            btnDel = itemView.findViewById(R.id.btnDel);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            ll = itemView.findViewById(R.id.ll);
            itemDefaultSms = itemView.findViewById(R.id.itemDefaultSms);
        }
    }

    /**
     * Callback for a tapped row; gettext receives that row's SMS text.
     */
    public interface OnClick {
        void gettext(String text);
    }
}

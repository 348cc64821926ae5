/*
 * Lists the contacts of a number group with a delete control on each row, plus a spinner row for
 * any entry whose type_view is 1. The host supplies the list, a removal callback that receives a
 * row position, and a load callback. The adapter fires the load callback from a scroll listener it
 * attaches to the given RecyclerView at construction. The adapter never changes the list itself;
 * adding or removing entries and notifying is left to the callbacks' owner.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Contact;

import java.util.List;

public class BookNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Contact> numberlist;
    private onRemove onRemove;
    private static final int ITEMMESSAGE = 0;
    private static final int MOREITEM = 1;
    BookNumberAdapter.setonLoadData setonLoadData;

    public BookNumberAdapter(Context context, List<Contact> numberlist, BookNumberAdapter.onRemove onRemove, RecyclerView recyclerView, BookNumberAdapter.setonLoadData setonLoadData) {
        this.context = context;
        this.numberlist = numberlist;
        this.onRemove = onRemove;
        this.setonLoadData = setonLoadData;

        // Fires on every scroll event with a positive dy, that is on each downward step of a drag
        // or fling and not just at the list's end, so one fling can call Onscroll many times.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    setonLoadData.Onscroll();
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Any type_view other than 1, including 0 or a negative value, gives a normal contact row.
        return numberlist.get(position).getType_view() == 1
                ? MOREITEM : ITEMMESSAGE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Spinner rows inflate the shared progressbar layout; all other rows use item_group_num.
        if (viewType == MOREITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_num, parent, false);
        return new AdapterViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Spinner rows carry no data; binding only switches the bar to indeterminate mode.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar
                    .setIndeterminate(true);
        } else if (holder instanceof AdapterViewHolder) {

            AdapterViewHolder viewHolder = (AdapterViewHolder) holder;


            viewHolder.nameTv.setText(numberlist.get(position).getName());
            viewHolder.numberTv.setText(numberlist.get(position).getMobile());
            viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position given to this bind call rather than looking one up at
                    // click time.
                    onRemove.onClick(position);

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return numberlist.size();
    }

    public interface onRemove {
        void onClick(int position);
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
        LinearLayoutCompat llDelete;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            llDelete = itemView.findViewById(R.id.llDelete);
            nameTv = itemView.findViewById(R.id.nameTv);
            numberTv = itemView.findViewById(R.id.numberTv);
        }
    }


}

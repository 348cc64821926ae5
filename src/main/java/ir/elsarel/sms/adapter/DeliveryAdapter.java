/*
 * Binds a list of Delivery records into rows, each showing the record's number and delivery value
 * in two text views. It has no click handling and shows the list in the order it was passed in.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.Delivery;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Delivery> deliveryList;

    /**
     * Keeps a reference to the caller's list, not a copy, so the caller's changes show after the
     * caller notifies the adapter.
     */
    public DeliveryAdapter(Context context, List<Delivery> list) {
        this.context = context;
        this.deliveryList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_delivery, parent, false);
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdapterViewHolder)) {
            return;
        }
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        // Both texts are set on every bind, so a recycled holder never keeps text from another
        // record.
        viewHolder.tvNumber.setText(this.deliveryList.get(position).getNumber());
        viewHolder.tvDelivery.setText(this.deliveryList.get(position).getDeliver());
    }

    @Override
    public int getItemCount() {
        return this.deliveryList.size();
    }

    /**
     * Caches the two text views, looked up once per inflated row.
     */
    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvDelivery;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvDelivery = itemView.findViewById(R.id.tvDelivery);
        }
    }
}

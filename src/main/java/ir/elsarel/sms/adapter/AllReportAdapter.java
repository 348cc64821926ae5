/*
 * Shows sent-message reports in a RecyclerView, one item_all_report row per AllReport entry,
 * filling labels from the entry's message, send time, sender number, id, recipient count and cost.
 * A row's message starts clamped to four lines with a continue control. Tapping that control marks
 * the entry shown and rebinds every row, so this one expands. Tapping the delivery label hands the
 * row's position to the Onclick callback supplied by the host.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.model.entity.AllReport;

import java.util.List;

public class AllReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, not copied, so show flags set here are seen by the caller,
     * and the caller's changes appear after a notify.
     */
    List<AllReport> reportList;
    Context context;
    Onclick onclick;

    public AllReportAdapter(Context context, List<AllReport> reportList, Onclick onclick) {
        this.context = context;
        this.reportList = reportList;
        this.onclick = onclick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_report, parent, false);
        return new AdapterViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof AdapterViewHolder) {

            AdapterViewHolder viewHolder = (AdapterViewHolder) holder;

            // Each field is read through getAdapterPosition, the holder's current place in the
            // adapter, rather than through the bind argument.
            viewHolder.tvMsg.setText(reportList.get(viewHolder.getAdapterPosition()).getMessage());
            viewHolder.tvDate.setText(reportList.get(viewHolder.getAdapterPosition()).getTime_send());

            viewHolder.tvSender.setText("فرستنده: " + reportList.get(viewHolder.getAdapterPosition()).getNumber());
            viewHolder.tvcode.setText("کد بالک : " + reportList.get(viewHolder.getAdapterPosition()).getId());
            viewHolder.tvReciever.setText("تعداد گیرندگان: " + reportList.get(viewHolder.getAdapterPosition()).getExit() + " نفر");

            // Only a cost string of exactly "0" gets the extra parenthesized note after the
            // amount; any other string, such as "0.0", takes the plain branch.
            if (!reportList.get(position).getCost().equals("0")) {

                viewHolder.tvStatus.setText("هزینه: " + reportList.get(viewHolder.getAdapterPosition()).getCost() + " ریال");
            } else {

                viewHolder.tvStatus.setText("هزینه: " + reportList.get(viewHolder.getAdapterPosition()).getCost() + " ریال ( ارسال در آینده ) ");
            }

            viewHolder.tvDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This adapter always passes true as the delivery flag.
                    onclick.click(viewHolder.getAdapterPosition(), true);
                }
            });

            // INVISIBLE rather than GONE keeps the continue control's space in the layout when the
            // row is expanded.
            if (reportList.get(viewHolder.getAdapterPosition()).isShow()) {
                viewHolder.rvcontinue.setVisibility(View.INVISIBLE);
                viewHolder.tvMsg.setMaxLines(Integer.MAX_VALUE);
            } else {
                viewHolder.rvcontinue.setVisibility(View.VISIBLE);
                viewHolder.tvMsg.setMaxLines(4);

            }

            // Expansion is one-way: the flag is only ever set to true here, and
            // notifyDataSetChanged rebinds all rows so this one picks up unlimited lines.
            viewHolder.rvcontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportList.get(viewHolder.getAdapterPosition()).setShow(true);
                    notifyDataSetChanged();

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    private class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvMsg, tvDate, tvcode, tvSender, tvStatus, tvReciever, tvDelivery;
        RelativeLayout rvcontinue;


        public AdapterViewHolder(View itemView) {
            super(itemView);

            tvcode = itemView.findViewById(R.id.code);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMsg = itemView.findViewById(R.id.textTv);
            tvSender = itemView.findViewById(R.id.tvSender);
            tvReciever = itemView.findViewById(R.id.tvReciever);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDelivery = itemView.findViewById(R.id.tvDelivery);
            rvcontinue = itemView.findViewById(R.id.rvcontinue);


        }
    }

    public interface Onclick {
        void click(int position, boolean delivery);
    }

}

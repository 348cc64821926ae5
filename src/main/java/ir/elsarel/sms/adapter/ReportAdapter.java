/*
 * Shows a list of sent-message reports, one card per Report. Each card's status text comes from a
 * parallel list of status codes at the same index. Resend and delivery taps go to the Onclick
 * callback with the row position and a flag saying which one was tapped; resend asks for
 * confirmation first. Binding also shows or hides the resend area, sender, warning icon and
 * scheduled-time block, based on the report's bulk code and future fields.
 */
package ir.elsarel.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.elsarel.sms.R;
import ir.elsarel.sms.helper.DialogManager;
import ir.elsarel.sms.model.entity.Report;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the card's views, looked up once for each inflated item_report row.
     */
    private class AdapterViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView itemReport;
        TextView tvDate,tvcode;
        TextView tvMsg;
        TextView tvStatus;
        TextView tvSender,tvtime,tvReciever;
        TextView tvSend, tvDelivery;
        LinearLayoutCompat llresend, llFuture;
        ImageView warning;

        public AdapterViewHolder(View itemView) {
            super(itemView);
            itemReport = itemView.findViewById(R.id.itemReport);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvcode=itemView.findViewById(R.id.code);
            tvMsg = itemView.findViewById(R.id.textTv);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvSender = itemView.findViewById(R.id.tvSender);
            tvSend = itemView.findViewById(R.id.tvSend);
            tvDelivery = itemView.findViewById(R.id.tvDelivery);
            llresend = itemView.findViewById(R.id.llresend);
            warning = itemView.findViewById(R.id.warning);
            tvtime = itemView.findViewById(R.id.tvtime);
            llFuture = itemView.findViewById(R.id.llFuture);
            tvReciever = itemView.findViewById(R.id.tvReciever);

        }
    }

    private Context context;
    private List<Report> reportList;
    /**
     * Matched to reportList by index. It may be shorter than reportList or empty, in which case
     * the affected rows keep the plain status label.
     */
    private List<String> statusList;
    /**
     * Receives taps: delivery is true for the delivery button and false for a confirmed resend.
     */
    Onclick onclick;


    public ReportAdapter(Context context, List<Report> reportList, List<String> statusList, Onclick onclick) {
        this.context = context;
        this.reportList = reportList;
        this.statusList = statusList;
        this.onclick = onclick;
    }


    @Override
    public int getItemCount() {
        // Only reportList sets the row count; statusList has no effect on it.
        return reportList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layoutView = inflater.inflate(R.layout.item_report, parent, false);
        return new AdapterViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdapterViewHolder) {
            ((AdapterViewHolder) holder).tvMsg.setText(reportList.get(position).getMsg());
            ((AdapterViewHolder) holder).tvDate.setText(reportList.get(position).getDate());
            ((AdapterViewHolder) holder).tvSender.setText("فرستنده: " + reportList.get(position).getSim());
            ((AdapterViewHolder) holder).tvcode.setText("کد بالک : " + reportList.get(position).getBalkCode());
            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت");
            // Both checks guard statusList.get. For example, with 3 statuses, the fourth row
            // (position 3) skips the switch and keeps the generic label set just above.
            if (statusList.size() != 0)
                if (statusList.size() > position) {
                    // The known codes map to a pending, rejected or approved label, with cancel
                    // and reject treated alike. One server message is passed through unchanged,
                    // and any other code shows an unknown-status label.
                    switch (statusList.get(position)) {
                        case "notconfirm":
                            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت: منتظر تایید");
                            break;
                        case "cancel":
                            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت: رد شده");
                            break;
                        case "reject":
                            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت: رد شده");
                            break;
                        case "approve":
                            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت: تایید شده");
                            break;
                        case "عدم ارسال به دلیل فعال نبودن پنل پیامکی":
                            ((AdapterViewHolder) holder).tvStatus.setText("عدم ارسال به دلیل فعال نبودن پنل پیامکی");
                            break;
                        default:
                            ((AdapterViewHolder) holder).tvStatus.setText("وضعیت: نامشخص");
                            break;
                    }
                }

            ((AdapterViewHolder) holder).tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback fires only if the user confirms the dialog. The lambda captures
                    // this bind's position.
                    DialogManager.showSecondDialog(context, "از ارسال مجدد پیام مطمئن هستید؟", () -> { onclick.click(position, false);});

                }
            });

            ((AdapterViewHolder) holder).tvReciever.setText("تعداد گیرندگان: " + reportList.get(position).getReciever()+" نفر");

            ((AdapterViewHolder) holder).tvDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.click(position, true);
                }
            });

            // An empty bulk code replaces whatever status the switch chose with the same
            // pass-through message, and hides resend and sender. getBalkCode and getFuture must
            // both return non-null values, since equals is called on their results.
            if (reportList.get(position).getBalkCode().equals("")) {
                ((AdapterViewHolder) holder).llresend.setVisibility(View.GONE);
                ((AdapterViewHolder) holder).tvSender.setVisibility(View.GONE);
                ((AdapterViewHolder) holder).warning.setVisibility(View.VISIBLE);
                ((AdapterViewHolder) holder).tvStatus.setText("عدم ارسال به دلیل فعال نبودن پنل پیامکی");

            } else {
                ((AdapterViewHolder) holder).llresend.setVisibility(View.VISIBLE);
                ((AdapterViewHolder) holder).tvSender.setVisibility(View.VISIBLE);
                ((AdapterViewHolder) holder).warning.setVisibility(View.GONE);
            }

            // A non-empty future value marks a scheduled send. Otherwise the block is hidden, so a
            // recycled card does not show an old time.
            if (!reportList.get(position).getFuture().equals("")) {
                ((AdapterViewHolder) holder).llFuture.setVisibility(View.VISIBLE);
                ((AdapterViewHolder) holder).tvtime.setText("زمان ارسال: " + reportList.get(position).getFuture());
            } else
                ((AdapterViewHolder) holder).llFuture.setVisibility(View.GONE);


        }

    }

    /**
     * Implemented by the screen that hosts the list. pos is the adapter position at bind time.
     */
    public interface Onclick {
        void click(int pos, boolean delivery);
    }
}

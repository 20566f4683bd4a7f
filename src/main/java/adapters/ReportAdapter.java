/*
 * Lists transaction reports in a RecyclerView and turns button clicks on a row into actions for
 * one OnReportFunctionalityClick listener. setList takes the data from a Reports object.
 * onBindViewHolder writes each field, or "-" when a field is null or empty, and shows only the
 * capture, void and refund buttons that fit the row's status. The capture, void, refund and print
 * listeners read the holder from the clicked view's tag, look up the Data at the holder's position
 * and pass it with the matching action constant.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.R;

import interfaces.OnReportFunctionalityClick;

import java.util.ArrayList;

import model_class.Data;
import model_class.Reports;

import services.Application_Constants;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.CustomViewHolder> {

    private ArrayList<Data> reportsArrayList;
    private String ischild = "";
    private View popupView;
    private PopupWindow feedMenuPW;
    private Context mContext;
    private String siteUserID;
    private OnReportFunctionalityClick onReportFunctionalityClick;
    private LayoutInflater inflater;

    /**
     * Only stores the context and an inflater. getItemCount stays 0 until setList supplies data.
     */
    public ReportAdapter(Context ctx) {
        this.mContext = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the list from the Reports object without notifying the RecyclerView, so the caller
     * must trigger a refresh. A null list shows no rows.
     */
    public void setList(Reports userdata) {
        this.reportsArrayList = userdata.getData();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation without a parent discards the root's layout parameters, so full-width,
        // content-height parameters are applied before the holder is built.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_report_new_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        // Each text field uses TextUtils.isEmpty, so a null and an empty value both show "-".
        final Data lists = reportsArrayList.get(i);
        if (!TextUtils.isEmpty(lists.getHash_id())) {
            customViewHolder.tv_trn_id.setText(lists.getHash_id());
        } else {
            customViewHolder.tv_trn_id.setText("-");
        }
        if (!TextUtils.isEmpty(lists.getProcess_date())) {
            customViewHolder.tv_date.setText(lists.getProcess_date());
        } else {
            customViewHolder.tv_date.setText("-");
        }
        // Only the first name decides between the full name and "-". The last name is appended
        // after a space as returned, or nothing when it is missing.
        if (!TextUtils.isEmpty(lists.getFname())) {
            customViewHolder.tv_cust_name.setText(lists.getFname() + " " + (lists.getLname() == null ? "" : lists.getLname()));
        } else {
            customViewHolder.tv_cust_name.setText("-");
        }

        if (!TextUtils.isEmpty(lists.getProduct())) {
            customViewHolder.tv_product.setText(lists.getProduct());
        } else {
            customViewHolder.tv_product.setText("-");
        }
        if (!TextUtils.isEmpty(lists.getContact_no())) {
            customViewHolder.tv_contact.setText(lists.getContact_no());
        } else {
            customViewHolder.tv_contact.setText("-");
        }
        // The raw status text is shown as the remark and also decides which action buttons appear
        // below.
        if (!TextUtils.isEmpty(lists.getStatus())) {
            customViewHolder.tv_remark.setText(lists.getStatus());
        } else {
            customViewHolder.tv_remark.setText("-");
        }
        if (!TextUtils.isEmpty(lists.getCard_no())) {
            customViewHolder.tv_card_no.setText(lists.getCard_no());
        } else {
            customViewHolder.tv_card_no.setText("-");
        }
        if (!TextUtils.isEmpty(lists.getAmount())) {
            customViewHolder.tv_amount.setText(lists.getAmount());
        } else {
            customViewHolder.tv_amount.setText("-");
        }
        // equalsIgnoreCase on the literal also handles a null status, which matches neither
        // branch. For example, "approved" shows only refund, "PREAUTH" shows void and capture, and
        // "Declined" or null hides all three. Each branch sets all three buttons, so a recycled
        // row never keeps an earlier row's buttons. View and print are not changed here and keep
        // the layout's visibility.
        if ("Approved".equalsIgnoreCase(lists.getStatus())) {
            customViewHolder.btn_refund.setVisibility(View.VISIBLE);
            customViewHolder.btn_void.setVisibility(View.GONE);
            customViewHolder.btn_capture.setVisibility(View.GONE);
        } else if ("PreAuth".equalsIgnoreCase(lists.getStatus())) {
            customViewHolder.btn_refund.setVisibility(View.GONE);
            customViewHolder.btn_void.setVisibility(View.VISIBLE);
            customViewHolder.btn_capture.setVisibility(View.VISIBLE);
        } else {
            customViewHolder.btn_refund.setVisibility(View.GONE);
            customViewHolder.btn_void.setVisibility(View.GONE);
            customViewHolder.btn_capture.setVisibility(View.GONE);
        }
        // Each view carries its holder, so a listener finds the row from the clicked view instead
        // of the bind-time index i.
        customViewHolder.tv_trn_id.setTag(customViewHolder);
        customViewHolder.tv_date.setTag(customViewHolder);
        customViewHolder.tv_cust_name.setTag(customViewHolder);
        customViewHolder.tv_product.setTag(customViewHolder);
        customViewHolder.tv_amount.setTag(customViewHolder);
        customViewHolder.tv_contact.setTag(customViewHolder);
        customViewHolder.tv_remark.setTag(customViewHolder);
        customViewHolder.tv_card_no.setTag(customViewHolder);
        customViewHolder.btn_view.setTag(customViewHolder);
        customViewHolder.btn_capture.setTag(customViewHolder);
        customViewHolder.btn_void.setTag(customViewHolder);
        customViewHolder.btn_refund.setTag(customViewHolder);
        customViewHolder.btn_print.setTag(customViewHolder);
        // New listeners replace the old ones on every bind. The position is read from the holder
        // when the click happens, and the Data at that index is sent with CAPTURE. The receiver
        // gets the data and the action but not the index.
        customViewHolder.btn_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getPosition();
                Data reportsData = reportsArrayList.get(position);
                String action = Application_Constants.CAPTURE;
                if (onReportFunctionalityClick != null) {
                    onReportFunctionalityClick.reportFunctionalityClick(reportsData, action);
                }
            }
        });

        // Reachable only on PreAuth rows, where bind made the button visible. It sends the row's
        // Data with VOID.
        customViewHolder.btn_void.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getPosition();
                Data reportsData = reportsArrayList.get(position);
                String action = Application_Constants.VOID;
                if (onReportFunctionalityClick != null) {
                    onReportFunctionalityClick.reportFunctionalityClick(reportsData, action);
                }
            }
        });

        // Shown only for Approved rows. It passes the row's Data with REFUND.
        customViewHolder.btn_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getPosition();
                Data reportsData = reportsArrayList.get(position);
                String action = Application_Constants.REFUND;
                if (onReportFunctionalityClick != null) {
                    onReportFunctionalityClick.reportFunctionalityClick(reportsData, action);
                }
            }
        });

        // Bind never changes the print button's visibility, so this can fire for a row of any
        // status. It sends the row's Data with PRINT.
        customViewHolder.btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getPosition();
                Data reportsData = reportsArrayList.get(position);
                String action = Application_Constants.PRINT;
                if (onReportFunctionalityClick != null) {
                    onReportFunctionalityClick.reportFunctionalityClick(reportsData, action);
                }
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getPosition();

            }
        };

    }

    /**
     * Sets the one receiver for all four actions. A null or missing receiver makes clicks do
     * nothing, and a later call replaces it for existing rows too.
     */
    public void setOnReportsItemClick(OnReportFunctionalityClick feedItemClick) {
        this.onReportFunctionalityClick = feedItemClick;
    }


    @Override
    public int getItemCount() {
        // Returns 0 when no list has been stored yet.
        return (null != reportsArrayList ? reportsArrayList.size() : 0);
    }

    /**
     * Looks up all text views and buttons once per inflated row, so each bind only writes values
     * and visibility.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tv_trn_id;
        TextView tv_date;
        TextView tv_cust_name;
        TextView tv_product;
        TextView tv_amount;
        TextView tv_contact;
        TextView tv_remark;
        TextView tv_card_no;
        Button btn_view;
        Button btn_capture;
        Button btn_void;
        Button btn_refund;
        Button btn_print;


        public CustomViewHolder(View view) {
            super(view);
            tv_trn_id = view.findViewById(R.id.tv_trn_id);
            tv_date = view.findViewById(R.id.tv_date);
            tv_cust_name = view.findViewById(R.id.tv_cust_name);
            tv_product = view.findViewById(R.id.tv_product);
            tv_amount = view.findViewById(R.id.tv_amount);
            tv_contact = view.findViewById(R.id.tv_contact);
            tv_remark = view.findViewById(R.id.tv_remark);
            tv_card_no = view.findViewById(R.id.tv_card_no);
            btn_view = view.findViewById(R.id.btn_view);
            btn_capture = view.findViewById(R.id.btn_capture);
            btn_void = view.findViewById(R.id.btn_void);
            btn_refund = view.findViewById(R.id.btn_refund);
            btn_print = view.findViewById(R.id.btn_print);
        }
    }
}

/*
 * Fills dealer rows of a RecyclerView from a Casino object's data, and sends status-switch and
 * configure-button clicks to one OnCasinoFunctionalityClick listener. Rows come from the
 * list_dealer_row layout. Each bound view holds its holder as a tag. A click resolves the row's
 * current position, reads the Data there and passes it on with that position and a CASINO_STATUS
 * or CASINO_DETAILS action.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.R;

import interfaces.OnCasinoFunctionalityClick;

import java.util.ArrayList;

import model_class.Casino;
import model_class.Data;

import services.Application_Constants;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.CustomViewHolder> {

    private ArrayList<Data> reportsArrayList;
    private String ischild = "";
    private View popupView;
    private PopupWindow feedMenuPW;
    private Context mContext;
    private String siteUserID;
    private OnCasinoFunctionalityClick casinoFunctionalityClick;
    private LayoutInflater inflater;

    /**
     * Stores the context used to inflate rows. With no list set, the adapter shows no rows.
     */
    public DealerListAdapter(Context ctx) {
        this.mContext = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the backing list but does not notify the RecyclerView, so the caller must request a
     * redraw afterwards.
     */
    public void setList(Casino userdata) {
        this.reportsArrayList = userdata.getData();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, which loses its root layout parameters, so they are
        // set explicitly to full width and content height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_dealer_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        // Null and empty values both become "-". The dealer name is written to three of the four
        // text views.
        final Data lists = reportsArrayList.get(i);
        if (TextUtils.isEmpty(lists.getTable_name())) {
            customViewHolder.tv_location.setText("-");
        } else {
            customViewHolder.tv_location.setText(lists.getTable_name());
        }
        if (TextUtils.isEmpty(lists.getDealer_name())) {
            customViewHolder.tv_batch.setText("-");
        } else {
            customViewHolder.tv_batch.setText(lists.getDealer_name());
        }
        if (TextUtils.isEmpty(lists.getDealer_name())) {
            customViewHolder.tv_ticket_header.setText("-");
        } else {
            customViewHolder.tv_ticket_header.setText(lists.getDealer_name());
        }

        if (TextUtils.isEmpty(lists.getDealer_name())) {
            customViewHolder.tv_hand_held.setText("-");
        } else {
            customViewHolder.tv_hand_held.setText(lists.getDealer_name());
        }
        // Only status "1" checks the switch. An empty or null status turns it off, so recycled
        // rows never keep an old state.
        if (!TextUtils.isEmpty(lists.getStatus())) {
            if (lists.getStatus().equals("1")) {
                customViewHolder.switch_status.setChecked(true);
            } else {
                customViewHolder.switch_status.setChecked(false);
            }
        } else {
            customViewHolder.switch_status.setChecked(false);
        }
        // The holder tag is what the click listeners use to find the row, so it must be set before
        // any click can arrive.
        customViewHolder.tv_location.setTag(customViewHolder);
        customViewHolder.tv_batch.setTag(customViewHolder);
        customViewHolder.tv_ticket_header.setTag(customViewHolder);
        customViewHolder.tv_hand_held.setTag(customViewHolder);
        customViewHolder.btn_configure.setTag(customViewHolder);
        customViewHolder.switch_status.setTag(customViewHolder);
        // The switch toggles its own checked state before this runs. The item's status stays
        // unchanged unless the receiver updates it, and the next bind sets the switch from
        // getStatus() again.
        customViewHolder.switch_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                // Read at click time so the index matches the current data even after items moved.
                // NO_POSITION, for a row being removed or not yet laid out, cancels the click.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Data casinoData = reportsArrayList.get(position);
                String action = Application_Constants.CASINO_STATUS;
                if (casinoFunctionalityClick != null) {
                    casinoFunctionalityClick.casinoFunctionalityClick(casinoData, position, action);
                }
            }
        });

        // Reports CASINO_DETAILS for the row, with the same position check and the same silence
        // when no listener is set.
        customViewHolder.btn_configure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Data casinoData = reportsArrayList.get(position);
                String action = Application_Constants.CASINO_DETAILS;
                if (casinoFunctionalityClick != null) {
                    casinoFunctionalityClick.casinoFunctionalityClick(casinoData, position, action);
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
     * Registers the receiver for both actions. Rows already bound see it on their next click.
     */
    public void setOnReportsItemClick(OnCasinoFunctionalityClick feedItemClick) {
        this.casinoFunctionalityClick = feedItemClick;
    }


    @Override
    public int getItemCount() {
        // Guards against a list that was never set.
        return (null != reportsArrayList ? reportsArrayList.size() : 0);
    }

    /**
     * Holds view references found once per inflated row, reused across binds.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tv_location;
        TextView tv_batch;
        TextView tv_ticket_header;
        TextView tv_hand_held;
        Button btn_configure;
        Switch switch_status;

        public CustomViewHolder(View view) {
            super(view);
            tv_location = view.findViewById(R.id.tv_location);
            tv_batch = view.findViewById(R.id.tv_batch);
            tv_ticket_header = view.findViewById(R.id.tv_ticket_header);
            tv_hand_held = view.findViewById(R.id.tv_hand_held);
            btn_configure = view.findViewById(R.id.btn_configure);
            switch_status = view.findViewById(R.id.switch_status);
        }
    }
}

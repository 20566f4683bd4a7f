/*
 * Shows casino rows in a RecyclerView and forwards two row actions to one listener. setList stores
 * the Data list from a Casino object, getItemCount sizes the list from it, and onCreateViewHolder
 * and onBindViewHolder build and fill each row. Every bound view carries its holder as a tag. This
 * lets the switch and configure-button listeners find the row's current position at click time and
 * pass the Data at that position, the position and an action constant to the listener set through
 * setOnReportsItemClick.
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

public class CasinoListAdapter extends RecyclerView.Adapter<CasinoListAdapter.CustomViewHolder> {

    private ArrayList<Data> reportsArrayList;
    private String ischild = "";
    private View popupView;
    private PopupWindow feedMenuPW;
    private Context mContext;
    private String siteUserID;
    private OnCasinoFunctionalityClick casinoFunctionalityClick;
    private LayoutInflater inflater;

    /**
     * Only keeps the context and a system inflater. Until setList is called there is no list, and
     * getItemCount reports 0.
     */
    public CasinoListAdapter(Context ctx) {
        this.mContext = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in the list from the Casino object without notifying the RecyclerView, so the caller
     * must trigger a refresh after calling it.
     */
    public void setList(Casino userdata) {
        this.reportsArrayList = userdata.getData();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout parameters of the row's root element, so
        // full-width, content-height parameters are set here before the holder is made.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_casino_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        // TextUtils.isEmpty treats null and "" alike, so either shows "-". The dealer name fills
        // the batch, ticket-header and hand-held views.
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
        // Only status "1" checks the switch. An empty or null status leaves it off, so a
        // recycled row never keeps the previous item's state.
        if (!TextUtils.isEmpty(lists.getStatus())) {
            if (lists.getStatus().equals("1")) {
                customViewHolder.switch_status.setChecked(true);
            } else {
                customViewHolder.switch_status.setChecked(false);
            }
        } else {
            customViewHolder.switch_status.setChecked(false);
        }
        // Tagging each view with its holder lets a listener recover the row from the clicked view
        // alone, instead of keeping the bind-time index i.
        customViewHolder.tv_location.setTag(customViewHolder);
        customViewHolder.tv_batch.setTag(customViewHolder);
        customViewHolder.tv_ticket_header.setTag(customViewHolder);
        customViewHolder.tv_hand_held.setTag(customViewHolder);
        customViewHolder.btn_configure.setTag(customViewHolder);
        customViewHolder.switch_status.setTag(customViewHolder);
        // A new listener replaces the old one on each bind of a recycled row. When it runs, the
        // switch has already flipped itself. The receiver must change the item's status, because
        // the next bind resets the switch from getStatus().
        customViewHolder.switch_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomViewHolder holder = (CustomViewHolder) v.getTag();
                // The adapter position follows inserts and removals made after binding.
                // NO_POSITION, while the item is being removed or a layout is pending, makes the
                // click do nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Data casinoData = reportsArrayList.get(position);
                String action = Application_Constants.CASINO_STATUS;
                if (casinoFunctionalityClick != null) {
                    casinoFunctionalityClick.casinoFunctionalityClick(casinoData, position, action);
                }
            }
        });

        // Same lookup as the switch, reporting CASINO_DETAILS instead, and ignored when no
        // listener is registered.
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
     * One receiver serves both actions. A later call replaces it, and bound rows use the new one
     * at their next click because they read the field then.
     */
    public void setOnReportsItemClick(OnCasinoFunctionalityClick feedItemClick) {
        this.casinoFunctionalityClick = feedItemClick;
    }


    @Override
    public int getItemCount() {
        // Reports 0 before setList has stored a list, or when the Casino object held none.
        return (null != reportsArrayList ? reportsArrayList.size() : 0);
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets values.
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

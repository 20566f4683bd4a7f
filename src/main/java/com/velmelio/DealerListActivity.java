/*
 * Reuses the casino list screen for dealers by swapping the URLs, the id key and the adapter, and
 * by formatting different details.
 */
package com.velmelio;

import androidx.recyclerview.widget.RecyclerView;

import adapters.DealerListAdapter;
import model_class.Casino;
import model_class.Data;

/**
 * Lists the dealers of the casino server as CasinoListActivity lists the casinos.
 */
public class DealerListActivity extends CasinoListActivity {
    private DealerListAdapter dealerListAdapter;

    /**
     * The constructor runs before onCreate, so the base class already reads these values when it
     * loads the list.
     */
    public DealerListActivity() {
        strListUrl = "http://api.example/casino/index.php?/mobile/dealer_list";
        strStatusUrl = "http://api.example/casino/index.php?/mobile/dealer_status";
        strIdField = "id";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        dealerListAdapter = new DealerListAdapter(this);
        dealerListAdapter.setOnReportsItemClick(this);
        return dealerListAdapter;
    }

    /**
     * Needed because the base setList would use casinoListAdapter, which stays null in this class.
     */
    @Override
    protected void setList(Casino casino) {
        dealerListAdapter.setList(casino);
    }

    @Override
    protected String getRowId(Data data) {
        return data.getId();
    }

    @Override
    protected String getDetails(Data data) {
        return "Name: " + data.getDealer_name() + "\nUsername: " + data.getDealer_username() + "\nTable: " + data.getTable_name();
    }
}

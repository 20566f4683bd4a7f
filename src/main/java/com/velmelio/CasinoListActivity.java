/*
 * Shows a list of rows loaded from the server in a RecyclerView and lets each row either flip its
 * status or show a details dialog. onCreate builds the adapter through createAdapter, posts to
 * strListUrl and, on a success answer, passes the parsed rows to setList and refreshes the whole
 * list. Row taps come back through casinoFunctionalityClick. A status flip posts to strStatusUrl
 * and changes the row's Data only after the server agrees. A subclass changes the protected fields
 * and the four protected hooks to list another kind of row.
 */
package com.velmelio;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import adapters.CasinoListAdapter;
import interfaces.OnCasinoFunctionalityClick;
import model_class.Casino;
import model_class.Data;
import services.Application_Constants;
import services.ServiceHandler;

/**
 * Lists the casinos of the casino server. A status switch posts the row's flipped status, and
 * configure shows the row's details. DealerListActivity lists the dealers the same way.
 */
public class CasinoListActivity extends AppCompatActivity implements OnCasinoFunctionalityClick {
    protected String strListUrl = "http://api.example/casino/index.php?/mobile/casino_list";
    protected String strStatusUrl = "http://api.example/casino/index.php?/mobile/casino_status";
    /**
     * Name of the POST key that carries getRowId's value in the status request.
     */
    protected String strIdField = "casino_id";
    private CasinoListAdapter casinoListAdapter;
    /**
     * This is the adapter the activity refreshes. Only this class's createAdapter sets
     * casinoListAdapter, so a subclass that overrides createAdapter must also override setList.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // The callback runs only when an answer arrives, so on a network error nothing is set
        // here.
        new ServiceHandler(this).jsonRequest(Request.Method.POST, new HashMap<String, String>(), strListUrl, true, new ServiceHandler.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (isSuccess(result)) {
                    // Gson maps the whole answer object, so the rows must sit under its "data" key
                    // to reach Casino.getData.
                    setList(new Gson().fromJson(result.toString(), Casino.class));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    protected RecyclerView.Adapter createAdapter() {
        casinoListAdapter = new CasinoListAdapter(this);
        casinoListAdapter.setOnReportsItemClick(this);
        return casinoListAdapter;
    }

    protected void setList(Casino casino) {
        casinoListAdapter.setList(casino);
    }

    protected String getRowId(Data data) {
        return data.getCasino_id();
    }

    /**
     * The parts are joined by newlines: a minimum of 10 and a maximum of 500, for example, give
     * "...\nMinimum amount: 10\nMaximum amount: 500\n...".
     */
    protected String getDetails(Data data) {
        return "Table: " + data.getTable_name() + "\nDealer: " + data.getDealer_name()
                + "\nMinimum amount: " + data.getMinimum_amount() + "\nMaximum amount: " + data.getMaximum_amount()
                + "\nBalance: " + data.getCasino_bal();
    }

    @Override
    public void casinoFunctionalityClick(final Data data, final int position, String functionality) {
        if (Application_Constants.CASINO_STATUS.equals(functionality)) {
            // "1" flips to "0", and any other stored status, null included, flips to "1"; a row
            // holding "0" posts status=1.
            final String status = "1".equals(data.getStatus()) ? "0" : "1";
            Map<String, String> params = new HashMap<String, String>();
            params.put(strIdField, getRowId(data));
            params.put("status", status);
            new ServiceHandler(this).jsonRequest(Request.Method.POST, params, strStatusUrl, true, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    if (isSuccess(result)) {
                        // Data changes only after the server agrees, so on a refusal the row keeps
                        // its old status.
                        data.setStatus(status);
                    }
                    // The switch shows the stored status again, changed or not.
                    adapter.notifyItemChanged(position);
                }
            });
        } else if (Application_Constants.CASINO_DETAILS.equals(functionality)) {
            AddCashActivity.MessageBox(this, getDetails(data));
        }
    }

    /**
     * Tells whether the server took the request, and shows its message when it did not.
     */
    private boolean isSuccess(JSONObject result) {
        // optString gives "" for a missing key, so an answer without "status" counts as a failure
        // instead of throwing, and the match ignores case.
        if (result != null && "success".equalsIgnoreCase(result.optString("status"))) {
            return true;
        }
        // A null result is an answer that was not a JSON object, and an answer without "message"
        // shows an empty toast.
        Toast.makeText(getApplicationContext(), result != null ? result.optString("message") : "This may be server issue", Toast.LENGTH_SHORT).show();
        return false;
    }
}

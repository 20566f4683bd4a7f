/*
 * Loads transaction rows into a RecyclerView and handles each row's actions. onCreate makes this
 * activity the ReportAdapter's click listener and calls loadReport, which posts to strReportUrl
 * and replaces the adapter's list on success. reportFunctionalityClick either prints locally
 * through printReceipt or posts the action to strTransactionUrl. A successful post calls
 * loadReport again, so rows are reloaded from the server instead of edited in place.
 */
package com.velmelio;

import android.os.Bundle;
import android.pt.printer.Printer;
import android.util.Log;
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

import adapters.ReportAdapter;
import interfaces.OnReportFunctionalityClick;
import model_class.Data;
import model_class.Reports;
import services.Application_Constants;
import services.ServiceHandler;

/**
 * Lists the transactions of the casino server. Capture, void and refund post the row's transaction
 * with the action's code and reload the list when the server took it; print prints its receipt.
 */
public class ReportActivity extends AppCompatActivity implements OnReportFunctionalityClick {
    private String strReportUrl = "http://api.example/casino/index.php?/mobile/transaction_report";
    private String strTransactionUrl = "http://api.example/casino/index.php?/mobile/transaction";
    private ReportAdapter reportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new ReportAdapter(this);
        reportAdapter.setOnReportsItemClick(this);
        recyclerView.setAdapter(reportAdapter);
        loadReport();
    }

    private void loadReport() {
        new ServiceHandler(this).jsonRequest(Request.Method.POST, new HashMap<String, String>(), strReportUrl, true, new ServiceHandler.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // optString returns "" for a missing status, so that case shows the message
                // instead of throwing.
                if (result != null && "success".equalsIgnoreCase(result.optString("status"))) {
                    reportAdapter.setList(new Gson().fromJson(result.toString(), Reports.class));
                    reportAdapter.notifyDataSetChanged();
                } else {
                    showMessage(result);
                }
            }
        });
    }

    @Override
    public void reportFunctionalityClick(Data data, String functionality) {
        // Printing needs no server call, so it returns before any request is built.
        if (Application_Constants.PRINT.equals(functionality)) {
            printReceipt(data);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("hash_id", data.getHash_id());
        // The functionality string itself is sent as the transaction type, so each non-print
        // constant must be a code the server accepts.
        params.put("transaction_type", functionality);
        new ServiceHandler(this).jsonRequest(Request.Method.POST, params, strTransactionUrl, true, new ServiceHandler.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // The server's message is shown on success as well as on refusal.
                showMessage(result);
                if (result != null && "success".equalsIgnoreCase(result.optString("status"))) {
                    // Because the list is reloaded, a refused action leaves the row as it was and
                    // an accepted one shows the server's new status. The reload is a second
                    // request with its own progress dialog.
                    loadReport();
                }
            }
        });
    }

    private void showMessage(JSONObject result) {
        Toast.makeText(getApplicationContext(), result != null ? result.optString("message") : "This may be server issue", Toast.LENGTH_SHORT).show();
    }

    private void printReceipt(Data data) {
        Printer printer = new Printer();
        // A nonzero result from open ends the print here, and close is not called.
        if (printer.open() != 0) {
            Log.d(getPackageName(), "open fail!!");
            return;
        }
        // 1 means the printer is out of paper
        if (printer.queState() == 1) {
            Log.d(getPackageName(), "no_paper");
        } else {
            // The header is printed bold with alignment 1. Bold and alignment are then reset
            // before the transaction lines.
            printer.setBold(true);
            printer.setAlignment(1);
            printer.printString("Acme POS");
            printer.printString("Customer Care: 1800-000-0000");
            printer.printBlankLines(10);
            printer.printString("Transaction Receipt");
            printer.setBold(false);
            printer.setAlignment(0);
            printer.printBlankLines(10);
            printer.printString("Transaction Id: " + data.getHash_id());
            printer.printString("Date: " + data.getProcess_date());
            // String concatenation turns a null name part into "null" on the receipt.
            printer.printString("Customer Name: " + data.getFname() + " " + data.getLname());
            printer.printString("Card No: " + data.getCard_no());
            printer.printString("Amount: " + data.getAmount());
            printer.printString("Status: " + data.getStatus());
            printer.printBlankLines(50);
        }
        // Reached after the paper check whether or not anything printed, so an opened printer is
        // closed either way.
        printer.close();
    }
}

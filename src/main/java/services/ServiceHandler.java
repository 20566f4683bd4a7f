/*
 * Each jsonRequest call builds a progress dialog and a Volley StringRequest whose body is the
 * given form params, then adds the request to a queue that all instances share. The response
 * listener parses the text and calls the caller's callback. The error listener only shows a toast,
 * so the callback is not called on network failures.
 */
package services;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Sends form requests to the casino server through one Volley queue and hands each answer, parsed
 * as a JSONObject, to the caller. An answer that is no JSON object is handed on as null.
 */
public class ServiceHandler {
    /**
     * Static, so every ServiceHandler shares one queue. It is built from the application context
     * so that it does not keep the first activity alive.
     */
    private static RequestQueue requestQueue;
    private Context mContext;

    public ServiceHandler(Context context) {
        this.mContext = context;
    }

    public interface VolleyJsonCallback {
        void onSuccess(JSONObject result);
    }

    public void jsonRequest(int method, final Map<String, String> params, String url, boolean showProgress, final VolleyJsonCallback callback) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user can't close it while waiting; both listeners dismiss it.
        progressDialog.setCancelable(false);
        if (showProgress) {
            progressDialog.show();
        }
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject result = null;
                try {
                    // A body that is not a JSON object throws here and leaves result null for the
                    // callback.
                    result = new JSONObject(response);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                callback.onSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these as the form-encoded body of POST and PUT requests.
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        requestQueue.add(request);
    }
}

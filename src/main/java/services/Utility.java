/*
 * Wraps a Context to answer whether the device currently has a connected network.
 */
package services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {
    private Context mContext;

    public Utility(Context context) {
        this.mContext = context;
    }

    /**
     * True when the device has a connected network.
     */
    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, hence the null check
        // before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}

/*
 * Reports whether the device has a connected active network, asking the system connectivity
 * service on each call.
 */
package in.galriria.bibleconcordance.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // When there is no active network the info is null, and the result is false.
        return info != null && info.isConnected();
    }
}

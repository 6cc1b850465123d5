// Stand-in for the ad service: an ad request. There is no ad server here: a load brings an ad
// whenever the device has a connected network.
package d1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class g_2 {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** Loads the ad later, on the main looper: loaded with a connected network, else failed with a load error. */
    public void load(Context context, Runnable loaded, Consumer<m_2> failed) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                loaded.run();
            } else {
                failed.accept(new m_2(ERROR_CODE_NETWORK_ERROR, "Network Error"));
            }
        });
    }

    public static final class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}

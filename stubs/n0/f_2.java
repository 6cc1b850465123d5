// Stand-in for the store's billing library: the listener for the answer to a consumption.
package n0;

import com.android.billingclient.api.d_2;

public interface f_2 {
    void a(d_2 billingResult, String purchaseToken);
}

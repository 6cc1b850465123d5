// Stand-in for the store's billing library: the listener for the answer to a query for owned purchases.
package n0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface h_2 {
    void a(d_2 billingResult, List<Purchase> purchases);
}

// Stand-in for the store's billing library: the listener for the answer to a purchase flow.
package n0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import java.util.List;

public interface i_2 {
    void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases);
}

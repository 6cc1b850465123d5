// Stand-in for the store's billing library: the listener for the answer to a product details query.
package n0;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;

import java.util.List;

public interface g_2 {
    void a(d_2 billingResult, List<e_2> productDetailsList);
}

// Stand-in for the store's billing library: the listener for the answer to an acknowledgement.
package n0;

import com.android.billingclient.api.d_2;

public interface b_2 {
    void a(d_2 billingResult);
}

// Stand-in for the store's billing library: the listener for the connection to the store.
package n0;

public interface d_2 {
    /** Setup finished. */
    void a(com.android.billingclient.api.d_2 billingResult);

    /** Disconnected. */
    void b();
}

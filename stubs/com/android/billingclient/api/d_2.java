// Stand-in for the store's billing library: a billing result.
package com.android.billingclient.api;

public final class d_2 {
    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code: 0 OK, 1 user cancelled, 8 item not owned. */
    public int b() {
        return responseCode;
    }
}

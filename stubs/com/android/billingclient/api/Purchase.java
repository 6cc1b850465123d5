// Stand-in for the store's billing library: a purchase of one product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final String token;

    Purchase(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }

    /** The product ids. */
    public List<String> c() {
        return Collections.singletonList(productId);
    }

    /** The purchase state: 1 purchased. */
    public int d() {
        // Always 1 in this stub, so no purchase is ever pending, unlike the billing library, where
        // a purchase awaiting payment reports a pending state.
        return 1;
    }

    /** The purchase token. */
    public String e() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", " + token + "}";
    }
}

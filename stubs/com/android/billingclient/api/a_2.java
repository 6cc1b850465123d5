// Stand-in for the store's billing client. There is no store app here: the store is this class, with its
// catalogue in billing-catalogue.txt (id, name and price a line, tab-separated) and the purchases it holds.
// It answers unpaid: no purchase is paid unless a test's own call to markPaid pays for one.
// Every answer reaches its listener later, on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import n0.g_2;
import n0.h_2;
import n0.i_2;
import n0.j_2;

public final class a_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, e_2> CATALOGUE = readCatalogue();
    /** The paid purchases that are not consumed yet, by token. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final i_2 purchasesListener;
    private boolean connected;

    private a_2(i_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder e(Context context) {
        return new Builder();
    }

    /** For tests only: the user pays for the product, and the store holds the purchase until it is consumed. */
    public static void markPaid(String productId) {
        String token = UUID.randomUUID().toString();
        OWNED.put(token, new Purchase(productId, token));
    }

    /** Acknowledges a purchase. */
    public void a(n0.a_2 params, n0.b_2 listener) {
        // Only checks that the store still holds the token and records nothing, unlike the billing
        // library, where an acknowledged purchase stays marked as acknowledged.
        int code = OWNED.containsKey(params.getPurchaseToken()) ? OK : ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.a(new d_2(code)));
    }

    /** Consumes a purchase: the store holds it no longer. */
    public void b(n0.e_2 params, n0.f_2 listener) {
        String token = params.getPurchaseToken();
        int code = OWNED.remove(token) != null ? OK : ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.a(new d_2(code), token));
    }

    /** Whether the client is connected. */
    public boolean c() {
        return connected;
    }

    /** Launches the purchase flow of the first product: the purchase is delivered when paid, else the user cancels. */
    public d_2 d(Activity activity, c_2 params) {
        String productId = params.products.get(0).details.c();
        Purchase paid = null;
        for (Purchase purchase : OWNED.values()) {
            if (purchase.c().get(0).equals(productId)) {
                paid = purchase;
                break;
            }
        }
        final List<Purchase> purchases = paid == null ? null : List.of(paid);
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(
                new d_2(purchases == null ? USER_CANCELED : OK), purchases));
        return new d_2(OK);
    }

    /** The details of the products asked for that the catalogue lists. */
    public void f(f_2 params, g_2 listener) {
        List<e_2> found = new ArrayList<>();
        for (f_2.b_2 product : params.products) {
            e_2 details = CATALOGUE.get(product.productId);
            if (details != null) {
                found.add(details);
            }
        }
        mainHandler.post(() -> listener.a(new d_2(OK), found));
    }

    /** The owned purchases that are not consumed yet. */
    public void g(j_2 params, h_2 listener) {
        List<Purchase> owned = new ArrayList<>(OWNED.values());
        mainHandler.post(() -> listener.a(new d_2(OK), owned));
    }

    /** Connects to the store. */
    public void h(n0.d_2 listener) {
        // Always succeeds and never reports a disconnect in this stub, unlike the billing library,
        // where connecting to the store can fail or drop.
        connected = true;
        mainHandler.post(() -> listener.a(new d_2(OK)));
    }

    private static Map<String, e_2> readCatalogue() {
        Map<String, e_2> catalogue = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                a_2.class.getResourceAsStream("/billing-catalogue.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (fields.length == 3) {
                    catalogue.put(fields[0], new e_2(fields[0], fields[1], fields[2]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return catalogue;
    }

    public static final class Builder {
        private i_2 purchasesListener;

        /** Keeps the listener for the purchases' updates. */
        public Builder c(i_2 purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Enables pending purchases. */
        public Builder b() {
            // Does nothing in this stub, since no purchase here can be pending.
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }
}

// Stand-in for the store's billing library: the details of a product in the store's catalogue.
package com.android.billingclient.api;

public final class e_2 {
    private final String productId;
    private final String name;
    private final a_2 offer;

    e_2(String productId, String name, String formattedPrice) {
        this.productId = productId;
        this.name = name;
        this.offer = new a_2(formattedPrice);
    }

    /** The product's name. */
    public String a() {
        return name;
    }

    /** The one-time purchase offer. */
    public a_2 b() {
        return offer;
    }

    /** The product id. */
    public String c() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + name + ", " + offer.a() + "}";
    }

    public static final class a_2 {
        private final String formattedPrice;

        a_2(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        /** The formatted price. */
        public String a() {
            return formattedPrice;
        }
    }
}

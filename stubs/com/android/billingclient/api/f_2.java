// Stand-in for the store's billing library: the parameters of a product details query.
package com.android.billingclient.api;

import java.util.List;

public final class f_2 {
    final List<b_2> products;

    private f_2(List<b_2> products) {
        this.products = products;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        private List<b_2> products;

        public a_2 b(List<b_2> products) {
            this.products = products;
            return this;
        }

        public f_2 a() {
            return new f_2(products);
        }
    }

    /** One product asked for. */
    public static final class b_2 {
        final String productId;

        private b_2(String productId) {
            this.productId = productId;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static final class a_2 {
            private String productId;

            public a_2 b(String productId) {
                this.productId = productId;
                return this;
            }

            /** The product type; the store sells only in-app products. */
            public a_2 c(String productType) {
                // The type is dropped, so every type is answered from the same catalogue, unlike
                // the billing library, which queries by type.
                return this;
            }

            public b_2 a() {
                return new b_2(productId);
            }
        }
    }
}

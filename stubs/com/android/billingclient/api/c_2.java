// Stand-in for the store's billing library: the parameters of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public final class c_2 {
    final List<b_2> products;

    private c_2(List<b_2> products) {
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

        public c_2 a() {
            return new c_2(products);
        }
    }

    /** One product of the flow. */
    public static final class b_2 {
        final e_2 details;

        private b_2(e_2 details) {
            this.details = details;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static final class a_2 {
            private e_2 details;

            public a_2 b(e_2 details) {
                this.details = details;
                return this;
            }

            public b_2 a() {
                return new b_2(details);
            }
        }
    }
}

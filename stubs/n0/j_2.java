// Stand-in for the store's billing library: the parameters of a query for owned purchases.
package n0;

public final class j_2 {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /** The product type; the store sells only in-app products. */
        public Builder b(String productType) {
            return this;
        }

        public j_2 a() {
            return new j_2();
        }
    }
}

// Stand-in for the ad service: a reward.
package v1;

public final class b_2 {
    private final int amount;

    b_2(int amount) {
        this.amount = amount;
    }

    /** The amount. */
    public int a() {
        return amount;
    }
}

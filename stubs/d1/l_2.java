// Stand-in for the ad service: the callback of a full-screen ad.
package d1;

public abstract class l_2 {
    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(b_2 error) {
    }

    /** Shown. */
    public void e() {
    }
}

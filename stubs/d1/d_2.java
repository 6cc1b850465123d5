// Stand-in for the ad service: the banner's listener.
package d1;

public abstract class d_2 {
    /** The ad failed to load. */
    public void e(m_2 error) {
    }

    /** The ad loaded. */
    public void g() {
    }
}

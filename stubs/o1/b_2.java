// Stand-in for the ad service: the callback of an interstitial's load.
package o1;

import d1.m_2;

public abstract class b_2 {
    public void a(m_2 error) {
    }

    public void b(a_2 ad) {
    }
}

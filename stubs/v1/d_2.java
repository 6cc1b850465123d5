// Stand-in for the ad service: the callback of a rewarded ad's load.
package v1;

import d1.m_2;

public abstract class d_2 {
    public void a(m_2 error) {
    }

    public void b(c_2 ad) {
    }
}

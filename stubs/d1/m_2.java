// Stand-in for the ad service: the error of a load.
package d1;

public final class m_2 extends b_2 {
    m_2(int code, String message) {
        super(code, message);
    }
}

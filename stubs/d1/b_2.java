// Stand-in for the ad service: an ad's error.
package d1;

public class b_2 {
    private final int code;
    private final String message;

    b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}

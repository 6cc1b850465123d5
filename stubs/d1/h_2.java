// Stand-in for the ad service: a banner's size in dp.
package d1;

import android.content.Context;

public final class h_2 {
    private static final int BANNER_HEIGHT_DP = 50;

    /** The fixed banner size. */
    public static final h_2 i = new h_2(320, BANNER_HEIGHT_DP);

    private final int widthDp;
    private final int heightDp;

    private h_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The banner size for this width. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, BANNER_HEIGHT_DP);
    }

    /** The height in pixels. */
    public int c(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return widthDp + "x" + heightDp;
    }
}

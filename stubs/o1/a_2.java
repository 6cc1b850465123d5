// Stand-in for the ad service: an interstitial ad. Shown, it is watched and closed at once.
package o1;

import android.app.Activity;
import android.content.Context;

import d1.g_2;
import d1.l_2;

public final class a_2 {
    private l_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        request.load(context, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        callback.e();
        callback.b();
    }
}

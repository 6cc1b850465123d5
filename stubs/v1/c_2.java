// Stand-in for the ad service: a rewarded ad. Shown, it is watched to the end, rewarded and closed at once.
package v1;

import android.app.Activity;
import android.content.Context;

import d1.g_2;
import d1.l_2;

public final class c_2 {
    private static final int REWARD_AMOUNT = 1;

    private l_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, d_2 loadCallback) {
        request.load(context, () -> loadCallback.b(new c_2()), loadCallback::a);
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, a_2 rewardListener) {
        callback.e();
        rewardListener.a(new b_2(REWARD_AMOUNT));
        callback.b();
    }
}

// Stand-in for the ad service: the banner view. Its ad is a plain placeholder: a light box that reads "Ad".
package d1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class i_2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private h_2 adSize;
    private String adUnitId;
    private d_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public h_2 getAdSize() {
        return adSize;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad; the listener, set by then, hears of it. */
    public void b(g_2 request) {
        request.load(getContext(), () -> adListener.g(), error -> adListener.e(error));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int inset = getHeight() / 10;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}

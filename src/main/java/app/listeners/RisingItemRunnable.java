/*
 * Moves a pickup icon down 10 px every 30 ms and waits in 100 ms steps while paused. It stops once
 * the icon leaves the layout, and removes the icon at the bottom edge. On touching the fly it
 * removes the icon and passes its kind to applyPowerUp, as a tap would.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

public final class RisingItemRunnable implements Runnable {
    public final MainActivity activity;
    public final Handler handler;
    public final ImageView icon;
    public final int kind;

    public RisingItemRunnable(int kind, Handler handler, ImageView imageView, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.handler = handler;
        this.icon = imageView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.paused) {
            this.handler.postDelayed(this, 100L);
            return;
        }
        ImageView imageView = this.icon;
        // Stops once the icon has left the layout, e.g. after a tap took it.
        if (mainActivity.gameLayout.indexOfChild(imageView) == -1) {
            return;
        }
        float y = imageView.getY() + 10.0f;
        // At 10 px per 30 ms, a 1500 px tall layout is crossed in about 4.5 s.
        if (y >= mainActivity.gameLayout.getHeight()) {
            mainActivity.gameLayout.removeView(imageView);
            return;
        }
        imageView.setY(y);
        if (MainActivity.viewsOverlap(mainActivity, imageView, mainActivity.dropImage)) {
            mainActivity.gameLayout.removeView(imageView);
            mainActivity.applyPowerUp(this.kind);
            return;
        }
        this.handler.postDelayed(this, 30L);
    }
}

/*
 * Keeps an overlay image pinned over the fly (mode 0) or the main image (any other mode) on each
 * 16 ms frame. It removes the overlay once 500 ms have passed since construction.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

/**
 * Runnable animado que mantiene una vista flotante centrada sobre la mosca
 * (modo 0) o sobre la imagen principal durante 500 ms y luego la elimina.
 */
public final class FloatingIconRunnable implements Runnable {
    public final int mode;
    public final long startTime;
    public final MainActivity activity;
    public final ImageView view;
    public final Handler handler;

    public FloatingIconRunnable(int mode, Handler handler, ImageView view, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.handler = handler;
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= 500) {
            activity.gameLayout.removeView(view);
            return;
        }
        View target = mode == 0 ? activity.dropImage : activity.mainImage;
        float startX = target.getX();
        float x = startX + target.getWidth() / 2.0f;
        float y = target.getY();
        // The 50 px offsets put the overlay's corner 50 px left of and above the target's centre,
        // e.g. a 200x100 target at (300, 400) gives (350, 400).
        float y2 = y + (target.getHeight() / 2.0f) - 50.0f;
        view.setX(x - 50.0f);
        view.setY(y2);
        handler.postDelayed(this, 16L);
    }
}

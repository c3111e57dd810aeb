/*
 * Runs timed item work on a handler, with the mode chosen by which constructor is used. Mode 0 is
 * posted 3 s after a pickup appears and removes the pickup icon unless the game is paused,
 * retrying every 500 ms while paused. In both outcomes it then drops its handler from
 * effectHandlers. Mode 1 moves a bullet up each 16 ms frame and removes it at the top edge. When
 * the bullet touches the fly it costs a life and starts a blink, then either schedules recovery or
 * ends the game.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.widget.ImageView;

import app.callbacks.DelayedHideTask;

import com.elredor.lamoscaevacion.MainActivity;

import java.util.ArrayList;

/**
 * Runnable con dos modos: el modo 0 retira un icono cuando la partida no está
 * en pausa; el modo 1 desplaza un proyectil hacia arriba y detecta choques con la mosca.
 */
public final class FallingItemRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final ImageView icon;
    public final Handler handler;

    /**
     * The argument order (activity, view, handler) selects mode 1, and the order (activity,
     * handler, view) selects mode 0.
     */
    public FallingItemRunnable(MainActivity mainActivity, ImageView imageView, Handler handler) {
        this.mode = 1;
        this.activity = mainActivity;
        this.icon = imageView;
        this.handler = handler;
    }

    public FallingItemRunnable(MainActivity mainActivity, Handler handler, ImageView imageView) {
        this.mode = 0;
        this.activity = mainActivity;
        this.handler = handler;
        this.icon = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (activity.paused) {
                    handler.postDelayed(this, 500L);
                    return;
                } else if (icon.getParent() != null) {
                    activity.gameLayout.removeView(icon);
                    activity.effectHandlers.remove(handler);
                    return;
                } else {
                    activity.effectHandlers.remove(handler);
                    return;
                }
            default:
                // While paused the bullet stops without rescheduling; resume reposts it through
                // its handlerEntries entry.
                if (activity.paused) {
                    return;
                }
                // At 20 px per frame and about 16 ms per frame, a bullet climbs roughly 1250 px
                // per second.
                float newY = icon.getY() - 20.0f;
                ArrayList<ViewEntry> entries = activity.handlerEntries;
                if (newY <= 0.0f) {
                    activity.gameLayout.removeView(icon);
                    // Removes from handlerEntries whatever ViewMatcher matches for this icon, then
                    // stops without rescheduling.
                    entries.removeIf(new ViewMatcher(icon, 0));
                    return;
                } else {
                    icon.setY(newY);
                    // A hit counts only with no dialog open and vulnerable true. It is cleared on a
                    // hit, so later overlaps cost nothing until it is set again.
                    if (!activity.dialogShown && activity.vulnerable && MainActivity.viewsOverlap(activity, icon, activity.dropImage)) {
                        if (activity.soundEnabled && activity.soundPool != null) {
                            activity.soundPool.play(activity.soundIdAlert, activity.effectsVolume, activity.effectsVolume, 1, 0, 1.0f);
                        }
                        MainActivity.showFlash(activity);
                        activity.gameLayout.removeView(icon);
                        entries.removeIf(new ViewMatcher(icon, 1));
                        activity.vulnerable = false;
                        // Parpadeo de la mosca mientras es invulnerable
                        ValueAnimator blinkAnimator = ValueAnimator.ofFloat(0.3f, 1.0f);
                        blinkAnimator.setDuration(300L);
                        // Alpha pulses between 0.3 and 1 until cancelled.
                        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        blinkAnimator.addUpdateListener(new AlphaUpdateListener(1, this));
                        blinkAnimator.start();
                        // E.g. 3 lives become 2 and the label reads "Vidas: 2".
                        activity.lives--;
                        activity.livesText.setText("Vidas: " + activity.lives);
                        if (activity.lives <= 0) {
                            // At zero lives, dialogShown is set first so no other bullet can count
                            // a hit. The blink is then cancelled and the fly restored to full
                            // alpha before the game pauses.
                            activity.dialogShown = true;
                            blinkAnimator.cancel();
                            activity.dropImage.setAlpha(1.0f);
                            activity.pauseGame();
                            MainActivity.animateIconDrop(activity);
                            return;
                        }
                        // Otherwise DelayedHideTask runs after 2 s with this animator. The bullet
                        // itself is not rescheduled.
                        new Handler().postDelayed(new DelayedHideTask(3, this, blinkAnimator), 2000L);
                        return;
                    } else {
                        // No hit, so the next frame is queued in 16 ms.
                        handler.postDelayed(this, 16L);
                        return;
                    }
                }
        }
    }
}

package app.callbacks;

import android.animation.ValueAnimator;

import app.listeners.BouncingObjectTask;
import app.listeners.FallingItemRunnable;

import com.elredor.lamoscaevacion.MainActivity;

/**
 * Ends the fly's blinking and safe time after a hit. Kind 2 takes the activity from a
 * BouncingObjectTask and kind 3 from a FallingItemRunnable.
 */
public final class DelayedHideTask implements Runnable {
    public final int kind;
    public final Object source;
    public final ValueAnimator animator;

    public DelayedHideTask(int kind, Object source, ValueAnimator animator) {
        this.kind = kind;
        this.source = source;
        this.animator = animator;
    }

    @Override
    public final void run() {
        MainActivity activity;
        switch (this.kind) {
            case 2:
                activity = ((BouncingObjectTask) this.source).activity;
                break;
            default:
                activity = ((FallingItemRunnable) this.source).activity;
                break;
        }
        this.animator.cancel();
        activity.dropImage.setAlpha(1.0f);
        // Hits cost a life again.
        activity.vulnerable = true;
    }
}

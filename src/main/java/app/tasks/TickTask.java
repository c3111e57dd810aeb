package app.tasks;

import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

/**
 * The soldier's walk. Every 30 ms it moves mainImage along its row by a step that grows with
 * difficultyStep, in the direction held in direction[0] (1 right, -1 left), and turns back at
 * either edge. While paused it stops and is posted again on resume.
 */
public final class TickTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final int[] direction;

    public TickTask(int kind, MainActivity mainActivity, int[] direction) {
        this.kind = kind;
        this.activity = mainActivity;
        this.direction = direction;
    }

    @Override
    public final void run() {
        if (activity.paused) {
            return;
        }
        ImageView soldier = activity.mainImage;
        // Steps of 4, 8 or 12 px per tick for difficultyStep 1, 2 or 3.
        float x = soldier.getX() + this.direction[0] * activity.difficultyStep * 4;
        float maxX = activity.screenWidth - soldier.getWidth();
        if (x <= 0) {
            x = 0;
            this.direction[0] = 1;
        } else if (x >= maxX) {
            x = maxX;
            this.direction[0] = -1;
        }
        soldier.setX(x);
        activity.mainHandler.postDelayed(this, 30L);
    }
}

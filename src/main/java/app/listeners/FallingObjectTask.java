/*
 * Animates a projectile view on a 30 ms loop on the given handler. It bounces horizontally between
 * the screen edges and rises until it leaves the top of the screen or overlaps dropImage. When the
 * activity is paused, the task queues itself with its handler in scheduledTasks and stops. A hit
 * plays the alert sound if enabled, flashes the screen, removes the projectile, briefly dims
 * dropImage and takes a life. The last life sets dialogShown, pauses the game and calls
 * animateIconDrop.
 */
package app.listeners;

import android.os.Handler;
import android.util.Pair;
import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

public final class FallingObjectTask implements Runnable
{
	public final MainActivity activity;
	public final Handler handler;
	public final float[] xs;
	public final int[] direction;
	public final float[] ys;
	public final ImageView view;
	public FallingObjectTask(MainActivity activity, Handler handler, float[] xs, int[] direction, float[] ys, ImageView view)
	{
		this.activity = activity;
		this.handler = handler;
		this.xs = xs;
		this.direction = direction;
		this.ys = ys;
		this.view = view;
	}
	@Override
	public void run()
	{
		if(activity.paused){
			activity.scheduledTasks.add(new Pair<>(handler,this));
			return;
		}
		// Position lives in one-element arrays so it persists between ticks. Each tick moves x by
		// direction[0]*10 px and y up 15 px.
		xs[0] += direction[0] * 10;
		ys[0] -= 15;

		// The direction reverses at either edge, for example from 1 to -1, and the next tick moves
		// 10 px the other way.
		if (xs[0] <= 0 || xs[0] + view.getWidth() >= activity.screenWidth) {
			direction[0] *= -1;
		}

		view.setX(xs[0]);
		view.setY(ys[0]);

		// Only the first overlap counts, because vulnerable is cleared below.
		if (!activity.dialogShown && activity.vulnerable && MainActivity.viewsOverlap(activity, view, activity.dropImage)) {
			if (activity.soundEnabled && activity.soundPool != null) {
				activity.soundPool.play(activity.soundIdAlert, activity.effectsVolume, activity.effectsVolume, 1, 0, 1f);
			}
			MainActivity.showFlash(activity);

			activity.gameLayout.removeView(view);
			activity.projectiles.remove(view);
			activity.vulnerable = false;

			// A single 200 ms fade runs from half to full alpha, with no repeating blink.
			activity.dropImage.setAlpha(0.5f);
			activity.dropImage.animate()
					.alpha(1.0f)
					.setDuration(200)
					.start();

			activity.lives--;
			activity.livesText.setText("Vidas: " + activity.lives);

			if (activity.lives <= 0) {
				activity.dialogShown=true;
				activity.pauseGame();
				MainActivity.animateIconDrop(activity);
			} else {
				// With lives left, RunnableTask kind 2 gets this task on a new Handler after 2 s.
				// This tick does not repost, so the projectile stops here.
				new Handler().postDelayed(new RunnableTask(2, this), 2000);
			}
			return;
		}

		// The view is discarded once its bottom is above the screen top. Otherwise the next tick
		// is 30 ms away.
		if (ys[0] + view.getHeight() < 0) {
			activity.gameLayout.removeView(view);
			activity.projectiles.remove(view);
		} else {
			handler.postDelayed(this, 30);
		}
	}
}

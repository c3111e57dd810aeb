/*
 * Moves a projectile view on a 30 ms loop on its handler. Each tick it bounces x between the
 * screen edges at speed and raises y by step, until the view leaves the top of the screen or
 * overlaps dropImage. Position and direction sit in one-element arrays passed in by the caller, so
 * changes persist between ticks. While the activity is paused, the task queues itself with its
 * handler in scheduledTasks instead of moving. A hit plays the alert sound if enabled, flashes the
 * screen, removes the projectile, starts a blinking alpha on dropImage and takes a life.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Pair;
import android.widget.ImageView;

import app.callbacks.DelayedHideTask;

import com.elredor.lamoscaevacion.MainActivity;

public final class BouncingObjectTask implements Runnable
{
	public final MainActivity activity;
	public final float speed;
	public final Handler handler;
	public final float[] xs;
	public final int[] direction;
	public final float[] ys;
	public final float step;
	public final ImageView view;
	public BouncingObjectTask(MainActivity activity, Handler handler, float[] xs, float speed, int[] direction, float[] ys, float step, ImageView view)
	{
		this.activity = activity;
		this.speed = speed;
		this.handler = handler;
		this.xs = xs;
		this.direction = direction;
		this.ys = ys;
		this.step = step;
		this.view = view;
	}
	@Override
	public void run()
	{
		// The tick is queued together with the handler it belongs to, and nothing moves on this
		// tick.
		if(activity.paused){
			activity.scheduledTasks.add(new Pair<>(handler, this));
			return;
		}
		// For example, speed 10 and direction[0] = -1 move x 10 px left per tick.
		xs[0] += direction[0] * speed;
		ys[0] -= step;

		// The direction flips on touching either edge, but this tick's move is not undone, so x
		// can sit slightly past the edge for one tick.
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

			// Alpha swings between 0.3 and 1 every 300 ms without end. AlphaUpdateListener kind 0
			// reaches dropImage through this task.
			ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);
			animator.setDuration(300);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.addUpdateListener(new AlphaUpdateListener(0,this));
			animator.start();

			activity.lives--;
			activity.livesText.setText("Vidas: " + activity.lives);

			// With 1 life left, the hit drops lives to 0, so the blink is cancelled and alpha
			// reset to 1 before the game pauses.
			if (activity.lives <= 0) {
				activity.dialogShown=true;
				animator.cancel();
				activity.dropImage.setAlpha(1f);
				activity.pauseGame();
				MainActivity.animateIconDrop(activity);
			} else {
				// This tick does not repost, so the projectile stops moving here.
				new Handler().postDelayed(new DelayedHideTask(2, this, animator), 2000);
			}
			return;
		}

		// The view is dropped once its bottom edge is above the screen top, where ys plus height
		// is below 0.
		if (ys[0] + view.getHeight() < 0) {
			activity.gameLayout.removeView(view);
			activity.projectiles.remove(view);
		} else {
			handler.postDelayed(this, 30);
		}
	}
}

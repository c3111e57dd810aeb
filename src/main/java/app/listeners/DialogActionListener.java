/*
 * Handles the positive button of the game's dialogs. The action code chosen at construction
 * selects one branch of onClick. Several branches restart play: they restore lives, the fly image
 * and the flags, then call resetBoard, clearHazards and startLevel. Others save progress, cancel
 * the level timer, empty handler queues and return to InicioActivity. Action 4 resumes a paused
 * game by reposting the work that pausing stopped, and any code outside 0 to 8 resets the saved
 * endless progress from the start screen.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import app.tasks.TickTask;

import com.elredor.lamoscaevacion.InicioActivity;
import com.elredor.lamoscaevacion.MainActivity;

import java.util.ArrayList;

/**
 * The action code must match the kind of target. Codes 0 to 2 and 4 to 8 cast it to MainActivity
 * and the default casts it to InicioActivity, so a mismatch throws ClassCastException on click.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final f.h target;

    public DialogActionListener(f.h activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Lives are set to 3 before saveEndlessProgress, so the saved state already holds
                // the restored lives.
                activity.lives = 3;
                activity.saveEndlessProgress();
                activity.resetBoard();
                activity.clearHazards();
                // Puts the fly back at 10% of the screen height, e.g. y = 240 on a 2400 px
                // display, and undoes any hiding or fading left from before.
                activity.dropImage.setY(activity.getResources().getDisplayMetrics().heightPixels * 0.1F);
                activity.dropImage.setVisibility(View.VISIBLE);
                activity.dropImage.setAlpha(1.0F);
                // vulnerable must be true for projectile hits to cost a life, and dialogShown must
                // be false for spawners to keep running.
                activity.vulnerable = true;
                activity.dialogShown = false;
                activity.startLevel();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                activity.saveEndlessProgress();
                // Cancelling the timer and emptying both handlers means no queued tick or pickup
                // work runs after the activity finishes.
                CountDownTimer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                Handler handler = activity.mainHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                Handler eventHandler = activity.pickUpHandler;
                if (eventHandler != null) {
                    eventHandler.removeCallbacksAndMessages(null);
                }
                Intent intent = new Intent(activity, InicioActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing InicioActivity in the
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                activity.dialogShown = false;
                activity.lives = 3;
                // Unlike action 0, this also resets the time limit to 60 s and saves nothing.
                activity.timeLimitMillis = 60000L;
                activity.dropImage.setY(activity.getResources().getDisplayMetrics().heightPixels * 0.1F);
                activity.dropImage.setVisibility(View.VISIBLE);
                activity.dropImage.setAlpha(1.0F);
                activity.vulnerable = true;
                activity.resetBoard();
                activity.clearHazards();
                activity.startLevel();
                return;
            }
            case 3:
                // Only closes the target; no other screen is started.
                target.finish();
                return;
            case 4: {
                // Reanuda la partida: temporizador, tareas pendientes y música
                MainActivity activity = (MainActivity) target;
                activity.paused = false;
                // timeLimitMillis holds the time left, because the level timer's ticks keep
                // writing it, so the countdown continues from where it paused.
                activity.startTimer(activity.timeLimitMillis);
                // While stunned, the tick task, boss and spawner stay stopped; the stun timer's
                // onFinish starts them later.
                if (!activity.stunned) {
                    TickTask tickTask = activity.tickRunnable;
                    if (tickTask != null) {
                        activity.mainHandler.post(tickTask);
                    }
                    activity.startBoss();
                }
                if (!activity.stunned) {
                    SpawnRunnable spawnRunnable = activity.spawnRunnable;
                    // spawnScheduled keeps the spawner from being queued twice, and
                    // remainingMillis is its delay.
                    if (spawnRunnable != null && !activity.spawnScheduled) {
                        activity.spawnHandler.postDelayed(spawnRunnable, activity.remainingMillis);
                        activity.spawnScheduled = true;
                    }
                }
                // Bullet runnables return without rescheduling while paused, so each one tracked
                // in handlerEntries is posted again here.
                for (ViewEntry entry : new ArrayList<>(activity.handlerEntries)) {
                    entry.handler.post(entry.owner);
                }
                for (Pair<Handler, Runnable> pair : new ArrayList<>(activity.scheduledTasks)) {
                    pair.first.post(pair.second);
                }
                // Parked drops park again at the next pause, so each is posted once per resume.
                activity.scheduledTasks.clear();
                activity.running = true;
                // A stun cut short by the pause restarts as a new mode-0 LevelTimer for the time
                // its ticks left, e.g. 2300 ms left gives about 2.3 s more.
                if (activity.stunned && activity.stunDurationMillis > 0L) {
                    (activity.stunTimer = new LevelTimer(activity, activity.stunDurationMillis, 0)).start();
                }
                MediaPlayer player = activity.musicPlayer;
                // Music resumes at the stored volume only when enabled, and start is skipped if
                // the player is already playing.
                if (player != null && activity.musicEnabled) {
                    float volume = activity.musicVolume;
                    player.setVolume(volume, volume);
                    if (!activity.musicPlayer.isPlaying()) {
                        activity.musicPlayer.start();
                    }
                }
                return;
            }
            case 5: {
                MainActivity activity = (MainActivity) target;
                // Endless mode saves endless progress, other levels call saveGame, and level 11
                // saves nothing here.
                if (activity.endlessMode) {
                    activity.saveEndlessProgress();
                } else if (activity.level != 11) {
                    activity.saveGame();
                }
                CountDownTimer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                Handler handler = activity.mainHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                Handler eventHandler = activity.pickUpHandler;
                if (eventHandler != null) {
                    eventHandler.removeCallbacksAndMessages(null);
                }
                Intent intent = new Intent(activity, InicioActivity.class);
                // With SINGLE_TOP and CLEAR_TOP, an existing InicioActivity on top after clearing
                // is reused and receives the intent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 6: {
                MainActivity activity = (MainActivity) target;
                // Returns to the start screen without saving, cancelling the timer or clearing
                // handlers here.
                Intent intent = new Intent(activity, InicioActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) target;
                Intent intent = new Intent(activity, InicioActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 8: {
                MainActivity activity = (MainActivity) target;
                // LevelTimer has already incremented level before showing this dialog, so this
                // starts the next level.
                activity.resetBoard();
                activity.clearHazards();
                activity.startLevel();
                return;
            }
            default: {
                // Resets the endless save to level 1, 3 lives and 60 s, then refreshButtons
                // updates the start screen.
                InicioActivity activity = (InicioActivity) target;
                activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("nivel_infinito_guardado", 1)
                        .putInt("vidas_infinito_guardadas", 3).putInt("tiempo_infinito_guardado", 60).apply();
                Toast.makeText(activity, "Progreso reiniciado", Toast.LENGTH_SHORT).show();
                activity.refreshButtons();
                return;
            }
        }
    }
}

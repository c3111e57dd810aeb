/*
 * Counts down in 1 s ticks in one of two modes. Mode 0 times a stun: it stores the stun time left,
 * shows whole seconds, and when done clears stunned and restarts the spawner, tick task and boss.
 * Any other mode times the level: it stores timeLimitMillis and shows seconds. When the level time
 * ends, the game pauses and then either advances endless mode, unlocks content with a dialog, or
 * offers the next level.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import app.tasks.TickTask;

import com.elredor.lamoscaevacion.MainActivity;

public final class LevelTimer extends CountDownTimer {
    public final int mode;
    public final MainActivity activity;

    public LevelTimer(MainActivity mainActivity, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.stunDurationMillis = millisUntilFinished;
                // Rounded up for display: 2300 ms left shows 2 + 1 = 3, and 999 ms shows 1.
                mainActivity.messageText.setText(String.valueOf(((int) (millisUntilFinished / 1000)) + 1));
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                // Storing the time left lets resume restart the countdown from it; the display
                // truncates, so 2300 ms shows 2.
                mainActivity.timeLimitMillis = millisUntilFinished;
                mainActivity.timeText.setText(String.valueOf(millisUntilFinished / 1000));
                return;
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.stunned = false;
                mainActivity.messageText.setVisibility(View.GONE);
                // The spawner is queued only if not already pending, with lastSpawnMillis stamped
                // at that moment.
                if (mainActivity.spawnRunnable != null && !mainActivity.spawnScheduled) {
                    mainActivity.lastSpawnMillis = System.currentTimeMillis();
                    mainActivity.spawnHandler.postDelayed(mainActivity.spawnRunnable, mainActivity.remainingMillis);
                    mainActivity.spawnScheduled = true;
                }
                // The tick task and a mode-2 SpawnRunnable start only while play is active. The
                // old tick task is removed first so it is not left queued beside the new one.
                if (!mainActivity.paused && !mainActivity.dialogShown && !mainActivity.stunned) {
                    TickTask tickTask = mainActivity.tickRunnable;
                    Handler handler = mainActivity.mainHandler;
                    if (tickTask != null) {
                        handler.removeCallbacks(tickTask);
                    }
                    int[] state = {1};
                    TickTask newTickTask = new TickTask(11, mainActivity, state);
                    mainActivity.tickRunnable = newTickTask;
                    handler.post(newTickTask);
                    SpawnRunnable spawnRunnable = new SpawnRunnable(mainActivity, 2);
                    // The mode-2 SpawnRunnable rerolls difficultyStep 7 s from now and then
                    // reposts itself every 7 s.
                    mainActivity.mainHandler.postDelayed(spawnRunnable, 7000L);
                }
                mainActivity.updateBossDelay();
                mainActivity.startBoss();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                mainActivity.timeLimitMillis = 0L;
                mainActivity.timeText.setText("0");
                mainActivity.pauseGame();
                // Reaching level 999 in endless mode ends with a dialog whose button returns to
                // the start screen.
                if (mainActivity.endlessMode && mainActivity.level == 999) {
                    mainActivity.pauseGame();
                    new AlertDialog.Builder(mainActivity).setTitle("¡Eres el campeón!").setMessage("Has alcanzado el nivel 999. Eres una leyenda.\n¡Felicidades!").setCancelable(false).setPositiveButton("Aceptar", new DialogActionListener(mainActivity, 6)).show();
                    return;
                }
                if (mainActivity.endlessMode) {
                    // Endless mode moves straight to the next level without a dialog, saving
                    // progress before the board is reset.
                    mainActivity.level++;
                    mainActivity.saveEndlessProgress();
                    mainActivity.resetBoard();
                    mainActivity.clearHazards();
                    mainActivity.startLevel();
                    return;
                }
                // Level 11 writes infinitoDisponible to the config preferences before showing its
                // dialog.
                if (mainActivity.level == 11) {
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("config", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("infinitoDisponible", true).apply();
                    new AlertDialog.Builder(mainActivity).setTitle("¡Felicidades!").setMessage("Has derrotado al jefe final.\nAhora has desbloqueado el nivel infinito.").setCancelable(false).setPositiveButton("Aceptar", new ConfirmDialogListener(mainActivity, sharedPreferences, 1)).show();
                    return;
                }
                // Levels 10 and above, other than 11, set bossDisponible and offer a return to the
                // start screen. Lower levels increment level and let action 8 start the next one.
                if (mainActivity.level >= 10) {
                    mainActivity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("bossDisponible", true).apply();
                    new AlertDialog.Builder(mainActivity).setTitle("¡Felicidades!").setMessage("Has terminado todos los niveles.\nAhora puedes enfrentar al jefe final.").setCancelable(false).setPositiveButton("Aceptar", new DialogActionListener(mainActivity, 7)).show();
                    return;
                }
                mainActivity.level++;
                new AlertDialog.Builder(mainActivity).setTitle("Nivel completado").setMessage("¿Listo para el siguiente nivel?").setCancelable(false).setPositiveButton("Continuar", new DialogActionListener(mainActivity, 8)).show();
                return;
            }
        }
    }
}

/*
 * Spawns game objects on a repeating schedule, with the mode fixed at construction. Mode 0 places
 * a random pickup every 10 s through pickUpHandler. Mode 1 fires a bouncing drop from the main
 * image through bossHandler. Mode 2 rerolls difficultyStep and restarts the tick task every 7 s on
 * mainHandler. Any other mode fires a bullet from the main image through spawnHandler. Modes that
 * add a view give it its own Handler and runnable for animation, and record it in an activity list
 * that other code reads.
 */
package app.listeners;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tasks.TickTask;

import com.elredor.lamoscaevacion.MainActivity;
import com.elredor.lamoscaevacion.R;

import java.util.Random;

public final class SpawnRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public SpawnRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Mode 0 stops its cycle once a dialog is up or time runs out. While paused or not
                // running it skips the spawn but still keeps the 10 s cycle going.
                if (!mainActivity.dialogShown && mainActivity.timeLimitMillis > 0) {
                    if (!mainActivity.paused && mainActivity.running) {
                        ImageView imageView = new ImageView(mainActivity);
                        Random random = mainActivity.random;
                        // kind 0 to 3 picks the image and tag, and the same kind is later passed
                        // to applyPowerUp by the tap listener and the moving runnable.
                        int kind = random.nextInt(4);
                        if (kind != 0) {
                            if (kind == 1) {
                                imageView.setImageResource(R.drawable.bomba);
                                imageView.setTag("bomba");
                            } else if (kind != 2) {
                                if (kind == 3) {
                                    imageView.setImageResource(R.drawable.corazon);
                                    imageView.setTag("corazon");
                                }
                            } else {
                                imageView.setImageResource(R.drawable.reloj);
                                imageView.setTag("reloj");
                            }
                        } else {
                            imageView.setImageResource(R.drawable.calavera);
                            imageView.setTag("calavera");
                        }
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
                        // Keeps the 100 px icon inside the screen width, e.g. 1080 px gives a left
                        // of 0 to 979, and the top in the upper half of the layout. nextInt throws
                        // if screenWidth is 100 or less or the layout is under 2 px tall.
                        float left = random.nextInt(mainActivity.screenWidth - 100);
                        float top = random.nextInt(mainActivity.gameLayout.getHeight() / 2);
                        layoutParams.leftMargin = (int) left;
                        layoutParams.topMargin = (int) top;
                        imageView.setLayoutParams(layoutParams);
                        mainActivity.gameLayout.addView(imageView);
                        // Every kind plays soundIdHit.
                        if (mainActivity.soundEnabled) {
                            if (kind != 0) {
                                if (kind == 1) {
                                    mainActivity.soundPool.play(mainActivity.soundIdHit, mainActivity.effectsVolume, mainActivity.effectsVolume, 1, 0, 1.0f);
                                } else if (kind != 2) {
                                    if (kind == 3) {
                                        mainActivity.soundPool.play(mainActivity.soundIdHit, mainActivity.effectsVolume, mainActivity.effectsVolume, 1, 0, 1.0f);
                                    }
                                } else {
                                    mainActivity.soundPool.play(mainActivity.soundIdHit, mainActivity.effectsVolume, mainActivity.effectsVolume, 1, 0, 1.0f);
                                }
                            } else {
                                mainActivity.soundPool.play(mainActivity.soundIdHit, mainActivity.effectsVolume, mainActivity.effectsVolume, 1, 0, 1.0f);
                            }
                        }
                        imageView.setOnClickListener(new IconClickListener(mainActivity, imageView, kind));
                        // The first handler moves the icon at once, and the second removes it 3 s
                        // later unless paused. The second stays in effectHandlers until
                        // FallingItemRunnable mode 0 drops it.
                        Handler handler = new Handler();
                        RisingItemRunnable risingItemRunnable = new RisingItemRunnable(kind, handler, imageView, mainActivity);
                        handler.post(risingItemRunnable);
                        Handler removalHandler = new Handler();
                        mainActivity.effectHandlers.add(removalHandler);
                        FallingItemRunnable fallingItemRunnable = new FallingItemRunnable(mainActivity, removalHandler, imageView);
                        removalHandler.postDelayed(fallingItemRunnable, 3000L);
                    }
                    mainActivity.pickUpHandler.postDelayed(this, 10000L);
                }
                break;
            case 1:
                // The drop is skipped while paused or while a dialog is up, but the next shot is
                // still queued after bossDelayMillis.
                if (!mainActivity.paused && !mainActivity.dialogShown) {
                    ImageView drop = new ImageView(mainActivity);
                    drop.setImageResource(R.drawable.gota);
                    RelativeLayout.LayoutParams dropParams = new RelativeLayout.LayoutParams(40, 40);
                    // Centres the 40 px drop on the main image at its top edge, e.g. a 200 px wide
                    // image at x = 300 gives left = 380.
                    float x = mainActivity.mainImage.getX();
                    float centerX = x + (mainActivity.mainImage.getWidth() / 2.0f);
                    float left = centerX - 40 / 2.0f;
                    float y = mainActivity.mainImage.getY();
                    dropParams.leftMargin = (int) left;
                    dropParams.topMargin = (int) y;
                    drop.setLayoutParams(dropParams);
                    mainActivity.gameLayout.addView(drop);
                    mainActivity.projectiles.add(drop);
                    // Position and direction go to BouncingObjectTask as one-element arrays, which
                    // lets the task change them in place.
                    float[] positionX = {left};
                    float[] positionY = {y};
                    // Dirección horizontal aleatoria y ángulo entre 20 y 70 grados
                    int[] direction = {Math.random() < 0.5 ? -1 : 1};
                    double radians = Math.toRadians(Math.random() * 50.0d + 20.0d);
                    // Speed is 15 px per frame split by the angle, e.g. at 30 degrees about 13.0
                    // horizontally and 7.5 vertically.
                    float speedX = (float) (Math.cos(radians) * 15.0d);
                    float speedY = (float) (Math.sin(radians) * 15.0d);
                    Handler bounceHandler = new Handler();
                    BouncingObjectTask bouncingObjectTask = new BouncingObjectTask(mainActivity, bounceHandler, positionX, speedX, direction, positionY, speedY, drop);
                    bounceHandler.postDelayed(bouncingObjectTask, 30L);
                }
                mainActivity.bossHandler.postDelayed(this, mainActivity.bossDelayMillis);
                break;
            case 2: {
                // Elige un patrón distinto del anterior según las probabilidades configuradas
                int step;
                // Roll 0..99. Below DEFAULT_TIME_SECONDS gives 1, below that plus MAX_ITEMS gives
                // 2, otherwise 3. With 60 and 20: 0..59 gives 1, 60..79 gives 2, 80..99 gives 3.
                // Another step must be reachable or the loop never ends.
                do {
                    int roll = new Random().nextInt(100);
                    step = roll < mainActivity.DEFAULT_TIME_SECONDS ? 1 : roll < mainActivity.DEFAULT_TIME_SECONDS + mainActivity.MAX_ITEMS ? 2 : 3;
                } while (step == mainActivity.difficultyStep);
                // The old tick task is removed from mainHandler before the new one is posted, so
                // only the new one stays queued there.
                mainActivity.difficultyStep = step;
                TickTask tickTask = mainActivity.tickRunnable;
                Handler mainHandler = mainActivity.mainHandler;
                if (tickTask != null) {
                    mainHandler.removeCallbacks(tickTask);
                }
                int[] state = {1};
                TickTask newTickTask = new TickTask(11, mainActivity, state);
                mainActivity.tickRunnable = newTickTask;
                mainHandler.post(newTickTask);
                // Reposts itself every 7 s with no pause or dialog check.
                mainActivity.mainHandler.postDelayed(this, 7000L);
                break;
            }
            default:
                // While paused nothing is spawned or rescheduled, so the bullet chain stays
                // stopped until something posts this runnable again.
                if (!mainActivity.paused) {
                    ImageView bullet = new ImageView(mainActivity);
                    bullet.setImageResource(R.drawable.bala);
                    RelativeLayout.LayoutParams bulletParams = new RelativeLayout.LayoutParams(30, 50);
                    float x = mainActivity.mainImage.getX();
                    float centerX = x + (mainActivity.mainImage.getWidth() / 2.0f);
                    float left = centerX - 30 / 2.0f;
                    // Centres the 30x50 bullet on the main image and places it 50 px above its
                    // top. For example, an image at x = 300, width 200, y = 800 gives (385, 750).
                    float top = mainActivity.mainImage.getY() - 50;
                    bulletParams.leftMargin = (int) left;
                    bulletParams.topMargin = (int) top;
                    bullet.setLayoutParams(bulletParams);
                    mainActivity.gameLayout.addView(bullet);
                    if (mainActivity.soundEnabled && mainActivity.soundPool != null) {
                        mainActivity.soundPool.play(mainActivity.soundIdStart, mainActivity.effectsVolume, mainActivity.effectsVolume, 1, 0, 1.0f);
                    }
                    Handler handler = new Handler();
                    FallingItemRunnable projectileRunnable = new FallingItemRunnable(mainActivity, bullet, handler);
                    handler.post(projectileRunnable);
                    mainActivity.lastSpawnMillis = System.currentTimeMillis();
                    // The entry ties the bullet to its handler and runnable, so resume can repost
                    // a runnable that stopped during a pause.
                    ViewEntry viewEntry = new ViewEntry();
                    viewEntry.view = bullet;
                    viewEntry.handler = handler;
                    viewEntry.owner = projectileRunnable;
                    mainActivity.handlerEntries.add(viewEntry);
                    mainActivity.lastSpawnMillis = System.currentTimeMillis();
                    // The next bullet follows after spawnDelayMillis, and lastSpawnMillis records
                    // when this one was fired.
                    mainActivity.spawnHandler.postDelayed(this, mainActivity.spawnDelayMillis);
                }
                break;
        }
    }
}

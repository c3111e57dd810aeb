package com.elredor.lamoscaevacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers the tests share: starting screens as the menu does, time, dialogs and the player's moves. */
final class Screens {
    private Screens() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void store(String file, String key, Object value) {
        android.content.SharedPreferences.Editor editor = context().getSharedPreferences(file, 0).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        editor.commit();
    }

    static int stored(String file, String key) {
        return context().getSharedPreferences(file, 0).getInt(key, -1);
    }

    static ActivityController<InicioActivity> menuController() {
        return Robolectric.buildActivity(InicioActivity.class).setup();
    }

    static InicioActivity menu() {
        return menuController().get();
    }

    /** Clicks a menu button and returns the activity it starts. */
    static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    static ActivityController<MainActivity> gameController(Intent intent) {
        // Without media info Robolectric's MediaPlayer.create answers null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each frame moves the clock 1 ms instead of 15, so the clock keeps close to idle().
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(0);
        return controller;
    }

    /** Starts the game as the menu's button starts it. */
    static MainActivity game(int menuButton) {
        Intent intent = click(menu(), menuButton);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return gameController(intent).get();
    }

    /** Stops the pick-up loop, so no random item touches the fly. */
    static MainActivity noPickUps(MainActivity game) {
        game.pickUpHandler.removeCallbacksAndMessages(null);
        return game;
    }

    /** Stops the soldier's shots. */
    static MainActivity noShots(MainActivity game) {
        game.spawnHandler.removeCallbacksAndMessages(null);
        return game;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass in 10 ms steps until the condition holds or the time is up. */
    static boolean within(long millis, BooleanSupplier condition) {
        long end = SystemClock.uptimeMillis() + millis;
        while (!condition.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            idle(10);
        }
        return condition.getAsBoolean();
    }

    static AlertDialog dialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(title, dialog);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    static List<ImageView> views(MainActivity game, int drawable) {
        Drawable.ConstantState state = game.getResources().getDrawable(drawable).getConstantState();
        List<ImageView> found = new ArrayList<>();
        for (int i = 0; i < game.gameLayout.getChildCount(); i++) {
            View child = game.gameLayout.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && state.equals(((ImageView) child).getDrawable().getConstantState())) {
                found.add((ImageView) child);
            }
        }
        return found;
    }

    /** Drags a finger across the game from x to toX, as the player moves the fly. */
    static void drag(MainActivity game, float x, float toX) {
        long now = SystemClock.uptimeMillis();
        game.gameLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
        game.gameLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, 300, 0));
    }

    /**
     * Keeps the fly over the first shot of the given image until one costs a life, and returns the
     * clock just before that hit.
     */
    static long hitFly(MainActivity game, int shot) {
        int lives = game.lives;
        long before = 0;
        for (int i = 0; i < 1000 && game.lives == lives; i++) {
            List<ImageView> shots = views(game, shot);
            if (!shots.isEmpty()) {
                drag(game, game.dropImage.getX(), shots.get(0).getX());
            }
            before = SystemClock.uptimeMillis();
            idle(10);
        }
        assertEquals(lives - 1, game.lives);
        return before;
    }
}

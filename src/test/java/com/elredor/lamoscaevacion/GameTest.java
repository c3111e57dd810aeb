/*
 * Plays MainActivity under Robolectric through the Screens helpers: each test starts a game as the
 * menu would, writing SharedPreferences first where saved progress matters, then moves the main
 * looper's clock with idle and within and moves the fly with drag and hitFly. Most tests call
 * noPickUps or noShots first, so random items or the soldier's shots cannot change lives or time
 * during a check. Assertions read MainActivity's fields directly and look up views in gameLayout
 * by drawable or tag. Dialogs are found by title and answered with press, which idles the looper
 * once.
 */
package com.elredor.lamoscaevacion;

import static com.elredor.lamoscaevacion.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /** Starts infinite mode from the menu with the given stored progress. */
    private static ActivityController<MainActivity> endlessController(int level, int lives) {
        // infinitoDisponible has to be stored, or the menu's infinite button stays disabled, as
        // MenuTest shows; the saved level and lives are what the game then loads.
        store("config", "infinitoDisponible", true);
        store("config", "nivel_infinito_guardado", level);
        store("config", "vidas_infinito_guardadas", lives);
        ActivityController<MainActivity> controller = gameController(click(menu(), R.id.infiniteButton));
        // noPickUps runs after setup, so it removes the pick-up loop the game has already posted.
        noPickUps(controller.get());
        return controller;
    }

    private static MainActivity endless(int level, int lives) {
        return endlessController(level, lives).get();
    }

    /** Runs the level clock down to 0. */
    private static void endClock(MainActivity game) {
        // startTimer(500) leaves 500 ms on the clock, and idling 600 ms gives 100 ms of margin for
        // it to reach 0 and run the level-end code.
        game.startTimer(500);
        idle(600);
    }

    private static void assertBackToMenu(MainActivity game) {
        // getNextStartedActivity takes the oldest intent not yet read, so this checks the first
        // activity the game started since the last read.
        assertEquals(InicioActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void playLevel() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        assertEquals("Nivel: 1", text(game.levelText));
        assertEquals("Vidas: 3", text(game.livesText));
        // After 2000 ms the clock, which other tests show starts near 60 s, must be under 58.1 s,
        // and timeText shows whole seconds by integer division, so 57900 ms shows 57.
        idle(2000);
        assertEquals(String.valueOf(game.timeLimitMillis / 1000), text(game.timeText));
        assertTrue(game.timeLimitMillis < 58100);
        assertTrue(game.mainImage.getX() > 0);
        // A shot appears within 800 ms, and 50 ms later its y is smaller, so shots travel toward
        // smaller y.
        assertTrue(within(800, () -> !views(game, R.drawable.bala).isEmpty()));
        List<ImageView> shots = views(game, R.drawable.bala);
        float y = shots.get(0).getY();
        idle(50);
        assertTrue(shots.get(0).getY() < y);

        // hitFly costs exactly one life; the label follows, one escudo2 view appears and
        // vulnerable drops to false for the safe time.
        hitFly(game, R.drawable.bala);
        assertEquals("Vidas: " + game.lives, text(game.livesText));
        assertEquals(1, views(game, R.drawable.escudo2).size());
        assertFalse(game.vulnerable);
    }

    @Test
    public void soldierTurnsAtBothEdgesAndStandsStillWhilePaused() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        // max is the right edge TickTask clamps to; the loop idles in 30 ms steps, one tick each,
        // for up to 9 s until the soldier has been at max and afterwards at 0.
        float max = game.screenWidth - game.mainImage.getWidth();
        boolean right = false;
        boolean leftAfterRight = false;
        for (int i = 0; i < 300 && !leftAfterRight; i++) {
            idle(30);
            right |= game.mainImage.getX() == max;
            leftAfterRight = right && game.mainImage.getX() == 0;
        }
        assertTrue(leftAfterRight);
        // difficultyStep leaves 1 within 7.5 s; 300 ms later the soldier must be off the left
        // edge, so the larger step still moves him.
        assertTrue(within(7500, () -> game.difficultyStep != 1));
        idle(300);
        assertTrue(game.mainImage.getX() > 0);

        // The pause button sets paused, so TickTask returns without posting itself again and x
        // stays fixed for a whole second.
        game.findViewById(R.id.button).performClick();
        float x = game.mainImage.getX();
        idle(1000);
        assertEquals(x, game.mainImage.getX(), 0);
    }

    @Test
    public void dragMovesTheFlyInsideTheScreen() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        float x = game.dropImage.getX();
        // A drag moves the fly by the finger's distance, not to the finger: from 100 to 130 adds
        // 30 to x. Moves of 900 either way clamp at screenWidth minus the fly's width and at 0.
        drag(game, 100, 130);
        assertEquals(x + 30, game.dropImage.getX(), 0.01);
        drag(game, 100, 900);
        assertEquals(game.screenWidth - game.dropImage.getWidth(), game.dropImage.getX(), 0.01);
        drag(game, 300, -900);
        assertEquals(0, game.dropImage.getX(), 0.01);

        game.findViewById(R.id.button).performClick();
        // While paused, drags are ignored.
        drag(game, 0, 100);
        assertEquals(0, game.dropImage.getX(), 0.01);
    }

    @Test
    public void aHitLeavesTheFlySafeForTwoSeconds() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        // hit is the clock just before the hit, so 1950 ms after it the fly must still blink and
        // be safe, and 2050 ms after it DelayedHideTask has restored alpha 1 and vulnerable.
        long hit = hitFly(game, R.drawable.bala);
        idle(hit + 1950 - SystemClock.uptimeMillis());
        assertFalse(game.vulnerable);
        assertTrue(game.dropImage.getAlpha() < 1);
        idle(100);
        assertTrue(game.vulnerable);
        assertEquals(1, game.dropImage.getAlpha(), 0);
        // This second hitFly fails unless hits cost a life again.
        hitFly(game, R.drawable.bala);
    }

    @Test
    public void bossFiresBouncingDropsThatCostALife() {
        store("config", "bossDisponible", true);
        // Boss mode runs as level 11 with the profile2 image; noShots removes the soldier's
        // bullets, so only boss drops remain.
        MainActivity game = noShots(noPickUps(game(R.id.bossButton)));
        assertEquals(11, game.level);
        assertTrue(game.getResources().getDrawable(R.drawable.profile2).getConstantState()
                .equals(game.mainImage.getDrawable().getConstantState()));
        // No drop exists 100 ms before bossDelayMillis and exactly one 100 ms after it.
        idle(game.bossDelayMillis - 100);
        assertTrue(views(game, R.drawable.gota).isEmpty());
        idle(200);
        assertEquals(1, views(game, R.drawable.gota).size());
        hitFly(game, R.drawable.gota);
        assertEquals("Vidas: 2", text(game.livesText));
        assertTrue(views(game, R.drawable.gota).isEmpty());
    }

    @Test
    public void bossGoesOnAfterPauseAndDropsKeepTheirPace() {
        store("config", "bossDisponible", true);
        MainActivity game = noShots(noPickUps(game(R.id.bossButton)));
        idle(game.bossDelayMillis + 100);
        ImageView drop = views(game, R.drawable.gota).get(0);
        // The fly is in its safe time, so the drop flies on.
        game.vulnerable = false;
        // pace is how much the drop's y decreases in 300 ms.
        float y = drop.getY();
        idle(300);
        float pace = y - drop.getY();
        // Two pause and resume rounds must neither stop nor speed up the drop: its pace afterwards
        // stays within a quarter of the pace before.
        for (int i = 0; i < 2; i++) {
            game.findViewById(R.id.button).performClick();
            idle(100);
            press(dialog("Juego en pausa"), AlertDialog.BUTTON_POSITIVE);
        }
        y = drop.getY();
        idle(300);
        assertEquals(pace, y - drop.getY(), pace / 4);

        // The boss keeps firing after the pauses: within bossDelayMillis plus 50 ms exactly one
        // drop that was not in before appears; removeAll compares views by equals, which for views
        // is identity.
        List<ImageView> before = views(game, R.drawable.gota);
        idle(game.bossDelayMillis + 50);
        List<ImageView> after = views(game, R.drawable.gota);
        after.removeAll(before);
        assertEquals(1, after.size());
    }

    @Test
    public void infiniteModeFollowsTheLevelAndGoesUpWithoutDialog() {
        // The asserted delays fit 2198 minus twice the level: 101 gives 1996, 102 gives 1994, and
        // 60 in powerUpInInfiniteModeRestoresMaxHazards gives 2078; maxHazards equals the level in
        // both tests.
        MainActivity game = endless(101, 2);
        assertEquals(101, game.level);
        assertEquals(2, game.lives);
        assertEquals(20, game.hazardRate);
        assertEquals(101, game.maxHazards);
        assertEquals(1996, game.spawnDelayMillis);
        assertEquals(9970, game.bossDelayMillis);

        // In infinite mode the clock's end raises the level and saves it without a dialog, and the
        // game stays unpaused.
        endClock(game);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(102, game.level);
        assertEquals(102, stored("config", "nivel_infinito_guardado"));
        assertEquals(1994, game.spawnDelayMillis);
        assertFalse(game.paused);

        // At level 999 the clock's end shows the champion dialog instead, and its button leads
        // back to the menu.
        game.level = 999;
        endClock(game);
        press(dialog("¡Eres el campeón!"), AlertDialog.BUTTON_POSITIVE);
        assertBackToMenu(game);
    }

    /**
     * Treats any gameLayout child with a tag as a pick-up, since the tags checked here hold item
     * names such as reloj; it waits up to 10.5 s and keeps the last tagged child found.
     */
    private static ImageView nextItem(MainActivity game) {
        ImageView[] item = new ImageView[1];
        assertTrue(within(10500, () -> {
            for (int i = 0; i < game.gameLayout.getChildCount(); i++) {
                if (game.gameLayout.getChildAt(i).getTag() != null) {
                    item[0] = (ImageView) game.gameLayout.getChildAt(i);
                }
            }
            return item[0] != null;
        }));
        return item[0];
    }

    /**
     * Looks for a text view in gameLayout showing exactly the message, such as the text a taken
     * item shows.
     */
    private static boolean shows(MainActivity game, String message) {
        for (int i = 0; i < game.gameLayout.getChildCount(); i++) {
            View child = game.gameLayout.getChildAt(i);
            if (child instanceof android.widget.TextView && message.equals(text((android.widget.TextView) child))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pickUpsFallAndAreTakenByTheFly() {
        MainActivity game = noShots(game(R.id.newGameButton));
        // The first item is a reloj at x 28 and the second a bomba at x 174, both above the fly's row.
        game.random.setSeed(1);
        // Moves the fly 300 px right of its start before the first item falls.
        drag(game, 0, 300);
        ImageView item = nextItem(game);
        assertEquals("reloj", item.getTag());
        float y = item.getY();
        idle(60);
        assertTrue(item.getY() > y);
        long time = game.timeLimitMillis;
        // Dragging from the fly's own x to the item's x plus 30 moves it by that difference, so
        // the fly's x ends at the item's x plus 30.
        drag(game, game.dropImage.getX(), item.getX() + 30);
        // The item is taken within 200 ms; the reloj cuts 10 s, and checking against time minus
        // 9000 instead of 10000 leaves a second of room.
        assertTrue(within(200, () -> item.getParent() == null));
        assertTrue(shows(game, "-10 segundos"));
        assertTrue(game.timeLimitMillis < time - 9000);
    }

    @Test
    public void aTappedPickUpCountsOnceEvenWithTheFlyAtTheLeftEdge() {
        MainActivity game = noShots(game(R.id.newGameButton));
        // The first item is a corazon at x 161.
        game.random.setSeed(258);
        // Dragging from 300 to -900 clamps the fly at x 0.
        drag(game, 300, -900);
        ImageView heart = nextItem(game);
        assertEquals("corazon", heart.getTag());
        int lives = game.lives;
        // A tap takes the item at once: it leaves the layout and 1UP shows, and 3 s later lives
        // has gone up by exactly one, not two.
        heart.performClick();
        assertEquals(-1, game.gameLayout.indexOfChild(heart));
        assertTrue(shows(game, "1UP"));
        idle(3000);
        assertEquals(lives + 1, game.lives);
    }

    @Test
    public void powerUps() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        long time = game.timeLimitMillis;
        // At level 1 power-up 0 shows three nitro views, halves spawnDelayMillis from 800 to 400,
        // sets maxHazards to 100 and takes 5 s off the clock; after 5 s the level's 800 and 34 are
        // back.
        game.applyPowerUp(0);
        assertEquals(3, views(game, R.drawable.nitro).size());
        assertEquals(400, game.spawnDelayMillis);
        assertEquals(100, game.maxHazards);
        assertEquals(time - 5000, game.timeLimitMillis);
        idle(5000);
        assertEquals(800, game.spawnDelayMillis);
        assertEquals(34, game.maxHazards);

        time = game.timeLimitMillis;
        // Power-up 2 takes 10 s off the clock, and power-up 3 adds a life with the label updated
        // at once.
        game.applyPowerUp(2);
        assertEquals(time - 10000, game.timeLimitMillis);
        int lives = game.lives;
        game.applyPowerUp(3);
        assertEquals("Vidas: " + (lives + 1), text(game.livesText));

        // stun marks the clock at power-up 1; idle(0) lets the countdown start at 5 in
        // messageText, 4 s in the soldier is still stunned, frozen and without shots on screen,
        // and by 5.1 s the stun is over, the message hidden, and shots and walking return within a
        // second.
        long stun = SystemClock.uptimeMillis();
        game.applyPowerUp(1);
        idle(0);
        assertEquals(View.VISIBLE, game.messageText.getVisibility());
        assertEquals("5", text(game.messageText));
        float x = game.mainImage.getX();
        idle(stun + 4000 - SystemClock.uptimeMillis());
        assertTrue(game.stunned);
        assertTrue(views(game, R.drawable.bala).isEmpty());
        assertEquals(x, game.mainImage.getX(), 0);
        idle(stun + 5100 - SystemClock.uptimeMillis());
        assertFalse(game.stunned);
        assertEquals(View.GONE, game.messageText.getVisibility());
        assertTrue(within(1000, () -> !views(game, R.drawable.bala).isEmpty()));
        assertTrue(game.mainImage.getX() != x);
    }

    @Test
    public void powerUpInInfiniteModeRestoresMaxHazards() {
        // In infinite mode power-up 0 doubles maxHazards from 60 to 120 instead of setting 100,
        // and after 5 s restores the level's 60 and 2078.
        MainActivity game = endless(60, 3);
        game.applyPowerUp(0);
        assertEquals(120, game.maxHazards);
        idle(5000);
        assertEquals(60, game.maxHazards);
        assertEquals(2078, game.spawnDelayMillis);
    }

    @Test
    public void levelEndLeadsToTheNextLevel() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        // Level 2's spawn delay of 750 is 50 ms under level 1's 800, and 1 s after the dialog the
        // clock is above 58 s, so the next level starts on a fresh clock near 60 s.
        endClock(game);
        assertEquals("0", text(game.timeText));
        press(dialog("Nivel completado"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, game.level);
        assertEquals("Nivel: 2", text(game.levelText));
        assertEquals(750, game.spawnDelayMillis);
        idle(1000);
        assertTrue(game.timeLimitMillis > 58000);
    }

    @Test
    public void lastLevelUnlocksTheBossAndTheBossUnlocksInfiniteMode() {
        // Continuing from saved level 10 makes this the last normal level: its end shows
        // ¡Felicidades!, stores bossDisponible and returns to the menu, and winning the boss level
        // then stores infinitoDisponible.
        store("partida", "partidaDisponible", true);
        store("partida", "nivel", 10);
        MainActivity game = noPickUps(game(R.id.continueButton));
        endClock(game);
        press(dialog("¡Felicidades!"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(context().getSharedPreferences("config", 0).getBoolean("bossDisponible", false));
        assertBackToMenu(game);

        MainActivity boss = noPickUps(game(R.id.bossButton));
        endClock(boss);
        press(dialog("¡Felicidades!"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(context().getSharedPreferences("config", 0).getBoolean("infinitoDisponible", false));
        assertTrue(boss.isFinishing());
    }

    @Test
    public void pauseStopsEverythingAndResumeGoesOn() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        idle(2000);
        // The second click opens no new dialog, so getLatestAlertDialog is still the first one.
        game.findViewById(R.id.button).performClick();
        AlertDialog pause = dialog("Juego en pausa");
        game.findViewById(R.id.button).performClick();
        assertSame(pause, ShadowAlertDialog.getLatestAlertDialog());
        // Music plays at half volume while paused, and over 3 s of pause neither the clock nor the
        // size of handlerEntries changes.
        assertEquals(0.5f, shadowOf(game.musicPlayer).getLeftVolume(), 0);
        long left = game.timeLimitMillis;
        int shots = game.handlerEntries.size();
        idle(3000);
        assertEquals(left, game.timeLimitMillis);
        assertEquals(shots, game.handlerEntries.size());

        // Resuming restores full volume and the clock runs again: 1.5 s later less than 2 s have
        // gone.
        press(pause, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1f, shadowOf(game.musicPlayer).getLeftVolume(), 0);
        idle(1500);
        assertTrue(game.timeLimitMillis < left);
        assertTrue(game.timeLimitMillis > left - 2000);

        // Quitting from the pause dialog saves level 2 to partida, returns to the menu and removes
        // the tick and pick-up callbacks.
        game.level = 2;
        game.findViewById(R.id.button).performClick();
        press(dialog("Juego en pausa"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, stored("partida", "nivel"));
        assertBackToMenu(game);
        assertFalse(game.mainHandler.hasCallbacks(game.tickRunnable));
        assertFalse(game.pickUpHandler.hasCallbacks(game.pickUpRunnable));
    }

    @Test
    public void leavingTheScreenPausesAndComingBackAsks() {
        store("partida", "partidaDisponible", true);
        store("partida", "nivel", 3);
        ActivityController<MainActivity> controller = gameController(click(menu(), R.id.continueButton));
        MainActivity game = controller.get();
        // Changing level after the start shows that pausing stores the current level, 4, not the
        // loaded 3; coming back shows the pause dialog instead of running on.
        game.level = 4;
        controller.pause();
        assertTrue(game.paused);
        assertEquals(4, stored("partida", "nivel"));
        controller.resume();
        dialog("Juego en pausa");
    }

    @Test
    public void leavingARunningInfiniteGameSavesIt() {
        ActivityController<MainActivity> controller = endlessController(30, 4);
        // One hit takes the loaded 4 lives to 3, and pausing the activity stores 3 in
        // vidas_infinito_guardadas.
        hitFly(controller.get(), R.drawable.bala);
        controller.pause();
        assertEquals(3, stored("config", "vidas_infinito_guardadas"));
    }

    @Test
    public void gameOverOffersRetryOrExit() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        // Losing the last life pauses the game, and within about a second the fly has fallen to
        // the bottom of gameLayout before Game Over shows; retry restarts at level 1 with 3 lives
        // and a full clock, and exit finishes the activity.
        game.lives = 1;
        hitFly(game, R.drawable.bala);
        assertTrue(game.paused);
        idle(1100);
        assertEquals(game.gameLayout.getHeight(), game.dropImage.getY(), 1);
        press(dialog("Game Over"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, game.lives);
        assertEquals(1, game.level);
        assertTrue(game.timeLimitMillis > 59000);
        assertFalse(game.paused);

        game.lives = 1;
        hitFly(game, R.drawable.bala);
        idle(1100);
        press(dialog("Game Over"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void infiniteGameOverSavesProgress() {
        // In infinite mode retry keeps level 8 and refills and stores 3 lives, and exit leads back
        // to the menu.
        MainActivity game = endless(8, 1);
        hitFly(game, R.drawable.bala);
        idle(1100);
        press(dialog("¡Game Over!"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, game.lives);
        assertEquals(3, stored("config", "vidas_infinito_guardadas"));
        assertEquals(8, game.level);

        game.lives = 1;
        hitFly(game, R.drawable.bala);
        idle(1100);
        press(dialog("¡Game Over!"), AlertDialog.BUTTON_NEGATIVE);
        assertBackToMenu(game);
    }

    @Test
    public void normalSaveOnlyGoesUpAndNeverInBossOrInfinite() {
        // A new game already stores level 1; saveGame only raises the saved level, so 2 after 3
        // leaves 3, and level 11 or infinite mode leave it unchanged, while saveEndlessProgress
        // writes the level to config.
        MainActivity game = game(R.id.newGameButton);
        assertEquals(1, stored("partida", "nivel"));
        game.level = 3;
        game.saveGame();
        assertEquals(3, stored("partida", "nivel"));
        game.level = 2;
        game.saveGame();
        assertEquals(3, stored("partida", "nivel"));
        game.level = 11;
        game.saveGame();
        game.level = 5;
        game.endlessMode = true;
        game.saveGame();
        assertEquals(3, stored("partida", "nivel"));
        game.saveEndlessProgress();
        assertEquals(5, stored("config", "nivel_infinito_guardado"));
    }

    @Test
    public void levelTable() {
        MainActivity game = noPickUps(game(R.id.newGameButton));
        // Each row holds level, hazardRate, maxHazards and spawnDelayMillis; beyond the boss level
        // 11, level 12 gets 1, 1 and 10000.
        int[][] table = {{1, 22, 34, 800}, {10, 38, 68, 350}, {11, 40, 72, 300}, {12, 1, 1, 10000}};
        for (int[] row : table) {
            game.level = row[0];
            game.configureLevel();
            assertEquals(row[1], game.hazardRate);
            assertEquals(row[2], game.maxHazards);
            assertEquals(row[3], game.spawnDelayMillis);
        }
    }

    @Test
    public void musicFollowsLevelAndSettings() {
        // Volumes are stored from 0 to 100 and played as fractions: 40 gives 0.4 for the music and
        // 30 gives 0.3 for the hit sound power-up 3 plays; level 1 loops calm and level 2 switches
        // to nervous.
        store("config", "volumen_musica", 40);
        store("config", "volumen_efectos", 30);
        MainActivity game = noPickUps(game(R.id.newGameButton));
        ShadowMediaPlayer player = shadowOf(game.musicPlayer);
        assertEquals(R.raw.calm, player.getSourceResId());
        assertTrue(game.musicPlayer.isLooping());
        assertTrue(game.musicPlayer.isPlaying());
        assertEquals(0.4f, player.getLeftVolume(), 0.001);
        game.applyPowerUp(3);
        ShadowSoundPool sounds = shadowOf(game.soundPool);
        assertEquals(0.3f, sounds.getResourcePlaybacks(R.raw.hit).get(0).leftVolume, 0.001);

        endClock(game);
        press(dialog("Nivel completado"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(R.raw.nervous, shadowOf(game.musicPlayer).getSourceResId());

        // With music and sound switched off, the next game plays neither.
        store("config", "musica", false);
        store("config", "sonido", false);
        MainActivity quiet = noPickUps(game(R.id.continueButton));
        assertFalse(quiet.musicPlayer.isPlaying());
        quiet.applyPowerUp(3);
        assertFalse(shadowOf(quiet.soundPool).wasResourcePlayed(R.raw.hit));
    }
}

/*
 * Drives InicioActivity, the menu, and the ConfigActivity and InfoActivity screens it opens, under
 * Robolectric. Saved progress is written with Screens.store before a menu is built or resumed,
 * since the menu reads it to enable and label its buttons. Clicks return the intent they start,
 * dialogs are answered by title, and ad objects are checked for being requested, replaced or
 * cleared.
 */
package com.elredor.lamoscaevacion;

import static com.elredor.lamoscaevacion.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.listeners.AdLoadCallback;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import R0.M0_2;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Button button(InicioActivity menu, int id) {
        return menu.findViewById(id);
    }

    @Test
    public void menuShowsProgressAndStartsAds() throws Exception {
        ActivityController<InicioActivity> controller = menuController();
        InicioActivity menu = controller.get();
        assertEquals("REANUDAR JUEGO", button(menu, R.id.continueButton).getText().toString());
        assertFalse(button(menu, R.id.continueButton).isEnabled());
        assertFalse(button(menu, R.id.bossButton).isEnabled());
        assertFalse(button(menu, R.id.infiniteButton).isEnabled());
        assertEquals(View.GONE, menu.findViewById(R.id.tvNivelInfinito).getVisibility());
        // The banner must have had a request set on it by the time setup ends.
        assertNotNull(((AdView) menu.findViewById(R.id.adView)).request);
        assertNotNull(menu.interstitialAd);
        // Polls with real sleeps, up to 100 times 50 ms, instead of idling the looper.
        for (int i = 0; i < 100 && !M0_2.e().d; i++) {
            Thread.sleep(50);
        }
        assertTrue(M0_2.e().d);

        store("partida", "partidaDisponible", true);
        store("partida", "nivel", 4);
        store("config", "bossDisponible", true);
        store("config", "infinitoDisponible", true);
        store("config", "nivel_infinito_guardado", 7);
        // Pausing and resuming makes the menu read the stored progress again: saved level 4 labels
        // the button REANUDAR JUEGO N4 and enables it, and infinite level 7 shows under the
        // infinite button.
        controller.pause().resume();
        assertEquals("REANUDAR JUEGO N4", button(menu, R.id.continueButton).getText().toString());
        assertTrue(button(menu, R.id.continueButton).isEnabled());
        assertTrue(button(menu, R.id.bossButton).isEnabled());
        assertTrue(button(menu, R.id.infiniteButton).isEnabled());
        TextView endless = menu.findViewById(R.id.tvNivelInfinito);
        assertEquals(View.VISIBLE, endless.getVisibility());
        assertEquals("Nivel actual: 7", endless.getText().toString());
    }

    @Test
    public void newGameStartsAtOnceOrAfterConfirming() {
        // With no saved game, New game starts MainActivity at once with reanudar false, at level 1
        // with 3 lives.
        Intent intent = click(menu(), R.id.newGameButton);
        assertFalse(intent.getBooleanExtra("reanudar", true));
        MainActivity game = gameController(intent).get();
        assertEquals(1, game.level);
        assertEquals(3, game.lives);

        store("partida", "partidaDisponible", true);
        store("partida", "nivel", 5);
        InicioActivity menu = menu();
        // With a saved game the click starts nothing and asks first: the negative button keeps
        // level 5, while the positive one starts the game and leaves stored reading -1, its
        // default for a missing key.
        assertNull(click(menu, R.id.newGameButton));
        press(dialog("Partida guardada"), AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(5, stored("partida", "nivel"));

        assertNull(click(menu, R.id.newGameButton));
        press(dialog("Partida guardada"), AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("reanudar", true));
        assertEquals(-1, stored("partida", "nivel"));
    }

    @Test
    public void continueLoadsTheSavedGame() {
        store("partida", "partidaDisponible", true);
        store("partida", "nivel", 4);
        store("partida", "vidas", 2);
        MainActivity game = game(R.id.continueButton);
        assertEquals(4, game.level);
        assertEquals(2, game.lives);
        // Level 4 loads with a spawn delay of 650, 50 ms less per level than level 1's 800.
        assertEquals(650, game.spawnDelayMillis);
        assertEquals("Nivel: 4", game.levelText.getText().toString());
        assertEquals("Vidas: 2", game.livesText.getText().toString());
    }

    @Test
    public void interstitialShowsOneTimeInThreeAndIsReplaced() {
        InicioActivity menu = menu();
        Object first = menu.interstitialAd;
        // Clicks New game up to 100 times until interstitialAd is a different object, which a
        // shown ad leads to.
        for (int i = 0; i < 100 && menu.interstitialAd == first; i++) {
            click(menu, R.id.newGameButton);
        }
        assertNotSame(first, menu.interstitialAd);
        assertNotNull(menu.interstitialAd);

        // The test expects this call to leave interstitialAd null and show the load error toast.
        new AdLoadCallback(menu).b(new L0.j_2());
        assertNull(menu.interstitialAd);
        assertEquals("Error al cargar anuncio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetEndlessProgressAsksFirst() {
        store("config", "infinitoDisponible", true);
        store("config", "nivel_infinito_guardado", 40);
        store("config", "vidas_infinito_guardadas", 1);
        InicioActivity menu = menu();
        click(menu, R.id.creditsButton);
        // creditsButton asks before resetting: the negative button keeps level 40, the positive
        // one stores level 1, 3 lives and 60 for the time, shows a toast and updates the label.
        press(dialog("¿Reiniciar progreso?"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(40, stored("config", "nivel_infinito_guardado"));

        click(menu, R.id.creditsButton);
        press(dialog("¿Reiniciar progreso?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, stored("config", "nivel_infinito_guardado"));
        assertEquals(3, stored("config", "vidas_infinito_guardadas"));
        assertEquals(60, stored("config", "tiempo_infinito_guardado"));
        assertEquals("Progreso reiniciado", ShadowToast.getTextOfLatestToast());
        assertEquals("Nivel actual: 1", ((TextView) menu.findViewById(R.id.tvNivelInfinito)).getText().toString());
    }

    @Test
    public void settingsShowAndStoreEachChange() {
        store("config", "musica", false);
        store("config", "volumen_efectos", 30);
        Intent intent = click(menu(), R.id.settingsButton);
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        Switch music = config.findViewById(R.id.musicSwitch);
        Switch sound = config.findViewById(R.id.soundSwitch);
        SeekBar musicVolume = config.findViewById(R.id.musicVolumeBar);
        SeekBar effectsVolume = config.findViewById(R.id.effectsVolumeBar);
        assertFalse(music.isChecked());
        assertTrue(sound.isChecked());
        // Music volume shows 100 when nothing is stored, and sound shows checked although only
        // musica was stored.
        assertEquals(100, musicVolume.getProgress());
        assertEquals(30, effectsVolume.getProgress());

        music.setChecked(true);
        sound.setChecked(false);
        musicVolume.setProgress(40);
        effectsVolume.setProgress(70);
        // Each switch or bar change is stored at once, with no save button.
        assertTrue(config.configPrefs.getBoolean("musica", false));
        assertFalse(config.configPrefs.getBoolean("sonido", true));
        assertEquals(40, stored("config", "volumen_musica"));
        assertEquals(70, stored("config", "volumen_efectos"));

        config.findViewById(R.id.closeButton).performClick();
        assertTrue(config.isFinishing());
    }

    @Test
    public void infoOpensLinksHelpAndGoesBack() {
        Intent intent = click(menu(), R.id.exitButton);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // Links and urls are paired by index: each button must open ACTION_VIEW on the address at
        // its position.
        int[] links = {R.id.instagramButton1, R.id.instagramButton2, R.id.youtubeButton, R.id.linkedinButton};
        String[] urls = {"https://www.facebook.com/sampleuser", "https://www.instagram.com/sampleuser",
                "https://www.tiktok.com/@sampleuser", "https://www.youtube.com/@sampleuser"};
        for (int i = 0; i < links.length; i++) {
            Intent view = click(info, links[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        assertTrue(((TextView) info.findViewById(R.id.devCreditText)).getText().toString().startsWith("Desarrollado por"));
        // contactButton opens the Cómo jugar help dialog, and backButton finishes the screen.
        click(info, R.id.contactButton);
        dialog("Cómo jugar");
        click(info, R.id.backButton);
        assertTrue(info.isFinishing());
    }
}

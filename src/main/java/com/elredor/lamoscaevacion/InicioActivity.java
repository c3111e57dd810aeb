/*
 * Runs the main menu: onCreate starts a background task, requests a banner ad and an interstitial,
 * and wires six menu buttons to MenuClickListener with indices 0 to 5. The credits button gets
 * index 6 inside refreshButtons. Which buttons are usable comes from two preference files:
 * "partida" for a saved game, and "config" for the unlocked boss and infinite modes.
 * refreshButtons reapplies that state at creation and on every onResume. No method here assigns
 * interstitialAd; showInterstitial tests it for null, and AdLoadCallback is given this activity.
 */
package com.elredor.lamoscaevacion;

import G0.g;

import app.listeners.AdLoadCallback;
import app.listeners.MenuClickListener;
import app.listeners.RunnableTask;

import L0.f_2;

import W0.a_2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import f.h;

import java.util.Random;

/*
  Menú principal del juego.
  En esta actividad se gestiona:
  - continuar partida existente
  - acceso al modo BOSS
  - acceso al modo INFINITO
  - carga y muestra de banners publicitarios
  - carga y muestra de intersticiales
*/
public class InicioActivity extends h {

    public Button newGameButton;
    public Button continueButton;
    public Button bossButton;
    public Button infiniteButton;
    public Button settingsButton;
    public Button exitButton;

    public a_2 interstitialAd;

    // Devuelve un número aleatorio entre 1 y 3
    public static int pickRandomIndex() {
        return new Random().nextInt(3) + 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_moscas);

        // The task runs on its own thread, so onCreate goes on to set up the screen without
        // waiting for it.
        Thread startupThread = new Thread(new RunnableTask(0, this));
        startupThread.start();

        // inicializar publicidad
        AdView adView = findViewById(R.id.adView);
        g adRequest = new g(5);
        adView.a(new f_2(adRequest));
        // Starting the interstitial load here gives it time to finish before showInterstitial is
        // first called.
        loadInterstitial();

        // inicialización de botones del menú
        newGameButton = findViewById(R.id.newGameButton);
        continueButton = findViewById(R.id.continueButton);
        bossButton = findViewById(R.id.bossButton);
        infiniteButton = findViewById(R.id.infiniteButton);
        settingsButton = findViewById(R.id.settingsButton);
        exitButton = findViewById(R.id.exitButton);
        // This must come after the findViewById calls above, since refreshButtons dereferences
        // continueButton, bossButton and infiniteButton and would throw a NullPointerException
        // while they are still null.
        refreshButtons();

        newGameButton.setOnClickListener(new MenuClickListener(this, 0));
        continueButton.setOnClickListener(new MenuClickListener(this, 1));
        bossButton.setOnClickListener(new MenuClickListener(this, 2));
        infiniteButton.setOnClickListener(new MenuClickListener(this, 3));
        settingsButton.setOnClickListener(new MenuClickListener(this, 4));
        exitButton.setOnClickListener(new MenuClickListener(this, 5));

        // habilitar/deshabilitar modos según progreso
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        boolean bossDisponible = config.getBoolean("bossDisponible", false);
        boolean infinitoDisponible = config.getBoolean("infinitoDisponible", false);
        // Because onResume runs after onCreate and calls refreshButtons again, the 0.5 alpha set
        // there replaces the 0.4 set here for disabled buttons.
        if (bossDisponible) {
            bossButton.setEnabled(true);
            bossButton.setAlpha(1.0f);
        } else {
            bossButton.setEnabled(false);
            bossButton.setAlpha(0.4f);
        }
        if (infinitoDisponible) {
            infiniteButton.setEnabled(true);
            infiniteButton.setAlpha(1.0f);
        } else {
            infiniteButton.setEnabled(false);
            infiniteButton.setAlpha(0.4f);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        refreshButtons();
    }

    // Método para cargar el anuncio intersticial
    public final void loadInterstitial() {
        g adRequest = new g(5);
        a_2.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new f_2(adRequest), new AdLoadCallback(this));
    }

    //  método para mostrar el anuncio intersticial
    public final void showInterstitial() {
        // When no ad object is held, nothing is shown and a load is requested instead.
        if (interstitialAd != null) {
            interstitialAd.b(this);
        } else {
            // Si el anuncio no está listo intentar cargarlo de nuevo
            loadInterstitial();
        }

        // This runs whether or not an ad was shown, so every call requests a fresh interstitial.
        loadInterstitial();
    }

    public final void refreshButtons() {
        SharedPreferences partida = getSharedPreferences("partida", MODE_PRIVATE);
        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // CONTINUAR JUEGO
        boolean hayPartida = partida.getBoolean("partidaDisponible", false);
        continueButton.setEnabled(hayPartida);
        // A stored "partidaDisponible" flag is absent on a first launch and defaults to false, so
        // the button starts dimmed at half alpha.
        continueButton.setAlpha(hayPartida ? 1.0f : 0.5f);
        if (hayPartida) {
            // The level falls back to 1 if the flag is set but no level was saved; a stored level
            // of 3 gives the label "REANUDAR JUEGO N3".
            int nivel = partida.getInt("nivel", 1);
            continueButton.setText("REANUDAR JUEGO N" + nivel);
        } else {
            continueButton.setText("REANUDAR JUEGO");
        }
        // BOSS
        boolean bossDisponible = config.getBoolean("bossDisponible", false);
        bossButton.setEnabled(bossDisponible);
        bossButton.setAlpha(bossDisponible ? 1.0f : 0.5f);
        // INFINITO
        boolean infinitoDisponible = config.getBoolean("infinitoDisponible", false);
        infiniteButton.setEnabled(infinitoDisponible);
        infiniteButton.setAlpha(infinitoDisponible ? 1.0f : 0.5f);
        final TextView tvNivelInfinito = findViewById(R.id.tvNivelInfinito);
        if (infinitoDisponible) {
            tvNivelInfinito.setVisibility(TextView.VISIBLE);
            // The infinite-mode level is read from "config", not "partida", and defaults to 1 when
            // it was never saved.
            int lastLevel = config.getInt("nivel_infinito_guardado", 1);
            tvNivelInfinito.setText("Nivel actual: " + lastLevel);
        } else {
            tvNivelInfinito.setVisibility(TextView.GONE);
        }
        Button creditsButton = findViewById(R.id.creditsButton);
        // A view keeps only one click listener, so attaching a new one on each refresh replaces
        // the previous one rather than stacking them.
        creditsButton.setOnClickListener(new MenuClickListener(this, 6));
    }
}

/*
 * Loads the four audio settings from the private "config" preferences file and shows them on two
 * volume seek bars and two on/off switches. It then gives each control a listener built with this
 * activity and an index. The music controls get index 0 and the effects and sound controls get
 * index 1, while the close button gets an ActionClickListener that takes index 0 as its first
 * argument.
 */
package com.elredor.lamoscaevacion;

import app.listeners.ActionClickListener;
import app.listeners.SettingsSwitchListener;
import app.listeners.VolumeSeekListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;

import f.h;

public class ConfigActivity extends h {

    public Switch musicSwitch;
    public Switch soundSwitch;
    public Button closeButton;
    public SharedPreferences configPrefs;

    public SeekBar musicVolumeBar;
    public SeekBar effectsVolumeBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        configPrefs = getSharedPreferences("config", MODE_PRIVATE);

        musicSwitch = findViewById(R.id.musicSwitch);
        soundSwitch = findViewById(R.id.soundSwitch);
        closeButton = findViewById(R.id.closeButton);
        musicVolumeBar = findViewById(R.id.musicVolumeBar);
        effectsVolumeBar = findViewById(R.id.effectsVolumeBar);

        // When a key is absent, as on a first launch, both volumes fall back to 100 and both
        // switches fall back to true.
        int volumenMusica = configPrefs.getInt("volumen_musica", 100);
        int volumenEfectos = configPrefs.getInt("volumen_efectos", 100);
        boolean musicaActiva = configPrefs.getBoolean("musica", true);
        boolean sonidoActivo = configPrefs.getBoolean("sonido", true);

        // The values are set on the views before any listener is attached, so restoring them fires
        // no change callbacks.
        musicVolumeBar.setProgress(volumenMusica);
        effectsVolumeBar.setProgress(volumenEfectos);
        musicSwitch.setChecked(musicaActiva);
        soundSwitch.setChecked(sonidoActivo);

        musicVolumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, 0));

        effectsVolumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, 1));

        musicSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));

        soundSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));

        closeButton.setOnClickListener(new ActionClickListener(0, this));
    }
}

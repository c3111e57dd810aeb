package app.listeners;

import android.widget.SeekBar;

import com.elredor.lamoscaevacion.ConfigActivity;

/**
 * Persists the volume slider values. The touch-tracking callbacks do nothing.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ConfigActivity activity;
    public final int kind;

    public VolumeSeekListener(ConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void onPressMusicBar(SeekBar seekBar) {
    }

    private void onPressEffectsBar(SeekBar seekBar) {
    }

    private void onReleaseMusicBar(SeekBar seekBar) {
    }

    private void onReleaseEffectsBar(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is saved, whether it comes from the user or from code, because the fromUser
        // flag is not checked. Kind 0 writes the music volume and any other kind the effects
        // volume.
        switch (this.kind) {
            case 0:
                this.activity.configPrefs.edit().putInt("volumen_musica", progress).apply();
                return;
            default:
                this.activity.configPrefs.edit().putInt("volumen_efectos", progress).apply();
                return;
        }
    }
}

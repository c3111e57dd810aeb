/*
 * Reacts to a toggle by kind. Kinds 0 and 1 save the new checked state to ConfigActivity's
 * preferences under musica and sonido. Any other kind forwards the event unchanged to the listener
 * stored in a Chip's field n, and does nothing when that field is null.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.elredor.lamoscaevacion.ConfigActivity;
import com.google.android.material.chip.Chip;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so that one field can hold either a ConfigActivity or a Chip; the
     * kind decides which cast applies.
     */
    public final KeyEvent.Callback target;

    public SettingsSwitchListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((ConfigActivity) this.target).configPrefs.edit().putBoolean("musica", isChecked).apply();
                return;
            case 1:
                ((ConfigActivity) this.target).configPrefs.edit().putBoolean("sonido", isChecked).apply();
                return;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.target).n;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
        }
    }
}

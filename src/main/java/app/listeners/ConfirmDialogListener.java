/*
 * Handles the positive answer of a confirmation dialog for one of two hosts, picked by kind. Kind
 * 0, from InicioActivity, wipes every key in the given preferences and starts MainActivity with
 * reanudar false. Any other kind, from MainActivity, sets infinito_desbloqueado to true, returns
 * to InicioActivity and finishes the game screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elredor.lamoscaevacion.InicioActivity;
import com.elredor.lamoscaevacion.MainActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final f.h host;
    public final SharedPreferences prefs;

    public ConfirmDialogListener(f.h host, SharedPreferences prefs, int kind) {
        this.kind = kind;
        this.host = host;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                InicioActivity inicioActivity = (InicioActivity) host;
                // The clear is applied before the new game starts, so MainActivity starts with all
                // of these preferences removed.
                prefs.edit().clear().apply();
                Intent intent = new Intent(inicioActivity, MainActivity.class);
                intent.putExtra("reanudar", false);
                inicioActivity.startActivity(intent);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) host;
                prefs.edit().putBoolean("infinito_desbloqueado", true).apply();
                Intent intent = new Intent(mainActivity, InicioActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses an existing InicioActivity and drops the
                // activities above it from the back stack, instead of stacking a new menu screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent);
                mainActivity.finish();
                return;
            }
        }
    }
}

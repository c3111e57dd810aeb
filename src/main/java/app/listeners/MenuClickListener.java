/*
 * Dispatches clicks on InicioActivity's menu buttons by kind. Kinds 0 to 3 start MainActivity with
 * different extras: a new game, resume with reanudar true, boss level with nivel_boss, or endless
 * mode with nivel_infinito. Before each of these launches an interstitial may be shown, when
 * InicioActivity.pickRandomIndex() returns 1. Kinds 4 and 5 open ConfigActivity and InfoActivity,
 * and any other kind asks for confirmation before resetting endless progress.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elredor.lamoscaevacion.ConfigActivity;
import com.elredor.lamoscaevacion.InfoActivity;
import com.elredor.lamoscaevacion.InicioActivity;
import com.elredor.lamoscaevacion.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final InicioActivity activity;

    public MenuClickListener(InicioActivity inicioActivity, int kind) {
        this.kind = kind;
        this.activity = inicioActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The interstitial is requested before the game screen starts, and the launch goes
                // ahead whether or not an ad is shown.
                if (InicioActivity.pickRandomIndex() == 1) {
                    activity.showInterstitial();
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("partida", Context.MODE_PRIVATE);
                // A saved game in the partida preferences turns a new game into a confirmation
                // dialog. ConfirmDialogListener kind 0 then clears those preferences and starts
                // the game, while No leaves the save untouched.
                if (sharedPreferences.getBoolean("partidaDisponible", false)) {
                    new AlertDialog.Builder(activity).setTitle("Partida guardada").setMessage("Ya tienes una partida guardada. ¿Deseas comenzar una nueva? Esto eliminará tu progreso anterior.").setPositiveButton("Sí, comenzar nuevo juego", new ConfirmDialogListener(activity, sharedPreferences, 0)).setNegativeButton("No", null).show();
                    return;
                }
                // With no saved game, play starts directly with reanudar false.
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("reanudar", false);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                if (InicioActivity.pickRandomIndex() == 1) {
                    activity.showInterstitial();
                }
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("reanudar", true);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                if (InicioActivity.pickRandomIndex() == 1) {
                    activity.showInterstitial();
                }
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("reanudar", false);
                intent.putExtra("nivel_boss", true);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                if (InicioActivity.pickRandomIndex() == 1) {
                    activity.showInterstitial();
                }
                Intent intent = new Intent(activity, MainActivity.class);
                // Unlike the other launches, no reanudar extra is put here, so MainActivity gets
                // whatever default it reads for a missing extra.
                intent.putExtra("nivel_infinito", true);
                activity.startActivity(intent);
                return;
            }
            case 4: {
                activity.startActivity(new Intent(activity, ConfigActivity.class));
                return;
            }
            case 5: {
                activity.startActivity(new Intent(activity, InfoActivity.class));
                return;
            }
            default: {
                // Confirmation goes to DialogActionListener kind 9; Cancelar has a null listener
                // and only closes the dialog.
                new AlertDialog.Builder(activity).setTitle("¿Reiniciar progreso?").setMessage("Esto borrará tu progreso actual en el modo infinito. ¿Estás seguro?").setPositiveButton("Sí, borrar", new DialogActionListener(activity, 9)).setNegativeButton("Cancelar", null).show();
                return;
            }
        }
    }
}

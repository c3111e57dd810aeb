/*
 * Handles clicks on InfoActivity's buttons by kind. Kinds 0 to 3 each pass a fixed external web
 * page to openUrl, kind 4 shows a how-to-play dialog in Spanish, and any other kind finishes the
 * activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elredor.lamoscaevacion.InfoActivity;

public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoActivity activity;

    public InfoClickListener(InfoActivity infoActivity, int kind) {
        this.kind = kind;
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                activity.openUrl("https://www.facebook.com/sampleuser");
                return;
            }
            case 1: {
                activity.openUrl("https://www.instagram.com/sampleuser");
                return;
            }
            case 2: {
                activity.openUrl("https://www.tiktok.com/@sampleuser");
                return;
            }
            case 3: {
                activity.openUrl("https://www.youtube.com/@sampleuser");
                return;
            }
            case 4: {
                // The help text states the rules: three lives per game, retry from the last level,
                // four kinds of items, and ten levels followed by a final boss that unlocks
                // endless mode. The positive button has a null listener, so it only dismisses the
                // dialog.
                new AlertDialog.Builder(activity).setTitle("Cómo jugar").setMessage("🎮 Eres una pequeña nave (mosca) que debe esquivar las balas del soldado.\n\n🕹 Mueve tu nave tocando en cualquier parte de la pantalla.\n\n❤️ Tienes 3 vidas por partida. Al perderlas, puedes reintentar desde el último nivel.\n\n🧠 Recolecta ítems para ayudarte: corazones, relojes, calaveras y bombas.\n\n🏆 Supera los 10 niveles para ganar el juego. Después enfrentarás un jefe final y, si lo vences, desbloquearás un nivel infinito donde puedes seguir jugando sin fin.").setPositiveButton("Entendido", null).show();
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}

/*
 * Tapping a pickup that is still in the game layout removes it and passes its kind to
 * applyPowerUp. The indexOfChild check stops a later tap or contact from applying it twice.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

public final class IconClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView icon;
    public final int kind;

    public IconClickListener(MainActivity mainActivity, ImageView imageView, int kind) {
        this.activity = mainActivity;
        this.icon = imageView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (activity.gameLayout.indexOfChild(icon) != -1) {
            activity.gameLayout.removeView(icon);
            activity.applyPowerUp(this.kind);
        }
    }
}

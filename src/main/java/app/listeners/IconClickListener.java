package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elredor.lamoscaevacion.MainActivity;

public final class IconClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ImageView icon;
    public final int kind;

    public IconClickListener(MainActivity mainActivity, ImageView imageView, int i) {
        this.activity = mainActivity;
        this.icon = imageView;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ViewGroup viewGroup = mainActivity.gameLayout;
        ImageView imageView = this.icon;
        // Applies the power-up only while the icon is still in the layout, so a repeat click, or a
        // click after it was removed, does nothing.
        if (viewGroup.indexOfChild(imageView) != -1) {
            mainActivity.gameLayout.removeView(imageView);
            mainActivity.applyPowerUp(this.kind);
        }
    }
}

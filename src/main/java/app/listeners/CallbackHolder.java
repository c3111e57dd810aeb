package app.listeners;

import androidx.fragment.app.F;

import com.elredor.lamoscaevacion.MainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Agrupa un estado activado, una lista de callbacks y el propietario
 * (actividad o fragmento) que los registra.
 */
public final class CallbackHolder {
    /**
     * The activity constructor starts enabled with type 0, and the other starts disabled with type
     * 1. callbacks is copy-on-write, so iterating it while it changes sees a snapshot and does not
     * throw.
     */
    public androidx.activity.x_2 cancellable;
    public int type;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public CallbackHolder(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public CallbackHolder(MainActivity mainActivity) {
        this(true);
        this.type = 0;
        this.owner = mainActivity;
    }

    public CallbackHolder(F f) {
        this(false);
        this.type = 1;
        this.owner = f;
    }
}

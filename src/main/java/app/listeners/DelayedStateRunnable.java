package app.listeners;

import com.elredor.lamoscaevacion.MainActivity;

public final class DelayedStateRunnable implements Runnable {
    public final MainActivity activity;
    public final int pendingSpawnDelay;
    public final int pendingHazardRate;
    public final int pendingMaxHazards;

    public DelayedStateRunnable(MainActivity mainActivity, int spawnDelay, int hazardRate, int maxHazards) {
        this.activity = mainActivity;
        this.pendingSpawnDelay = spawnDelay;
        this.pendingHazardRate = hazardRate;
        this.pendingMaxHazards = maxHazards;
    }

    /**
     * Endless mode adopts the captured spawn delay, hazard rate and max hazards. Normal levels
     * ignore them and take their settings from configureLevel.
     */
    @Override
    public final void run() {
        if (activity.endlessMode) {
            activity.spawnDelayMillis = this.pendingSpawnDelay;
            activity.hazardRate = this.pendingHazardRate;
            activity.maxHazards = this.pendingMaxHazards;
        } else {
            activity.configureLevel();
        }
    }
}

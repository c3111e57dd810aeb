package app.listeners;

/**
 * Handed to the ads initialisation by RunnableTask kind 0; the menu waits for nothing from it.
 */
public final class AdsInitListener {
}

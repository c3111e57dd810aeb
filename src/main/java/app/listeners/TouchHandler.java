package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import a2.AlphaTarget;

import com.elredor.lamoscaevacion.MainActivity;

/**
 * Mode 0 drags the fly. Any other mode treats the target as an AlphaTarget that reacts to taps.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                // Arrastre horizontal de la mosca, limitado al ancho de la pantalla
                MainActivity activity = (MainActivity) this.target;
                if (!activity.paused) {
                    int action = event.getAction();
                    // DOWN only records the anchor. MOVE applies the delta since the last event,
                    // so the fly moves relative to the finger and never jumps to it.
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            float deltaX = event.getX() - activity.lastTouchX;
                            activity.lastTouchX = event.getX();
                            float newX = activity.dropImage.getX() + deltaX;
                            // Keeps the fly inside [0, screenWidth - width], e.g. 1080 and 150
                            // give 0..930.
                            float clampedX = Math.max(0.0F, Math.min(activity.screenWidth - activity.dropImage.getWidth(), newX));
                            activity.dropImage.setX(clampedX);
                        }
                    } else {
                        activity.lastTouchX = event.getX();
                    }
                }
                return true;
            }
            default: {
                AlphaTarget alphaTarget = (AlphaTarget) this.target;
                // On UP, tapArmed stays set into refresh only if the previous tap was 0 to 300
                // ms ago. A negative gap counts as not armed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long sinceLastTap = System.currentTimeMillis() - alphaTarget.lastTapMillis;
                    if ((sinceLastTap >= 0 && sinceLastTap <= 300) ? false : true) {
                        alphaTarget.tapArmed = false;
                    }
                    alphaTarget.refresh();
                    alphaTarget.tapArmed = true;
                    alphaTarget.lastTapMillis = System.currentTimeMillis();
                }
                // Returns false so the view's own click handling still receives the event.
                return false;
            }
        }
    }
}

/*
 * Routes a click to one of five actions chosen by the integer kind fixed at construction, casting
 * the shared Object target to the class that kind expects. Kind 0 closes a ConfigActivity, kind 1
 * pauses and saves a MainActivity game, kinds 2 to 4 act on text-field helper objects, and any
 * other kind goes to an object from the material date-picker package. A kind paired with a target
 * of another class fails with ClassCastException on the first click, not at construction.
 */
package app.listeners;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elredor.lamoscaevacion.ConfigActivity;
import com.elredor.lamoscaevacion.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 4 each have their own branch, and every other
     * value takes the default branch.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ConfigActivity) this.target).finish();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // Save, pause and dialog run only while the game is not already paused, so
                // clicking again on a paused game shows no second dialog.
                if (!mainActivity.paused) {
                    mainActivity.saveGame();
                    mainActivity.pauseGame();
                    mainActivity.showPauseDialog();
                }
                // In endless mode, progress is saved on every click, even when the game was
                // already paused.
                if (mainActivity.endlessMode) {
                    mainActivity.saveEndlessProgress();
                    return;
                }
                return;
            case 2:
                a2.d clearTextDelegate = (a2.d) this.target;
                EditText editText = clearTextDelegate.i;
                // Without an EditText, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 3:
                ((a2.i_2) this.target).u();
                return;
            case 4:
                a2.v_2 visibilityAwareImageButton = (a2.v_2) this.target;
                TextView textView = visibilityAwareImageButton.f;
                if (textView != null) {
                    // The caret offset is read before the transformation changes and put back
                    // afterwards when it is 0 or more, so toggling does not move it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = visibilityAwareImageButton.f;
                    // Toggles masking: text without a PasswordTransformationMethod gets one and is
                    // hidden, while masked text gets null and is shown.
                    if (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        visibilityAwareImageButton.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        visibilityAwareImageButton.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        visibilityAwareImageButton.f.setSelection(selectionEnd);
                    }
                    visibilityAwareImageButton.q();
                    return;
                }
                return;
            default:
                ((com.google.android.material.datepicker.k_2) this.target).H();
                throw null;
        }
    }
}

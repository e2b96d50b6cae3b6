package unnamed;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

/**
 * Keeps a dropdown's end icon in step with its popup, through MultiTaskRunnable type 13.
 */
public final class DropdownController {
    public final AutoCompleteTextView autoCompleteView;
    public final CompoundButton endIcon;
    public boolean popupShowing;

    public DropdownController(AutoCompleteTextView autoCompleteView, CompoundButton endIcon) {
        this.autoCompleteView = autoCompleteView;
        this.endIcon = endIcon;
    }

    public final void updateDropdownShowing(boolean showing) {
        endIcon.setChecked(showing);
    }
}

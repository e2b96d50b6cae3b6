/*
 * Turns a checked period button into Calendar.AM or Calendar.PM and passes that value to f on the
 * timepicker view's j field.
 */
package unnamed;

import com.shreedeepshipping.freight.R;

import java.util.Calendar;

public final class TimePickerPeriodListener implements CheckedChangeListener {
    public final com.google.android.material.timepicker.h timePickerView;

    public TimePickerPeriodListener(com.google.android.material.timepicker.h timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public final void onChecked(int checkedId, boolean isChecked) {
        // Unchecked events are ignored, so only the button that becomes checked sets the period.
        if (isChecked) {
            // The PM button selects PM, any other button AM.
            int value = checkedId == R.id.material_clock_period_pm_button ? Calendar.PM : Calendar.AM;
            this.timePickerView.j.f(value);
        }
    }
}

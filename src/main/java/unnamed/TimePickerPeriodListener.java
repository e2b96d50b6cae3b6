package unnamed;

import com.shreedeepshipping.freight.R;

public final class TimePickerPeriodListener implements CheckedChangeListener {
    public final com.google.android.material.timepicker.h timePickerView;

    public TimePickerPeriodListener(com.google.android.material.timepicker.h timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public final void onChecked(int checkedId, boolean isChecked) {
        // Unchecked events are ignored, so only the newly checked button sets the period.
        if (isChecked) {
            // The PM button selects period 1, any other button period 0.
            int value = checkedId == R.id.material_clock_period_pm_button ? 1 : 0;
            this.timePickerView.j.f(value);
        }
    }
}

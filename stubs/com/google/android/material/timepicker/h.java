// Stand-in for Material Components' time picker presenter: its time model, and d resets its
// checked state.
package com.google.android.material.timepicker;

import unnamed.PickerPresenter;

public class h implements PickerPresenter {
    public final TimeModel j = new TimeModel();
    public boolean checked;

    public void d() {
        checked = false;
    }
}

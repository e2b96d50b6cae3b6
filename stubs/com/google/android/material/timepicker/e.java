// Stand-in for Material Components' time picker dialog: its active presenter.
package com.google.android.material.timepicker;

import unnamed.PickerPresenter;

public class e {
    public PickerPresenter z0;
}

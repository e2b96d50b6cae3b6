// Stand-in for Material Components' time model: f keeps the period.
package com.google.android.material.timepicker;

public class TimeModel {
    public int period;

    public void f(int period) {
        this.period = period;
    }
}

// Stand-in for Material Components' MaterialButton: a is counted.
package com.google.android.material.button;

public class MaterialButton {
    public int calls;

    public static void a(MaterialButton button) {
        button.calls++;
    }
}

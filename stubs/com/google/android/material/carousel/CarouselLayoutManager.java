// Stand-in for Material Components' CarouselLayoutManager: m0 is counted.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int calls;

    public void m0() {
        calls++;
    }
}

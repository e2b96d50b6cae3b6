// Stand-in for React Native's WindowUtilKt: the edge-to-edge flag is not used here.
package com.facebook.react.views.view;

import android.app.Activity;

public class WindowUtilKt {
    public static void updateEdgeToEdgeFeatureFlag(Activity activity) {
    }
}

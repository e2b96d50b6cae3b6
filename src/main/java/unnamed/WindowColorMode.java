/*
 * Asks a window to render in wide colour gamut mode through Window.setColorMode.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.view.Window;

/**
 * Window colour mode helpers.
 */
public final class WindowColorMode {
    public static void enableWideColorGamut(Window window) {
        window.setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
    }
}

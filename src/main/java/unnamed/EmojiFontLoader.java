/*
 * Fetches the emoji font through the provider, always using the context it was built with. The
 * lock guards loadCallback, and cleanUp clears the callback while holding it.
 */
package unnamed;

import android.content.Context;

/**
 * Loads the emoji font through MultiTaskRunnable type 17. The caller sets loadCallback.
 */
public final class EmojiFontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequestProvider fontProvider;
    public EmojiLoadCallback loadCallback;

    public EmojiFontLoader(Context context, FontRequestProvider fontProvider) {
        this.context = context;
        this.fontProvider = fontProvider;
    }

    public final FontResult fetchFont() {
        return fontProvider.fetchFont(context);
    }

    public final void cleanUp() {
        synchronized (lock) {
            loadCallback = null;
        }
    }
}

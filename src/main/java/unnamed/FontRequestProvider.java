package unnamed;

import android.content.Context;

/**
 * The downloadable-fonts provider an EmojiFontLoader asks for its font.
 */
public interface FontRequestProvider {
    public abstract FontResult fetchFont(Context context);
}

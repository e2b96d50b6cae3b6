package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/**
 * Makes a Typeface from fetched fonts.
 */
public final class TypefaceFactory {
    /**
     * Uses the first font's file; null when no Typeface can be made from it.
     */
    public final Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        try {
            return Typeface.create(Typeface.createFromFile(new File(fonts[0].uri.getPath())), style);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

package unnamed;

import android.net.Uri;

/**
 * A fetched font: result code 0 means the font at uri can be used.
 */
public final class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}

// Stand-in for the system's downloadable-fonts provider: answers from a font file on disk.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileFontProvider implements FontRequestProvider {
    public final File file;

    public FileFontProvider(File file) {
        this.file = file;
    }

    @Override
    public FontResult fetchFont(Context context) {
        return new FontResult(file.isFile() ? 0 : 1, Uri.fromFile(file));
    }
}

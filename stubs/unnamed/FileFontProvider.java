// Stand-in for the system's downloadable-fonts provider: answers from a font file on disk.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.FontsContract;

import java.io.File;

public class FileFontProvider implements FontRequestProvider {
    public final File file;

    public FileFontProvider(File file) {
        this.file = file;
    }

    @Override
    public FontResult fetchFont(Context context) {
        int resultCode = file.isFile() ? FontsContract.Columns.RESULT_CODE_OK
                : FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND;
        return new FontResult(resultCode, Uri.fromFile(file));
    }
}

/*
 * Maps a font file, reached through a content URI, into a read-only memory buffer.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps font files into memory.
 */
public final class FontFiles {

    /**
     * Maps the file at uri read-only; null when it can't.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Both the descriptor and the stream are closed on exit, and a buffer mapped from the
        // channel stays usable after the channel closes.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            // A missing file, a URI that can't be opened or a failed map all end here, so callers
            // check for null instead of catching.
            return null;
        }
    }
}

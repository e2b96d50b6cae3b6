package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads the emoji metadata from an OpenType font's meta table.
 */
public final class MetadataReader {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"

    public static EmojiMetadata read(ByteBuffer font) throws IOException {
        // Table directory: numTables at 4, then 16-byte records from 12.
        int numTables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + 16 * i;
            if (font.getInt(record) != META_TAG) {
                continue;
            }
            int meta = font.getInt(record + 8);
            // meta header: version, flags, reserved, dataMapsCount, then 12-byte maps.
            int maps = font.getInt(meta + 12);
            for (int k = 0; k < maps; k++) {
                int map = meta + 16 + 12 * k;
                if (font.getInt(map) == EMJI_TAG) {
                    ByteBuffer data = font.duplicate();
                    data.position(meta + font.getInt(map + 4));
                    data.limit(data.position() + font.getInt(map + 8));
                    return new EmojiMetadata(data.slice());
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}

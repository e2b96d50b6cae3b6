package unnamed;

import java.nio.ByteBuffer;

/**
 * The Emji data of a font's meta table.
 */
public final class EmojiMetadata {
    public final ByteBuffer data;

    public EmojiMetadata(ByteBuffer data) {
        this.data = data;
    }
}

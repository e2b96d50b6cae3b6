package unnamed;

import android.graphics.Typeface;

/**
 * A loaded emoji font: its Typeface and its emoji metadata.
 */
public final class EmojiMetadataRepository {
    public final Typeface typeface;
    public final EmojiMetadata metadata;

    public EmojiMetadataRepository(Typeface typeface, EmojiMetadata metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}

package unnamed;

/**
 * Told the outcome of an emoji font load.
 */
public interface EmojiLoadCallback {
    public abstract void onLoaded(EmojiMetadataRepository repository);

    public abstract void onFailed(Throwable throwable);
}

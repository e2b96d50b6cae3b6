package unnamed;

/**
 * Told when a button of a toggle group is checked or unchecked.
 */
public interface CheckedChangeListener {
    public abstract void onChecked(int checkedId, boolean isChecked);
}

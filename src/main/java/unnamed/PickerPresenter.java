package unnamed;

/**
 * A presenter of a time picker.
 */
public interface PickerPresenter {
}

/*
 * Robolectric tests for widget glue, run through MultiTaskRunnable and a listener. They check that
 * the time picker period follows the checked button, that the picker dialog resets its presenter
 * only when that presenter is an h, that a dropdown copies its popup state to a checkbox, and that
 * a deferred runnable runs once and is kept if it throws. A final test checks that a set of
 * single-call targets each receive exactly one call. The targets are stubs or lambdas that record
 * calls or flip a field, so each assertion reads that recorded state.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.timepicker.e;
import com.google.android.material.timepicker.h;
import com.shreedeepshipping.freight.R;

import expo.modules.webview.DomWebView;

import io.github.expo.kolibri.Cleaner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Test
    public void periodFollowsCheckedButton() {
        h picker = new h();
        TimePickerPeriodListener listener = new TimePickerPeriodListener(picker);
        // Checking the PM button sets period 1.
        listener.onChecked(R.id.material_clock_period_pm_button, true);
        assertEquals(1, picker.j.period);
        // An unchecked event is ignored, so the period stays 1 even though the id differs.
        listener.onChecked(R.id.material_clock_period_pm_button + 1, false);
        assertEquals(1, picker.j.period);
        // Checking any other button id, here the PM id plus one, sets period 0.
        listener.onChecked(R.id.material_clock_period_pm_button + 1, true);
        assertEquals(0, picker.j.period);
    }

    @Test
    public void presenterIsResetOnlyWhenItIsTheTimePicker() {
        e dialog = new e();
        h picker = new h();
        picker.checked = true;
        dialog.z0 = picker;
        new MultiTaskRunnable(21, dialog).run();
        assertFalse(picker.checked);
        // An anonymous PickerPresenter is not an h, so the run must leave it alone; the test
        // passes as long as nothing throws.
        dialog.z0 = new PickerPresenter() {
        };
        new MultiTaskRunnable(21, dialog).run();
    }

    @Test
    public void dropdownStateFollowsPopup() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] showing = {true};
        DropdownController dropdown = new DropdownController(new AutoCompleteTextView(context) {
            @Override
            public boolean isPopupShowing() {
                return showing[0];
            }
        }, new CheckBox(context));
        // Each run copies isPopupShowing into popupShowing and into the end icon's checked state,
        // in both directions.
        new MultiTaskRunnable(13, dropdown).run();
        assertTrue(dropdown.popupShowing);
        assertTrue(dropdown.endIcon.isChecked());
        showing[0] = false;
        new MultiTaskRunnable(13, dropdown).run();
        assertFalse(dropdown.popupShowing);
        assertFalse(dropdown.endIcon.isChecked());
    }

    @Test
    public void deferredRunnableRunsOnceUnlessItThrows() {
        DeferredTask task = new DeferredTask();
        int[] runs = new int[1];
        task.pendingRunnable = () -> runs[0]++;
        new MultiTaskRunnable(5, task).run();
        // The second run finds pendingRunnable null and does nothing, so the runnable runs once.
        new MultiTaskRunnable(5, task).run();
        assertEquals(1, runs[0]);
        assertNull(task.pendingRunnable);

        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        task.pendingRunnable = failing;
        // A throwing runnable leaves the field as it was, so pendingRunnable is cleared only after
        // a run that returns normally.
        assertThrows(IllegalStateException.class, () -> new MultiTaskRunnable(5, task).run());
        assertSame(failing, task.pendingRunnable);
    }

    @Test
    public void oneCallTypesReachTheirTarget() {
        List<String> calls = new ArrayList<>();
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        Cleaner cleaner = new Cleaner();
        MaterialButton button = new MaterialButton();
        DomWebView webView = new DomWebView();
        ScheduledFlag flag = new ScheduledFlag();
        // The flag starts scheduled so that the run can be seen to clear it.
        flag.scheduled = true;
        new MultiTaskRunnable(1, carousel).run();
        new MultiTaskRunnable(2, cleaner).run();
        new MultiTaskRunnable(3, (RefreshTarget) animate -> calls.add("refresh " + animate)).run();
        new MultiTaskRunnable(4, (OptionsMenuHost) () -> calls.add("menu")).run();
        new MultiTaskRunnable(6, new PendingUpdate(() -> calls.add("update"))).run();
        new MultiTaskRunnable(11, webView).run();
        new MultiTaskRunnable(12, flag).run();
        new MultiTaskRunnable(19, (PendingAction) () -> calls.add("execute")).run();
        new MultiTaskRunnable(20, button).run();
        new MultiTaskRunnable(23, (MountController) () -> calls.add("mount")).run();
        new MultiTaskRunnable(26, (AnchorState) () -> calls.add("anchor")).run();
        // The lambda targets must be called in the order of the runs, with refresh receiving
        // animate true.
        assertEquals(List.of("refresh true", "menu", "update", "execute", "mount", "anchor"), calls);
        // Each counting stub was called exactly once.
        assertEquals(List.of(1, 1, 1, 1), List.of(carousel.calls, cleaner.calls, webView.calls, button.calls));
        assertFalse(flag.scheduled);
    }
}

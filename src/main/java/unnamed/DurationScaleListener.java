package unnamed;

import android.animation.ValueAnimator;

/**
 * Puts the system animator duration scale into its handler.
 */
public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler handler;

    public DurationScaleListener(AnimationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(float scale) {
        handler.durationScale = scale;
    }
}

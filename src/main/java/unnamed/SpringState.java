package unnamed;

/**
 * A spring's value and velocity after a step.
 */
public final class SpringState {
    public final float value;
    public final float velocity;

    public SpringState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}

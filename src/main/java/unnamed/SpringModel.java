/*
 * Finds a damped spring's value and velocity after a given time in closed form, without stepping.
 * The state is shifted so the spring rests at zero, the damping ratio picks one of three
 * solutions, and the result is shifted back.
 */
package unnamed;

/**
 * A damped spring of unit mass pulling toward finalPosition.
 */
public final class SpringModel {
    public final double stiffness;
    public final double dampingRatio;
    public final double valueThreshold;
    public final double velocityThreshold;
    public double finalPosition;

    public SpringModel(double finalPosition, double stiffness, double dampingRatio,
            double valueThreshold, double velocityThreshold) {
        this.finalPosition = finalPosition;
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
        this.valueThreshold = valueThreshold;
        this.velocityThreshold = velocityThreshold;
    }

    /**
     * Solves the spring from value and velocity (per second) over elapsedMillis.
     */
    public final SpringState updateValues(float value, float velocity, long elapsedMillis) {
        // Velocity is per second, so milliseconds become seconds: 16 ms gives 0.016.
        double t = elapsedMillis / 1000.0;
        double x0 = value - finalPosition;
        // For unit mass the natural frequency is sqrt(stiffness): stiffness 400 gives omega 20.
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double x;
        double v;
        // Overdamped: two real decay rates, with a and b fitted so that x(0) = x0 and x'(0) =
        // velocity.
        if (zeta > 1) {
            double root = omega * Math.sqrt(zeta * zeta - 1);
            double rFast = -zeta * omega - root;
            double rSlow = -zeta * omega + root;
            double b = (velocity - rFast * x0) / (rSlow - rFast);
            double a = x0 - b;
            double fast = a * Math.exp(rFast * t);
            double slow = b * Math.exp(rSlow * t);
            x = fast + slow;
            v = rFast * fast + rSlow * slow;
        } else if (zeta == 1) {
            double b = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (x0 + b * t) * decay;
            v = (b - omega * (x0 + b * t)) * decay;
        } else {
            // Underdamped: the spring oscillates at the damped frequency inside a decaying
            // envelope.
            double damped = omega * Math.sqrt(1 - zeta * zeta);
            double b = (velocity + zeta * omega * x0) / damped;
            double decay = Math.exp(-zeta * omega * t);
            double cos = Math.cos(damped * t);
            double sin = Math.sin(damped * t);
            x = decay * (x0 * cos + b * sin);
            v = decay * ((damped * b - zeta * omega * x0) * cos - (zeta * omega * b + damped * x0) * sin);
        }
        // Adds finalPosition back, undoing the shift to a rest point of zero.
        return new SpringState((float) (x + finalPosition), (float) v);
    }
}

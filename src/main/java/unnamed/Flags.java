/*
 * One shared, replaceable instance holds the flags; bridgeless starts false until set.
 */
package unnamed;

/**
 * The feature flags in force.
 */
public final class Flags {
    public static Flags provider = new Flags();

    public boolean bridgelessArchitecture;

    public final boolean enableBridgelessArchitecture() {
        return bridgelessArchitecture;
    }
}

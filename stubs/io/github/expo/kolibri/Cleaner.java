// Stand-in for the Expo kolibri Cleaner: a is counted.
package io.github.expo.kolibri;

public class Cleaner {
    public int calls;

    public static void a(Cleaner cleaner) {
        cleaner.calls++;
    }
}

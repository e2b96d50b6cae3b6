// Stand-in for React Native's FabricUIManager: the mount report state and its static accessors.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

import unnamed.MountingUiManager;

/**
 * This stub only holds plain fields and static accessors; React Native's FabricUIManager actually
 * mounts views.
 */
public class FabricUIManager implements MountingUiManager {
    public FabricUIManagerBinding binding;
    public List<Integer> surfaceIdsWaitingForMount = new ArrayList<>();
    public boolean mountReportScheduled;
    public boolean destroyed;

    public static void k(FabricUIManager m, boolean scheduled) {
        m.mountReportScheduled = scheduled;
    }

    public static List<Integer> i(FabricUIManager m) {
        return m.surfaceIdsWaitingForMount;
    }

    public static void l(FabricUIManager m, List<Integer> ids) {
        m.surfaceIdsWaitingForMount = ids;
    }

    public static FabricUIManagerBinding b(FabricUIManager m) {
        return m.binding;
    }

    public static boolean c(FabricUIManager m) {
        return m.destroyed;
    }
}

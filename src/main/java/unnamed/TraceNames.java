package unnamed;

/**
 * Makes names fit android.os.Trace.
 */
public final class TraceNames {

    /**
     * The name cut to Trace's 127-character limit.
     */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}

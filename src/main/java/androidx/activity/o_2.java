/*
 * A static entry that turns on edge-to-edge drawing for an activity with the library's default
 * system bar styles.
 */
package androidx.activity;

/**
 * The shrunk name of EdgeToEdge's static enable(activity) with its default bar styles (mask 3 =
 * both styles left at their defaults).
 */
public final class o_2 {

    private o_2() {
    }

    /** EdgeToEdge.enable(activity) */
    public static void a(ComponentActivity activity, SystemBarStyle statusBarStyle, int defaults) {
        EdgeToEdge.enable(activity);
    }
}

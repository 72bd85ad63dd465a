package app.picker;

import model.Mode;
import util.ModeCompanion;

public abstract class ModeSwitchMap {
    // Maps Mode ordinals to the case labels of switches over Mode
    public static final int[] $SwitchMap$model$Mode;

    static {
        // Each entry has its own try. If a Mode constant is missing at runtime, only its slot
        // stays 0, and 0 matches no case label. Ordinal 0 always maps to 0.
        int[] map = new int[Mode.values().length];
        try {
            ModeCompanion companion = Mode.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeCompanion companion = Mode.Companion;
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ModeCompanion companion = Mode.Companion;
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$model$Mode = map;
    }
}

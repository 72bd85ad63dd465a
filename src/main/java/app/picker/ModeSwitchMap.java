package app.picker;

import app.error.ApiErrorCode;

public abstract class ModeSwitchMap {
    // Maps ApiErrorCode ordinals to the case labels of switches over ApiErrorCode
    public static final int[] apiErrorCodeMap;

    static {
        // Each entry has its own try. If an ApiErrorCode constant is missing at runtime, only its slot
        // stays 0, and 0 matches no case label. Ordinal 0 always maps to 0.
        int[] map = new int[ApiErrorCode.values().length];
        try {
            ApiErrorCode.Companion companion = ApiErrorCode.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ApiErrorCode.Companion companion = ApiErrorCode.Companion;
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ApiErrorCode.Companion companion = ApiErrorCode.Companion;
            map[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        apiErrorCodeMap = map;
    }
}

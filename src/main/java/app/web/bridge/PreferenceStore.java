/*
 * Reads and writes app settings in one SharedPreferences file, keyed by each PrefKey's name().
 * Selections such as area, prefecture, destination, lodging and departure point are stored as Gson
 * JSON strings. Most of their setters write an empty string for null, and the getters parse the
 * string back, falling back to a fixed default object when it is empty, parses to null or throws.
 * Scalar reads never fail on a missing key: they give false, -1, the empty string, a caller's
 * default or a per-key value such as region id "10". Several methods only forward to others, so
 * changing one reading rule changes every method that forwards to it.
 */
package app.web.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

import util.ArgsUtils;
import util.types.Failure;
import jp.co.norladex.elnolio.domain.repository.entity.ModelType;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;
import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;
import jp.co.norladex.elnolio.domain.utils.PreferenceUtil$getRecommendPopLastSuccessTimeMap$type$1;

import kotlin.text.StringsKt;

/**
 * Every value lives in the private "elnolioData" file. Writes use apply(), so they are visible to
 * reads at once, but reach disk asynchronously.
 */
public final class PreferenceStore {

    public final Context context;
    /**
     * All reads and writes in this class go through this application context; the context field is
     * kept as it was passed.
     */
    public final Context appContext;

    public PreferenceStore(Context context) {
        this.context = context;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Static form that takes the store as an argument; a missing key reads as false, so a stored
     * false and a key never set look the same.
     */
    public static boolean getBoolean2(PreferenceStore store, PrefKey key) {
        return store.appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getBoolean(key.name(), false);
    }

    /**
     * A missing key reads as -1, so a stored -1 cannot be told apart from no value; getLong
     * forwards here.
     */
    public static long getLong2(PreferenceStore store, PrefKey key) {
        return store.appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getLong(key.name(), -1);
    }

    /**
     * ArgsUtils.editPreferences supplies the editor for the shared file, and apply() makes the
     * value readable at once.
     */
    public void putLong(PrefKey prefKey, long value) {
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", Context.MODE_PRIVATE);
        editor.putLong(prefKey.name(), value);
        editor.apply();
    }

    /**
     * Unlike the other setters there is no null check: Gson writes null as the text "null", which
     * getPointOfDeparture parses back to null and so replaces with its default.
     */
    public void setPointOfDeparture(ModelType modelType) {
        putString(PrefKey.POINT_OF_DEPARTURE, new Gson().toJson(modelType));
    }

    /**
     * Null stores the empty string, which getPrefecture treats as unset and answers with its
     * default object.
     */
    public void setPrefecture(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.PREFECTURE, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.PREFECTURE, "");
    }

    public void setPrefectureHotelsInns(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.PREFECTURE_HOTELS_INNS, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.PREFECTURE_HOTELS_INNS, "");
    }

    /**
     * SharedPreferences stores a null value as a removal, so getString would then return its empty
     * default.
     */
    public void putString(PrefKey prefKey, String value) {
        final SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", Context.MODE_PRIVATE);
        editor.putString(prefKey.name(), value);
        editor.apply();
    }

    /**
     * Example: nothing stored gives "", which skips parsing and returns the default area; "null"
     * parses to null and is replaced by the same default; malformed JSON throws inside the try and
     * also leaves the default.
     */
    public ObjectArea getArea() {
        ObjectArea objectArea = new ObjectArea("", "", "エリア");
        String json = getString(PrefKey.AREA);
        try {
            if (json != null && json.length() != 0) {
                objectArea = new Gson().fromJson(json, ObjectArea.class);
                // Gson returns null for the JSON literal null, so this check keeps the method from
                // returning null.
                if (objectArea == null) {
                    objectArea = new ObjectArea("", "", "エリア");
                }
            }
        } catch (Exception unused) {
        }
        return objectArea;
    }

    /**
     * Same parse-and-fallback steps as getArea, with the hotel key and a different default label.
     */
    public ObjectArea getAreaHotelsInns() {
        ObjectArea objectArea = new ObjectArea("", "", "指定なし");
        String json = getString(PrefKey.AREA_HOTELS_INNS);
        try {
            if (json != null && json.length() != 0) {
                objectArea = new Gson().fromJson(json, ObjectArea.class);
                if (objectArea == null) {
                    objectArea = new ObjectArea("", "", "指定なし");
                }
            }
        } catch (Exception unused) {
        }
        return objectArea;
    }

    /**
     * Same parse-and-fallback steps as getArea, producing an ObjectDirection.
     */
    public ObjectDirection getDestination() {
        ObjectDirection objectDirection = new ObjectDirection("", "方面");
        String json = getString(PrefKey.DESTINATION);
        try {
            if (json != null && json.length() != 0) {
                objectDirection = new Gson().fromJson(json, ObjectDirection.class);
                if (objectDirection == null) {
                    objectDirection = new ObjectDirection("", "方面");
                }
            }
        } catch (Exception unused) {
        }
        return objectDirection;
    }

    /**
     * A missing key returns defaultValue; getInt2 and the room-count getters all go through here.
     */
    public int getInt(PrefKey prefKey, int defaultValue) {
        return appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getInt(prefKey.name(), defaultValue);
    }

    /**
     * Same parse-and-fallback steps as getDestination, with the lodging key and its own default
     * label.
     */
    public ObjectDirection getLodging() {
        ObjectDirection objectDirection = new ObjectDirection("", "指定なし");
        String json = getString(PrefKey.LODGING);
        try {
            if (json != null && json.length() != 0) {
                objectDirection = new Gson().fromJson(json, ObjectDirection.class);
                if (objectDirection == null) {
                    objectDirection = new ObjectDirection("", "指定なし");
                }
            }
        } catch (Exception unused) {
        }
        return objectDirection;
    }

    /**
     * -1 marks an unset value: a stored 3 returns 3, while a missing key or a stored -1 returns 2.
     * A set value is read twice.
     */
    public int getNumberPeopleInRoom() {
        return getInt(PrefKey.NUMBER_PEOPLE_IN_ROOM, -1) != -1 ? getInt(PrefKey.NUMBER_PEOPLE_IN_ROOM, -1) : 2;
    }

    /**
     * Same rule as getNumberPeopleInRoom for the hotel key: unset or -1 gives 2.
     */
    public int getNumberPeopleInRoomHotelsInns() {
        return getInt(PrefKey.NUMBER_PEOPLE_IN_ROOM_HOTELS_INNS, -1) != -1 ? getInt(PrefKey.NUMBER_PEOPLE_IN_ROOM_HOTELS_INNS, -1) : 2;
    }

    /**
     * Same parse-and-fallback steps as getArea; a stored "null" from setPointOfDeparture(null)
     * also ends at this default.
     */
    public ObjectDeparture getPointOfDeparture() {
        ObjectDeparture objectDeparture = new ObjectDeparture("", "関西");
        String json = getString(PrefKey.POINT_OF_DEPARTURE);
        try {
            if (json != null && json.length() != 0) {
                objectDeparture = new Gson().fromJson(json, ObjectDeparture.class);
                if (objectDeparture == null) {
                    objectDeparture = new ObjectDeparture("", "関西");
                }
            }
        } catch (Exception unused) {
        }
        return objectDeparture;
    }

    /**
     * Same parse-and-fallback steps as getArea, producing an ObjectPrefecture.
     */
    public ObjectPrefecture getPrefecture() {
        ObjectPrefecture objectPrefecture = new ObjectPrefecture("", "", "都道府県");
        String json = getString(PrefKey.PREFECTURE);
        try {
            if (json != null && json.length() != 0) {
                objectPrefecture = new Gson().fromJson(json, ObjectPrefecture.class);
                if (objectPrefecture == null) {
                    objectPrefecture = new ObjectPrefecture("", "", "都道府県");
                }
            }
        } catch (Exception unused) {
        }
        return objectPrefecture;
    }

    public ObjectPrefecture getPrefectureHotelsInns() {
        ObjectPrefecture objectPrefecture = new ObjectPrefecture("", "", "指定なし");
        String json = getString(PrefKey.PREFECTURE_HOTELS_INNS);
        try {
            if (json != null && json.length() != 0) {
                objectPrefecture = new Gson().fromJson(json, ObjectPrefecture.class);
                if (objectPrefecture == null) {
                    objectPrefecture = new ObjectPrefecture("", "", "指定なし");
                }
            }
        } catch (Exception unused) {
        }
        return objectPrefecture;
    }

    /**
     * An empty stored name falls back on the region id: "10" gives one fixed label and any other
     * id gives the other. With nothing stored at all, getRegionId returns "10", so the first label
     * is used.
     */
    public String getPrefectureName() {
        String name = getString(PrefKey.PREFECTURE_NAME);
        String regionId = getRegionId();
        if (name == null || name.length() == 0) {
            return regionId.equals("10") ? "兵庫県"
                    : "福井県";
        }
        return name;
    }

    /**
     * Returns the parsed map only when the stored JSON is non-blank and parses to a non-null map;
     * otherwise it returns Collections.emptyMap(), which is immutable, so callers must copy it
     * before adding entries.
     */
    public Map<String, Long> getRecommendPopLastSuccessTimeMap() {
        String json = getString(PrefKey.RECOMMEND_POP_LAST_SUCCESS_TIME_MAP);
        Map map = java.util.Collections.emptyMap();
        if (json != null && !StringsKt.isBlank(json)) {
            // getType() supplies the Type that Gson parses the JSON into.
            Type type = new PreferenceUtil$getRecommendPopLastSuccessTimeMap$type$1().getType();
            Object f4 = null;
            try {
                f4 = (Map) new Gson().fromJson(json, type);
            } catch (Throwable th) {
                // Any Throwable from parsing is wrapped in a Failure instead of propagating.
                f4 = new Failure(th);
            }
            // A Failure, or JSON that parses to null, leaves map as the empty default.
            Map map2 = (Map) (f4 instanceof Failure ? null : f4);
            if (map2 != null) {
                map = map2;
            }
        }
        return map;
    }

    /** The key recommend pops are shown under: the selected region id. */
    public String getRecommendPopKey() {
        return getRegionId();
    }

    /**
     * A missing or empty selection gives "10"; getPrefectureName and getRecommendPopKey rely on
     * this default.
     */
    public String getRegionId() {
        final String string = getString(PrefKey.REGION_ID_SELECTED);
        if (string == null || string.equals("")) {
            return "10";
        }
        return string;
    }

    /** The selected area (region) name, as the area tab's analytics events send it: same as getRegionName. */
    public String getAreaName() {
        return getRegionName();
    }

    public String getRegionName() {
        // A missing or empty selection gives a fixed default name; getAreaName and getRegion
        // forward here.
        final String string = getString(PrefKey.REGION_NAME_SELECTED);
        if (string == null || string.equals("")) {
            return "せとうち";
        }
        return string;
    }

    public String getString(PrefKey prefKey) {
        // A missing key reads as "", which the getters above handle the same way as null.
        return appContext.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(prefKey.name(), "");
    }

    public String getUserId() {
        String userId = getString(PrefKey.USER_ID);
        // A missing id reads as "" and passes this check; only a null from getString throws
        // NullPointerException.
        Objects.requireNonNull(userId);
        return userId;
    }

    public String getWesterId() {
        String westerId = getString(PrefKey.WESTER_ID);
        Objects.requireNonNull(westerId);
        return westerId;
    }

    /**
     * After removal, reads return their defaults again, so removing REGION_ID_SELECTED makes
     * getRegionId return "10".
     */
    public void remove(PrefKey prefKey) {
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", Context.MODE_PRIVATE);
        editor.remove(prefKey.name());
        editor.apply();
    }

    /**
     * Null clears the stored area to "", so getArea returns its default again.
     */
    public void setArea(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.AREA, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.AREA, "");
    }

    public void setAreaHotelsInns(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.AREA_HOTELS_INNS, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.AREA_HOTELS_INNS, "");
    }

    /**
     * Written the same way as putLong; getBoolean2 reads the value back.
     */
    public void putBoolean(PrefKey prefKey, boolean value) {
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", Context.MODE_PRIVATE);
        editor.putBoolean(prefKey.name(), value);
        editor.apply();
    }

    public void setDestination(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.DESTINATION, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.DESTINATION, "");
    }

    /**
     * Written the same way as putLong; getInt and putInt2 use the same key name.
     */
    public void putInt(PrefKey prefKey, int value) {
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(appContext, "elnolioData", Context.MODE_PRIVATE);
        editor.putInt(prefKey.name(), value);
        editor.apply();
    }

    public void setLodging(ModelType modelType) {
        if (modelType != null) {
            putString(PrefKey.LODGING, new Gson().toJson(modelType));
            return;
        }
        putString(PrefKey.LODGING, "");
    }


    /** Same as getString (the name the hotel search uses). */
    public String getString2(PrefKey prefKey) {
        return getString(prefKey);
    }

    /** Same as getInt (the name the hotel search uses). */
    public int getInt2(PrefKey prefKey, int defaultValue) {
        return getInt(prefKey, defaultValue);
    }

    /** Same as putInt (the name the hotel search uses). */
    public void putInt2(PrefKey prefKey, int value) {
        putInt(prefKey, value);
    }

    /** Same as getLong2 (the name the hotel search uses): a missing key reads as -1. */
    public static long getLong(PreferenceStore store, PrefKey key) {
        return getLong2(store, key);
    }

    /** The selected region's name, as the travel tab's analytics events send it: same as getRegionName. */
    public String getRegion() {
        return getRegionName();
    }
}

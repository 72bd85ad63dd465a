/*
 * Captures Map<String, ? extends Long> as a runtime Gson type, so map values are read as Long.
 */
package jp.co.norladex.elnolio.domain.utils;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PreferenceUtil$getRecommendPopLastSuccessTimeMap$type$1 extends TypeToken<Map<String, ? extends Long>> {
}

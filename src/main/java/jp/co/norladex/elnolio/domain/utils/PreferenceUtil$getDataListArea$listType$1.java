/*
 * Empty TypeToken subclass whose generic supertype keeps List<? extends ObjectArea> readable at
 * runtime for Gson despite erasure.
 */
package jp.co.norladex.elnolio.domain.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectArea;

public final class PreferenceUtil$getDataListArea$listType$1 extends TypeToken<List<? extends ObjectArea>> {
}

/*
 * Exists only so its TypeToken supertype carries List<? extends ObjectDirection>, giving Gson the
 * element type at runtime.
 */
package jp.co.norladex.elnolio.domain.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectDirection;

public final class PreferenceUtil$getDataListDirection$listType$1 extends TypeToken<List<? extends ObjectDirection>> {
}

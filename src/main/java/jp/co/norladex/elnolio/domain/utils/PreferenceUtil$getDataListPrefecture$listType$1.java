/*
 * Empty subclass whose supertype holds List<? extends ObjectPrefecture>, so Gson can read the
 * list's element type after erasure.
 */
package jp.co.norladex.elnolio.domain.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectPrefecture;

public final class PreferenceUtil$getDataListPrefecture$listType$1 extends TypeToken<List<? extends ObjectPrefecture>> {
}

/*
 * Body-less subclass that lets Gson recover the full List<? extends ObjectDeparture> type at
 * runtime through its supertype.
 */
package jp.co.norladex.elnolio.domain.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import jp.co.norladex.elnolio.domain.repository.entity.ObjectDeparture;

public final class PreferenceUtil$getDataListDeparture$listType$1 extends TypeToken<List<? extends ObjectDeparture>> {
}

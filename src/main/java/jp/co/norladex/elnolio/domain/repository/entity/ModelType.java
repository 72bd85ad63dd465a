package jp.co.norladex.elnolio.domain.repository.entity;

/**
 * The kinds of place a travel search picks from: a departure region (ObjectDeparture), a direction
 * (ObjectDirection), a prefecture (ObjectPrefecture) or an area (ObjectArea). The search lists and
 * the stored choices (PreferenceStore, as Gson JSON) hold them under this one type.
 */
public interface ModelType {
}

/*
 * Wraps one LinkedHashMap that callers fill with different key types: migrations grouped by start
 * version, String-keyed data values, or StartStopToken objects keyed by WorkGenerationalId. The
 * constructor's kind picks insertion or access ordering. addMigrations builds a two-level index
 * from start version to a TreeMap of end version to migration. putValues turns primitive arrays
 * into boxed arrays before storing them. The last three methods treat the map as a token registry
 * that creates tokens lazily and removes them one at a time or by work spec id; each method casts
 * keys or values to its own types, so an instance must hold only the types its callers' methods
 * expect.
 */
package app.db;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import kotlin.jvm.internal.Reflection;

public final class MigrationContainer {
    /**
     * The map is untyped so that one class can serve every role, and its iteration order follows
     * the constructor's choice.
     */
    public final LinkedHashMap migrations;

    /**
     * Kinds 1, 2 and any other value give plain insertion order. Only kind 3 gives access order,
     * where each get or put of an existing key moves that entry to the end, so the reads in
     * getOrCreate would reorder iteration.
     */
    public MigrationContainer(int kind) {
        switch (kind) {
            case 1:
                this.migrations = new LinkedHashMap();
                break;
            case 2:
                this.migrations = new LinkedHashMap();
                break;
            case 3:
                // Access-ordered map
                this.migrations = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                this.migrations = new LinkedHashMap();
                break;
        }
    }

    /**
     * Entries are grouped by startVersion, with one TreeMap per start, so end versions iterate in
     * ascending order. A second migration with the same start and end replaces the first, because
     * put overwrites. For example, adding 1 to 3 and then 1 to 2 yields 1 mapped to {2, 3}.
     */
    public void addMigrations(final androidx.room.migration.Migration ... array) {
        x6.i.f(array, "migrations");
        for (final androidx.room.migration.Migration migration : array) {
            final int from = migration.startVersion;
            final int to = migration.endVersion;
            final Integer value = from;
            // The boxed start version is the key, so migrations with equal start versions share
            // one TreeMap.
            var migrationEntry = migrations.get(value);
            if (migrationEntry == null) {
                migrationEntry = new TreeMap();
                migrations.put(value, migrationEntry);
            }
            var targets = (TreeMap)migrationEntry;
            if (targets.containsKey(to)) {
                Objects.toString(targets.get(to));
                migration.toString();
            }
            targets.put(to, migration);
        }
    }

    /**
     * Copies every entry of hashMap into the map under its String key. Null values are stored as
     * null, and values of the listed scalar types, String, or boxed arrays are stored unchanged.
     * Boolean, byte, int, long, float and double primitive arrays are copied element by element
     * into new boxed arrays. Anything else throws IllegalArgumentException naming the key and
     * type, and entries stored before the failing one remain in the map.
     */
    public void putValues(final HashMap hashMap) {
        x6.i.f(hashMap, "values");
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            final String key = (String) entry.getKey();
            var value = entry.getValue();
            x6.i.f(key, "key");
            var entryValue = value;
            if (value != null) {
                final var valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
                // A match leaves entryValue as the original object, with no copy made.
                if (valueClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Byte.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE)) || valueClass.equals(Reflection.getOrCreateKotlinClass(String.class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Boolean[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Byte[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Integer[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Long[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Float[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(Double[].class)) || valueClass.equals(Reflection.getOrCreateKotlinClass(String[].class))) {
                    entryValue = value;
                }
                else if (valueClass.equals(Reflection.getOrCreateKotlinClass(boolean[].class))) {
                    final var list = (boolean[])value;
                    var tag = androidx.work.Logger.tagWithPrefix("Data");
                    final int length = ((boolean[])list).length;
                    final Boolean[] array = new Boolean[length];
                    // For example, {true, false} becomes a new Boolean[] {TRUE, FALSE}, and the
                    // original primitive array is not kept.
                    for (int i = 0; i < length; ++i) {
                        array[i] = list[i];
                    }
                    entryValue = array;
                }
                else if (valueClass.equals(Reflection.getOrCreateKotlinClass(byte[].class))) {
                    final var list2 = (byte[])value;
                    var tag2 = androidx.work.Logger.tagWithPrefix("Data");
                    final int length2 = ((byte[])list2).length;
                    final Byte[] array2 = new Byte[length2];
                    for (int j = 0; j < length2; ++j) {
                        array2[j] = list2[j];
                    }
                    entryValue = array2;
                }
                else if (valueClass.equals(Reflection.getOrCreateKotlinClass(int[].class))) {
                    final var list3 = (int[])value;
                    var tag3 = androidx.work.Logger.tagWithPrefix("Data");
                    final int length3 = ((int[])list3).length;
                    final Integer[] array3 = new Integer[length3];
                    for (int k = 0; k < length3; ++k) {
                        array3[k] = list3[k];
                    }
                    entryValue = array3;
                }
                else if (valueClass.equals(Reflection.getOrCreateKotlinClass(long[].class))) {
                    final var list4 = (long[])value;
                    var tag4 = androidx.work.Logger.tagWithPrefix("Data");
                    final int length4 = ((long[])list4).length;
                    final Long[] array4 = new Long[length4];
                    for (int l = 0; l < length4; ++l) {
                        array4[l] = list4[l];
                    }
                    entryValue = array4;
                }
                else if (valueClass.equals(Reflection.getOrCreateKotlinClass(float[].class))) {
                    final var list5 = (float[])value;
                    var tag5 = androidx.work.Logger.tagWithPrefix("Data");
                    final int length5 = ((float[])list5).length;
                    final Float[] array5 = new Float[length5];
                    for (int n = 0; n < length5; ++n) {
                        array5[n] = list5[n];
                    }
                    entryValue = array5;
                }
                else {
                    // This is the last accepted type, so reaching the throw means the value
                    // matched none of the checks above, for example a List.
                    if (!valueClass.equals(Reflection.getOrCreateKotlinClass(double[].class))) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + valueClass);
                    }
                    final var list6 = (double[])value;
                    var tag6 = androidx.work.Logger.tagWithPrefix("Data");
                    final int length6 = ((double[])list6).length;
                    final Double[] array6 = new Double[length6];
                    for (int n2 = 0; n2 < length6; ++n2) {
                        array6[n2] = list6[n2];
                    }
                    entryValue = array6;
                }
            }
            // This runs for every entry, null values included, and replaces any earlier value
            // under the same key.
            migrations.put(key, entryValue);
        }
    }

    /**
     * Removes and returns the token for id. The result is null if no token was registered, so
     * callers must handle a missing token.
     */
    public androidx.work.impl.StartStopToken removeById(final androidx.work.impl.model.WorkGenerationalId id) {
        x6.i.f(id, "id");
        return (androidx.work.impl.StartStopToken)migrations.remove(id);
    }

    /**
     * Collects every entry whose key has a work spec id equal to s into a separate map first, and
     * only then removes those keys, so the entry set is never modified while it is being iterated.
     * The matching tokens are returned in the map's iteration order, passed through k6.j_2.I0.
     */
    public List takeByWorkSpecId(final String s) {
        x6.i.f(s, "workSpecId");
        final var linkedHashMap = new LinkedHashMap();
        final var migrations = this.migrations;
        for (final Map.Entry entry : (Set<Map.Entry>) migrations.entrySet()) {
            if (x6.i.a(((androidx.work.impl.model.WorkGenerationalId) entry.getKey()).getWorkSpecId(), s)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (final Object key : linkedHashMap.keySet()) {
            migrations.remove((androidx.work.impl.model.WorkGenerationalId) key);
        }
        return k6.j_2.I0((Iterable) linkedHashMap.values());
    }

    /**
     * Returns the existing token for id, or creates, stores and returns a new one, so repeated
     * calls with an equal id share one token until removeById or takeByWorkSpecId drops it. There
     * is no synchronization here.
     */
    public androidx.work.impl.StartStopToken getOrCreate(final androidx.work.impl.model.WorkGenerationalId id) {
        final var migrations = this.migrations;
        Object value;
        if ((value = migrations.get(id)) == null) {
            value = new androidx.work.impl.StartStopToken(id);
            migrations.put(id, value);
        }
        return (androidx.work.impl.StartStopToken) value;
    }
}

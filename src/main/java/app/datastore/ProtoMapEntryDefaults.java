/*
 * Defines the default map entry for protobuf maps from String keys to PreferencesProto.Value
 * messages, with an empty key and the default Value. It is built once, when the class is
 * initialized.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class ProtoMapEntryDefaults {
    public static final MapEntryLite DEFAULT_ENTRY;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        PreferencesProto.Value defaultValue = PreferencesProto.Value.getDefaultInstance();
        DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
}

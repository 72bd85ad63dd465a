package app.datastore;

import androidx.datastore.preferences.protobuf.A0_2;
import androidx.datastore.preferences.protobuf.C0_2;
import androidx.datastore.preferences.protobuf.N_2;
import androidx.datastore.preferences.protobuf.y0_2;

public abstract class ProtoMapEntryDefaults {
    public static final N_2 DEFAULT_ENTRY;

    static {
        y0_2 keyType = C0_2.STRING;
        A0_2 valueType = C0_2.MESSAGE;
        PreferenceValue defaultValue = PreferenceValue.defaultInstance();
        DEFAULT_ENTRY = new N_2(keyType, valueType, defaultValue);
    }
}

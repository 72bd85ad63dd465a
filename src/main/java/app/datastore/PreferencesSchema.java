package app.datastore;

import androidx.datastore.preferences.protobuf.v_2;
import androidx.datastore.preferences.protobuf.x_2;

public final class PreferencesSchema extends v_2 {
    public PreferencesSchema(x_2 defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * A protobuf builder for a generated message: it passes the given default instance to
 * GeneratedMessageLite.Builder and adds nothing.
 */
package app.datastore;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesSchema extends GeneratedMessageLite.Builder {
    public PreferencesSchema(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

package app.home.information;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import util.ArgsUtils;

/**
 * Navigation arguments for the info detail screen. infoId has no default, so every bundle must
 * carry it.
 */
public final class NotificationInfoDetailFragmentArgs implements NavArgs {
    public final int infoId;

    public NotificationInfoDetailFragmentArgs(int infoId) {
        this.infoId = infoId;
    }

    public static final NotificationInfoDetailFragmentArgs fromBundle(Bundle bundle) {
        // Throws rather than defaulting when the key is absent, because getInt alone would
        // silently return 0 for a missing key.
        if (!ArgsUtils.hasRequiredArg(bundle, "bundle", NotificationInfoDetailFragmentArgs.class, "infoId")) {
            throw new IllegalArgumentException("Required argument \"infoId\" is missing and does not have an android:defaultValue");
        }
        return new NotificationInfoDetailFragmentArgs(bundle.getInt("infoId"));
    }

    /**
     * Equality and hash depend only on infoId, so two args with the same id are interchangeable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationInfoDetailFragmentArgs)) {
            return false;
        }
        NotificationInfoDetailFragmentArgs notificationInfoDetailFragmentArgs = (NotificationInfoDetailFragmentArgs) obj;
        return this.infoId == notificationInfoDetailFragmentArgs.infoId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.infoId);
    }

    @Override
    public final String toString() {
        return ArgsUtils.buildToString("NotificationInfoDetailFragmentArgs(infoId=", this.infoId, ")");
    }
}

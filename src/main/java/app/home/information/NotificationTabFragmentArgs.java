package app.home.information;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import util.ArgsUtils;

/**
 * Arguments for the tab screen; popinfoMessageId is optional.
 */
public final class NotificationTabFragmentArgs implements NavArgs {
    public final long popinfoMessageId;

    public NotificationTabFragmentArgs(long popinfoMessageId) {
        this.popinfoMessageId = popinfoMessageId;
    }

    public static final NotificationTabFragmentArgs fromBundle(Bundle bundle) {
        // -1 is used when the key is absent, so an absent id cannot be told apart from an explicit
        // -1.
        long messageId = -1;
        if (ArgsUtils.hasRequiredArg(bundle, "bundle", NotificationTabFragmentArgs.class, "popinfoMessageId")) {
            messageId = bundle.getLong("popinfoMessageId");
        }
        return new NotificationTabFragmentArgs(messageId);
    }

    /**
     * Equality and hash depend only on popinfoMessageId.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTabFragmentArgs)) {
            return false;
        }
        NotificationTabFragmentArgs notificationTabFragmentArgs = (NotificationTabFragmentArgs) obj;
        return this.popinfoMessageId == notificationTabFragmentArgs.popinfoMessageId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.popinfoMessageId);
    }

    @Override
    public final String toString() {
        return "NotificationTabFragmentArgs(popinfoMessageId=" + this.popinfoMessageId + ")";
    }
}

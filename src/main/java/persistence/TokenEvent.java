/*
 * A value object built either from raw fields or from a Firebase installation entry. All fields
 * are final and set once at construction.
 */
package persistence;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * The installation state a TokenEventHandler is shown: a flat copy of a PersistedInstallationEntry.
 * status counts the registration states from 1: 1 attempt migration, 2 not generated,
 * 3 unregistered, 4 registered, 5 register error.
 */
public final class TokenEvent {
    public final int status;
    /** The installation id. */
    public final String id;
    /** The auth token; null or empty when none was issued. */
    public final String token;
    /** Seconds the token is valid for, counted from createdAt. */
    public final long expiresIn;
    /** Epoch seconds when the token was issued. */
    public final long createdAt;

    public TokenEvent(int status, String id, String token, long expiresIn, long createdAt) {
        this.status = status;
        this.id = id;
        this.token = token;
        this.expiresIn = expiresIn;
        this.createdAt = createdAt;
    }

    public TokenEvent(PersistedInstallationEntry entry) {
        // ordinal()+1 ties status to the enum's declaration order, so reordering that enum changes
        // the numbers. A createdAt of 1000 with expiresIn 3600 means the token is valid until
        // epoch second 4600.
        this(entry.getRegistrationStatus().ordinal() + 1, entry.getFirebaseInstallationId(), entry.getAuthToken(),
                entry.getExpiresInSecs(), entry.getTokenCreationEpochInSecs());
    }
}

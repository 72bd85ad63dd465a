/*
 * Unchecked exception naming an absent Feature; getMessage builds "Missing " plus that feature's
 * string form on every call.
 */
package play.services.api;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.Feature feature;

    public MissingFeatureException( final com.google.android.gms.common.Feature feature ) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }
}

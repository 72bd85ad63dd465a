package play.services.api;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Z2.d_2 feature;

    public MissingFeatureException( final Z2.d_2 feature ) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // Built on each call from the feature's string form.
        return "Missing " + feature;
    }
}

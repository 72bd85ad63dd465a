/*
 * A single shared instance, compared by identity, marks a lazy holder as not yet computed, so null
 * stays a valid computed value.
 */
package util.types;

/**
 * The marker the lazy holders keep until their value is computed, so that a computed null can be
 * told apart from "not computed yet" (kotlin's own marker is internal to the standard library).
 */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}

/* Stands in for Glide's ObjectKey used as ApplicationVersionSignature (Glide is not served here): a signature made of one value. */
package signature;

import imagekey.CacheKey;

public final class SignatureKey implements CacheKey {
    public final Object value;

    public SignatureKey(Object value) {
        // Accepts null, unlike Glide's ObjectKey, which rejects it at construction.
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureKey && ((SignatureKey) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "SignatureKey{" + value + "}";
    }
}

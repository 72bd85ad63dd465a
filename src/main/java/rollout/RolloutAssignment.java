/*
 * Immutable record of one rollout assignment: rollout ID, variant ID, parameter key and value, and
 * template version. Equality and hashing cover all five fields, and toString lists them in
 * constructor order.
 */
package rollout;

import util.ArgsUtils;

public final class RolloutAssignment extends AbstractRolloutAssignment {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    /**
     * Arguments arrive in a different order from the field declarations (variantId comes second).
     * Nothing is checked here, so a null string later causes a NullPointerException in equals or
     * hashCode.
     */
    public RolloutAssignment(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final String toString() {
        // Builds the text up to "templateVersion=" and then passes the builder, the version and
        // the closing brace to ArgsUtils.appendAndBuild.
        return ArgsUtils.appendAndBuild(new StringBuilder("RolloutAssignment{rolloutId=")
                .append(rolloutId)
                .append(", variantId=")
                .append(variantId)
                .append(", parameterKey=")
                .append(parameterKey)
                .append(", parameterValue=")
                .append(parameterValue)
                .append(", templateVersion="),
                templateVersion, "}");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractRolloutAssignment) {
            RolloutAssignment that = (RolloutAssignment) obj;
            // Strings are compared by content and the version by value; all five must match.
            return this.rolloutId.equals(that.rolloutId)
                    && this.variantId.equals(that.variantId)
                    && this.parameterKey.equals(that.parameterKey)
                    && this.parameterValue.equals(that.parameterValue)
                    && this.templateVersion == that.templateVersion;
        }
        return false;
    }

    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutId.hashCode();
        h *= 1000003;
        h ^= this.variantId.hashCode();
        h *= 1000003;
        h ^= this.parameterKey.hashCode();
        h *= 1000003;
        h ^= this.parameterValue.hashCode();
        h *= 1000003;
        // Folds the long into its high and low 32 bits, and the compound assignment narrows the
        // result to int; for templateVersion 1 the folded value is 1.
        h ^= (this.templateVersion >>> 32) ^ this.templateVersion;
        return h;
    }

}

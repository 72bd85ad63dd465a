/*
 * Immutable value holding four connectivity flags, with equality, hashing and text built from all
 * four.
 */
package app.flow;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Two states are equal only when all four flags match, so flipping any single flag gives a
        // distinct value.
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    public final int hashCode() {
        boolean z = this.isConnected;
        // Standard 31-multiplier fold in field order; Boolean.hashCode gives 1231 for true and
        // 1237 for false, so two states differing in one flag hash differently.
        return Boolean.hashCode(this.isNotRoaming) + ((Boolean.hashCode(this.isMetered) + ((Boolean.hashCode(this.isValidated) + (Boolean.hashCode(z) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}

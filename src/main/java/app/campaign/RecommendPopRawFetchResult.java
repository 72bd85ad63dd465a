/*
 * Holds the pair of Retrofit responses from a recommend pop fetch and gives typed access to each.
 * pop may be null, while userInfo is required. Equality, hashing and toString all cover both
 * fields.
 */
package app.campaign;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendPopRawFetchResult {
    public final Response pop;
    public final Response userInfo;

    public RecommendPopRawFetchResult(Response pop, Response userInfo) {
        // Only userInfo is checked, so a null userInfo throws at construction while a null pop is
        // accepted.
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.pop = pop;
        this.userInfo = userInfo;
    }

    /** pop, typed as the recommend pops reply (null when that request never ran). */
    @SuppressWarnings("unchecked")
    public final Response<jp.co.norladex.elnolio.domain.repository.entity.RecommendPopsData> getRecommendPopResponse() {
        // The cast is unchecked and erased at runtime, so a response with a different body type
        // fails only where its body is used.
        return (Response<jp.co.norladex.elnolio.domain.repository.entity.RecommendPopsData>) this.pop;
    }

    /** userInfo, typed as the user info reply. */
    @SuppressWarnings("unchecked")
    public final Response<jp.co.norladex.elnolio.domain.repository.UserInfoResponseData> getUserInfoResponse() {
        return (Response<jp.co.norladex.elnolio.domain.repository.UserInfoResponseData>) this.userInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendPopRawFetchResult)) {
            return false;
        }
        RecommendPopRawFetchResult other = (RecommendPopRawFetchResult) obj;
        if (!Intrinsics.areEqual(this.pop, other.pop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInfo, other.userInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Response response = this.pop;
        // A null pop contributes 0. Otherwise pop's hash is multiplied by 31 and userInfo's hash
        // is added; for example, pop hash 2 and userInfo hash 5 give 62 + 5 = 67.
        int hashCode = (response == null ? 0 : response.hashCode()) * 31;
        return this.userInfo.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "RecommendPopRawFetchResult(pop=" + this.pop + ", userInfo=" + this.userInfo + ")";
    }
}

/*
 * Pairs the travel-home response with the area-info response as one value, compared field by field
 * in equals.
 */
package app.hotel.search;

import jp.co.norladex.elnolio.domain.repository.entity.ResponseAreaInfo;
import jp.co.norladex.elnolio.domain.repository.entity.ResponseTabiwaTravelHome;

import retrofit2.Response;

public final class TravelHomeUiState {
    public final Response<ResponseAreaInfo> areaResponse;
    public final Response<ResponseTabiwaTravelHome> homeResponse;

    /**
     * The home response comes first and the area response second, the reverse of the field order.
     */
    public TravelHomeUiState(Response home, Response area) {
        this.homeResponse = home;
        this.areaResponse = area;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelHomeUiState)) {
            return false;
        }
        TravelHomeUiState travelHomeUiState = (TravelHomeUiState) obj;
        return x6.i.a(this.homeResponse, travelHomeUiState.homeResponse) && x6.i.a(this.areaResponse, travelHomeUiState.areaResponse);
    }

    public final int hashCode() {
        // Neither field may be null here, since each is dereferenced. With both present, the
        // result is area hash + 31 * home hash.
        return this.areaResponse.hashCode() + (this.homeResponse.hashCode() * 31);
    }

    public final String toString() {
        return "TravelHomeUiState(home=" + this.homeResponse + ", area=" + this.areaResponse + ")";
    }
}

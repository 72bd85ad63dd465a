/*
 * Holds one model course: its text fields, an optional favorite id, the related movie summary,
 * arrays of layouts and areas, and campaign data. Getters expose every field except id and
 * model_areas. equals checks all nine fields in declaration order and stops at the first mismatch.
 * hashCode and toString walk the same fields in the same order and use Arrays helpers for the two
 * arrays.
 */
package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;
import java.util.Arrays;

import jp.co.norladex.elnolio.domain.repository.entity.MovieSummary;
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaign;

import x.c_2;

import x6.i;

/** モデルコースの詳細(一つ) */
public final class ModelCourseDetail implements Serializable {

    /** コースID */
    private String id;

    /** コース名 */
    private String name;

    /** 概要 */
    private String overview;

    /** おすすめチケットのURL */
    private String recommend_ticket_url;

    /** お気に入りに登録済みの場合はそのIDが入る(未登録の場合はnull) */
    private String favorite_id;

    /** コース内容の映画を説明する */
    private MovieSummary movie;

    /** ロケ地 */
    private ModelLayout[] model_layouts;

    /** 周辺エリア */
    private ModelArea[] model_areas;

    /** キャンペーンの情報 */
    private NtaCampaign nta_campaign;

    /** @return お気に入りID */
    public final String getFavoriteId() {
        return this.favorite_id;
    }

    /** @return ロケ地 */
    public final ModelLayout[] getModelLayouts() {
        // Returns the array held by this object rather than a copy, so any element a caller
        // replaces is also changed here.
        return this.model_layouts;
    }

    /** @return コース内容の映画を説明する */
    public final MovieSummary getMovie() {
        return this.movie;
    }

    /** @return コース名 */
    public final String getName() {
        return this.name;
    }

    /** @return キャンペーンの情報 */
    public final NtaCampaign getNtaCampaign() {
        return this.nta_campaign;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelCourseDetail)) {
            return false;
        }
        ModelCourseDetail modelCourseDetail = (ModelCourseDetail) obj;
        // Fields are compared in declaration order, and the first one that differs returns false
        // without checking the rest.
        if (!i.a(this.id, modelCourseDetail.id)) {
            return false;
        }
        if (!i.a(this.name, modelCourseDetail.name)) {
            return false;
        }
        if (!i.a(this.overview, modelCourseDetail.overview)) {
            return false;
        }
        if (!i.a(this.recommend_ticket_url, modelCourseDetail.recommend_ticket_url)) {
            return false;
        }
        if (!i.a(this.favorite_id, modelCourseDetail.favorite_id)) {
            return false;
        }
        if (!i.a(this.movie, modelCourseDetail.movie)) {
            return false;
        }
        if (!i.a(this.model_layouts, modelCourseDetail.model_layouts)) {
            return false;
        }
        if (!i.a(this.model_areas, modelCourseDetail.model_areas)) {
            return false;
        }
        if (!i.a(this.nta_campaign, modelCourseDetail.nta_campaign)) {
            return false;
        }
        return true;
    }

    /** @return 概要 */
    public final String getOverview() {
        return this.overview;
    }

    /** @return おすすめチケットのURL */
    public final String getRecommendTicketUrl() {
        return this.recommend_ticket_url;
    }

    @Override
    public final int hashCode() {
        // id and movie are dereferenced directly, so both must be non-null before hashing. name,
        // overview, recommend_ticket_url and favorite_id are each passed through o_2.j together
        // with the running total and the multiplier 31.
        int hashCode = this.movie.hashCode() + o_2.j(o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.name, 31), this.overview, 31), this.recommend_ticket_url, 31), this.favorite_id, 31);
        NtaCampaign ntaCampaign = this.nta_campaign;
        // Arrays.hashCode returns 0 for a null array and 1 for an empty one, and a null
        // nta_campaign adds 0, so a course without areas, layouts or a campaign can still be
        // hashed.
        return ((Arrays.hashCode(this.model_areas) + ((Arrays.hashCode(this.model_layouts) + (hashCode * 31)) * 31)) * 31) + (ntaCampaign == null ? 0 : ntaCampaign.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String overview = this.overview;
        String recommendTicketUrl = this.recommend_ticket_url;
        String favoriteId = this.favorite_id;
        MovieSummary movieSummary = this.movie;
        // Arrays.toString lists each element using that element's own toString, or gives null for
        // a null array, instead of the array's identity text.
        String layoutsText = Arrays.toString(this.model_layouts);
        String areasText = Arrays.toString(this.model_areas);
        NtaCampaign ntaCampaign = this.nta_campaign;
        StringBuilder builder = o_2.t("ModelCourseDetail(id=", id, ", name=", name, ", overview=");
        c_2.c(builder, overview, ", recommend_ticket_url=", recommendTicketUrl, ", favorite_id=");
        // favorite_id, movie and nta_campaign are appended directly, and StringBuilder writes any
        // of them that is null as the text null.
        builder.append(favoriteId);
        builder.append(", movie=");
        builder.append(movieSummary);
        builder.append(", model_layouts=");
        c_2.c(builder, layoutsText, ", model_areas=", areasText, ", nta_campaign=");
        builder.append(ntaCampaign);
        builder.append(")");
        return builder.toString();
    }

}

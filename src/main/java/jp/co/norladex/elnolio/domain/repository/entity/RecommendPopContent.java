/*
 * One recommendation entry with an id, a label, a title, a thumbnail URL and a link URL, exposed
 * through read-only getters. The class declares no constructor or setters, so an instance made by
 * the default constructor starts with all five fields null. equals, hashCode and toString walk the
 * fields in the order id, label, title, thumbnailUrl, linkUrl, which is not the declaration order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import androidx.datastore.preferences.protobuf.o_2;


import kotlin.jvm.internal.Intrinsics;

public final class RecommendPopContent {

    private String id;

    private String label;

    private String linkUrl;

    private String thumbnailUrl;

    private String title;

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendPopContent)) {
            return false;
        }
        RecommendPopContent recommendPopContent = (RecommendPopContent) obj;
        if (!Intrinsics.areEqual(this.id, recommendPopContent.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, recommendPopContent.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recommendPopContent.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, recommendPopContent.thumbnailUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.linkUrl, recommendPopContent.linkUrl);
    }

    @Override
    public final int hashCode() {
        // id and linkUrl are dereferenced directly, so an instance with either one null throws
        // here. label, title and thumbnailUrl are handed to o_2.j.
        return this.linkUrl.hashCode() + o_2.j(o_2.j(o_2.j(this.id.hashCode() * 31, this.label, 31), this.title, 31), this.thumbnailUrl, 31);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String label = this.label;
        String title = this.title;
        String thumbnailUrl = this.thumbnailUrl;
        String linkUrl = this.linkUrl;
        // Same field order as equals, with linkUrl last.
        StringBuilder builder = o_2.t("RecommendPopContent(id=", id, ", label=", label, ", title=");
        builder.append(title).append(", thumbnailUrl=").append(thumbnailUrl).append(", linkUrl=");
        return ArgsUtils.appendTail(builder, linkUrl, ")");
    }
}

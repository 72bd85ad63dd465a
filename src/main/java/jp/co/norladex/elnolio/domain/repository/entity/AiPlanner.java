/*
 * Describes one planner entry: an id, a title, a thumbnail URL, a display order and link targets
 * for an app, the web and each mobile platform. Only id, title, thumbnail URL and app link have
 * getters. web_link, both deeplinks and order are used only by equals, hashCode and toString. Any
 * field may be null, because hashCode puts 0 in place of a null field instead of calling its
 * hashCode.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import x.c_2;

import x6.i;

public final class AiPlanner {
    private String android_deeplink;
    private String app_link;
    private String id;
    private String ios_deeplink;
    /**
     * Boxed so that an absent order can stay null. It is compared and hashed in the same way as
     * the string fields.
     */
    private Integer order;
    private String thumbnail_url;
    private String title;
    private String web_link;

    public final String getAppLink() {
        return app_link;
    }

    public final String getId() {
        return id;
    }

    public final String getThumbnailUrl() {
        return thumbnail_url;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiPlanner)) {
            return false;
        }
        AiPlanner planner = (AiPlanner) other;
        if (!i.a(id, planner.id)) {
            return false;
        }
        if (!i.a(thumbnail_url, planner.thumbnail_url)) {
            return false;
        }
        if (!i.a(title, planner.title)) {
            return false;
        }
        if (!i.a(app_link, planner.app_link)) {
            return false;
        }
        if (!i.a(web_link, planner.web_link)) {
            return false;
        }
        if (!i.a(ios_deeplink, planner.ios_deeplink)) {
            return false;
        }
        if (!i.a(android_deeplink, planner.android_deeplink)) {
            return false;
        }
        if (!i.a(order, planner.order)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Used only as the hash for a null order in the last step.
        int zero = 0;
        // Each step adds the field's hash, or 0 when the field is null, to the running value and
        // multiplies by 31, in the order equals checks the fields. For example, with only id set,
        // hashing to h, the result is h * 31^7, because seven multiplications follow before the
        // null order adds 0. Overflow wraps as usual int arithmetic does.
        int afterId = (id == null ? 0 : id.hashCode()) * 31;
        String thumbnail_url = this.thumbnail_url;
        int afterThumbnail = (afterId + (thumbnail_url == null ? 0 : thumbnail_url.hashCode())) * 31;
        String title = this.title;
        int afterTitle = (afterThumbnail + (title == null ? 0 : title.hashCode())) * 31;
        String app_link = this.app_link;
        int afterAppLink = (afterTitle + (app_link == null ? 0 : app_link.hashCode())) * 31;
        String web_link = this.web_link;
        int afterWebLink = (afterAppLink + (web_link == null ? 0 : web_link.hashCode())) * 31;
        String ios_deeplink = this.ios_deeplink;
        int afterIosDeeplink = (afterWebLink + (ios_deeplink == null ? 0 : ios_deeplink.hashCode())) * 31;
        String android_deeplink = this.android_deeplink;
        int afterAndroidDeeplink = (afterIosDeeplink + (android_deeplink == null ? 0 : android_deeplink.hashCode())) * 31;
        Integer order = this.order;
        // order is added without a final multiply, so a planner whose fields are all null hashes
        // to 0.
        return afterAndroidDeeplink + (order != null ? order.hashCode() : zero);
    }

    @Override
    public final String toString() {
        String id = this.id;
        String thumbnail_url = this.thumbnail_url;
        String title = this.title;
        String app_link = this.app_link;
        String web_link = this.web_link;
        String ios_deeplink = this.ios_deeplink;
        String android_deeplink = this.android_deeplink;
        Integer order = this.order;
        // Labels and values alternate in field order, and android_deeplink and order are appended
        // directly at the end.
        StringBuilder builder = o_2.t("AiPlanner(id=", id, ", thumbnail_url=", thumbnail_url, ", title=");
        c_2.c(builder, title, ", app_link=", app_link, ", web_link=");
        c_2.c(builder, web_link, ", ios_deeplink=", ios_deeplink, ", android_deeplink=");
        return builder.append(android_deeplink).append(", order=").append(order).append(")").toString();
    }
}

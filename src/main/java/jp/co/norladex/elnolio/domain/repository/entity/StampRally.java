/*
 * Models a stamp rally entry as eight nullable fields: an id, a thumbnail, a title, four link
 * variants and an ordering number. Only id, thumbnail_url, title and app_link have getters.
 * equals, hashCode and toString all walk the fields in one order: id, thumbnail_url, title,
 * app_link, web_link, ios_deeplink, android_deeplink, order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import x.c_2;

import x6.i;

public final class StampRally {
    private String app_link;
    private String android_deeplink;
    private String id;
    private String ios_deeplink;
    /**
     * Boxed Integer, so a missing order can stay null; hashCode maps null to 0 and toString prints
     * "null".
     */
    private Integer order;
    private String thumbnail_url;
    private String title;
    private String web_link;

    public final String getAppLink() {
        return this.app_link;
    }

    public final String getId() {
        return this.id;
    }

    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check comes first. After it, a non-StampRally argument, null included,
        // fails the instanceof test, and the fields are then checked in turn, with the first
        // mismatch returning false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StampRally)) {
            return false;
        }
        if (!i.a(this.id, ((StampRally) obj).id)) {
            return false;
        }
        if (!i.a(this.thumbnail_url, ((StampRally) obj).thumbnail_url)) {
            return false;
        }
        if (!i.a(this.title, ((StampRally) obj).title)) {
            return false;
        }
        if (!i.a(this.app_link, ((StampRally) obj).app_link)) {
            return false;
        }
        if (!i.a(this.web_link, ((StampRally) obj).web_link)) {
            return false;
        }
        if (!i.a(this.ios_deeplink, ((StampRally) obj).ios_deeplink)) {
            return false;
        }
        if (!i.a(this.android_deeplink, ((StampRally) obj).android_deeplink)) {
            return false;
        }
        if (!i.a(this.order, ((StampRally) obj).order)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields with the usual 31-multiplier scheme, a null field adding 0. For
        // example, with every string null and order 5, each step stays 0 and the result is 5.
        String str = this.id;
        int i8 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.thumbnail_url;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.title;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.app_link;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.web_link;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.ios_deeplink;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.android_deeplink;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Integer num = this.order;
        if (num != null) {
            i8 = num.hashCode();
        }
        return hashCode7 + i8;
    }

    @Override
    public final String toString() {
        // Fields are read into locals, then appended in the same order equals checks them, giving
        // text such as StampRally(id=..., thumbnail_url=..., ..., order=null).
        String str = this.id;
        String str2 = this.thumbnail_url;
        String str3 = this.title;
        String str4 = this.app_link;
        String str5 = this.web_link;
        String str6 = this.ios_deeplink;
        String str7 = this.android_deeplink;
        Integer num = this.order;
        StringBuilder t8 = o_2.t("StampRally(id=", str, ", thumbnail_url=", str2, ", title=");
        c_2.c(t8, str3, ", app_link=", str4, ", web_link=");
        c_2.c(t8, str5, ", ios_deeplink=", str6, ", android_deeplink=");
        t8.append(str7);
        t8.append(", order=");
        t8.append(num);
        t8.append(")");
        return t8.toString();
    }
}

/*
 * Carries one media entry for a spot as an immutable java.io.Serializable value: resource type,
 * image and video URLs, play time, the posting user and created_at. The only constructor builds an
 * image entry. It stores the given image URL and user, fills every other text field with an empty
 * string and sets play_time to zero. Equality and hashing cover all ten fields.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SpotMedia implements Serializable {

    private final String media_resource_type;
    private final String image_url;
    private final String thumbnail_url;
    /**
     * A boxed Float that could hold null. The constructor sets it to 0F, and equals compares it
     * through Float.equals.
     */
    private final Float play_time;
    private final String hls_hi_url;
    private final String hls_normal_url;
    private final String hls_low_url;
    private final String mp4_url;
    private final User user;
    private final String created_at;

    /**
     * Objects built here always have media_resource_type "image" and empty video URLs, so
     * getMp4Url returns an empty string, not null.
     */
    public SpotMedia(String imageUrl, User u) {
        Float f = 0F;
        media_resource_type = "image";
        image_url = imageUrl;
        thumbnail_url = "";
        play_time = f;
        hls_hi_url = "";
        hls_normal_url = "";
        hls_low_url = "";
        mp4_url = "";
        user = u;
        created_at = "";
    }

    public final String getImageUrl() {
        return image_url;
    }

    public final String getMediaResourceType() {
        return media_resource_type;
    }

    public final String getMp4Url() {
        return mp4_url;
    }

    public final User getUser() {
        return user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotMedia)) return false;
        SpotMedia spotMedia = (SpotMedia) other;
        if (!Intrinsics.areEqual(media_resource_type, spotMedia.media_resource_type)) return false;
        if (!Intrinsics.areEqual(image_url, spotMedia.image_url)) return false;
        if (!Intrinsics.areEqual(thumbnail_url, spotMedia.thumbnail_url)) return false;
        if (!Intrinsics.areEqual(play_time, spotMedia.play_time)) return false;
        if (!Intrinsics.areEqual(hls_hi_url, spotMedia.hls_hi_url)) return false;
        if (!Intrinsics.areEqual(hls_normal_url, spotMedia.hls_normal_url)) return false;
        if (!Intrinsics.areEqual(hls_low_url, spotMedia.hls_low_url)) return false;
        if (!Intrinsics.areEqual(mp4_url, spotMedia.mp4_url)) return false;
        if (!Intrinsics.areEqual(user, spotMedia.user)) return false;
        if (!Intrinsics.areEqual(created_at, spotMedia.created_at)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all ten fields with a multiplier of 31, counting null fields as 0; the order
        // matches the field declarations and the checks in equals.
        int result = media_resource_type == null ? 0 : media_resource_type.hashCode();
        result = result * 31 + (image_url == null ? 0 : image_url.hashCode());
        result = result * 31 + (thumbnail_url == null ? 0 : thumbnail_url.hashCode());
        result = result * 31 + (play_time == null ? 0 : play_time.hashCode());
        result = result * 31 + (hls_hi_url == null ? 0 : hls_hi_url.hashCode());
        result = result * 31 + (hls_normal_url == null ? 0 : hls_normal_url.hashCode());
        result = result * 31 + (hls_low_url == null ? 0 : hls_low_url.hashCode());
        result = result * 31 + (mp4_url == null ? 0 : mp4_url.hashCode());
        result = result * 31 + (user == null ? 0 : user.hashCode());
        result = result * 31 + (created_at == null ? 0 : created_at.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SpotMedia(media_resource_type=" + media_resource_type + ", image_url=" + image_url + ", thumbnail_url=" + thumbnail_url + ", play_time=" + play_time + ", hls_hi_url=" + hls_hi_url + ", hls_normal_url=" + hls_normal_url + ", hls_low_url=" + hls_low_url + ", mp4_url=" + mp4_url + ", user=" + user + ", created_at=" + created_at + ')';
    }
}

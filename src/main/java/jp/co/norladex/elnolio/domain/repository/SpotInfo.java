/*
 * Holds one spot's details in plain fields that the class itself never assigns, only reads. The
 * getters expose most fields. equals, hashCode and toString all work over the same ten fields in
 * the same order, starting with name and ending with recommend_order. Being Serializable, a whole
 * spot can be passed or stored in serialized form.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class SpotInfo implements Serializable {
    private String address;
    private double latitude;
    private double longitude;
    private String name;
    /**
     * Has no getter, so it is read only by equals, hashCode and toString.
     */
    private int recommend_order;
    private String recommend_title;
    private String recommended_comment;
    private String photo;
    private String photo_catch_copy;
    private String url;
    // Opening hours and closed days shown in the course detail's spot row (CourseDetailObserver);
    // not part of equals, hashCode or toString.
    private String hours;
    private String closed_days;

    public final String getAddress() {
        return address;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoto() {
        return photo;
    }

    public final String getPhotoCatchCopy() {
        return photo_catch_copy;
    }

    public final String getRecommendTitle() {
        return recommend_title;
    }

    public final String getRecommendedComment() {
        return recommended_comment;
    }

    public final String getUrl() {
        return url;
    }

    /** The spot row's label (CourseDetailObserver): the spot's recommendation title. */
    public final String getLabel() {
        // Returns the same field as getRecommendTitle, so the label and the recommendation title
        // can never differ.
        return recommend_title;
    }

    public final String getHours() {
        return hours;
    }

    public final String getClosedDays() {
        return closed_days;
    }

    /**
     * Checks identity first, then each field in turn, and returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpotInfo)) {
            return false;
        }
        if (!i.a(this.name, ((SpotInfo) other).name)) {
            return false;
        }
        if (!i.a(this.address, ((SpotInfo) other).address)) {
            return false;
        }
        // Double.compare rather than != treats NaN as equal to NaN and tells 0.0 apart from -0.0.
        // This matches Double.hashCode, so spots that are equal also hash alike.
        if (Double.compare(this.latitude, ((SpotInfo) other).latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, ((SpotInfo) other).longitude) != 0) {
            return false;
        }
        if (!i.a(this.url, ((SpotInfo) other).url)) {
            return false;
        }
        if (!i.a(this.photo, ((SpotInfo) other).photo)) {
            return false;
        }
        if (!i.a(this.photo_catch_copy, ((SpotInfo) other).photo_catch_copy)) {
            return false;
        }
        if (!i.a(this.recommend_title, ((SpotInfo) other).recommend_title)) {
            return false;
        }
        if (!i.a(this.recommended_comment, ((SpotInfo) other).recommended_comment)) {
            return false;
        }
        if (this.recommend_order != ((SpotInfo) other).recommend_order) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the order equals checks them, multiplying the running total by 31 at
     * each step. address, url and photo_catch_copy are guarded for null. name, photo,
     * recommend_title and recommended_comment are dereferenced directly, so those four must be
     * non-null before hashing.
     */
    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        result = result * 31 + (this.address == null ? 0 : this.address.hashCode());
        result = result * 31 + Double.hashCode(this.latitude);
        result = result * 31 + Double.hashCode(this.longitude);
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + this.photo.hashCode();
        result = result * 31 + (this.photo_catch_copy == null ? 0 : this.photo_catch_copy.hashCode());
        result = result * 31 + this.recommend_title.hashCode();
        result = result * 31 + this.recommended_comment.hashCode();
        // Integer.hashCode returns the int itself, so a recommend_order of 3 adds exactly 3 after
        // the previous total is multiplied by 31.
        result = result * 31 + Integer.hashCode(this.recommend_order);
        return result;
    }

    /**
     * Copies each field to a local and builds one line such as SpotInfo(name=..., latitude=35.0,
     * ...). Doubles print in StringBuilder's default format and null strings print as null.
     */
    @Override
    public final String toString() {
        String url;
        String name = this.name;
        String address = this.address;
        double latitude = this.latitude;
        double longitude = this.longitude;
        url = this.url;
        String photo = this.photo;
        String photoCatchCopy = this.photo_catch_copy;
        String recommendTitle = this.recommend_title;
        String recommendedComment = this.recommended_comment;
        int recommendOrder = this.recommend_order;
        StringBuilder sb = new StringBuilder("SpotInfo(name=");
        sb.append(name).append(", address=").append(address).append(", latitude=").append(latitude).append(", longitude=").append(longitude).append(", url=").append(url).append(", photo=").append(photo).append(", photo_catch_copy=").append(photoCatchCopy).append(", recommend_title=").append(recommendTitle).append(", recommended_comment=").append(recommendedComment).append(", recommend_order=").append(recommendOrder).append(")");
        return sb.toString();
    }
}

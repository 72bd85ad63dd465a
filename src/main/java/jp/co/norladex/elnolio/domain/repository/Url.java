/*
 * Pairs a url_type with a url string. Both fields feed equals, hashCode and toString, and no
 * getter exposes them.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class Url implements Serializable {
    private String url_type;
    private String url;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof Url)) {
            Url other_ = (Url) other;
            if (!i.a(this.url_type, other_.url_type)) {
                return false;
            }
            if (!i.a(this.url, other_.url)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Url(url_type=" + this.url_type + ", url=" + this.url + ")";
    }

    @Override
    public int hashCode() {
        // Hash is 31 times url_type's hash plus url's hash, with neither field null-guarded. For
        // url_type "a" (97) and url "b" (98) that gives 31*97+98 = 3105.
        int result = (31 * (this.url_type.hashCode()));
        result = ((result + (this.url.hashCode())));
        return result;
    }
}

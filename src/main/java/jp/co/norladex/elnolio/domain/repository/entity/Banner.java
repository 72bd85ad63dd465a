/*
 * Serializable banner record with a numeric id and three text fields. The texts are exposed
 * through getters, and equality compares id with == and the strings through i.a.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.io.Serializable;

import x6.i;

public final class Banner implements Serializable {
    /**
     * No getter exposes id, yet it takes part in equals, hashCode and toString.
     */
    private int id;
    private String title;
    private String thumbnail_url;
    private String link;

    public final String getTitle() {
        return this.title;
    }

    public final String getThumbnailUrl() {
        return this.thumbnail_url;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public final boolean equals(Object other) {
        same:
        {
            if (this != other) {
                if (other instanceof Banner) {
                    Banner banner = (Banner) other;
                    if (this.id == banner.id && i.a(this.title, banner.title) && i.a(this.thumbnail_url, banner.thumbnail_url) && i
                            .a(this.link, banner.link)) {
                        break same;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(id) is id itself, so id=2 starts the fold at 2, then 2*31 + title's
        // hash, and so on. title, thumbnail_url and link are dereferenced directly and must be
        // non-null.
        return (((Integer.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.thumbnail_url.hashCode()) *
                31 + this.link.hashCode());
    }

    @Override
    public final String toString() {
        int id = this.id;
        String title = this.title;
        String thumbnailUrl = this.thumbnail_url;
        String link = this.link;
        return "Banner(id=" + id + ", title=" + title + ", thumbnail_url=" + thumbnailUrl + ", link=" + link + ")";
    }
}

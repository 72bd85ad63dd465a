package app.home.information;

/**
 * Value type for one row. dateTime is null for information items and holds the sent time in epoch
 * milliseconds for messages. equals covers every field, so the diff sees read-flag changes.
 */
public final class NotificationListItem {
    public final Long dateTime;
    public final long id;
    public final boolean read;
    public final String title;

    public NotificationListItem(long id, String title, Long dateTime, boolean read) {
        x6.i.f(title, "title");
        this.id = id;
        this.title = title;
        this.dateTime = dateTime;
        this.read = read;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationListItem)) {
            return false;
        }
        NotificationListItem notificationListItem = (NotificationListItem) obj;
        if (this.id != notificationListItem.id) {
            return false;
        }
        if (!x6.i.a(this.title, notificationListItem.title)) {
            return false;
        }
        if (!x6.i.a(this.dateTime, notificationListItem.dateTime)) {
            return false;
        }
        return this.read == notificationListItem.read;
    }

    @Override
    public final int hashCode() {
        // The hash chains id, title, dateTime (0 when null) and read with multiplier 31, over the
        // same fields as equals.
        int j = androidx.datastore.preferences.protobuf.o_2.j(Long.hashCode(this.id) * 31, this.title, 31);
        Long l = this.dateTime;
        return Boolean.hashCode(this.read) + ((j + (l == null ? 0 : l.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "NotificationListItem(id=" + this.id + ", title=" + this.title + ", dateTime=" + this.dateTime + ", read=" + this.read + ")";
    }
}

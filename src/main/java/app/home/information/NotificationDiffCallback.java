package app.home.information;

public final class NotificationDiffCallback extends z0.b_2 {
    public static final NotificationDiffCallback callback = new NotificationDiffCallback();

    /**
     * Compares every field, so a change to the read flag alone counts as a content change.
     */
    @Override
    public final boolean a(Object obj, Object obj2) {
        return ((NotificationListItem) obj).equals((NotificationListItem) obj2);
    }

    /**
     * Rows are matched by id only.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        return ((NotificationListItem) obj).id == ((NotificationListItem) obj2).id;
    }
}

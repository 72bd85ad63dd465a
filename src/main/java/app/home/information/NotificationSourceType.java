package app.home.information;

/**
 * Where a notification tab's rows come from (the tab's "source_name" argument): FANSHIP, the
 * Popinfo push messages kept on the device, or INFORMATION, the region's notices from the server.
 */
public enum NotificationSourceType {
    FANSHIP,
    INFORMATION
}

/* Stands in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver (Crashlytics is not served here); only what app/util/DualHolder.java uses. */
package app.analytics.breadcrumb;

import app.analytics.EventReceiver;

/** Receives events that are not Crashlytics' own, to be kept as breadcrumbs. */
public interface BreadcrumbEventReceiver extends EventReceiver {
}

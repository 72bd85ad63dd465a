/* Stands in for a Firebase Crashlytics closure holding its controller (Crashlytics is not served here); only what app/version/DelegatingHandler.java reads. */
package util;

public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}

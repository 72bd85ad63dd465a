/*
 * Callback interface with one no-argument method for signaling an event.
 */
package app.web.bridge;

public interface ActionListener {

    void onEvent();

}

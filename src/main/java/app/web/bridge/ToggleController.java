/*
 * Interface for reading and setting an enabled flag and reading an active flag.
 */
package app.web.bridge;

public interface ToggleController {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isActive();
}

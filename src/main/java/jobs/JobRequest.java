/*
 * Lazily creates the shared ConfigHolder and stores it in ConfigHolder.instance, so every later
 * getInstance or current call returns that same object.
 */
package jobs;

import app.messages.ConfigHolder;

/**
 * A shared holder object; the callers create it with no arguments. As ConfigHolder.lock it hands
 * out the one ConfigHolder of the process, made on first use.
 */
public final class JobRequest {

    public JobRequest() {
    }

    /** The process-wide ConfigHolder (ConfigHolder.instance), created on first use. */
    public ConfigHolder getInstance() {
        // The check and the creation run under this object's lock, so two threads using the same
        // JobRequest cannot both create one.
        synchronized (this) {
            if (ConfigHolder.instance == null) {
                ConfigHolder.instance = new ConfigHolder();
            }
            return ConfigHolder.instance;
        }
    }

    /** Same holder as getInstance(); the name the lifecycle listener uses. */
    public ConfigHolder current() {
        return getInstance();
    }
}

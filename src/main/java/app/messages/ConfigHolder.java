/*
 * Holds one shared JobRequest, created at class load, and an enabled flag.
 */
package app.messages;

import jobs.JobRequest;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public static final JobRequest lock;

    static {
        JobRequest popinfoHolder = new JobRequest();
        lock = popinfoHolder;
    }

    public boolean enabled;
}

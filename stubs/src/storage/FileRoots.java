/* Stands in for Firebase Crashlytics' FileStore (Crashlytics is not served here); only what app/version/DelegatingHandler.java reads. */
package storage;

/** The app's files folder Crashlytics keeps its files under. */
public final class FileRoots {
    public final Object filesDir;

    public FileRoots(java.io.File filesDir) {
        this.filesDir = filesDir;
    }
}

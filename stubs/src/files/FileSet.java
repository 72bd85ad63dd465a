/* Stands in for Firebase Crashlytics' native SessionFiles (Crashlytics is not served here); only what app/version/DelegatingHandler.java reads. */
package files;

import java.io.File;

import app.util.DualHolder;

/** The files of one native crash session; core pairs the minidump File with its ExitInfo. */
public final class FileSet {
    public DualHolder core;
    public File deviceFile;
    public File appFile;
    public File metadataFile;
    public File osFile;
    public File sessionFile;
}

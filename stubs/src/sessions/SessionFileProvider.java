/* Stands in for Firebase Crashlytics' NativeSessionFileProvider (Crashlytics is not served here); only what app/version/DelegatingHandler.java implements. */
package sessions;

import java.io.File;

import base.ExitInfo;

public interface SessionFileProvider {
    File getMinidumpFile();

    ExitInfo getExitInfo();

    File getAppFile();

    File getDeviceFile();

    File getMetadataFile();

    File getOsFile();

    File getSessionFile();
}

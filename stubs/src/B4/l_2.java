/* Stands in for an obfuscated Firebase Sessions / Crashlytics class (firebase-sessions and firebase-crashlytics are not served here); only what app/campaign/RegionRequestCoroutine.kt uses. */
package B4;

import java.io.File;

/**
 * Stand-in for Crashlytics' app-quality-sessions subscriber (firebase-crashlytics is not served
 * here). b holds where the session markers go: a, the files store (g(owner, name) is the marker
 * file of a crash owner), b the current crash owner id, c the last session id written.
 */
public final class l_2 {
    public final Store b;

    public l_2(Store store) {
        this.b = store;
    }

    public static final class Store {
        public final Files a;
        public String b;
        public String c;

        public Store(Files files, String ownerId) {
            this.a = files;
            this.b = ownerId;
        }
    }

    /** The crash files directory: g(owner, name) is the file name inside the owner's folder. */
    public static final class Files {
        public final File root;

        public Files(File root) {
            this.root = root;
        }

        public File g(String ownerId, String name) {
            File dir = new File(root, ownerId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }
}

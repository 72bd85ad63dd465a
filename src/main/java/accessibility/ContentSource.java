/*
 * Lets callers read a content payload through an interface, and unwrap gives back the wrapped
 * platform ContentInfo for platform APIs.
 */
package accessibility;

import android.content.ClipData;
import android.view.ContentInfo;

/** The readable parts of received content (DelegatingHandler type 20 wraps a platform ContentInfo). */
public interface ContentSource {
    int getFlags();

    int getSource();

    ClipData getClip();

    ContentInfo unwrap();
}

package compat;

import android.net.Uri;
import android.os.Bundle;

/** The settable parts of a content-info builder (DelegatingHandler type 19). */
public interface ContentBuilder {
    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);
}

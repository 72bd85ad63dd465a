package compat;

import androidx.core.view.ContentInfoCompat;

/** Builds the ContentInfoCompat a builder role has collected (DelegatingHandler type 19). */
public interface Buildable {
    ContentInfoCompat build();
}

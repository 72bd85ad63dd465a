/*
 * A web-view load deferred as a Runnable. The url is captured at construction, but the headers are
 * read from the fragment only when run executes, so header changes made in between are the ones
 * sent.
 */
package load;

import jp.co.norladex.elnolio.ui.web.TransitionFragment;

/**
 * A page load queued by a web screen before its web view exists; the screen runs it once the view
 * is there. kind picks what is loaded: 5 loads url into the screen's web view with its headers.
 */
public final class PendingLoad implements Runnable {
    public final int kind;
    public final TransitionFragment fragment;
    public final String url;

    public PendingLoad(int kind, TransitionFragment fragment, String url) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (kind == 5) {
            fragment.loadUrl(url, fragment.headers);
        } else {
            throw new IllegalStateException("Unknown pending load kind " + kind);
        }
    }
}

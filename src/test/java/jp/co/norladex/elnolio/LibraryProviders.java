/*
 * Creates Picasso's content provider through Robolectric.setupContentProvider, so the class only
 * needs its one static method and the private constructor keeps it from being instantiated.
 */
package jp.co.norladex.elnolio;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts, for tests and runs of screens with images, the library content providers the merged
 * manifest declares and the platform would create at start, which Robolectric does not: Picasso's
 * (Picasso.get() takes its context from it). ApiStubRule calls it before each test that has the
 * stand-in server (whose images the screens then load).
 */
public final class LibraryProviders {

    private LibraryProviders() {
    }

    public static void start() {
        // The authority is the application's package name followed by .com.squareup.picasso, so it
        // follows whatever application id the test build runs with.
        Robolectric.setupContentProvider(PicassoProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
    }
}

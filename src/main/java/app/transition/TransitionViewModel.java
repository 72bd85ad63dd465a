package app.transition;

import androidx.lifecycle.ViewModel;

/** The title of the page the web (transition) screen shows, kept across configuration changes. */
public class TransitionViewModel extends ViewModel {
    /** The page title the toolbar shows; null until a page reports one. */
    public String title;
}

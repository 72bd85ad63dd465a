package app.screen;

import androidx.fragment.app.Fragment;

/**
 * A screen of the app; ProviderLambda kind 8 hands one out as the owner of the view models it
 * creates.
 */
public abstract class ScreenFragment extends Fragment {
}

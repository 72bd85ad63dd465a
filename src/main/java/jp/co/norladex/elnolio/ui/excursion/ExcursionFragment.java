/*
 * Adds nothing to TransitionFragment; it declares no members of its own.
 */
package jp.co.norladex.elnolio.ui.excursion;

import jp.co.norladex.elnolio.ui.web.TransitionFragment;

public final class ExcursionFragment extends TransitionFragment {
}

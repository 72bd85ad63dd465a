/*
 * A final class that adds no members to Z.
 */
package app.login;

import androidx.lifecycle.Z;

public final class EmptyViewModel extends Z {
}

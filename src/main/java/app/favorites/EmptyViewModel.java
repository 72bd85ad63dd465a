/*
 * Adds no fields or behavior of its own to the class it extends.
 */
package app.favorites;

import androidx.lifecycle.Z;

public final class EmptyViewModel extends Z {
}

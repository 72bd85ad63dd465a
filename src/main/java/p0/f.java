package p0;

import androidx.navigation.NavArgs;

/** androidx.navigation.NavArgs under its renamed name (implemented by the *FragmentArgs classes). */
public interface f extends NavArgs {
}

package k3;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** R8-merged navigation statics under a renamed name; each member hands straight to the real one. */
public final class e_2 {
    private e_2() {
    }

    /** Fragment.findNavController() */
    public static NavController j(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer) */
    public static kotlinx.serialization.KSerializer q(kotlinx.serialization.KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}

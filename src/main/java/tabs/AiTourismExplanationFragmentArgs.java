/*
 * Converts between a Bundle and the single required argument: fromBundle validates and reads it,
 * and toBundle writes it back under the same key.
 */
package tabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import jp.co.norladex.elnolio.domain.repository.entity.AiTourism;

/**
 * The navigation arguments of AiTourismExplanationFragment: the AI tourism item under
 * "aiTourismData" (ActionNavigationHomeToAiTourismExplanation puts it there), read back by
 * NavArgsLazy through fromBundle.
 */
public final class AiTourismExplanationFragmentArgs implements NavArgs {
    public final AiTourism aiTourism;

    public AiTourismExplanationFragmentArgs(AiTourism aiTourism) {
        this.aiTourism = aiTourism;
    }

    public static AiTourismExplanationFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle can unparcel the app's AiTourism
        // class.
        bundle.setClassLoader(AiTourismExplanationFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("aiTourismData")) {
            throw new IllegalArgumentException("Required argument \"aiTourismData\" is missing and does not have an android:defaultValue");
        }
        Object value;
        // The test is on the declared class, so it gives the same answer on every call and decides
        // only whether the value may be read at all.
        if (Parcelable.class.isAssignableFrom(AiTourism.class) || Serializable.class.isAssignableFrom(AiTourism.class)) {
            value = bundle.get("aiTourismData");
        } else {
            throw new UnsupportedOperationException(AiTourism.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds null is rejected too, so an instance built by fromBundle
        // always holds a non-null item.
        if (value == null) {
            throw new IllegalArgumentException("Argument \"aiTourismData\" is marked as non-null but was passed a null value.");
        }
        return new AiTourismExplanationFragmentArgs((AiTourism) value);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so AiTourism must implement it for this to
        // compile; fromBundle reads the value back with the untyped get.
        bundle.putSerializable("aiTourismData", aiTourism);
        return bundle;
    }
}

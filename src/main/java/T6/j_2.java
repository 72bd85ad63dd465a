package T6;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx.serialization's PluginGeneratedSerialDescriptor under its shrunk name; f(name, optional)
 * is addElement, handed straight to the real member.
 */
public class j_2 extends PluginGeneratedSerialDescriptor {
    public j_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** addElement(name, isOptional) */
    public final void f(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}

/*
 * Pairs a label with a boolean value. Its serializer describes two elements, label as a string and
 * value as a boolean, in that order, and routes encoding and decoding through EntitySerialization.
 * Equality needs i.a on the labels and identical values.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import x6.i;

public final class BooleanItem {
    public static final Companion Companion = new Companion();
    private String label;
    /**
     * A primitive boolean, compared with != in equals and hashed with Boolean.hashCode.
     */
    private boolean value;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof jp.co.norladex.elnolio.domain.repository.entity.BooleanItem)) {
                return false;
            }

            jp.co.norladex.elnolio.domain.repository.entity.BooleanItem item = (jp.co.norladex.elnolio.domain.repository
                    .entity.BooleanItem) other;
            if (!i.a(this.label, item.label) || this.value != item.value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so label "a" with true hashes
        // to 97*31 + 1231 = 4238; label must be non-null.
        return this.label.hashCode() * 31 + Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String label = this.label;
        boolean value = this.value;
        return "BooleanItem(label=" + label + ", value=" + value + ")";
    }

    /**
     * One shared instance whose descriptor is built once in the static block and reused for every
     * call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 2 must match the two addElement calls and the two serializers from
            // a(), in the same order: label, then value. Both are declared with false.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.BooleanItem", INSTANCE, 2);
            serialDescriptor.addElement("label", false);
            serialDescriptor.addElement("value", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Unlike the nullable entries in AroundSpotSummary, both serializers are used as is,
            // with none wrapped by getNullable.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // This class has no type parameters; the array comes from
            // EntitySerialization.noTypeParameters.
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Supplies BooleanItem.class alongside this serializer, the only extra argument
            // compared with serialize.
            return EntitySerialization.decode(this, decoder, BooleanItem.class);
        }
    }

    public static final class Companion {}
}

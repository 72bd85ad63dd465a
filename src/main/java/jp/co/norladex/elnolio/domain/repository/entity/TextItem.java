/*
 * Describes a labelled text value with an optional id, and pairs it with a kotlinx Serializer.
 * That serializer's descriptor and its child serializers list label, value and id in the same
 * order. Encoding and decoding are handed to EntitySerialization together with this serializer
 * instance.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.h_2;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class TextItem {
    public static final Companion Companion = new Companion();

    private String label;
    private String value;
    private String id;

    public static final class Companion {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItem)) {
            return false;
        }
        if (!i.a(this.label, ((TextItem) obj).label)) {
            return false;
        }
        if (!i.a(this.value, ((TextItem) obj).value)) {
            return false;
        }
        if (!i.a(this.id, ((TextItem) obj).id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // label is dereferenced directly, so hashing needs a non-null label, while a null id adds
        // 0 to the sum.
        int j7 = o_2.j(this.label.hashCode() * 31, this.value, 31);
        String str = this.id;
        return j7 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.label;
        String str2 = this.value;
        String str3 = this.id;
        return h_2.q(o_2.t("TextItem(label=", str, ", value=", str2, ", id="), str3, ")");
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor is built with this same serializer object and sized for 3 elements,
            // one per addElement call below.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor entityDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.TextItem", serializer, 3);
            // The second argument marks whether the element is optional; label and value are
            // required.
            entityDescriptor.addElement("label", false);
            entityDescriptor.addElement("value", false);
            // "id" is optional
            entityDescriptor.addElement("id", true);
            descriptor = entityDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Positions match the descriptor: two plain string serializers for label and value,
            // and a nullable one for id, so a null id can be written and read.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // TextItem declares no type parameters, so there are none to serialize.
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Decoding is delegated the same way, with TextItem.class named as the type to
            // produce.
            return EntitySerialization.decode(this, decoder, TextItem.class);
        }
    }
}

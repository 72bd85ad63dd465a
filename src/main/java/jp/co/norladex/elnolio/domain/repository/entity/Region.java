/*
 * A region with a required id and an optional name, description and display order, usable both as
 * a kotlinx-serialized entity and as java.io.Serializable. The nested $serializer declares four
 * elements, and the nullable wrappers in childSerializers let the last three decode as null. The
 * public constructor builds a region from a name alone, with id fixed to "0" and no description or
 * order. Decoded regions come from EntitySerialization.decode instead. equals, hashCode and
 * toString cover all four fields.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.Serializable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

public final class Region implements Serializable {
    public static final Companion Companion = new Companion();
    private final String description;
    private final String id;
    private final String name;
    private final Integer order;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 4 must match the four addElement calls.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.Region", serializer, 4);
            serialDescriptor.addElement("id", false);
            // Only id is added with the optional flag off. name, description and order are
            // optional, and childSerializers wraps exactly those three in BuiltinSerializersKt.getNullable.
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("order", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order matches the descriptor: a plain string for id, then nullable string,
            // nullable string and nullable int.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return EntitySerialization.decode(this, decoder, Region.class);
        }
    }

    public static final class Companion {
    }

    /**
     * Every region made here gets id "0", so two regions made from the same name are equal and
     * hash the same.
     */
    public Region(String name) {
        this.id = "0";
        this.name = name;
        this.description = null;
        this.order = null;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Region)) {
            return false;
        }
        Region region = (Region) obj;
        if (!Intrinsics.areEqual(this.id, region.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, region.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, region.description)) {
            return false;
        }
        return Intrinsics.areEqual(this.order, region.order);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced, while the other three fields count as 0 when null. For new
        // Region("a"): "0".hashCode() is 48, so idHash is 48*31 = 1488. Adding 97 for "a" gives
        // 1585*31 = 49135. The null description adds 0, giving 49135*31 = 1523185. The null order
        // adds 0, so the result is 1523185.
        int idHash = this.id.hashCode() * 31;
        int orderHash = 0;
        String name = this.name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (nameHash + (description == null ? 0 : description.hashCode())) * 31;
        Integer order = this.order;
        if (order != null) {
            orderHash = order.hashCode();
        }
        return descriptionHash + orderHash;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        String description = this.description;
        Integer order = this.order;
        // Null name, description or order print as "null".
        StringBuilder builder = o_2.t("Region(id=", id, ", name=", name, ", description=");
        builder.append(description);
        builder.append(", order=");
        builder.append(order);
        builder.append(")");
        return builder.toString();
    }
}

/*
 * A road identified only by its name, serialized through the nested $serializer with a single
 * required string element. Encoding and decoding are delegated to EntitySerialization, which
 * receives this serializer. Equality, hashing and toString use the name alone.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class RoadInfo {

    public static final Companion Companion = new Companion();

    private String name;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 1 must match the single addElement call. Index 0 pairs with the
            // StringSerializer that childSerializers returns.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.RoadInfo", serializer, 1);
            serialDescriptor.addElement("name", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the one descriptor built in the static block, so every call sees the same
            // instance.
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
            return EntitySerialization.decode(this, decoder, RoadInfo.class);
        }
    }

    public static final class Companion {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((RoadInfo) obj).name);
    }

    @Override
    public final int hashCode() {
        // A null name throws here, even though equals compares nulls without error.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return ArgsUtils.concat("RoadInfo(name=", this.name, ")");
    }
}

/*
 * Top-level holder for a list of regions under the single element response, serialized by the
 * nested $serializer and also java.io.Serializable. The list is handled by an ArrayListSerializer
 * built around Region's serializer. That serializer is kept in the class-level childSerializers
 * table and read back at index 0 by the nested class. As a result, each list element goes through
 * Region's descriptor, with its required id and optional fields. Equality, hashing and toString
 * pass through to the ArrayList.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RegionsList implements Serializable {

    public static final Companion Companion = new Companion();

    /**
     * Building this table reads Region.$serializer.INSTANCE, so Region's serializer class is
     * initialized when this class is. Index 0 lines up with the response element.
     */
    private static final KSerializer[] childSerializers = {new ArrayListSerializer(Region.$serializer.INSTANCE)};

    private ArrayList<Region> response;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // One element, added with the optional flag off, so response is required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.RegionsList", serializer, 1);
            serialDescriptor.addElement("response", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reads the shared table rather than building a new ArrayListSerializer for each call.
            return new KSerializer[]{RegionsList.getChildSerializers()[0]};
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
            return EntitySerialization.decode(this, decoder, RegionsList.class);
        }
    }

    public static final class Companion {
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public final ArrayList<Region> getResponse() {
        return this.response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionsList)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((RegionsList) obj).response);
    }

    @Override
    public final int hashCode() {
        // Throws on a null response. By the List contract, an empty list hashes to 1.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "RegionsList(response=" + this.response + ")";
    }
}

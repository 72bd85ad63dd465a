/*
 * Represents one named coordinate point with a sequence number, and serves as the element type of
 * the SpotExactCoord arrays. It provides value equality over name, coord and seq. It also provides
 * a kotlinx.serialization serializer that declares three required elements, backed by string,
 * Coordinate and int serializers, and delegates the encoding work to EntitySerialization.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;


import kotlin.jvm.internal.Intrinsics;

public final class SpotExactCoordPoint {
    public static final Companion Companion = new Companion();
    private String name;
    private Coordinate coord;
    /**
     * A primitive int, so it defaults to 0 and equals compares it with == rather than areEqual.
     */
    private int seq;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotExactCoordPoint)) return false;
        SpotExactCoordPoint point = (SpotExactCoordPoint) other;
        if (!Intrinsics.areEqual(name, point.name)) return false;
        if (!Intrinsics.areEqual(coord, point.coord)) return false;
        return seq == point.seq;
    }

    @Override
    public final int hashCode() {
        // Computes (name hash * 31 + coord hash) * 31 + seq. With hashes of 1 and 2 and a seq of
        // 3, that gives (31 + 2) * 31 + 3 = 1026.
        return Integer.hashCode(this.seq) + ((this.coord.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String name = this.name;
        Coordinate coordinate = this.coord;
        int seq = this.seq;
        StringBuilder sb = new StringBuilder();
        sb.append("SpotExactCoordPoint(name=");
        sb.append(name);
        sb.append(", coord=");
        sb.append(coordinate);
        sb.append(", seq=");
        return sb.append(seq).append(")").toString();
    }

    public static final class Companion {
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Three elements, each marked not optional by the false argument; the order name,
            // coord, seq must match childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.SpotExactCoordPoint", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("coord", false);
            pluginGeneratedSerialDescriptor.addElement("seq", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Positions line up with the descriptor: a string for name, Coordinate's own
            // serializer for coord and an int for seq, none of them made nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, Coordinate.$serializer.INSTANCE, IntSerializer.INSTANCE};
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
            return EntitySerialization.decode(this, decoder, SpotExactCoordPoint.class);
        }
    }
}

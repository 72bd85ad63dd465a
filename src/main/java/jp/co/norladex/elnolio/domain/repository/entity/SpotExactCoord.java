/*
 * Holds two arrays of SpotExactCoordPoint, one under car and one under walk, and declares how
 * kotlinx.serialization reads and writes them. Both elements are declared not optional and
 * non-nullable. Each is serialized as an array whose elements use SpotExactCoordPoint.$serializer,
 * and the actual encoding and decoding are delegated to EntitySerialization.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SpotExactCoord {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 serves car and slot 1 serves walk; this order must match the addElement calls in
     * $serializer.
     */
    private static final KSerializer<?>[] $childSerializers = new KSerializer<?>[]{new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(SpotExactCoordPoint.class), SpotExactCoordPoint.$serializer.INSTANCE), new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(SpotExactCoordPoint.class), SpotExactCoordPoint.$serializer.INSTANCE)};
    private SpotExactCoordPoint[] car;
    private SpotExactCoordPoint[] walk;

    public static KSerializer<?>[] getChildSerializers() {
        return $childSerializers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotExactCoord)) return false;
        SpotExactCoord spotExactCoord = (SpotExactCoord) other;
        if (!Intrinsics.areEqual(car, spotExactCoord.car)) return false;
        if (!Intrinsics.areEqual(walk, spotExactCoord.walk)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds element hashes and gives 0 for a null array. The result is the car
        // hash times 31 plus the walk hash, so hashes of 2 and 5 give 67.
        return Arrays.hashCode(this.walk) + (Arrays.hashCode(this.car) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders element contents, or null for a null array, rather than the
        // array identity.
        String carText = Arrays.toString(this.car);
        String walkText = Arrays.toString(this.walk);
        StringBuilder sb = new StringBuilder();
        sb.append("SpotExactCoord(car=");
        sb.append(carText);
        sb.append(", walk=");
        sb.append(walkText);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.SpotExactCoord", INSTANCE, 2);
            // The false argument records each element as not optional, so the descriptor declares
            // both car and walk required.
            pluginGeneratedSerialDescriptor.addElement("car", false);
            pluginGeneratedSerialDescriptor.addElement("walk", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = getChildSerializers();
            // Unlike in SpotDetail, these entries are not wrapped with getNullable, so both arrays
            // are declared non-nullable.
            return new KSerializer[]{serializers[0], serializers[1]};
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
            return EntitySerialization.decode(this, decoder, SpotExactCoord.class);
        }
    }
}

/*
 * Describes the detail data for a spot as a kotlinx.serialization entity: arrays of flag and text
 * items, two parking statuses and parking information. The nested $serializer publishes a
 * descriptor of eight optional elements and a matching list of nullable child serializers. Their
 * positions must line up with each other and with the field order. Array fields take their
 * serializers from the static $childSerializers table, while the non-array slots get ParkingStatus
 * and Parking serializers directly. Encoding and decoding are handed to EntitySerialization, with
 * this serializer passed along.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SpotDetail {
    //region Parameters
    private BooleanItem[] flags;
    private TextItem[] texts;
    /**
     * Both parking status fields share the ParkingStatus type and serializer; they differ only by
     * position and serial name.
     */
    private ParkingStatus parking_status;
    private ParkingStatus large_car_parking_status;
    private TextItem[] dates;
    private TextItem[] copies;
    private TextItem[] urls;
    private Parking parking;
    //endregion

    @Override
    public String toString() {
        // Arrays.toString prints element contents, or the text null for a null array, instead of
        // the array's identity string.
        return "SpotDetail(" +
                "flags=" + Arrays.toString(flags) +
                ", texts=" + Arrays.toString(texts) +
                ", parking_status=" + parking_status +
                ", large_car_parking_status=" + large_car_parking_status +
                ", dates=" + Arrays.toString(dates) +
                ", copies=" + Arrays.toString(copies) +
                ", urls=" + Arrays.toString(urls) +
                ", parking=" + parking +
                ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotDetail)) return false;
        SpotDetail spotDetail = (SpotDetail) other;
        if (!Intrinsics.areEqual(flags, spotDetail.flags)) return false;
        if (!Intrinsics.areEqual(texts, spotDetail.texts)) return false;
        if (!Intrinsics.areEqual(parking_status, spotDetail.parking_status)) return false;
        if (!Intrinsics.areEqual(large_car_parking_status, spotDetail.large_car_parking_status)) return false;
        if (!Intrinsics.areEqual(dates, spotDetail.dates)) return false;
        if (!Intrinsics.areEqual(copies, spotDetail.copies)) return false;
        if (!Intrinsics.areEqual(urls, spotDetail.urls)) return false;
        if (!Intrinsics.areEqual(parking, spotDetail.parking)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes array contents with Arrays.hashCode and the other fields with their own hashCode,
        // counts null as 0, and folds the results with the usual multiplier of 31.
        int result = flags == null ? 0 : Arrays.hashCode(flags);
        result = result * 31 + (texts == null ? 0 : Arrays.hashCode(texts));
        result = result * 31 + (parking_status == null ? 0 : parking_status.hashCode());
        result = result * 31 + (large_car_parking_status == null ? 0 : large_car_parking_status.hashCode());
        result = result * 31 + (dates == null ? 0 : Arrays.hashCode(dates));
        result = result * 31 + (copies == null ? 0 : Arrays.hashCode(copies));
        result = result * 31 + (urls == null ? 0 : Arrays.hashCode(urls));
        result = result * 31 + (parking == null ? 0 : parking.hashCode());
        return result;
    }

    /**
     * An empty holder published as a public static instance; it carries no members.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    // element serializers for the array fields; the other slots are filled in by $serializer
    private static final KSerializer<?>[] $childSerializers =
            new KSerializer<?>[]{new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(BooleanItem.class), BooleanItem.$serializer.INSTANCE), new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(TextItem.class), TextItem.Serializer.INSTANCE), null, null, new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(TextItem.class), TextItem.Serializer.INSTANCE), new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(TextItem.class), TextItem.Serializer.INSTANCE), new ReferenceArraySerializer<>(Reflection.getOrCreateKotlinClass(TextItem.class), TextItem.Serializer.INSTANCE), null};

    /**
     * Exposes the shared table. Slots 2, 3 and 7 hold null, so childSerializers supplies its own
     * serializers at those positions instead of reading them here.
     */
    public static KSerializer<?>[] getChildSerializers() {
        return $childSerializers;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Built once in the static initializer with room for eight elements. INSTANCE is
            // already set because its field initializer runs before this block, so the descriptor
            // can reference it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.SpotDetail", INSTANCE, 8);
            // The true argument marks each element optional, so any key may be absent. The order
            // of these calls must match the child serializer order and the field order.
            pluginGeneratedSerialDescriptor.addElement("flags", true);
            pluginGeneratedSerialDescriptor.addElement("texts", true);
            pluginGeneratedSerialDescriptor.addElement("parking_status", true);
            pluginGeneratedSerialDescriptor.addElement("large_car_parking_status", true);
            pluginGeneratedSerialDescriptor.addElement("dates", true);
            pluginGeneratedSerialDescriptor.addElement("copies", true);
            pluginGeneratedSerialDescriptor.addElement("urls", true);
            pluginGeneratedSerialDescriptor.addElement("parking", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = getChildSerializers();
            // Each entry is wrapped with getNullable so explicit nulls are accepted. Index i here
            // serves descriptor element i; for example, index 2 serves parking_status.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(serializers[0]), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(ParkingStatus.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ParkingStatus.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[4]), BuiltinSerializersKt.getNullable(serializers[5]), BuiltinSerializersKt.getNullable(serializers[6]), BuiltinSerializersKt.getNullable(Parking.$serializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // The class declares no type parameters, and the shared EntitySerialization helper
            // supplies the answer for that case.
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Both directions go through the same helper. Decoding also passes SpotDetail.class as
            // the type to produce.
            return EntitySerialization.decode(this, decoder, SpotDetail.class);
        }
    }
}

/*
 * Holds the prices for one day_id: an array of maximum-price divisions and an array of timed price
 * divisions, read and written through the nested $serializer. The descriptor lists the three
 * elements in a fixed order. The serializer's childSerializers must return one serializer per
 * element at the same index. The two array serializers come from the class-level table, and the
 * nested class supplies the string serializer for day_id. Encoding and decoding are handed to
 * EntitySerialization along with this serializer.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ParkingPrice {

    public static final Companion Companion = new Companion();

    /**
     * Indexed like the descriptor elements. Slot 0 is null because the nested childSerializers
     * puts StringSerializer there instead of reading it. Each array serializer is given the
     * element class as well as its serializer, so decoded arrays get the right element type.
     */
    private static final KSerializer[] childSerializers = {null, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ParkingMaxPriceDivision.class), ParkingMaxPriceDivision.$serializer.INSTANCE), new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ParkingPriceDivision.class), ParkingPriceDivision.$serializer.INSTANCE)};

    private String day_id;

    private ParkingMaxPriceDivision[] max_price_divisions;

    private ParkingPriceDivision[] price_divisions;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 3 must equal the number of addElement calls below. Each element is added
            // with the optional flag off, so all three are required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.ParkingPrice", serializer, 3);
            serialDescriptor.addElement("day_id", false);
            serialDescriptor.addElement("max_price_divisions", false);
            serialDescriptor.addElement("price_divisions", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Only slots 1 and 2 are taken from the shared table, because slot 0 is null there.
            KSerializer[] serializers = ParkingPrice.getChildSerializers();
            return new KSerializer[]{StringSerializer.INSTANCE, serializers[1], serializers[2]};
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
            return EntitySerialization.decode(this, decoder, ParkingPrice.class);
        }
    }

    public static final class Companion {
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingPrice)) {
            return false;
        }
        ParkingPrice parkingPrice = (ParkingPrice) obj;
        if (!Intrinsics.areEqual(this.day_id, parkingPrice.day_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.max_price_divisions, parkingPrice.max_price_divisions)) {
            return false;
        }
        return Intrinsics.areEqual(this.price_divisions, parkingPrice.price_divisions);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (day_id*31 + hash(max))*31 + hash(price). For example, a day_id
        // hashing to 1 with both arrays null gives (31 + 0)*31 + 0 = 961. Arrays.hashCode hashes
        // by content and gives 0 for a null array, but day_id is dereferenced, so a null day_id
        // throws.
        return Arrays.hashCode(this.price_divisions) + ((Arrays.hashCode(this.max_price_divisions) + (this.day_id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String dayId = this.day_id;
        // Arrays.toString prints each element, or "null" for a null array, rather than the array
        // identity.
        String maxPriceDivisions = Arrays.toString(this.max_price_divisions);
        String priceDivisions = Arrays.toString(this.price_divisions);
        return ArgsUtils.appendTail(o_2.t("ParkingPrice(day_id=", dayId, ", max_price_divisions=", maxPriceDivisions, ", price_divisions="), priceDivisions, ")");
    }
}

/*
 * Holds a parking record for kotlinx.serialization. It has a nested ParkingCarRegulation, a
 * chargeable flag, a capacity, string arrays of building types and payment methods, an array of
 * ParkingPrice entries, and a nullable receipt flag. The nested $serializer describes the seven
 * elements in declaration order and supplies one child serializer per element. It takes the three
 * array serializers from the outer static childSerializers table, so indexes 3 to 5 must line up
 * across both. Encoding and decoding are handed to EntitySerialization with this serializer. With
 * no constructor or accessors, a plain new Parking() keeps the field defaults of null, false and
 * 0.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class Parking {

    private ParkingCarRegulation car_regulation;

    private boolean chargeable;

    private int capacity;

    private String[] building_type;

    private ParkingPrice[] prices;

    private String[] payment_method;

    /**
     * This is the only element whose serializer is wrapped in getNullable, so it is the only
     * reference that can be carried as null through the serializer.
     */
    private Boolean receipt;


    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Parking)) {
            return false;
        }
        Parking parking = (Parking) object;
        if (!Intrinsics.areEqual(car_regulation, parking.car_regulation)) {
            return false;
        }
        if (chargeable != parking.chargeable) {
            return false;
        }

        if (capacity != parking.capacity) {
            return false;
        }
        if (!Intrinsics.areEqual(building_type, parking.building_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(prices, parking.prices)) {
            return false;
        }
        if (!Intrinsics.areEqual(payment_method, parking.payment_method)) {
            return false;
        }
        if (!Intrinsics.areEqual(receipt, parking.receipt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;

        // car_regulation is dereferenced directly, unlike receipt below, so hashCode relies on it
        // being non-null.
        result = car_regulation.hashCode();
        result = result * 31;

        result = (Boolean.hashCode(chargeable) + result) * 31;
        // The array fields hash by content through Arrays.hashCode, which yields 0 for a null
        // array.
        result = (o_2.y(capacity, result, 31) + Arrays.hashCode(building_type)) * 31;
        result = ((Arrays.hashCode(prices) + result) * 31 + Arrays.hashCode(payment_method)) * 31;

        Boolean receiptRef = receipt;
        int receiptInt = 0;

        // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and a missing receipt adds 0.
        if (receiptRef != null) {
            receiptInt = receiptRef.hashCode();
        } else {
            receiptInt = 0;
        }
        return result + receiptInt;
    }

    @Override
    public final String toString() {
        ParkingCarRegulation regulation = car_regulation;
        boolean isChargeable = chargeable;
        int capacityValue = capacity;
        // Arrays.toString lists the contents, and prints null for an absent array.
        String buildingTypes = Arrays.toString(building_type);
        String priceList = Arrays.toString(prices);
        String paymentMethods = Arrays.toString(payment_method);
        Boolean receiptValue = receipt;
        StringBuilder sb = new StringBuilder("Parking(car_regulation=");
        sb.append(regulation);
        sb.append(", chargeable=");
        sb.append(isChargeable);
        sb.append(", capacity=");
        sb.append(capacityValue);
        sb.append(", building_type=");
        sb.append(buildingTypes);
        sb.append(", prices=");
        sb.append(priceList);
        sb.append(", payment_method=");
        sb.append(paymentMethods);
        sb.append(", receipt=");
        sb.append(receiptValue);
        sb.append(")");
        return sb.toString();
    }

    public final static class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE is declared before the static block, and Java runs static initializers in
         * textual order, so the descriptor below is built with a non-null reference to it.
         */
        public final static $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 7 must equal the number of addElement calls and the length of both
            // child serializer arrays, because elements are matched by index.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.Parking", INSTANCE, 7);

            // Passing false marks each element as not optional in the descriptor.
            serialClassDesc.addElement("car_regulation", false);
            serialClassDesc.addElement("chargeable", false);
            serialClassDesc.addElement("capacity", false);
            serialClassDesc.addElement("building_type", false);
            serialClassDesc.addElement("prices", false);
            serialClassDesc.addElement("payment_method", false);
            serialClassDesc.addElement("receipt", false);

            descriptor = serialClassDesc;
        }

        @Override
        public final KSerializer[] childSerializers() {

            // Reads indexes 3, 4 and 5 from Parking's table, which are the only non-null slots
            // there; the other slots are filled in here instead.
            KSerializer[] instanceRef = Parking.getChildSerializers();
            KSerializer strArrRef = instanceRef[3];
            KSerializer parkPriceRef = instanceRef[4];
            KSerializer strArrRef2 = instanceRef[5];

            // The order follows the descriptor: car_regulation, chargeable, capacity, the three
            // arrays, then receipt wrapped in getNullable so that a null Boolean can pass.
            return new KSerializer[]{ ParkingCarRegulation.$serializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                strArrRef,
                parkPriceRef,
                strArrRef2,
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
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
            // Encoding and decoding both pass this serializer on to EntitySerialization, with
            // Parking.class named as the decode target.
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return EntitySerialization.decode(this, decoder, Parking.class);
        }
    }

    public static final Companion Companion;
    private static final KSerializer[] childSerializers;

    static {

        // Indexed like the descriptor's elements; only the array-typed ones are set here.
        childSerializers = new KSerializer[]{
                null,
                null,
                null,
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class),
                        StringSerializer.INSTANCE),
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(ParkingPrice.class),
                        ParkingPrice.$serializer.INSTANCE),
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class),
                        StringSerializer.INSTANCE),
                null,
        };

        Companion = new Companion();
    }

    /**
     * Returns the shared array itself, so writing into it changes what
     * $serializer.childSerializers hands out.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public final static class Companion {
    }
}

/*
 * Holds vehicle limits as four int measures (height, width, length and weight) and an array of car
 * type strings, encoded through kotlinx.serialization. The nested $serializer lists the five
 * elements in declaration order and supplies IntSerializer for the four numbers. It takes the
 * car_type array serializer from slot 4 of the outer static table, then hands encoding and
 * decoding to EntitySerialization. With no constructor or setters, an instance made with new
 * starts with every measure at 0 and a null car_type.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ParkingCarRegulation {

    private int height;

    private int width;

    private int length;

    private int weight;

    private String[] car_type;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ParkingCarRegulation)) {
            return false;
        }
        ParkingCarRegulation parkingCarRegulation = (ParkingCarRegulation) object;
        if (height != parkingCarRegulation.height) {
            return false;
        }
        if (width != parkingCarRegulation.width) {
            return false;
        }
        if (length != parkingCarRegulation.length) {
            return false;
        }
        if (weight != parkingCarRegulation.weight) {
            return false;
        }
        if (!Intrinsics.areEqual(car_type, parkingCarRegulation.car_type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(height) times 31 and passes that value through nested o_2.y
        // calls with width, length and weight, in that order. It then adds
        // Arrays.hashCode(car_type), which is content-based and 0 for a null array. Changing any
        // single measure therefore feeds into the result.
        return Arrays.hashCode(car_type) + o_2.y(weight, o_2.y(length, o_2.y(width, Integer.hashCode(height) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        int heightValue = height;
        int widthValue = width;
        int lengthValue = length;
        int weightValue = weight;
        // Arrays.toString lists the car types, or prints null when the array is absent.
        String carTypes = Arrays.toString(car_type);
        StringBuilder sb = new StringBuilder("ParkingCarRegulation(height=");
        sb.append(heightValue);
        sb.append(", width=");
        sb.append(widthValue);
        sb.append(", length=");
        sb.append(lengthValue);
        sb.append(", weight=");
        sb.append(weightValue);
        sb.append(", car_type=");
        sb.append(carTypes);
        sb.append(")");
        return sb.toString();
    }

    public final static class $serializer implements GeneratedSerializer {
        /**
         * Declared ahead of the static block so that the descriptor receives this instance rather
         * than null.
         */
        public final static $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 5 must match the addElement calls below and the length of both
            // child serializer arrays.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.ParkingCarRegulation", INSTANCE, 5);
            serialClassDesc.addElement("height", false);
            serialClassDesc.addElement("width", false);
            serialClassDesc.addElement("length", false);
            serialClassDesc.addElement("weight", false);
            // This is index 4, the same slot that childSerializers reads from getChildSerializers,
            // so the two positions must stay in step.
            serialClassDesc.addElement("car_type", false);
            descriptor = serialClassDesc;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // IntSerializer covers the four measures, and only car_type needs the
            // ReferenceArraySerializer built once in the outer static block.
            return new KSerializer[]{IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    ParkingCarRegulation.getChildSerializers()[4]};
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
            // ParkingCarRegulation.class as the decode target.
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            return EntitySerialization.decode(this, decoder, ParkingCarRegulation.class);
        }
    }

    public static final Companion Companion;
    private static final KSerializer[] childSerializers;

    static {
        // Indexed like the descriptor's elements; only car_type needs one here.
        childSerializers = new KSerializer[]{
                null,
                null,
                null,
                null,
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class),
                        StringSerializer.INSTANCE)
        };
        Companion = new Companion();
    }

    /**
     * Returns the shared array itself rather than a copy, so changes to it affect every later
     * childSerializers call.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    public final static class Companion {
    }
}

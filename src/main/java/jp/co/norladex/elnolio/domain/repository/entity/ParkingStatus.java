/*
 * A status record with a code, a text and an update time, all strings, serialized through the
 * nested $serializer. Its descriptor and childSerializers both list the elements in the order
 * code, text, update_time. ParkingPriceDivision uses this serializer for its parking_status
 * element, so changing the elements here changes the shape of every price division. equals,
 * hashCode and toString work on the same three fields.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import A.ArgsUtils;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import androidx.datastore.preferences.protobuf.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingStatus {

    public static final Companion Companion = new Companion();

    private String code;

    private String text;

    private String update_time;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 3 must equal the addElement calls. None is optional, so decoding expects
            // all three.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.ParkingStatus", serializer, 3);
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("update_time", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer for each of the three descriptor indexes.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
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
            return EntitySerialization.decode(this, decoder, ParkingStatus.class);
        }
    }

    public static final class Companion {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParkingStatus)) {
            return false;
        }
        ParkingStatus parkingStatus = (ParkingStatus) obj;
        if (!Intrinsics.areEqual(this.code, parkingStatus.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, parkingStatus.text)) {
            return false;
        }
        return Intrinsics.areEqual(this.update_time, parkingStatus.update_time);
    }

    @Override
    public final int hashCode() {
        // Starts from code's hash times 31, passes text to o_2.j, then adds update_time's hash.
        // Both code and update_time are dereferenced, so a null in either throws.
        return this.update_time.hashCode() + o_2.j(this.code.hashCode() * 31, this.text, 31);
    }

    @Override
    public final String toString() {
        String code = this.code;
        String text = this.text;
        String updateTime = this.update_time;
        return ArgsUtils.appendTail(o_2.t("ParkingStatus(code=", code, ", text=", text, ", update_time="), updateTime, ")");
    }
}

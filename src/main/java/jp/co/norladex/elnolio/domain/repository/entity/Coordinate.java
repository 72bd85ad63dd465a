/*
 * Immutable latitude and longitude pair of doubles, set once in the constructor, with value
 * equality and a serializer for kotlinx.serialization. Equality uses Double.compare, so it stays
 * consistent with Double.hashCode. The nested $serializer declares two non-optional double
 * elements and passes encoding and decoding to EntitySerialization with Coordinate.class.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.io.Serializable;

public final class Coordinate implements Serializable {
   public static final Coordinate.Companion Companion = new Coordinate.Companion();
   private final double lat;
   private final double lon;

   public Coordinate(double lat, double lon) {
      this.lat = lat;
      this.lon = lon;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLon() {
      return this.lon;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Coordinate)) {
            return false;
         } else {
            Coordinate coordinate = (Coordinate)other;
            // Double.compare is used instead of == so that equals matches Double.hashCode: two NaN
            // values count as equal, while 0.0 and -0.0 do not.
            if (Double.compare(this.lat, coordinate.lat) != 0) {
               return false;
            } else if (Double.compare(this.lon, coordinate.lon) != 0) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Double.hashCode folds the 64 bits of each value into an int, and lon is added last, giving
      // latHash * 31 + lonHash.
      int latHash = Double.hashCode(this.lat);
      int lonHash = Double.hashCode(this.lon);
      return latHash * 31 + lonHash;
   }

   public String toString() {
      double lat = this.lat;
      double lon = this.lon;
      StringBuilder builder = new StringBuilder("Coordinate(lat=");
      builder.append(lat);
      builder.append(", lon=");
      builder.append(lon);
      builder.append(')');
      return builder.toString();
   }

   public static final class $serializer implements GeneratedSerializer {
      /**
       * INSTANCE is assigned in its declaration, which runs before the static block below because
       * static initializers execute in text order. The descriptor therefore receives the finished
       * instance rather than null.
       */
      public static final Coordinate.$serializer INSTANCE = new Coordinate.$serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
         // The element count 2 must match the two addElement calls; lat gets index 0 and lon gets
         // index 1.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.Coordinate", INSTANCE, 2);
         serialDescriptor.addElement("lat", false);
         serialDescriptor.addElement("lon", false);
         descriptor = serialDescriptor;
      }

      @Override
      public KSerializer[] childSerializers() {
          DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
          // Both slots use DoubleSerializer, in the same index order as the descriptor elements.
          return new KSerializer[]{doubleSerializer, doubleSerializer};
      }

      @Override
      public SerialDescriptor getDescriptor() {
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
         // Passes Coordinate.class so the shared helper receives the target type; the class offers
         // only the two-argument constructor, with no no-argument one.
         return EntitySerialization.decode(this, decoder, Coordinate.class);
      }
   }

   public static final class Companion {
   }
}

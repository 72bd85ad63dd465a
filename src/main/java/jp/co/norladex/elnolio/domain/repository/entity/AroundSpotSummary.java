/*
 * Describes a nearby spot with nineteen properties, from identity and contact fields through
 * coordinates, categories and links, and carries its kotlinx.serialization wiring. The static
 * $childSerializers array holds element serializers only at indexes 11, 13, 14 and 16, the four
 * array-typed properties. $serializer.childSerializers reads those slots back and wraps them,
 * together with the scalar serializers, into a nineteen-entry array whose order matches the
 * descriptor's addElement calls. Encoding and decoding are handed to EntitySerialization together
 * with that serializer, while equals, hashCode and toString walk the same nineteen fields in
 * declaration order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import x6.i;

public final class AroundSpotSummary implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by property position and shared by every $serializer call; it is built once in the
     * static block when the class initialises.
     */
    private static final KSerializer[] $childSerializers;
    private String id;
    private String code;
    private String name;
    private String ruby;
    private String phone;
    private String address_code;
    private String address_name;
    private Coordinate coord;
    /**
     * A boxed Integer, so distance can be absent; its serializer is the nullable form of
     * IntSerializer.
     */
    private Integer distance;
    private String postal_code;
    private String thumbnail;
    private Category[] categories;
    private RoadInfo road_info;
    /**
     * An array of Category arrays; its serializer at index 13 nests one ReferenceArraySerializer
     * inside another.
     */
    private Category[][] subcategories;
    private SpotDetail[] details;
    private SpotExactCoord exact_coord;
    private String[] urls;
    private String times_url;
    private String ekiren_url;

    static {
        // Only the array-typed properties need their own serializers; the rest are left null.
        Category.$serializer categorySerializer = Category.$serializer.INSTANCE;
        // Slot positions follow property order: 11 categories, 13 subcategories, 14 details, 16
        // urls. childSerializers reads exactly these indexes, so moving a property means moving
        // its slot here and there. Each ReferenceArraySerializer is given the element's Kotlin
        // class and the element serializer.
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null,
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Category.class), categorySerializer), null,
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Category[].class), new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Category.class), categorySerializer)),
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(SpotDetail.class), SpotDetail.$serializer.INSTANCE), null,
                new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), null, null};
    }

    /**
     * Returns the shared array itself, so a write into it changes what childSerializers reads
     * afterwards.
     */
    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Checks fields in declaration order and returns false at the first pair for which i.a does
     * not return true; the array fields are passed whole to i.a as well.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AroundSpotSummary)) {
            return false;
        }
        AroundSpotSummary summary = (AroundSpotSummary) other;
        if (!i.a(this.id, summary.id)) {
            return false;
        }
        if (!i.a(this.code, summary.code)) {
            return false;
        }
        if (!i.a(this.name, summary.name)) {
            return false;
        }
        if (!i.a(this.ruby, summary.ruby)) {
            return false;
        }
        if (!i.a(this.phone, summary.phone)) {
            return false;
        }
        if (!i.a(this.address_code, summary.address_code)) {
            return false;
        }
        if (!i.a(this.address_name, summary.address_name)) {
            return false;
        }
        if (!i.a(this.coord, summary.coord)) {
            return false;
        }
        if (!i.a(this.distance, summary.distance)) {
            return false;
        }
        if (!i.a(this.postal_code, summary.postal_code)) {
            return false;
        }
        if (!i.a(this.thumbnail, summary.thumbnail)) {
            return false;
        }
        if (!i.a(this.categories, summary.categories)) {
            return false;
        }
        if (!i.a(this.road_info, summary.road_info)) {
            return false;
        }
        if (!i.a(this.subcategories, summary.subcategories)) {
            return false;
        }
        if (!i.a(this.details, summary.details)) {
            return false;
        }
        if (!i.a(this.exact_coord, summary.exact_coord)) {
            return false;
        }
        if (!i.a(this.urls, summary.urls)) {
            return false;
        }
        if (!i.a(this.times_url, summary.times_url)) {
            return false;
        }
        if (!i.a(this.ekiren_url, summary.ekiren_url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all nineteen fields with multiplier 31, counting null as 0 for the guarded ones.
        // name, address_name, coord and thumbnail are dereferenced without a check, the same four
        // the descriptor declares with false, so they must be set before hashing.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.ruby == null ? 0 : this.ruby.hashCode());
        result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
        result = result * 31 + (this.address_code == null ? 0 : this.address_code.hashCode());
        result = result * 31 + this.address_name.hashCode();
        result = result * 31 + this.coord.hashCode();
        result = result * 31 + (this.distance == null ? 0 : this.distance.hashCode());
        result = result * 31 + (this.postal_code == null ? 0 : this.postal_code.hashCode());
        result = result * 31 + this.thumbnail.hashCode();
        result = result * 31 + (this.categories == null ? 0 : Arrays.hashCode(this.categories));
        result = result * 31 + (this.road_info == null ? 0 : this.road_info.hashCode());
        result = result * 31 + (this.subcategories == null ? 0 : Arrays.hashCode(this.subcategories));
        result = result * 31 + (this.details == null ? 0 : Arrays.hashCode(this.details));
        result = result * 31 + (this.exact_coord == null ? 0 : this.exact_coord.hashCode());
        result = result * 31 + (this.urls == null ? 0 : Arrays.hashCode(this.urls));
        result = result * 31 + (this.times_url == null ? 0 : this.times_url.hashCode());
        return result * 31 + (this.ekiren_url == null ? 0 : this.ekiren_url.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.id;
        String code = this.code;
        String name = this.name;
        String ruby = this.ruby;
        String phone = this.phone;
        String addressCode = this.address_code;
        String addressName = this.address_name;
        Coordinate coord = this.coord;
        Integer distance = this.distance;
        String postalCode = this.postal_code;
        String thumbnail = this.thumbnail;
        // Arrays.toString goes one level deep, so each inner Category array of subcategories
        // prints through its own toString rather than element by element.
        String categories = Arrays.toString(this.categories);
        RoadInfo roadInfo = this.road_info;
        String subcategories = Arrays.toString(this.subcategories);
        String details = Arrays.toString(this.details);
        SpotExactCoord exactCoord = this.exact_coord;
        String urls = Arrays.toString(this.urls);
        String timesUrl = this.times_url;
        String ekirenUrl = this.ekiren_url;
        return "AroundSpotSummary(id=" + id + ", code=" + code + ", name=" + name + ", ruby=" + ruby + ", phone=" +
                phone + ", address_code=" + addressCode + ", address_name=" + addressName + ", coord=" + coord +
                ", distance=" + distance + ", postal_code=" + postalCode + ", thumbnail=" + thumbnail +
                ", categories=" + categories + ", road_info=" + roadInfo + ", subcategories=" + subcategories +
                ", details=" + details + ", exact_coord=" + exactCoord + ", urls=" + urls + ", times_url=" +
                timesUrl + ", ekiren_url=" + ekirenUrl + ")";
    }

    /**
     * Single shared serializer for this class. It publishes a fixed descriptor and per-element
     * serializers, and leaves the actual reading and writing to EntitySerialization.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Created in the static block below and returned unchanged by getDescriptor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 19 must equal the number of addElement calls below and the length of the
            // array returned by a().
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.AroundSpotSummary", INSTANCE, 19);
            // The second argument is true for exactly the fields whose serializer in a() goes
            // through getNullable. It is false for name, address_name, coord and thumbnail, which use
            // their serializer as is.
            serialDescriptor.addElement("id", true);
            // Element names are the raw field names, underscores included, and their positions fix
            // the index each serializer must occupy in childSerializers.
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("ruby", true);
            serialDescriptor.addElement("phone", true);
            serialDescriptor.addElement("address_code", true);
            serialDescriptor.addElement("address_name", false);
            serialDescriptor.addElement("coord", false);
            serialDescriptor.addElement("distance", true);
            serialDescriptor.addElement("postal_code", true);
            serialDescriptor.addElement("thumbnail", false);
            serialDescriptor.addElement("categories", true);
            serialDescriptor.addElement("road_info", true);
            serialDescriptor.addElement("subcategories", true);
            serialDescriptor.addElement("details", true);
            serialDescriptor.addElement("exact_coord", true);
            serialDescriptor.addElement("urls", true);
            serialDescriptor.addElement("times_url", true);
            serialDescriptor.addElement("ekiren_url", true);
            // Assigned only after all nineteen elements are added, so getDescriptor never hands
            // out a partly built descriptor.
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses slots 11, 13, 14 and 16 of the shared array instead of building new array
            // serializers, so both places must keep the same index layout.
            KSerializer[] childSerializers = AroundSpotSummary.getChildSerializers();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The bare stringSerializer is reused unwrapped for name, address_name and thumbnail,
            // while each of these locals wraps a serializer in its nullable form.
            KSerializer idSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer codeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer rubySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer phoneSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer addressCodeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer distanceSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer postalCodeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer categoriesSerializer = BuiltinSerializersKt.getNullable(childSerializers[11]);
            KSerializer roadInfoSerializer = BuiltinSerializersKt.getNullable(RoadInfo.$serializer.INSTANCE);
            KSerializer subcategoriesSerializer = BuiltinSerializersKt.getNullable(childSerializers[13]);
            KSerializer detailsSerializer = BuiltinSerializersKt.getNullable(childSerializers[14]);
            KSerializer exactCoordSerializer = BuiltinSerializersKt.getNullable(SpotExactCoord.$serializer.INSTANCE);
            KSerializer urlsSerializer = BuiltinSerializersKt.getNullable(childSerializers[16]);
            KSerializer timesUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer ekirenUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // Entry order is descriptor order: for example, position 7 is Coordinate's serializer
            // for coord and position 11 is the nullable categories array. Swapping two entries
            // would pair elements with the wrong serializer.
            return new KSerializer[]{idSerializer, codeSerializer, stringSerializer, rubySerializer, phoneSerializer,
                    addressCodeSerializer, stringSerializer, Coordinate.$serializer.INSTANCE, distanceSerializer,
                    postalCodeSerializer, stringSerializer, categoriesSerializer, roadInfoSerializer,
                    subcategoriesSerializer, detailsSerializer, exactCoordSerializer, urlsSerializer,
                    timesUrlSerializer, ekirenUrlSerializer};
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // The class has no type parameters; the returned array comes from
            // EntitySerialization.noTypeParameters.
            return EntitySerialization.noTypeParameters();
        }

        @Override
        public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            EntitySerialization.encode(this, encoder, value);
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Compared with serialize, the only extra argument is AroundSpotSummary.class, passed
            // alongside this serializer and the decoder.
            return EntitySerialization.decode(this, decoder, AroundSpotSummary.class);
        }
    }

    public static final class Companion {}
}

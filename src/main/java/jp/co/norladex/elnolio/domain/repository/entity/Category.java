/*
 * Holds four string attributes (code, name, ruby and level) as a value type whose equality, hash
 * and text form all use those four in that order. The nested $serializer describes the same four
 * as non-optional string elements for kotlinx.serialization. It passes encoding and decoding to
 * EntitySerialization, handing Category.class to the decode side. Companion is an empty nested
 * class exposed as a static instance.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Serializable {
    public static final Category.Companion Companion = new Category.Companion();
    private String code;
    private String name;
    private String ruby;
    private String level;

    @Override
    public boolean equals(Object other) {
        // Compares the four fields with Intrinsics.areEqual, which treats two nulls as equal, and
        // returns false at the first field that differs.
        if (this != other) {
            if (!(other instanceof Category)) {
                return false;
            } else {
                Category category = (Category)other;
                if (!Intrinsics.areEqual(this.code, category.code)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, category.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.ruby, category.ruby)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.level, category.level)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is dereferenced directly, so hashing needs all four fields non-null even
        // though equals accepts nulls. The 31-multiplier fold weights earlier fields more: for
        // field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int codeHash = this.code.hashCode();
        int nameHash = this.name.hashCode();
        int rubyHash = this.ruby.hashCode();
        return ((codeHash * 31 + nameHash) * 31 + rubyHash) * 31 + this.level.hashCode();
    }

    @Override
    public String toString() {
        String code = this.code;
        String name = this.name;
        String ruby = this.ruby;
        String level = this.level;
        StringBuilder builder = new StringBuilder("Category(code=");
        builder.append(code);
        builder.append(", name=");
        builder.append(name);
        builder.append(", ruby=");
        builder.append(ruby);
        builder.append(", level=");
        builder.append(level);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Leaves all four fields null.
     */
    public Category() {
    }

    /**
     * Singleton serializer created inside the static block, so the descriptor is built with the
     * same instance that INSTANCE exposes.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final Category.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Category.$serializer serializer = new Category.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and the element count 4 must
            // match the number of addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jp.co.norladex.elnolio.domain.repository.entity.Category", serializer, 4);
            // false marks each element as not optional; element indices 0 to 3 follow this call
            // order and must line up with the array from childSerializers.
            serialDescriptor.addElement("code", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("ruby", false);
            serialDescriptor.addElement("level", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // One StringSerializer per element, in descriptor order; the shared INSTANCE fills all
            // four slots.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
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
            // Passes Category.class alongside this serializer, so the shared helper receives the
            // target type.
            return EntitySerialization.decode(this, decoder, Category.class);
        }
    }

    public static final class Companion {
    }
}

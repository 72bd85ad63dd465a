/*
 * Reflective core shared by the entities' $serializer classes. encode walks the descriptor's
 * elements, reads each same-named field and writes it with the matching child serializer. decode
 * collects element values by index, checks the required ones, then builds an instance and writes
 * the present values into its fields. Element names must equal fields declared on the runtime
 * class itself, because lookups use getDeclaredField and never search superclasses.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The encode and decode halves of the entities' generated serializers. Each $serializer gives its
 * descriptor and child serializers; the element at index i is the entity's field named by the
 * descriptor's element name i, written and read with child serializer i. Optional elements left
 * out of the input keep the value the entity's constructor gave them; a missing required element
 * fails with MissingFieldException.
 */
final class EntitySerialization {
    private EntitySerialization() {
    }

    /**
     * Empty child-serializer array for entities without type parameters.
     */
    static KSerializer[] noTypeParameters() {
        return new KSerializer[0];
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void encode(GeneratedSerializer serializer, Encoder encoder, Object value) {
        SerialDescriptor descriptor = serializer.getDescriptor();
        KSerializer[] children = serializer.childSerializers();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        for (int index = 0; index < descriptor.getElementsCount(); index++) {
            // Looked up on value's runtime class by element name. A name with no matching
            // non-static field throws IllegalStateException.
            Object element = read(value, descriptor.getElementName(index));
            // Only null takes this path. A primitive field's zero is boxed and encoded like any
            // other value.
            if (element == null) {
                // An absent optional element is left out unless the format asks for defaults.
                if (descriptor.isElementOptional(index) && !output.shouldEncodeElementDefault(descriptor, index)) {
                    continue;
                }
                // A required element, or an optional one the format wants written, is encoded as
                // an explicit null.
                output.encodeNullableSerializableElement(descriptor, index, (SerializationStrategy) children[index], null);
            } else {
                output.encodeSerializableElement(descriptor, index, (SerializationStrategy) children[index], element);
            }
        }
        // Closes the structure opened above so the format can finish the object.
        output.endStructure(descriptor);
    }

    @SuppressWarnings("rawtypes")
    static <T> T decode(GeneratedSerializer serializer, Decoder decoder, Class<T> type) {
        SerialDescriptor descriptor = serializer.getDescriptor();
        KSerializer[] children = serializer.childSerializers();
        int count = descriptor.getElementsCount();
        Object[] values = new Object[count];
        boolean[] present = new boolean[count];
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Sequential formats supply every element in order, so all are read and marked present,
        // and the missing-field check cannot fire.
        if (input.decodeSequentially()) {
            for (int index = 0; index < count; index++) {
                values[index] = input.decodeSerializableElement(descriptor, index, (DeserializationStrategy) children[index], null);
                present[index] = true;
            }
        } else {
            while (true) {
                // Other formats report indices in input order until DECODE_DONE.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // Any negative index other than DECODE_DONE, such as UNKNOWN_NAME, and any index
                // at or past count are rejected here.
                if (index < 0 || index >= count) {
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed as previousValue, so on a repeated key the child
                // serializer can merge or replace. The last read wins in values.
                values[index] = input.decodeSerializableElement(descriptor, index, (DeserializationStrategy) children[index], values[index]);
                present[index] = true;
            }
        }
        input.endStructure(descriptor);
        // Gathers every absent required element, so one exception names them all, for example [id,
        // name].
        List<String> missing = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            if (!present[index] && !descriptor.isElementOptional(index)) {
                missing.add(descriptor.getElementName(index));
            }
        }
        if (!missing.isEmpty()) {
            throw new MissingFieldException(missing, descriptor.getSerialName());
        }
        // Created only after validation, so a failed decode builds no instance.
        T result = create(type);
        for (int index = 0; index < count; index++) {
            // Absent optional elements are not written and keep what the constructor left.
            if (present[index]) {
                write(result, descriptor.getElementName(index), values[index]);
            }
        }
        return result;
    }

    /** A new entity from its constructor with the fewest parameters, each given its zero value. */
    private static <T> T create(Class<T> type) {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            // Strict less-than keeps the first of equally small constructors, in
            // getDeclaredConstructors order.
            if (chosen == null || constructor.getParameterCount() < chosen.getParameterCount()) {
                chosen = constructor;
            }
        }
        // Interfaces and primitive types have no declared constructors, so they end here.
        if (chosen == null) {
            throw new IllegalStateException("No constructor for " + type.getName());
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int index = 0; index < parameterTypes.length; index++) {
            // For example, (String, int) gets (null, 0). A constructor that rejects these throws,
            // and the error is wrapped below.
            arguments[index] = zero(parameterTypes[index]);
        }
        try {
            // Allows private constructors to be called.
            chosen.setAccessible(true);
            // A constructor that throws raises InvocationTargetException, a
            // ReflectiveOperationException, so it is wrapped too.
            return type.cast(chosen.newInstance(arguments));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * Boxes each primitive's default in its own wrapper type so newInstance can unbox it for that
     * parameter.
     */
    private static Object zero(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == double.class) {
            return 0.0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        // The only primitive left is int, since void cannot be a parameter type.
        return 0;
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            // Static fields are refused, so an element never reads or writes class-wide state.
            if (Modifier.isStatic(field.getModifiers())) {
                throw new IllegalStateException(type.getName() + "." + name + " is static");
            }
            // Lets private fields be read and written.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + name + " in " + type.getName(), e);
        }
    }

    private static Object read(Object entity, String name) {
        try {
            return field(entity.getClass(), name).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object entity, String name, Object value) {
        Field field = field(entity.getClass(), name);
        // A primitive field takes no null: a null element keeps the constructor's value.
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            // Field.set unboxes wrapper values into primitive fields. A value of an incompatible
            // type throws IllegalArgumentException, which propagates.
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

package jp.co.norladex.elnolio.domain.repository.entity;

import Q6.a_2;

import T6.c_2;
import T6.e_2;
import T6.j_2;
import T6.m_2;

import x6.i;

public final class BooleanItem {
    public static final Companion Companion = new Companion();
    private String label;
    private boolean value;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof jp.co.norladex.elnolio.domain.repository.entity.BooleanItem)) {
                return false;
            }

            jp.co.norladex.elnolio.domain.repository.entity.BooleanItem item = (jp.co.norladex.elnolio.domain.repository
                    .entity.BooleanItem) other;
            if (!i.a(this.label, item.label) || this.value != item.value) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when label is null. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so label "a" with true gives 97 * 31 + 1231 = 4238.
        return this.label.hashCode() * 31 + Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String label = this.label;
        boolean value = this.value;
        return "BooleanItem(label=" + label + ", value=" + value + ")";
    }

    public static final class $serializer implements e_2 {
        public static final $serializer INSTANCE = new $serializer();
        private static final j_2 descriptor;

        static {
            // The element count 2 must match the two f calls and the two serializers from a(), in
            // the same order: label, then value. Both are declared with false.
            j_2 serialDescriptor = new j_2("jp.co.norladex.elnolio.domain.repository.entity.BooleanItem", INSTANCE, 2);
            serialDescriptor.f("label", false);
            serialDescriptor.f("value", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final a_2[] a() {
            return new a_2[]{m_2.b, c_2.b};
        }

        @Override
        public final S6.c_2 b() {
            return descriptor;
        }
    }

    public static final class Companion {}
}

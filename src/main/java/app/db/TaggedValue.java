/*
 * Holds a string, a boolean flag, and a kind that affects only toString.
 */
package app.db;

public final class TaggedValue {
    public final int kind;
    public final String value;
    public final boolean flag;

    /**
     * Always sets kind 0, so toString falls back to Object's form.
     */
    public TaggedValue(final boolean flag, final String projection) {
        super();
        this.kind = 0;
        this.flag = flag;
        this.value = projection;
    }

    public TaggedValue(final String value, final int kind, final boolean flag) {
        super();
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            // Kind 1 renders "{value}flag": a value of "id" with flag true gives "{id}true", and a
            // null value prints as "{null}".
            case 1: {
                final String value = this.value;
                final StringBuilder sb = new StringBuilder(String.valueOf(value).length() + 7);
                sb.append("{");
                sb.append(value);
                sb.append("}");
                sb.append(this.flag);
                return sb.toString();
            }
        }
    }
}

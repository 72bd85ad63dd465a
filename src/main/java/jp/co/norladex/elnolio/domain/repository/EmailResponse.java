/*
 * Holds a success flag, an optional register_datetime as a boxed Long, and an error_message.
 * equals compares the flag first, then the two nullable fields. hashCode combines
 * Boolean.hashCode(success) with the other two using multiplier 31, treating null as 0.
 * error_message has no getter.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class EmailResponse {

    private boolean success;

    /**
     * Boxed Long, so this can be null; callers of getRegisterDatetime must check for null before
     * unboxing.
     */
    private Long register_datetime;

    private String error_message;

    public final Long getRegisterDatetime() {
        return this.register_datetime;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailResponse)) {
            return false;
        }
        if (this.success != ((EmailResponse)o).success) {
            return false;
        }
        if (!i.a(this.register_datetime, ((EmailResponse)o).register_datetime)) {
            return false;
        }
        return i.a(this.error_message, ((EmailResponse)o).error_message);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, success=true with
        // both other fields null yields (1231*31+0)*31+0 = 1182991.
        int result = Boolean.hashCode(this.success) * 31;
        result = (result + (this.register_datetime == null ? 0 : this.register_datetime.hashCode())) * 31;
        return (result + (this.error_message == null ? 0 : this.error_message.hashCode()));
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("EmailResponse(success=");
        builder.append(this.success);
        builder.append(", register_datetime=");
        builder.append(this.register_datetime);
        builder.append(", error_message=");
        builder.append(this.error_message);
        builder.append(")");
        return builder.toString();
    }
}

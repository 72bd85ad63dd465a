/*
 * Holds the values carried under the JSON keys mail, register_id, is_fanship_id, one_time_password
 * and register_datetime. All fields are final and have no getters, so after construction they are
 * read only by equals, hashCode and toString. The no-argument constructor passes mask 31, which
 * nulls every nullable field and leaves an instance for Gson to fill. The constructor sets
 * isFanshipId to true whatever the mask is.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import androidx.datastore.preferences.protobuf.o_2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OneTimePassword {

    @SerializedName("mail")
    private final String mail;

    @SerializedName("register_id")
    private final String registerId;

    @SerializedName("is_fanship_id")
    private final boolean isFanshipId;

    @SerializedName("one_time_password")
    private final String oneTimePassword;

    @SerializedName("register_datetime")
    private final Long registerDatetime;

    public OneTimePassword() {
        this(null,null,null,null,31);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OneTimePassword)) {
            return false;
        }
        OneTimePassword password = (OneTimePassword) object;
        if (!Intrinsics.areEqual(mail, password.mail)) {
            return false;
        }
        if (!Intrinsics.areEqual(registerId, password.registerId)) {
            return false;
        }
        if (isFanshipId != password.isFanshipId) {
            return false;
        }
        if (!Intrinsics.areEqual(oneTimePassword, password.oneTimePassword)) {
            return false;
        }
        if (!Intrinsics.areEqual(registerDatetime, password.registerDatetime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String mailValue = mail;
        int registerDatetimeHash = 0;
        // Folds the five fields in declaration order with multiplier 31, and null strings or a
        // null datetime count as 0. The boolean adds Boolean.hashCode, which is 1231 for true and
        // 1237 for false. For the default instance, (1231*31)*31 = 1182991 is the result.
        int mailHash = (mailValue != null ? mailValue.hashCode() : 0) * 31;
        String registerIdValue = registerId;
        int registerIdHash = (mailHash + (registerIdValue != null ? registerIdValue.hashCode() : 0)) * 31;
        int fanshipHash = (Boolean.hashCode(isFanshipId) + registerIdHash) * 31;
        String passwordValue = oneTimePassword;
        int passwordHash = (fanshipHash + (passwordValue != null ? passwordValue.hashCode() : 0)) * 31;
        Long datetimeValue = registerDatetime;
        if (datetimeValue != null) {
            registerDatetimeHash = datetimeValue.hashCode();
        }
        return passwordHash + registerDatetimeHash;
    }

    @Override
    public final String toString() {
        String mailValue = mail;
        String registerIdValue = registerId;
        boolean fanshipId = isFanshipId;
        String passwordValue = oneTimePassword;
        Long datetimeValue = registerDatetime;
        StringBuilder builder = o_2.t("OneTimePassword(mail=", mailValue, ", registerId=", registerIdValue, ", isFanshipId=");
        builder.append(fanshipId);
        builder.append(", oneTimePassword=");
        builder.append(passwordValue);
        builder.append(", registerDatetime=");
        // A missing datetime is appended as the text null.
        builder.append(datetimeValue);
        builder.append(")");
        return builder.toString();
    }

    // Set bits in mask make the matching argument fall back to null.
    public OneTimePassword(String mail, String registerId, String oneTimePassword, Long registerDatetime, int mask) {
        // Bits 1, 2, 8 and 16 select mail, registerId, oneTimePassword and registerDatetime, and
        // bit 4 is never tested. With mask 9 (1+8), mail and oneTimePassword become null, while
        // registerId and registerDatetime keep the passed values.
        String mailValue = (mask & 1) != 0 ? null : mail;
        String registerIdValue = (mask & 2) != 0 ? null : registerId;
        String passwordValue = (mask & 8) != 0 ? null : oneTimePassword;
        Long datetimeValue = (mask & 16) != 0 ? null : registerDatetime;
        this.mail = mailValue;
        this.registerId = registerIdValue;
        // This value comes from no argument, so every constructed instance starts with true, and
        // only a reflective loader such as Gson can store false here.
        this.isFanshipId = true;
        this.oneTimePassword = passwordValue;
        this.registerDatetime = datetimeValue;
    }
}

/*
 * Holds one member's registration record, with each field bound through Gson's SerializedName to a
 * snake_case JSON key. A record comes from the 21-argument constructor or from the no-argument
 * one, which leaves every field null except the fanship flag, set to true. The static copy method
 * builds a new record that differs from its source only in gender, birth date and mail format. Two
 * sets of getters read the same fields: one under the field names, one under the names the
 * confirmation screen reads, and getAddress joins three address fields into one string. equals,
 * hashCode and toString each cover all 21 fields in declaration order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and is assigned only in the 21-argument constructor, so a record never
 * changes once built; to change a value, build a new record, as
 * copyWithGenderBirthDayAndEmailFormat does.
 */
public final class MembershipInformation implements Serializable {

    /**
     * First of the 21 values that the constructor parameters, equals, hashCode, toString and the
     * copy method all take in this declaration order. A new field has to be added at the matching
     * place in each of them, or two records that differ only in it will compare equal. No getter
     * exposes registerId.
     */
    @SerializedName("register_id")
    private final String registerId;

    /**
     * The only primitive field, so it is never null. The no-argument constructor sets it to true,
     * so when Gson builds a record through that constructor and the JSON object has no
     * "is_fanship_id" key, the field stays true rather than false.
     */
    @SerializedName("is_fanship_id")
    private final boolean isFanshipId;

    /**
     * No getter exposes it; within this class only equals, hashCode, toString and the copy method
     * read it.
     */
    @SerializedName("one_time_password")
    private final String oneTimePassword;

    /**
     * A boxed Long, so it can be null. Intrinsics.areEqual compares it by value, so two distinct
     * Long objects holding the same number count as equal. No getter exposes it.
     */
    @SerializedName("register_datetime")
    private final Long registerDateTime;

    /**
     * Read by both getLastName and getSurnameKanji, which return the same reference.
     */
    @SerializedName("sei_kanji")
    private final String surnameKanji;

    /**
     * Read by both getFirstName and getNameKanji.
     */
    @SerializedName("mei_kanji")
    private final String nameKanji;

    /**
     * Read by both getLastNameKana and getSurnameKana.
     */
    @SerializedName("sei_kana")
    private final String surnameKana;

    /**
     * Read by both getFirstNameKana and getNameKana.
     */
    @SerializedName("mei_kana")
    private final String nameKana;

    /**
     * One of the three fields the copy method takes from its arguments instead of the source
     * record; it is kept as a plain String, with no check of allowed values.
     */
    @SerializedName("sex")
    private final String gender;

    /**
     * Another field the copy method replaces. It is returned unchanged by both getBirthDate and
     * getBirthDay; this class neither parses nor checks its format.
     */
    @SerializedName("birth_ymd")
    private final String birthDay;

    /**
     * Returned by both getPostalCode and getZipCode.
     */
    @SerializedName("zip")
    private final String zipCode;

    /**
     * No getter exposes the code; getAddress reads only prefectureName.
     */
    @SerializedName("todofuken_code")
    private final String prefectureCode;

    /**
     * First of the three parts getAddress joins.
     */
    @SerializedName("jitaku_address_todofuken")
    private final String prefectureName;

    /**
     * Second part joined by getAddress.
     */
    @SerializedName("jitaku_address_shikuchoson_banchi")
    private final String detailAddress;

    /**
     * Last part joined by getAddress, and also returned on its own by getApartmentName.
     */
    @SerializedName("jitaku_address_manshon_nado")
    private final String apartmentName;

    /**
     * The only phone number the record holds; getMobilePhoneNumber returns null whatever this
     * holds.
     */
    @SerializedName("tel_jitaku")
    private final String phoneNumber;

    /**
     * Returned by both getEmail and getEmailAddress.
     */
    @SerializedName("mail_address_1")
    private final String emailAddress;

    /**
     * The third field the copy method replaces with its argument.
     */
    @SerializedName("mail_address_shubetsu_1")
    private final String emailFormatDelivery;

    /**
     * Kept as a String, not a boolean, and passed through unchanged by getNewsletterFlag and
     * getReceiverNotificationsViaEmail.
     */
    @SerializedName("mailmag_kinshi_flg_1")
    private final String receiverNotificationsViaEmail;

    /**
     * Also a String passed through unchanged, by getReceiptSendFlag and
     * getReceiverNotificationsViaLetter.
     */
    @SerializedName("campaign_annai_kinshi_kbn")
    private final String receiverNotificationsViaLetter;

    /**
     * Returned by getPassword, and included in equals, hashCode and toString like every other
     * field.
     */
    @SerializedName("password")
    private final String password;

    /**
     * Passes true for isFanshipId and null for the other 20 values, so every String getter returns
     * null and getAddress returns "".
     */
    public MembershipInformation() {
        this(null, true, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /**
     * Reads every field of the source record directly, so a null source throws
     * NullPointerException at the first read. Example: a source with gender "1" and birthDay null,
     * called with ("2", "1990-01-01", null), gives a record with gender "2" and birthDay
     * "1990-01-01"; its emailFormatDelivery is null even if the source held a value, because the
     * argument always replaces it.
     */
    public static MembershipInformation copyWithGenderBirthDayAndEmailFormat(
            MembershipInformation membershipInformation,
            String gender,
            String birthDay,
            String emailFormatDelivery) {
        // Private fields of another instance can be read here because the method belongs to the
        // same class; the source record itself is not changed.
        String registerId = membershipInformation.registerId;
        boolean isFanshipId = membershipInformation.isFanshipId;
        String oneTimePassword = membershipInformation.oneTimePassword;
        Long registerDateTime = membershipInformation.registerDateTime;
        String surnameKanji = membershipInformation.surnameKanji;
        String nameKanji = membershipInformation.nameKanji;
        String surnameKana = membershipInformation.surnameKana;
        String nameKana = membershipInformation.nameKana;
        String zipCode = membershipInformation.zipCode;
        String prefectureCode = membershipInformation.prefectureCode;
        String prefectureName = membershipInformation.prefectureName;
        String detailAddress = membershipInformation.detailAddress;
        String apartmentName = membershipInformation.apartmentName;
        String phoneNumber = membershipInformation.phoneNumber;
        String emailAddress = membershipInformation.emailAddress;
        String receiverNotificationsViaEmail = membershipInformation.receiverNotificationsViaEmail;
        String receiverNotificationsViaLetter = membershipInformation.receiverNotificationsViaLetter;
        String password = membershipInformation.password;
        // Arguments must follow the constructor's order. gender goes in ninth place, birthDay in
        // tenth and emailFormatDelivery in eighteenth; swapping two String arguments still
        // compiles but puts a value in the wrong field.
        return new MembershipInformation(registerId, isFanshipId, oneTimePassword, registerDateTime,
                surnameKanji, nameKanji, surnameKana, nameKana, gender, birthDay, zipCode, prefectureCode, prefectureName,
                detailAddress, apartmentName, phoneNumber, emailAddress, emailFormatDelivery, receiverNotificationsViaEmail,
                receiverNotificationsViaLetter, password);
    }

    // The confirmation screen (ConfirmMembershipInformationFragment) reads the record under the
    // names below; each is one of the fields above, or, where the record holds no such item, null
    // (that row is then shown empty).

    /** Family name (sei_kanji). */
    public final String getLastName() {
        return this.surnameKanji;
    }

    /** Given name (mei_kanji). */
    public final String getFirstName() {
        return this.nameKanji;
    }

    /** Family name in kana (sei_kana). */
    public final String getLastNameKana() {
        return this.surnameKana;
    }

    /** Given name in kana (mei_kana). */
    public final String getFirstNameKana() {
        return this.nameKana;
    }

    /** The record holds no nickname. */
    public final String getNickname() {
        // Returns null on every call, without reading any field.
        return null;
    }

    /** Birth date as the screen shows it, "yyyy-MM-dd" (birth_ymd). */
    public final String getBirthDate() {
        return this.birthDay;
    }

    /** Postal code, digits only (zip). */
    public final String getPostalCode() {
        return this.zipCode;
    }

    /** The record holds only the home phone (getPhoneNumber), no mobile number. */
    public final String getMobilePhoneNumber() {
        return null;
    }

    /** Mail address (mail_address_1). */
    public final String getEmail() {
        return this.emailAddress;
    }

    /** The address as one line: prefecture, street address and building, those present, in that order. */
    public final String getAddress() {
        // Example: prefectureName "Tokyo", detailAddress "1-2-3 Chiyoda" and apartmentName null
        // give "Tokyo1-2-3 Chiyoda". Parts are joined with no separator between them.
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{this.prefectureName, this.detailAddress, this.apartmentName}) {
            // Null parts are skipped; an empty string is appended and adds nothing.
            if (part != null) {
                address.append(part);
            }
        }
        // When all three parts are null the result is "", never null.
        return address.toString();
    }

    /** The record holds no occupation. */
    public final String getOccupation() {
        return null;
    }

    /** The flag for guidance by post (campaign_annai_kinshi_kbn). */
    public final String getReceiptSendFlag() {
        return this.receiverNotificationsViaLetter;
    }

    /** The flag for the mail magazine (mailmag_kinshi_flg_1). */
    public final String getNewsletterFlag() {
        return this.receiverNotificationsViaEmail;
    }

    public final String getApartmentName() {
        return this.apartmentName;
    }

    public final String getBirthDay() {
        // Returns the same field as getBirthDate.
        return this.birthDay;
    }

    public final String getDetailAddress() {
        return this.detailAddress;
    }

    public final String getEmailAddress() {
        return this.emailAddress;
    }

    @Override
    public final boolean equals(Object o) {
        // Same instance: equal without comparing fields.
        if (this == o) {
            return true;
        } else if (!(o instanceof MembershipInformation)) {
            return false;
        } else {
            MembershipInformation information = (MembershipInformation)o;
            // Intrinsics.areEqual is null-safe: two nulls match, one null against a value does
            // not, and otherwise equals decides. Fields are tested in declaration order and the
            // first mismatch returns false.
            if (!Intrinsics.areEqual(this.registerId, information.registerId)) {
                return false;
            } else if (this.isFanshipId != information.isFanshipId) {
                return false;
            } else if (!Intrinsics.areEqual(this.oneTimePassword, information.oneTimePassword)) {
                return false;
            } else if (!Intrinsics.areEqual(this.registerDateTime, information.registerDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.surnameKanji, information.surnameKanji)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameKanji, information.nameKanji)) {
                return false;
            } else if (!Intrinsics.areEqual(this.surnameKana, information.surnameKana)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameKana, information.nameKana)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, information.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.birthDay, information.birthDay)) {
                return false;
            } else if (!Intrinsics.areEqual(this.zipCode, information.zipCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prefectureCode, information.prefectureCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prefectureName, information.prefectureName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.detailAddress, information.detailAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apartmentName, information.apartmentName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, information.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.emailAddress, information.emailAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.emailFormatDelivery, information.emailFormatDelivery)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receiverNotificationsViaEmail, information.receiverNotificationsViaEmail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receiverNotificationsViaLetter, information.receiverNotificationsViaLetter)) {
                return false;
            } else {
                // All 20 earlier fields matched, so the password comparison decides the result.
                return Intrinsics.areEqual(this.password, information.password);
            }
        }
    }

    public final String getEmailFormatDelivery() {
        return this.emailFormatDelivery;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getNameKana() {
        return this.nameKana;
    }

    @Override
    public final int hashCode() {
        // Uses the same 21 fields as equals, so equal records always hash alike. A null field adds
        // 0.
        int result = this.registerId == null ? 0 : this.registerId.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: with registerId null
        // and isFanshipId true, result is 0 * 31 + 1231 = 1231; a null oneTimePassword then makes
        // it 1231 * 31 + 0 = 38161.
        result = result * 31 + Boolean.hashCode(this.isFanshipId);
        result = result * 31 + (this.oneTimePassword == null ? 0 : this.oneTimePassword.hashCode());
        result = result * 31 + (this.registerDateTime == null ? 0 : this.registerDateTime.hashCode());
        result = result * 31 + (this.surnameKanji == null ? 0 : this.surnameKanji.hashCode());
        result = result * 31 + (this.nameKanji == null ? 0 : this.nameKanji.hashCode());
        result = result * 31 + (this.surnameKana == null ? 0 : this.surnameKana.hashCode());
        result = result * 31 + (this.nameKana == null ? 0 : this.nameKana.hashCode());
        result = result * 31 + (this.gender == null ? 0 : this.gender.hashCode());
        result = result * 31 + (this.birthDay == null ? 0 : this.birthDay.hashCode());
        result = result * 31 + (this.zipCode == null ? 0 : this.zipCode.hashCode());
        result = result * 31 + (this.prefectureCode == null ? 0 : this.prefectureCode.hashCode());
        result = result * 31 + (this.prefectureName == null ? 0 : this.prefectureName.hashCode());
        result = result * 31 + (this.detailAddress == null ? 0 : this.detailAddress.hashCode());
        result = result * 31 + (this.apartmentName == null ? 0 : this.apartmentName.hashCode());
        result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = result * 31 + (this.emailAddress == null ? 0 : this.emailAddress.hashCode());
        result = result * 31 + (this.emailFormatDelivery == null ? 0 : this.emailFormatDelivery.hashCode());
        result = result * 31 + (this.receiverNotificationsViaEmail == null ? 0 : this.receiverNotificationsViaEmail.hashCode());
        result = result * 31 + (this.receiverNotificationsViaLetter == null ? 0 : this.receiverNotificationsViaLetter.hashCode());
        // Repeated multiplication by 31 overflows int and wraps silently; that only changes the
        // hash value, not the equality contract.
        return result * 31 + (this.password == null ? 0 : this.password.hashCode());
    }

    public final String getNameKanji() {
        return this.nameKanji;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPrefectureName() {
        return this.prefectureName;
    }

    public final String getReceiverNotificationsViaEmail() {
        return this.receiverNotificationsViaEmail;
    }

    public final String getReceiverNotificationsViaLetter() {
        return this.receiverNotificationsViaLetter;
    }

    public final String getSurnameKana() {
        return this.surnameKana;
    }

    public final String getSurnameKanji() {
        return this.surnameKanji;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    @Override
    public final String toString() {
        // Copies each field into a local before building the string; the result is the same as
        // appending the fields directly.
        String registerId = this.registerId;
        boolean isFanshipId = this.isFanshipId;
        String oneTimePassword = this.oneTimePassword;
        Long registerDateTime = this.registerDateTime;
        String surnameKanji = this.surnameKanji;
        String nameKanji = this.nameKanji;
        String surnameKana = this.surnameKana;
        String nameKana = this.nameKana;
        String gender = this.gender;
        String birthDay = this.birthDay;
        String zipCode = this.zipCode;
        String prefectureCode = this.prefectureCode;
        String prefectureName = this.prefectureName;
        String detailAddress = this.detailAddress;
        String apartmentName = this.apartmentName;
        String phoneNumber = this.phoneNumber;
        String emailAddress = this.emailAddress;
        String emailFormatDelivery = this.emailFormatDelivery;
        String receiverNotificationsViaEmail = this.receiverNotificationsViaEmail;
        String receiverNotificationsViaLetter = this.receiverNotificationsViaLetter;
        String password = this.password;
        // Output takes the form "MembershipInformation(registerId=..., isFanshipId=..., ...)",
        // with every field in declaration order. StringBuilder appends a null value as the text
        // "null".
        StringBuilder builder = new StringBuilder("MembershipInformation(registerId=");
        builder.append(registerId);
        builder.append(", isFanshipId=");
        builder.append(isFanshipId);
        builder.append(", oneTimePassword=");
        builder.append(oneTimePassword);
        builder.append(", registerDateTime=");
        builder.append(registerDateTime);
        builder.append(", surnameKanji=");
        builder.append(surnameKanji).append(", nameKanji=").append(nameKanji).append(", surnameKana=");
        builder.append(surnameKana).append(", nameKana=").append(nameKana).append(", gender=");
        builder.append(gender).append(", birthDay=").append(birthDay).append(", zipCode=");
        builder.append(zipCode).append(", prefectureCode=").append(prefectureCode).append(", prefectureName=");
        builder.append(prefectureName).append(", detailAddress=").append(detailAddress).append(", apartmentName=");
        builder.append(apartmentName).append(", phoneNumber=").append(phoneNumber).append(", emailAddress=");
        builder.append(emailAddress).append(", emailFormatDelivery=").append(emailFormatDelivery).append(", receiverNotificationsViaEmail=");
        builder.append(receiverNotificationsViaEmail).append(", receiverNotificationsViaLetter=").append(receiverNotificationsViaLetter).append(", password=");
        return builder.append(password).append(")").toString();
    }

    /**
     * Stores each argument as given, with no null check, validation or copy; parameter order
     * matches field order, which the copy method relies on.
     */
    public MembershipInformation(String registerId, boolean isFanshipId, String oneTimePassword, Long registerDateTime,
            String surnameKanji, String nameKanji, String surnameKana, String nameKana, String gender, String birthDay,
            String zipCode, String prefectureCode, String prefectureName, String detailAddress, String apartmentName,
            String phoneNumber, String emailAddress, String emailFormatDelivery, String receiverNotificationsViaEmail,
            String receiverNotificationsViaLetter, String password) {
        this.registerId = registerId;
        this.isFanshipId = isFanshipId;
        this.oneTimePassword = oneTimePassword;
        this.registerDateTime = registerDateTime;
        this.surnameKanji = surnameKanji;
        this.nameKanji = nameKanji;
        this.surnameKana = surnameKana;
        this.nameKana = nameKana;
        this.gender = gender;
        this.birthDay = birthDay;
        this.zipCode = zipCode;
        this.prefectureCode = prefectureCode;
        this.prefectureName = prefectureName;
        this.detailAddress = detailAddress;
        this.apartmentName = apartmentName;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.emailFormatDelivery = emailFormatDelivery;
        this.receiverNotificationsViaEmail = receiverNotificationsViaEmail;
        this.receiverNotificationsViaLetter = receiverNotificationsViaLetter;
        this.password = password;
    }
}

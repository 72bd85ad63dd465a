/*
 * Holds five string fields of user info. Three of them have getters, while wester_id and
 * tabiwa_enrollment_date show only through equals, hashCode and toString. Every field is optional
 * as far as this class is concerned: hashCode guards each one against null, and equals compares
 * each through i.a.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;

import x6.i;

public final class UserInfoIcoca implements Serializable {
    /**
     * No getter returns this field, so outside code sees it only in the equality, hash and text
     * output below.
     */
    private String wester_id;
    private String tel_kinkyu;
    private String tabiwa_enrollment_date;
    private String fanship_id;
    private String icoca_idi;

    public final String getIcocaIdi() {
        return icoca_idi;
    }

    public final String getFanshipId() {
        return fanship_id;
    }

    public final String getTelKinkyu() {
        return tel_kinkyu;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UserInfoIcoca)) {
            UserInfoIcoca other_ = (UserInfoIcoca) other;
            if (!i.a(this.wester_id, other_.wester_id)) {
                return false;
            }
            if (!i.a(this.tel_kinkyu, other_.tel_kinkyu)) {
                return false;
            }
            if (!i.a(this.tabiwa_enrollment_date, other_.tabiwa_enrollment_date)) {
                return false;
            }
            if (!i.a(this.fanship_id, other_.fanship_id)) {
                return false;
            }
            if (!i.a(this.icoca_idi, other_.icoca_idi)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, with 0 for each null. An instance with every
        // field null therefore hashes to 0. With only wester_id set to "A" (65), the four later
        // steps multiply it by 31^4 = 923521, which gives 60028865.
        int result = (this.wester_id == null ? 0 : this.wester_id.hashCode());
        result = (31 * result + (this.tel_kinkyu == null ? 0 : this.tel_kinkyu.hashCode()));
        result = (31 * result + (this.tabiwa_enrollment_date == null ? 0 : this.tabiwa_enrollment_date.hashCode()));
        result = (31 * result + (this.fanship_id == null ? 0 : this.fanship_id.hashCode()));
        result = (31 * result + (this.icoca_idi == null ? 0 : this.icoca_idi.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, tel_kinkyu and icoca_idi included, so any log that prints this
        // object carries those values.
        return "UserInfoIcoca(wester_id=" + this.wester_id + ", tel_kinkyu=" + this.tel_kinkyu + ", tabiwa_enrollment_date=" + this.tabiwa_enrollment_date + ", fanship_id=" + this.fanship_id + ", icoca_idi=" + this.icoca_idi + ")";
    }
}

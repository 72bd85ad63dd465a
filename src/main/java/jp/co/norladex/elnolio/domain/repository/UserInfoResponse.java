/*
 * Holds one user-info record of fourteen strings plus a string array. Getters expose only some of
 * them, and every field takes part in equals, hashCode and toString. hashCode guards each string
 * against null and sends the array through Arrays.hashCode, so an instance whose fields are all
 * null still hashes, to 0. toString prints the array through Arrays.toString.
 */
package jp.co.norladex.elnolio.domain.repository;

import java.io.Serializable;
import java.util.Arrays;

import x6.i;

public final class UserInfoResponse implements Serializable {
    private String wester_id;
    private String sei_kanji;
    private String mei_kanji;
    private String sei_kana;
    private String mei_kana;
    private String sex;
    private String birth_ymd;
    private String zip;
    private String jitaku_address_todofuken;
    private String jitaku_address_shikuchoson_banchi;
    private String jitaku_address_manshon_nado;
    private String tel_jitaku;
    private String mail_address_1;
    private String mail_teishi_flg_1;
    /**
     * Kept as a raw array; toString and hashCode read its elements through Arrays, while equals
     * passes the array reference to i.a like the other fields.
     */
    private String[] icoca_idi_list;

    /**
     * Hands out the stored array itself, so writes by a caller reach this object and change its
     * hash.
     */
    public final String[] getIcocaIdiList() {
        return icoca_idi_list;
    }

    public final String getBirthYmd() {
        return birth_ymd;
    }

    public final String getJitakuAddressTodofuken() {
        return jitaku_address_todofuken;
    }

    public final String getSex() {
        return sex;
    }

    public final String getZip() {
        return zip;
    }

    /**
     * Fields are checked in declaration order. The first one for which i.a returns false ends the
     * check, and null or a non-UserInfoResponse argument yields false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof UserInfoResponse)) {
            UserInfoResponse other_ = (UserInfoResponse) other;
            if (!i.a(this.wester_id, other_.wester_id)) {
                return false;
            }
            if (!i.a(this.sei_kanji, other_.sei_kanji)) {
                return false;
            }
            if (!i.a(this.mei_kanji, other_.mei_kanji)) {
                return false;
            }
            if (!i.a(this.sei_kana, other_.sei_kana)) {
                return false;
            }
            if (!i.a(this.mei_kana, other_.mei_kana)) {
                return false;
            }
            if (!i.a(this.sex, other_.sex)) {
                return false;
            }
            if (!i.a(this.birth_ymd, other_.birth_ymd)) {
                return false;
            }
            if (!i.a(this.zip, other_.zip)) {
                return false;
            }
            if (!i.a(this.jitaku_address_todofuken, other_.jitaku_address_todofuken)) {
                return false;
            }
            if (!i.a(this.jitaku_address_shikuchoson_banchi, other_.jitaku_address_shikuchoson_banchi)) {
                return false;
            }
            if (!i.a(this.jitaku_address_manshon_nado, other_.jitaku_address_manshon_nado)) {
                return false;
            }
            if (!i.a(this.tel_jitaku, other_.tel_jitaku)) {
                return false;
            }
            if (!i.a(this.mail_address_1, other_.mail_address_1)) {
                return false;
            }
            if (!i.a(this.mail_teishi_flg_1, other_.mail_teishi_flg_1)) {
                return false;
            }
            if (!i.a(this.icoca_idi_list, other_.icoca_idi_list)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the list's elements, or "null" when the array is null. Every
        // field, personal ones included, appears in the output.
        return "UserInfoResponse(wester_id=" + this.wester_id + ", sei_kanji=" + this.sei_kanji + ", mei_kanji=" + this.mei_kanji + ", sei_kana=" + this.sei_kana + ", mei_kana=" + this.mei_kana + ", sex=" + this.sex + ", birth_ymd=" + this.birth_ymd + ", zip=" + this.zip + ", jitaku_address_todofuken=" + this.jitaku_address_todofuken + ", jitaku_address_shikuchoson_banchi=" + this.jitaku_address_shikuchoson_banchi + ", jitaku_address_manshon_nado=" + this.jitaku_address_manshon_nado + ", tel_jitaku=" + this.tel_jitaku + ", mail_address_1=" + this.mail_address_1 + ", mail_teishi_flg_1=" + this.mail_teishi_flg_1 + ", icoca_idi_list=" + Arrays.toString(this.icoca_idi_list) + ")";
    }

    @Override
    public int hashCode() {
        // The fold starts from wester_id's hash, or 0, and each step computes 31*result plus the
        // next field's hash. With only zip set to "A" (65), the seven remaining steps give
        // 65*31^7.
        int result = (this.wester_id == null ? 0 : this.wester_id.hashCode());
        result = (31 * result + (this.sei_kanji == null ? 0 : this.sei_kanji.hashCode()));
        result = (31 * result + (this.mei_kanji == null ? 0 : this.mei_kanji.hashCode()));
        result = (31 * result + (this.sei_kana == null ? 0 : this.sei_kana.hashCode()));
        result = (31 * result + (this.mei_kana == null ? 0 : this.mei_kana.hashCode()));
        result = (31 * result + (this.sex == null ? 0 : this.sex.hashCode()));
        result = (31 * result + (this.birth_ymd == null ? 0 : this.birth_ymd.hashCode()));
        result = (31 * result + (this.zip == null ? 0 : this.zip.hashCode()));
        result = (31 * result + (this.jitaku_address_todofuken == null ? 0 : this.jitaku_address_todofuken.hashCode()));
        result = (31 * result + (this.jitaku_address_shikuchoson_banchi == null ? 0 : this.jitaku_address_shikuchoson_banchi.hashCode()));
        result = (31 * result + (this.jitaku_address_manshon_nado == null ? 0 : this.jitaku_address_manshon_nado.hashCode()));
        result = (31 * result + (this.tel_jitaku == null ? 0 : this.tel_jitaku.hashCode()));
        result = (31 * result + (this.mail_address_1 == null ? 0 : this.mail_address_1.hashCode()));
        result = (31 * result + (this.mail_teishi_flg_1 == null ? 0 : this.mail_teishi_flg_1.hashCode()));
        // Arrays.hashCode returns 0 for a null array and otherwise combines the element hashes, so
        // two lists with the same strings in the same order hash alike.
        result = (31 * result + Arrays.hashCode(this.icoca_idi_list));
        return result;
    }
}

/*
 * Value type holding five strings: sub, birthday, seibetsu, nationality and postalCode. Equality,
 * hashing and the string form all handle the fields one by one, always in that same order.
 */
package jp.co.norladex.elnolio.domain.repository.entity;


import androidx.datastore.preferences.protobuf.o_2;


import kotlin.jvm.internal.Intrinsics;

public final class UserInfo {
    private String birthday;

    private String nationality;

    private String postalCode;

    private String seibetsu;

    private String sub;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        // Fields are compared null-safely, so two nulls match, and any single differing field
        // makes the objects unequal. The order of the checks only decides how soon a mismatch is
        // found.
        if (!Intrinsics.areEqual(this.sub, userInfo.sub) || !Intrinsics.areEqual(this.birthday, userInfo.birthday) || !Intrinsics.areEqual(this.seibetsu, userInfo.seibetsu) || !Intrinsics.areEqual(this.nationality, userInfo.nationality) || !Intrinsics.areEqual(this.postalCode, userInfo.postalCode)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds in sub, birthday, seibetsu, nationality and postalCode in that order, multiplying
        // by 31 before each addition, so swapping two values changes the hash. From birthday
        // onward a null field counts as 0, and five empty strings hash to 0.
        int subHash = this.sub.hashCode() * 31;
        String birthday = this.birthday;
        int birthdayHash = (subHash + (birthday == null ? 0 : birthday.hashCode())) * 31;
        String seibetsu = this.seibetsu;
        int seibetsuHash = (birthdayHash + (seibetsu == null ? 0 : seibetsu.hashCode())) * 31;
        String nationality = this.nationality;
        int nationalityHash = (seibetsuHash + (nationality == null ? 0 : nationality.hashCode())) * 31;
        String postalCode = this.postalCode;
        return nationalityHash + (postalCode != null ? postalCode.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields are copied to locals and then written in the same order that equals checks them,
        // each preceded by its name.
        String sub = this.sub;
        String birthday = this.birthday;
        String seibetsu = this.seibetsu;
        String nationality = this.nationality;
        String postalCode = this.postalCode;
        StringBuilder builder = o_2.t("UserInfo(sub=", sub, ", birthday=", birthday, ", seibetsu=");
        builder.append(seibetsu).append(", nationality=").append(nationality).append(", postalCode=");
        return builder.append(postalCode).append(")").toString();
    }
}

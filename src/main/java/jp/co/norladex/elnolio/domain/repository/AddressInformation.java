package jp.co.norladex.elnolio.domain.repository;

import androidx.datastore.preferences.protobuf.o_2;

import x6.i;

public final class AddressInformation {

    private String shikuchoson_banchi;

    private String todofuken_code;

    private String todofuken;

    /**
     * postal_code has no getter, so within this class it is read only by equals, hashCode and
     * toString.
     */
    private String postal_code;

    public final String getShikuchosonBanchi() {
        return this.shikuchoson_banchi;
    }

    public final String getTodofuken() {
        return this.todofuken;
    }

    public final String getTodofukenCode() {
        return this.todofuken_code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressInformation)) {
            return false;
        }
        AddressInformation information = (AddressInformation)o;
        if (!i.a(this.todofuken, information.todofuken)) {
            return false;
        }
        if (!i.a(this.shikuchoson_banchi, information.shikuchoson_banchi)) {
            return false;
        }
        if (!i.a(this.todofuken_code, information.todofuken_code)) {
            return false;
        }
        return i.a(this.postal_code, information.postal_code);
    }

    @Override
    public final int hashCode() {
        // postalCodeHash starts at 0, so a null postal_code adds nothing to the final sum.
        int postalCodeHash = 0;
        int todofukenHash = this.todofuken == null ? 0 : this.todofuken.hashCode();
        int shikuchosonBanchiHash = this.shikuchoson_banchi == null ? 0 : this.shikuchoson_banchi.hashCode();
        int todofukenCodeHash = this.todofuken_code == null ? 0 : this.todofuken_code.hashCode();
        String postalCode = this.postal_code;
        if(postalCode != null) {
            postalCodeHash = postalCode.hashCode();
        }
        return ((todofukenHash * 0x1F + shikuchosonBanchiHash) * 0x1F + todofukenCodeHash) * 0x1F + postalCodeHash;
    }

    @Override
    public final String toString() {
        String todofuken = this.todofuken;
        String shikuchosonBanchi = this.shikuchoson_banchi;
        String todofukenCode = this.todofuken_code;
        String postalCode = this.postal_code;
        StringBuilder builder = new StringBuilder("AddressInformation(todofuken=");
        builder.append(todofuken);
        builder.append(", shikuchoson_banchi=");
        builder.append(shikuchosonBanchi);
        builder.append(", todofuken_code=");
        return o_2.r(builder, todofukenCode, ", postal_code=", postalCode, ")");
    }
}

package jp.co.norladex.elnolio.domain.repository;

/** 一枚のみ使用できるチケットの取得結果 */
public final class OnlyOneTicketUsableResponse {

    /** 使用できるチケットの存在判定 ある時true,なければfalse */
    private boolean exist;

    /** シリアル番号 */
    private String serial_number;

    /** @return 使用できるチケットの存在判定 ある時true,なければfalse */
    public final boolean getExist() {
        // No equals or hashCode is defined, so instances compare only by identity.
        return this.exist;
    }

    /** @return シリアル番号 */
    public final String getSerialNumber() {
        return this.serial_number;
    }

}

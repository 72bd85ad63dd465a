/*
 * Enumerates three usage states, each carrying a lowercase string form in value.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import i3.a_2;

public enum StatusID {

    UNUSED("unused"),
    USING("using"),
    USED("used");

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    StatusID(String value) {
        this.value = value;
    }
}

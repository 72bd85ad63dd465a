/*
 * Holds one menu drawer entry: its MenuItemDrawer, whether it is shown, its sub items and an
 * expanded flag that starts false. The constructor takes bit flags in place of some arguments.
 */
package api.request;

import java.util.List;


import x6.Intrinsics;

public final class MenuDrawerModel {
    public final boolean isEnable;
    /**
     * This is the only mutable field, and MenuClickListener flips it on header taps.
     */
    public boolean isExpanded;
    public final MenuItemDrawer menuItemDrawer;
    public final List subItems;

    // i4 holds the bit flags of the defaulted arguments
    public MenuDrawerModel(MenuItemDrawer menuItemDrawer, List list, int i4) {
        // When bit 4 is set, the list argument is ignored and subItems is empty. Flag 14 (binary
        // 1110) gives an empty list, while 10 (1010) keeps the given list.
        List subItemList = (i4 & 4) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list;
        Intrinsics.f(menuItemDrawer, "menuItemDrawer");
        // isEnable is true only when bit 2 is set, and both 14 and 10 set it.
        boolean enable = (i4 & 2) != 0;
        this.menuItemDrawer = menuItemDrawer;
        this.isEnable = enable;
        this.subItems = subItemList;
        this.isExpanded = false;
    }

    /**
     * isExpanded takes part in equals and hashCode, so both results change when an entry is
     * expanded or collapsed.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuDrawerModel)) {
            return false;
        }
        MenuDrawerModel menuDrawerModel = (MenuDrawerModel) obj;
        if (this.menuItemDrawer != menuDrawerModel.menuItemDrawer) {
            return false;
        }
        if (this.isEnable != menuDrawerModel.isEnable) {
            return false;
        }
        if (!Intrinsics.a(this.subItems, menuDrawerModel.subItems)) {
            return false;
        }
        return this.isExpanded == menuDrawerModel.isExpanded;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isExpanded) + ((this.subItems.hashCode() + ((Boolean.hashCode(this.isEnable) + (this.menuItemDrawer.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        MenuItemDrawer menuItemDrawer = this.menuItemDrawer;
        boolean z4 = this.isEnable;
        boolean z5 = this.isExpanded;
        return "MenuDrawerModel(menuItemDrawer=" + menuItemDrawer + ", isEnable=" + z4 + ", subItems=" + this.subItems + ", isExpanded=" + z5 + ")";
    }
}

/*
 * Builds, once at class load, a shared static list of twelve MenuDrawerModel entries. Entries
 * without sub items use flag 14, which enables them and leaves their sub-item list empty.
 * QUESTIONNAIRE and both OTHER entries use flag 10, which keeps their given sub-item lists and
 * also enables them.
 */
package api.request;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuItems {
    /**
     * The entries are shared instances with a mutable isExpanded, so any expansion made through
     * one user of this list shows for every other user.
     */
    public static final ArrayList menuItems;

    static {
        MenuDrawerModel[] menuDrawerModelArr = new MenuDrawerModel[12];
        MenuItemDrawer menuItemDrawer = MenuItemDrawer.LOGIN;
        menuDrawerModelArr[0] = new MenuDrawerModel(menuItemDrawer, null, 14);
        MenuItemDrawer menuItemDrawer2 = MenuItemDrawer.MEMBER_INFORMATION_SETTING;
        menuDrawerModelArr[1] = new MenuDrawerModel(menuItemDrawer2, null, 14);
        MenuItemDrawer menuItemDrawer3 = MenuItemDrawer.ICOCA_NUMBER_REGISTRATION;
        MenuDrawerModel menuDrawerModel = new MenuDrawerModel(menuItemDrawer3, null, 14);
        MenuItemDrawer menuItemDrawer4 = MenuItemDrawer.CARD_INFO;
        MenuDrawerModel menuDrawerModel2 = new MenuDrawerModel(menuItemDrawer4, null, 14);
        MenuItemDrawer menuItemDrawer5 = MenuItemDrawer.FAVORITE;
        MenuDrawerModel menuDrawerModel3 = new MenuDrawerModel(menuItemDrawer5, null, 14);
        MenuItemDrawer menuItemDrawer6 = MenuItemDrawer.ROUTE_SEARCH;
        MenuDrawerModel menuDrawerModel4 = new MenuDrawerModel(menuItemDrawer6, null, 14);
        MenuItemDrawer menuItemDrawer7 = MenuItemDrawer.INSTRUCTIONS;
        MenuDrawerModel menuDrawerModel5 = new MenuDrawerModel(menuItemDrawer7, null, 14);
        MenuItemDrawer menuItemDrawer8 = MenuItemDrawer.FREQUENTLY_QUESTION;
        MenuDrawerModel menuDrawerModel6 = new MenuDrawerModel(menuItemDrawer8, null, 14);
        MenuItemDrawer menuItemDrawer9 = MenuItemDrawer.QUESTIONNAIRE;
        MenuDrawerModel menuDrawerModel7 = new MenuDrawerModel(menuItemDrawer9, k6.k_2.g0(new ItemEvent[]{ItemEvent.CONTACT_INFO_NTA, ItemEvent.INVESTIGATE_INFORMATION}), 10);
        MenuItemDrawer menuItemDrawer10 = MenuItemDrawer.OTHER_LOGGED_IN;
        List g02 = k6.k_2.g0(new ItemEvent[]{ItemEvent.TERMS_OF_USE, ItemEvent.COPYRIGHT_INFORMATION, ItemEvent.LICENSE_INFORMATION, ItemEvent.UNSUBSCRIBE});
        MenuDrawerModel menuDrawerModel8 = new MenuDrawerModel(menuItemDrawer10, g02, 10);
        // This variant holds the OTHER_LOGGED_IN items minus UNSUBSCRIBE, so it has three sub
        // items instead of four.
        MenuDrawerModel menuDrawerModel9 = new MenuDrawerModel(MenuItemDrawer.OTHER_NOT_LOGGED_IN, k6.k_2.g0(new ItemEvent[]{ItemEvent.TERMS_OF_USE, ItemEvent.COPYRIGHT_INFORMATION, ItemEvent.LICENSE_INFORMATION}), 10);
        // The models for slots 2 to 10 are built first and stored afterwards, so slot order, not
        // build order, sets their place: LOGIN is at index 0 and LOGOUT at index 11.
        menuDrawerModelArr[2] = menuDrawerModel;
        menuDrawerModelArr[3] = menuDrawerModel2;
        menuDrawerModelArr[4] = menuDrawerModel3;
        menuDrawerModelArr[5] = menuDrawerModel4;
        menuDrawerModelArr[6] = menuDrawerModel5;
        menuDrawerModelArr[7] = menuDrawerModel6;
        menuDrawerModelArr[8] = menuDrawerModel7;
        menuDrawerModelArr[9] = menuDrawerModel8;
        menuDrawerModelArr[10] = menuDrawerModel9;
        menuDrawerModelArr[11] = new MenuDrawerModel(MenuItemDrawer.LOGOUT, null, 14);
        // All twelve slots are filled before the array is passed on, so none of them is null.
        menuItems = k6.k_2.e0(menuDrawerModelArr);
    }
}

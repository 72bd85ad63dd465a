/*
 * Fixed list of map categories and their section headers. Each constant carries a key, a title
 * string and an icon: headers use the section icon, categories the plain one. Constants travel as
 * Parcelables by name only and are looked up again with valueOf on the receiving side.
 */
package jp.co.norladex.elnolio.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.norladex.elnolio.R;

/**
 * The rows of the map category list: section headers (sectionXxx, ordinals 0, 4, 12, 16, 19 and
 * 28, which CategoryListAdapter and ItemClickListener show as headers) and the categories under
 * them. id is the category key sent to the map page; the array travels in the "categories"
 * argument as Parcelables.
 */
public enum CategoryListItem implements Parcelable {
    /**
     * Declaration order is the list order. Inserting, removing or moving any constant shifts the
     * ordinals that the adapter and click listener treat as headers, so those positions must
     * change with it.
     */
    sectionSightseeing("sectionSightseeing", R.string.map_category_sectionSightseeing, R.drawable.map_category_section_icon),
    experience("experience", R.string.map_category_experience, R.drawable.map_category_icon),
    informationoffice("informationoffice", R.string.map_category_informationoffice, R.drawable.map_category_icon),
    v("v", R.string.map_category_v, R.drawable.map_category_icon),
    sectionGourmet("sectionGourmet", R.string.map_category_sectionGourmet, R.drawable.map_category_section_icon),
    washoku("washoku", R.string.map_category_washoku, R.drawable.map_category_icon),
    yoshoku("yoshoku", R.string.map_category_yoshoku, R.drawable.map_category_icon),
    chinese("chinese", R.string.map_category_chinese, R.drawable.map_category_icon),
    foodChinese("foodChinese", R.string.map_category_foodChinese, R.drawable.map_category_icon),
    okonomiyaki("okonomiyaki", R.string.map_category_okonomiyaki, R.drawable.map_category_icon),
    caffe("caffe", R.string.map_category_caffe, R.drawable.map_category_icon),
    bar("bar", R.string.map_category_bar, R.drawable.map_category_icon),
    sectionShopping("sectionShopping", R.string.map_category_sectionShopping, R.drawable.map_category_section_icon),
    shopping("shopping", R.string.map_category_shopping, R.drawable.map_category_icon),
    shoppingGift("shoppingGift", R.string.map_category_shoppingGift, R.drawable.map_category_icon),
    shoppingOther("shoppingOther", R.string.map_category_shoppingOther, R.drawable.map_category_icon),
    sectionHotel("sectionHotel", R.string.map_category_sectionHotel, R.drawable.map_category_section_icon),
    hotel("hotel", R.string.map_category_hotel, R.drawable.map_category_icon),
    ryokan("ryokan", R.string.map_category_ryokan, R.drawable.map_category_icon),
    sectionTraffic("sectionTraffic", R.string.map_category_sectionTraffic, R.drawable.map_category_section_icon),
    traffic("traffic", R.string.map_category_traffic, R.drawable.map_category_icon),
    train("train", R.string.map_category_train, R.drawable.map_category_icon),
    bus("bus", R.string.map_category_bus, R.drawable.map_category_icon),
    taxi("taxi", R.string.map_category_taxi, R.drawable.map_category_icon),
    car("car", R.string.map_category_car, R.drawable.map_category_icon),
    cycle("cycle", R.string.map_category_cycle, R.drawable.map_category_icon),
    parking("parking", R.string.map_category_parking, R.drawable.map_category_icon),
    transportOther("transportOther", R.string.map_category_transportOther, R.drawable.map_category_icon),
    sectionSonota("sectionSonota", R.string.map_category_sectionSonota, R.drawable.map_category_section_icon),
    convenienceStore("convenienceStore", R.string.map_category_convenienceStore, R.drawable.map_category_icon),
    sonota("sonota", R.string.map_category_sonota, R.drawable.map_category_icon),
    onsen("onsen", R.string.map_category_onsen, R.drawable.map_category_icon),
    wifi("wifi", R.string.map_category_wifi, R.drawable.map_category_icon),
    locker("locker", R.string.map_category_locker, R.drawable.map_category_icon);

    /**
     * Sent to the map page as the category key. In every constant it equals the constant's name.
     */
    public final String id;
    public final int titleResId;
    /**
     * map_category_section_icon for the six headers, map_category_icon for every category row.
     */
    public final int iconResId;

    CategoryListItem(String id, int titleResId, int iconResId) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name goes into the parcel. id and the resource ids come back from the constant
        // itself, so both sides must have the same enum.
        dest.writeString(name());
    }

    public static final Creator<CategoryListItem> CREATOR = new Creator<CategoryListItem>() {
        @Override
        public CategoryListItem createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name no constant has, such as a
            // renamed one, and NullPointerException if the string read is null.
            return CategoryListItem.valueOf(source.readString());
        }

        @Override
        public CategoryListItem[] newArray(int size) {
            // Typed array that Parcel fills when reading an array of these.
            return new CategoryListItem[size];
        }
    };
}

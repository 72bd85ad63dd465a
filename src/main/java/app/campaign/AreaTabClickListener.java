/*
 * Click listener for two list-opening actions of an area section in AreaTabFragment. Both branches
 * first log an analytics event with the current filter label, area name and prefecture name, then
 * navigate. Kind 0 opens the destination with screenId ticketList and a coupon parameter map for
 * this area. Any other kind opens a destination that receives a title string and the section's
 * AreaModel array.
 */
package app.campaign;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import kotlin.Pair;

import jp.co.norladex.elnolio.domain.repository.entity.AreaContent;
import jp.co.norladex.elnolio.domain.repository.entity.AreaModel;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;

public final class AreaTabClickListener implements View.OnClickListener {
    public final int kind;
    public final AreaTabFragment fragment;
    public final AreaContent content;

    public AreaTabClickListener(AreaTabFragment fragment, AreaContent content, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AreaContent content = this.content;
        AreaTabFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    SendEvent.homePrefectureTabCouponAll.send(fragment.requireContext(), fragment.getAreaViewModel().filter.label, fragment.getTabViewModel().getAreaName(), fragment.getTabViewModel().getPrefectureName());
                    // LinkedHashMap keeps insertion order, so the keys reach WebParameterData as
                    // ticket_type, category_id, an optional prefecture_id, then area_id.
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("ticket_type", "coupon");
                    String empty = "";
                    // category_id is always present, and its value is always empty.
                    map.put("category_id", "");
                    // prefecture_id is added only when the shared view model holds a value. With
                    // none, the key is left out instead of being sent empty. The cast assumes that
                    // value is a PrefectureItem.
                    PrefectureItem favorite = (PrefectureItem) fragment.getSharedViewModel().prefectures.getValue();
                    if (favorite != null) {
                        map.put("prefecture_id", favorite.code);
                    }
                    // The area's name, not an id field, is sent as area_id. A null name is sent as
                    // "".
                    String areaId = content.getArea().getName();
                    map.put("area_id", areaId != null ? areaId : empty);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // bundleOf turns these two pairs into Bundle entries keyed screenId and
                    // parameter.
                    Pair[] fs = new Pair[2];
                    fs[0] = new Pair("screenId", "ticketList");
                    WebParameterData data = new WebParameterData(map);
                    fs[1] = new Pair("parameter", data);
                    navController.navigate(2131362905, BundleKt.bundleOf(fs), null);
                    return;
                }
            default:
                {
                    SendEvent.homePrefectureTabAreaCourseAll.send(fragment.requireContext(), fragment.getAreaViewModel().filter.label, fragment.getTabViewModel().getAreaName(), fragment.getTabViewModel().getPrefectureName());
                    NavController navController = NavHostFragment.findNavController(fragment);
                    String title = fragment.getString(2132017895);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    // The cast to Parcelable[] succeeds only if AreaModel implements Parcelable;
                    // otherwise it throws ClassCastException before navigation.
                    AreaModel[] models = content.getModels();
                    Intrinsics.checkNotNullParameter(models, "models");
                    // getClass() here only forces a null check on the controller before the bundle
                    // is built.
                    navController.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putParcelableArray("models", (Parcelable[]) models);
                    navController.navigate(2131361883, bundle, null);
                    return;
                }
        }
    }
}

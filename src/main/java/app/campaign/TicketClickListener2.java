/*
 * Per-ticket click callback for AreaTabFragment that receives the clicked View. All four kinds run
 * the same steps and differ only in the analytics event sent: 0 traffic, 1 sightseeing, 2 gourmet,
 * and any other kind coupon. Each logs that event with the filter label, area name, prefecture
 * name and ticket name. It then builds a parameter map with the ticket id and an optional
 * prefecture code, and navigates with screenId eTicketDetails.
 */
package app.campaign;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;
import util.functional.LambdaBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import jp.co.norladex.elnolio.domain.repository.entity.Ticket;
import jp.co.norladex.elnolio.domain.utils.WebParameterData;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.AreaTabFragment;

public final class TicketClickListener2 extends LambdaBase implements Function1 {
    public final int kind;
    public final AreaTabFragment fragment;
    public final Ticket ticket;

    public TicketClickListener2(AreaTabFragment fragment, Ticket ticket, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // These shared locals let all four branches return the same Unit and fall back to the same
        // empty string.
        Unit unit = Unit.INSTANCE;
        Ticket ticket = this.ticket;
        AreaTabFragment fragment = this.fragment;
        String empty = "";
        switch (kind) {
            case 0:
                {
                    // The argument must be a non-null View; the cast and this check are the only
                    // uses of it.
                    Intrinsics.checkNotNullParameter((View) o, "<anonymous parameter 0>");
                    SendEvent homePrefectureTabTraffic = SendEvent.homePrefectureTabTraffic;
                    Context context = fragment.requireContext();
                    // The filter is read from the fragment's AreaViewModel at click time, so the
                    // label reflects the current filter, not the one set when the listener was
                    // built.
                    String filterLabel = fragment.getAreaViewModel().filter.label;
                    String areaName = fragment.getTabViewModel().getAreaName();
                    String prefectureName = fragment.getTabViewModel().getPrefectureName();
                    String ticketName = ticket.getName();
                    // A null ticket name is sent as "", so the event never carries a null name.
                    homePrefectureTabTraffic.send(context, filterLabel, areaName, prefectureName, ticketName == null ? "" : ticketName);
                    // LinkedHashMap keeps ticket_id ahead of prefecture_id in the parameters.
                    Map<String, Object> map = new LinkedHashMap<>();
                    String ticketId = ticket.getId();
                    // A null ticket id becomes "" instead of a null entry. Example: getId()
                    // returning null gives {ticket_id=""}.
                    map.put("ticket_id", ticketId != null ? ticketId : empty);
                    // The prefecture code is added only when the shared view model's value is
                    // non-null. A selected prefecture gives {ticket_id, prefecture_id}; with none
                    // the map is just {ticket_id}.
                    PrefectureItem favorite = (PrefectureItem) fragment.getSharedViewModel().prefectures.getValue();
                    if (favorite != null) {
                        map.put("prefecture_id", favorite.code);
                    }
                    Pair[] fs = new Pair[2];
                    fs[0] = new Pair("screenId", "eTicketDetails");
                    WebParameterData data = new WebParameterData(map);
                    fs[1] = new Pair("parameter", data);
                    // The pairs become Bundle entries screenId and parameter. bundleOf throws
                    // IllegalArgumentException if WebParameterData is not a type a Bundle can
                    // hold.
                    Bundle bundle = BundleKt.bundleOf(fs);
                    // findNavController throws IllegalStateException if the fragment is not inside
                    // a navigation host.
                    NavHostFragment.findNavController(fragment).navigate(2131362905, bundle, null);
                    return unit;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter((View) o, "<anonymous parameter 0>");
                    // Same as the traffic branch except for the sightseeing event, so any change
                    // to the map or navigation must be repeated in all four branches.
                    SendEvent homePrefectureTabSightseeing = SendEvent.homePrefectureTabSightseeing;
                    Context context = fragment.requireContext();
                    String filterLabel = fragment.getAreaViewModel().filter.label;
                    String areaName = fragment.getTabViewModel().getAreaName();
                    String prefectureName = fragment.getTabViewModel().getPrefectureName();
                    String ticketName = ticket.getName();
                    homePrefectureTabSightseeing.send(context, filterLabel, areaName, prefectureName, ticketName == null ? "" : ticketName);
                    Map<String, Object> map = new LinkedHashMap<>();
                    String ticketId = ticket.getId();
                    // Same empty-string fallback for a missing id as the other branches.
                    map.put("ticket_id", ticketId != null ? ticketId : empty);
                    PrefectureItem favorite = (PrefectureItem) fragment.getSharedViewModel().prefectures.getValue();
                    if (favorite != null) {
                        map.put("prefecture_id", favorite.code);
                    }
                    Pair[] fs = new Pair[2];
                    fs[0] = new Pair("screenId", "eTicketDetails");
                    WebParameterData data = new WebParameterData(map);
                    fs[1] = new Pair("parameter", data);
                    Bundle bundle = BundleKt.bundleOf(fs);
                    NavHostFragment.findNavController(fragment).navigate(2131362905, bundle, null);
                    return unit;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter((View) o, "<anonymous parameter 0>");
                    // Gourmet variant, with the same map, bundle and destination as the other
                    // branches.
                    SendEvent homePrefectureTabGourmet = SendEvent.homePrefectureTabGourmet;
                    Context context = fragment.requireContext();
                    String filterLabel = fragment.getAreaViewModel().filter.label;
                    String areaName = fragment.getTabViewModel().getAreaName();
                    String prefectureName = fragment.getTabViewModel().getPrefectureName();
                    String ticketName = ticket.getName();
                    homePrefectureTabGourmet.send(context, filterLabel, areaName, prefectureName, ticketName == null ? "" : ticketName);
                    Map<String, Object> map = new LinkedHashMap<>();
                    String ticketId = ticket.getId();
                    map.put("ticket_id", ticketId != null ? ticketId : empty);
                    // Adds the prefecture code only when one is present, as the other branches do.
                    PrefectureItem favorite = (PrefectureItem) fragment.getSharedViewModel().prefectures.getValue();
                    if (favorite != null) {
                        map.put("prefecture_id", favorite.code);
                    }
                    Pair[] fs = new Pair[2];
                    fs[0] = new Pair("screenId", "eTicketDetails");
                    WebParameterData data = new WebParameterData(map);
                    fs[1] = new Pair("parameter", data);
                    Bundle bundle = BundleKt.bundleOf(fs);
                    NavHostFragment.findNavController(fragment).navigate(2131362905, bundle, null);
                    return unit;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((View) o, "<anonymous parameter 0>");
                    // Any kind outside 0 to 2 falls here and sends the coupon event, so an
                    // unexpected kind still navigates instead of failing.
                    SendEvent homePrefectureTabCoupon = SendEvent.homePrefectureTabCoupon;
                    Context context = fragment.requireContext();
                    String filterLabel = fragment.getAreaViewModel().filter.label;
                    String areaName = fragment.getTabViewModel().getAreaName();
                    String prefectureName = fragment.getTabViewModel().getPrefectureName();
                    String ticketName = ticket.getName();
                    homePrefectureTabCoupon.send(context, filterLabel, areaName, prefectureName, ticketName == null ? "" : ticketName);
                    Map<String, Object> map = new LinkedHashMap<>();
                    String ticketId = ticket.getId();
                    map.put("ticket_id", ticketId != null ? ticketId : empty);
                    PrefectureItem favorite = (PrefectureItem) fragment.getSharedViewModel().prefectures.getValue();
                    if (favorite != null) {
                        map.put("prefecture_id", favorite.code);
                    }
                    Pair[] fs = new Pair[2];
                    fs[0] = new Pair("screenId", "eTicketDetails");
                    WebParameterData data = new WebParameterData(map);
                    fs[1] = new Pair("parameter", data);
                    Bundle bundle = BundleKt.bundleOf(fs);
                    // Every branch ends at this same destination with screenId eTicketDetails;
                    // only the logged event differs.
                    NavHostFragment.findNavController(fragment).navigate(2131362905, bundle, null);
                    return unit;
                }
        }
    }
}

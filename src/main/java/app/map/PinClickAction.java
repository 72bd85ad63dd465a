/*
 * Runs a pin tap or a zoom report from the map bridge against the fragment's MapViewModel. For a
 * tap it keeps the current selection when the id already matches, otherwise it selects the first
 * pin in pinInfoList with that id. It then passes an AppTaskRunner for the selection to y_2.o,
 * together with GlobalScope and the main dispatcher. For a zoom report the int is stored as
 * zoomLevel. Both paths return Unit.
 */
package app.map;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import G6.y_2;

import app.tasks2.AppTaskRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// WebView から呼ばれるピン選択 (mode 0) とズーム通知 (mode 1) の処理
public final class PinClickAction extends Lambda implements Function0 {
    public final int mode;
    public final MapJsBridge bridge;
    /**
     * Holds the pin id for mode 0 and the zoom level for mode 1.
     */
    public final int pinId;

    public PinClickAction(MapJsBridge bridge, int pinId, int mode) {
        super(0);
        this.mode = mode;
        this.bridge = bridge;
        this.pinId = pinId;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MapJsBridge mapJsBridge = this.bridge;
        Unit unit = Unit.INSTANCE;
        int pinId = this.pinId;
        switch (mode) {
            case 0:
                MapFragment mapFragment = mapJsBridge.mapFragment;
                MapViewModel mapViewModel = mapFragment.getMapViewModel();
                MapPinInfo mapPinInfo = mapViewModel.selectedPinInfo;
                // Tapping the selected pin again skips the search; for example, with selected id 4
                // and pinId 4, control goes straight to the launch below.
                if (mapPinInfo == null || pinId != mapPinInfo.id) {
                    // The whole list is filtered, though only the first match is used, so
                    // duplicate ids resolve to the earliest pin in list order.
                    List<MapPinInfo> list = mapViewModel.pinInfoList;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((MapPinInfo) next).id == pinId) {
                            arrayList.add(next);
                        }
                    }
                    // The first pin with a matching id is taken. If no pin in pinInfoList has this
                    // id, the tap is ignored.
                    if (arrayList.isEmpty()) {
                        return unit;
                    }
                    mapViewModel.selectedPinInfo = (MapPinInfo) arrayList.get(0);
                }
                // Read again from the view model, so both the matched and the re-tapped paths
                // launch with the same selection.
                MapPinInfo mapPinInfo2 = mapFragment.getMapViewModel().selectedPinInfo;
                // Null only when nothing was selected before and the search is skipped, which
                // cannot happen, because a failed search has already returned.
                if (mapPinInfo2 != null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher context = Dispatchers.getMain();
                    y_2.o(GlobalScope.INSTANCE, context, 0, new AppTaskRunner(mapPinInfo2, mapFragment, null, 5), 2);
                    break;
                }
                break;
            default:
                // Any mode other than 0 lands here.
                mapJsBridge.mapFragment.getMapViewModel().zoomLevel = pinId;
                break;
        }
        return unit;
    }
}

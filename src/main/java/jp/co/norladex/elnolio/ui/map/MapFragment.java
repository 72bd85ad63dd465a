/*
 * Hosts the map web page and drives it from the view model. onCreate reads the arguments and moves
 * any handed-over pins into the view model before a view exists. onViewCreated wires the web view,
 * its bridge, the buttons and the category cards, then loads the page. Once the page reports it
 * has loaded, onWebViewLoaded and onMapDataChanged post the same drawing task, and pin taps return
 * as showPin and selectSpot, which switch between the spot panel and the spot list. binding and
 * categoryViews live only between onCreateView and onDestroyView, so every callback that touches
 * views checks binding first.
 */
package jp.co.norladex.elnolio.ui.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.w_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.hotel.search.MultiModeWebViewClient;
import app.map.MapCategoryKind;
import app.map.MapFragmentAccessor;
import app.map.MapJsBridge;
import app.map.MapPinSpotInfo;
import app.map.MapViewModel;
import app.ui.binding.CardGridBinding;

import kotlin.Triple;
import kotlin.jvm.internal.Reflection;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;

/**
 * The map screen: a web map page (pins, present location) under a row of category cards. Its state
 * lives in the activity-scoped MapViewModel so the map survives a return from the spot pages.
 * MapPurposeFragment opens it with a category and mode from its arguments.
 */
public class MapFragment extends w_2 {

    /** The host of the map page; links to any other host open outside the app. */
    public String pageHost = "app.example";
    /**
     * The map page itself: the same page as the course detail's map (initMap, addMarker, fitBounds,
     * panTo, deleteMarkers, zoomLevel, setPresentLocation); it calls back through MapJsBridge
     * ("Android": onClickPin, moveView, receiveZoom).
     */
    public String pageUrl = "https://app.example/maps/map-app.html";
    /** Request code of the login screen opened from the map. */
    public final int mapActivityRequestCode = 1001;

    /**
     * Set in onCreateView and nulled in onDestroyView; the static pin callbacks and
     * onMapDataChanged return or skip view work while it is null.
     */
    public CardGridBinding binding;
    /** The category cards (card, icon, title) in MapCategoryKind order. */
    public Triple[] categoryViews;
    /** The arguments the screen was opened with (null when none). */
    public Bundle arguments;
    /** Set to skip one registration of the map data observer (the page was only reloaded). */
    public boolean skipObserving;

    /**
     * Created on the first getValue(); the three MapFragmentAccessor kinds supply, in
     * ViewModelLazy's parameter order, the store, the factory and the creation extras, and later
     * calls return the same instance for that store.
     */
    private final ViewModelLazy mapViewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MapViewModel.class),
            new MapFragmentAccessor(this, 2),
            new MapFragmentAccessor(this, 4),
            new MapFragmentAccessor(this, 3));

    public MapViewModel getMapViewModel() {
        return (MapViewModel) mapViewModelLazy.getValue();
    }

    /**
     * Returns the same instance as getMapViewModel, so the two are interchangeable.
     */
    public MapViewModel getViewModel() {
        return getMapViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because all three restore steps read it; restorePins also reads the view
        // model's mode, so it runs last.
        arguments = getArguments();
        restoreMapMode();
        restoreCategory();
        restorePins();
    }

    /**
     * Pins handed over by the opening screen ("mapPinInfoListKey", e.g. a model course's spots, with
     * "mapFromViewKey" naming that screen) replace the view model's (and its last spot answer); the map
     * then fits them anew.
     */
    public void restorePins() {
        // A null bundle is treated like one without the key; the view model's pins then stay,
        // except in the case below.
        if (arguments == null || !arguments.containsKey("mapPinInfoListKey")) {
            // Opened without pins after a course's map: the region map again.
            if (getMapViewModel().getMode() == MapMode.function && (arguments == null || !arguments.containsKey("mapMode"))) {
                // Only when the mode is function and no explicit mapMode argument was given; the
                // empty list drops the course's pins.
                getMapViewModel().setMapMode(MapMode.normal);
                getMapViewModel().setPinInfoList(new java.util.ArrayList<>());
            }
            return;
        }
        // A missing or null array gives an empty list, which still replaces the old pins; any
        // element that is not a MapPinInfo makes the cast throw ClassCastException.
        android.os.Parcelable[] pins = arguments.getParcelableArray("mapPinInfoListKey");
        java.util.ArrayList<MapPinInfo> list = new java.util.ArrayList<>();
        if (pins != null) {
            for (android.os.Parcelable pin : pins) {
                list.add((MapPinInfo) pin);
            }
        }
        MapViewModel viewModel = getMapViewModel();
        viewModel.setPinInfoList(list);
        // Resetting to InitialState means an old SuccessState is not delivered to
        // onMapDataChanged, which ignores anything but SuccessState, so the old answer cannot
        // overwrite these pins.
        viewModel.getPinsLiveData().setValue(app.web.bridge.InitialState.INSTANCE);
        viewModel.setSelectedPinInfo(null);
        // Clears any spot selected before, and firstDisplay marks the map to fit the new pins.
        viewModel.setFirstDisplay(true);
        // A course's map stays on its pins (see MultiModeWebViewClient.onMapPageFinished).
        viewModel.setFollowingLocation(false);
        // Matched against MapSource names exactly; a null or unknown name leaves the view model's
        // source unchanged.
        String from = arguments.getString("mapFromViewKey");
        for (app.map.MapSource source : app.map.MapSource.values()) {
            if (source.name().equals(from)) {
                viewModel.setMapSource(source);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned root.
        View v = inflater.inflate(R.layout.fragment_map, container, false);
        // The constructor takes the views in its own positional order, not the layout's; for
        // example, map_card3 fills the slot read back below as binding.layout2, so a reordering
        // here mislabels the fields.
        binding = new CardGridBinding((ConstraintLayout) v,
                v.findViewById(R.id.map_close_button),
                v.findViewById(R.id.map_card1), v.findViewById(R.id.map_icon1), v.findViewById(R.id.map_title1),
                v.findViewById(R.id.map_action_button),
                v.findViewById(R.id.map_card2), v.findViewById(R.id.map_icon2), v.findViewById(R.id.map_title2),
                v.findViewById(R.id.map_menu_button),
                v.findViewById(R.id.map_category_scroll),
                v.findViewById(R.id.map_web_view),
                v.findViewById(R.id.map_card3), v.findViewById(R.id.map_icon3), v.findViewById(R.id.map_title3),
                v.findViewById(R.id.map_card4), v.findViewById(R.id.map_icon4), v.findViewById(R.id.map_title4),
                v.findViewById(R.id.map_spot_list),
                v.findViewById(R.id.map_spot_container),
                v.findViewById(R.id.map_card5), v.findViewById(R.id.map_icon5), v.findViewById(R.id.map_title5),
                v.findViewById(R.id.map_card6), v.findViewById(R.id.map_icon6), v.findViewById(R.id.map_title6),
                v.findViewById(R.id.map_card7), v.findViewById(R.id.map_icon7), v.findViewById(R.id.map_title7),
                v.findViewById(R.id.map_spot_panel), v.findViewById(R.id.map_spot_header),
                v.findViewById(R.id.map_spot_image), v.findViewById(R.id.map_spot_name),
                v.findViewById(R.id.map_spot_card), v.findViewById(R.id.map_spot_thumbnail),
                v.findViewById(R.id.map_header_title),
                v.findViewById(R.id.map_spot_detail), v.findViewById(R.id.map_spot_route_button));
        // Paired by index with MapCategoryKind.values() in onViewCreated, so this order must
        // follow that enum's order.
        categoryViews = new Triple[]{
                new Triple(binding.card1, binding.icon1, binding.title1),
                new Triple(binding.card2, binding.icon2, binding.title2),
                new Triple(binding.layout2, binding.icon3, binding.title3),
                new Triple(binding.card4, binding.icon4, binding.title4),
                new Triple(binding.card5, binding.icon5, binding.title5),
                new Triple(binding.card6, binding.icon6, binding.title6),
                new Triple(binding.card7, binding.icon7, binding.title7)};
        return binding.root;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = binding.webView;
        // JavaScript is needed both by the page script and by the javascript: URLs that selectSpot
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 1));
        // The page's pin taps, moves and zooms come back through this bridge.
        webView.addJavascriptInterface(new MapJsBridge(this, webView), "Android");
        // The spot panel (card8) and the list of a many-spot pin both start hidden; showPin and
        // selectSpot switch between them.
        binding.card8.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(requireContext()));
        binding.closeButton.setOnClickListener(v -> new MapFragmentAccessor(this, 0).invoke());
        // The button and the spot card do the same thing; openSelectedSpot ignores taps while no
        // spot with a link is shown.
        binding.submitButton.setOnClickListener(v -> openSelectedSpot());
        binding.card9.setOnClickListener(v -> openSelectedSpot());
        binding.menuButton.setOnClickListener(v -> openCategoryList());
        // The region's map (not a course's): its category cards and category list (spotList), a reset
        // when the region changed since the last time, and with a location permission the present
        // location from Play services' fused location (MapViewModel.startLocationSearch,
        // LocationCallbackAdapter mode 0, drawn by LiveDataObserver); else the region's point.
        if (getMapViewModel().getMode() != MapMode.function) {
            new api.request.ResultObserver(4, this, savedInstanceState).onChanged(null);
            // ResultObserver ends by hiding the binding's layout1, which this layout's binding also
            // uses as the map's web view (CardGridBinding.webView): the map stays shown.
            webView.setVisibility(View.VISIBLE);
        }
        // kinds[i] is read for each of the seven cards, so MapCategoryKind must have at least
        // seven values or this throws ArrayIndexOutOfBoundsException.
        MapCategoryKind[] kinds = MapCategoryKind.values();
        for (int i = 0; i < categoryViews.length; i++) {
            // Copied into finals on each pass, so each listener keeps its own kind and card.
            final MapCategoryKind kind = kinds[i];
            final View card = (View) categoryViews[i].getFirst();
            card.setOnClickListener(clicked -> {
                // A kind without a category only moves the highlight; a kind with one also becomes
                // the view model's category and loads its spots by name.
                if (kind.category != null) {
                    getMapViewModel().setMapCategory(kind.category);
                    getMapViewModel().loadSpots(kind.category.name(), null);
                }
                updateCategorySelection(clicked, categoryViews, kinds);
            });
        }
        // A category chosen in the category list (ItemClickListener kind 0 sets "key" here) shows its spots.
        if (getParentFragment() instanceof androidx.navigation.fragment.NavHostFragment) {
            androidx.navigation.NavBackStackEntry entry = androidx.navigation.fragment.NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (entry != null) {
                androidx.lifecycle.MutableLiveData<String> chosen = entry.getSavedStateHandle().getLiveData("key");
                chosen.observe(getViewLifecycleOwner(), id -> {
                    if (id != null) {
                        // Removed before loading, so the same choice is not delivered again when
                        // the observer registers anew after the view is rebuilt.
                        entry.getSavedStateHandle().remove("key");
                        getMapViewModel().loadSpots(null, id);
                    }
                });
            }
        }
        // Shown before the load and hidden in onWebViewLoaded; on a host other than MainActivity
        // both do nothing.
        showProgress();
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onDestroyView() {
        // The view model outlives this view, so its location callback would keep receiving updates
        // unless it is removed here.
        MapViewModel viewModel = getMapViewModel();
        if (viewModel.getFusedLocationClient() != null) {
            viewModel.getFusedLocationClient().removeLocationUpdates(viewModel.getLocationCallback());
        }
        super.onDestroyView();
        // Nulled after super, so later pin callbacks see no binding and leave the views alone.
        binding = null;
        categoryViews = null;
    }

    /** Takes the category from the arguments; the plain map keeps the view model's. */
    public void restoreCategory() {
    }

    /** Takes the map mode from the arguments; the plain map keeps the view model's. */
    public void restoreMapMode() {
    }

    /**
     * Marks the card of selected as chosen and every other card as not, in the row views (one
     * Triple of card, icon and title each, in the order of kinds).
     */
    public void updateCategorySelection(View selected, Triple[] views, Object[] kinds) {
        // Null once the view is destroyed, when there is nothing to update.
        if (views == null) {
            return;
        }
        for (Triple triple : views) {
            View card = (View) triple.getFirst();
            // Compared by identity, so selected must be one of the row's card views; any other
            // view deselects every card.
            boolean on = card == selected;
            card.setSelected(on);
            ((View) triple.getSecond()).setSelected(on);
            TextView title = (TextView) triple.getThird();
            title.setSelected(on);
            // With a null typeface Android uses its default typeface in the given style.
            title.setTypeface(null, on ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    /** Shows one spot of a pin in the spot panel and centres the map on the pin. */
    public static void selectSpot(MapFragment fragment, MapPinInfo pinInfo, MapPinSpotInfo spotInfo) {
        // The selection is stored before the binding check, so it still reaches the view model and
        // selectedSpot while the view is gone.
        fragment.getMapViewModel().setSelectedPinInfo(pinInfo);
        fragment.selectedSpot = spotInfo;
        CardGridBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.recyclerView.setVisibility(View.GONE);
        binding.title8.setText(spotInfo.name);
        String thumbnail = spotInfo.thumbnailUrl;
        // A null or empty thumbnail leaves the image view showing whatever it showed before.
        if (thumbnail != null && thumbnail.length() != 0) {
            com.squareup.picasso.Picasso.get().load(thumbnail).into(binding.title9);
        }
        binding.card8.setVisibility(View.VISIBLE);
        // Hidden when the spot has no link, the same condition under which openSelectedSpot
        // returns early.
        binding.submitButton.setVisibility(spotInfo.transitionUrl == null || spotInfo.transitionUrl.length() == 0 ? View.GONE : View.VISIBLE);
        // Coordinates are concatenated into a javascript: URL; for example, lat 35.0 and lon 139.5
        // give javascript:panTo(35.0, 139.5);.
        binding.webView.loadUrl("javascript:panTo(" + pinInfo.lat + ", " + pinInfo.lon + ");");
    }

    /** The spot shown in the spot panel (null while none is). */
    public MapPinSpotInfo selectedSpot;

    /**
     * A tapped pin (MapJsBridge.onClickPin → PinClickAction → AppTaskRunner kind 5): a pin of one
     * spot shows that spot in the spot panel; a pin of several lists their names (MultiTypeListAdapter
     * kind 2), and a tapped row shows that spot (ItemClickListener kind 1).
     */
    public static void showPin(MapFragment fragment, MapPinInfo pinInfo) {
        CardGridBinding binding = fragment.binding;
        // A pin without spots is ignored entirely.
        if (binding == null || pinInfo.spotInfoList.length == 0) {
            return;
        }
        if (pinInfo.spotInfoList.length == 1) {
            selectSpot(fragment, pinInfo, pinInfo.spotInfoList[0]);
            return;
        }
        // Cleared so that the panel buttons do nothing while the list is shown; a row tap selects
        // a spot again through MapPinListener.
        fragment.selectedSpot = null;
        unnamed.MultiTypeListAdapter adapter = new unnamed.MultiTypeListAdapter(pinInfo.spotInfoList);
        adapter.extra = new maplistener.MapPinListener(fragment, pinInfo);
        binding.card8.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the shown spot's page: in MainActivity's graph the in-app web page
     * (BannerWebViewFragment with the spot's name), elsewhere (MapActivity) the browser.
     */
    public void openSelectedSpot() {
        // Read once into a local; a null spot or a spot without a link does nothing.
        MapPinSpotInfo spot = selectedSpot;
        if (spot == null || spot.transitionUrl == null || spot.transitionUrl.length() == 0) {
            return;
        }
        // Inside the navigation graph the page opens in the app; outside it, an ACTION_VIEW intent
        // hands the link to another app, and startActivity throws ActivityNotFoundException if
        // none can handle it.
        if (getParentFragment() instanceof androidx.navigation.fragment.NavHostFragment) {
            Bundle args = new Bundle();
            args.putString("title", spot.name);
            args.putString("url", spot.transitionUrl);
            args.putString("spotName", spot.name);
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.navigation_banner_webview, args);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(spot.transitionUrl)));
        }
    }

    /** The menu button: the category list of the selected region (MapCategoryFragment). */
    public void openCategoryList() {
        // Outside a navigation graph the menu button does nothing.
        if (!(getParentFragment() instanceof androidx.navigation.fragment.NavHostFragment)) {
            return;
        }
        java.util.ArrayList<CategoryListItem> items = new java.util.ArrayList<>();
        // Each spotList element must be a CategoryListItem; an empty list falls back to every
        // CategoryListItem value, so the list screen always has entries.
        for (Object item : getMapViewModel().spotList) {
            items.add((CategoryListItem) item);
        }
        if (items.isEmpty()) {
            items.addAll(java.util.Arrays.asList(CategoryListItem.values()));
        }
        Bundle args = new Bundle();
        args.putParcelableArray("categories", items.toArray(new CategoryListItem[0]));
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.navigation_map_category, args);
    }

    /** Called once the map page has finished loading: the page gets the map and its pins (TaskRunner 21). */
    public void onWebViewLoaded(WebView webView) {
        hideProgress();
        // Posted rather than run, so the drawing task runs on the UI thread after the current
        // callback returns.
        webView.post(new app.db.TaskRunner(21, webView, this));
    }

    /** The first finished map page: the map is set up for the region and mode. */
    public void initializeMap() {
        MapViewModel viewModel = getMapViewModel();
        // The region's point is set before mapReady, so it is already in place when the map counts
        // as ready.
        viewModel.setDefaultLocationByRegion();
        viewModel.setMapReady(true);
        // The region map shows the selected category's spots (elnolio/spots); a course's map its own pins.
        if (viewModel.getMode() != MapMode.function) {
            viewModel.reloadSpots();
        }
    }

    /**
     * New pins (pinsLiveData: a SuccessState with the list; an empty list clears the map, e.g. after a
     * region change): the view model keeps them and the page draws them again (TaskRunner 21).
     */
    public void onMapDataChanged(Object data) {
        // Loading and failure states are ignored and leave the current pins drawn; a success whose
        // value is not a List is ignored too.
        if (!(data instanceof app.web.bridge.SuccessState)) {
            return;
        }
        Object value = ((app.web.bridge.SuccessState) data).value;
        if (!(value instanceof java.util.List)) {
            return;
        }
        // Copied element by element, so any element that is not a MapPinInfo throws
        // ClassCastException; an empty list still replaces the pins and the redraw clears the map.
        java.util.ArrayList<MapPinInfo> pins = new java.util.ArrayList<>();
        for (Object pin : (java.util.List<?>) value) {
            pins.add((MapPinInfo) pin);
        }
        getMapViewModel().setPinInfoList(pins);
        // Without a view the pins are only stored, and the next page load draws them through
        // onWebViewLoaded's identical task.
        if (binding != null) {
            binding.webView.post(new app.db.TaskRunner(21, binding.webView, this));
        }
    }

    public void openAppSettings() {
        // The "package" URI opens this app's own page in system settings, where its permissions
        // can be changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    public void openLocationSettings() {
        // Opens the system location settings screen.
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void showProgress() {
        // Only MainActivity has a progress indicator; other hosts show none.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgress();
        }
    }

    public void hideProgress() {
        // Does nothing on hosts other than MainActivity, mirroring showProgress.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgress();
        }
    }
}

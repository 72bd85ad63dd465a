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
    public String pageHost = "map.example";
    /** The map page itself. */
    public String pageUrl = "https://map.example/map/index.html";
    /** Request code of the login screen opened from the map. */
    public final int mapActivityRequestCode = 1001;

    public CardGridBinding binding;
    /** The category cards (card, icon, title) in MapCategoryKind order. */
    public Triple[] categoryViews;
    /** The arguments the screen was opened with (null when none). */
    public Bundle w;
    /** Set to skip one registration of the map data observer (the page was only reloaded). */
    public boolean skipObserving;

    private final ViewModelLazy mapViewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MapViewModel.class),
            new MapFragmentAccessor(this, 2),
            new MapFragmentAccessor(this, 4),
            new MapFragmentAccessor(this, 3));

    public MapViewModel getMapViewModel() {
        return (MapViewModel) mapViewModelLazy.getValue();
    }

    public MapViewModel getViewModel() {
        return getMapViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w = getArguments();
        restoreMapMode();
        restoreCategory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map, container, false);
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
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MultiModeWebViewClient(this, 1));
        MapCategoryKind[] kinds = MapCategoryKind.values();
        for (int i = 0; i < categoryViews.length; i++) {
            final MapCategoryKind kind = kinds[i];
            final View card = (View) categoryViews[i].getFirst();
            card.setOnClickListener(clicked -> {
                if (kind.category != null) {
                    getMapViewModel().setMapCategory(kind.category);
                    webView.evaluateJavascript("javascript:selectCategory('" + kind.name() + "');", null);
                }
                updateCategorySelection(clicked, categoryViews, kinds);
            });
        }
        showProgress();
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        if (views == null) {
            return;
        }
        for (Triple triple : views) {
            View card = (View) triple.getFirst();
            boolean on = card == selected;
            card.setSelected(on);
            ((View) triple.getSecond()).setSelected(on);
            TextView title = (TextView) triple.getThird();
            title.setSelected(on);
            title.setTypeface(null, on ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    /** Shows one spot of a pin in the spot panel and centres the map on the pin. */
    public static void selectSpot(MapFragment fragment, MapPinInfo pinInfo, MapPinSpotInfo spotInfo) {
        fragment.getMapViewModel().setSelectedPinInfo(pinInfo);
        CardGridBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        binding.title8.setText(spotInfo.name);
        binding.card8.setVisibility(View.VISIBLE);
        binding.webView.evaluateJavascript("javascript:selectPin(" + pinInfo.id + ", " + pinInfo.lat + ", " + pinInfo.lon + ");", null);
    }

    /** Called once the map page has finished loading. */
    public void onWebViewLoaded(WebView webView) {
        hideProgress();
        if (getMapViewModel().isGpsEnabled()) {
            android.location.Location location = getMapViewModel().getCenterLocation();
            webView.evaluateJavascript("javascript:setCenter(" + location.getLatitude() + ", " + location.getLongitude() + ");", null);
        }
    }

    /** The first finished map page: the map is set up for the region and mode. */
    public void initializeMap() {
        MapViewModel viewModel = getMapViewModel();
        viewModel.setDefaultLocationByRegion();
        viewModel.setMapReady(true);
    }

    /** New pins: the map page redraws them. */
    public void onMapDataChanged(Object data) {
        if (binding != null) {
            binding.webView.evaluateJavascript("javascript:refreshPins();", null);
        }
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    public void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void showProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showProgress();
        }
    }

    public void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideProgress();
        }
    }
}

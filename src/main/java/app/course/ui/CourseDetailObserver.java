package app.course.ui;

import api.request.ClickHandler;

import app.campaign.NtaCampaignFragment;

import kotlin.collections.CollectionsKt;

import app.error.ApiErrorCode;

import app.hotel.search.MultiModeWebViewClient;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.map.MapPinSpotInfo;
import app.map.MapPinType;

import androidx.navigation.fragment.NavHostFragment;

import app.picker.ViewUtils;

import app.ui.binding.FooterBinding;

import app.ui.callbacks.StringUtils3;

import androidx.viewbinding.ViewBindings;

import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.PrefKey;
import app.web.bridge.ResultState;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;

import app.webview.WebUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.FavoriteAddData;
import jp.co.norladex.elnolio.domain.repository.ModelCourseDetail;
import jp.co.norladex.elnolio.domain.repository.ModelLayout;
import jp.co.norladex.elnolio.domain.repository.MoveMethod;
import jp.co.norladex.elnolio.domain.repository.SpotInfo;
import jp.co.norladex.elnolio.domain.repository.entity.Coordinate;
import jp.co.norladex.elnolio.domain.repository.entity.NtaCampaign;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import unnamed.DispatchingClickListener;

/**
 * Observes result states for the course detail screen. id 0 handles loading the course detail. Any
 * other id handles the result of adding or removing a favorite.
 */
public final class CourseDetailObserver implements Observer {
    public final int id;
    public final ModelCourseDetailFragment is_recommend_ticket;

    /**
     * i selects which branch onChanged runs. The value is fixed for the life of the observer.
     */
    public CourseDetailObserver(ModelCourseDetailFragment modelCourseDetailFragment, int i) {
        this.id = i;
        this.is_recommend_ticket = modelCourseDetailFragment;
    }

    // Looks up a child view of an inflated row, failing like generated view binding code.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int viewId) {
        View found = ViewBindings.findChildViewById(root, viewId);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(viewId)));
        }
        return (T) found;
    }

    /**
     * t must be a ResultState. Initial shows progress, Success renders or records, and Failure
     * routes the error. Any other state is ignored.
     */
    @Override
    public final void onChanged(Object t) {
        ModelCourseDetailFragment fragment = this.is_recommend_ticket;
        // Fallback region for analytics events when no region preference is stored.
        String defaultRegion = "\u305b\u3068\u3046\u3061";
        switch (this.id) {
            case 0: {
                ResultState resultState = (ResultState) t;
                if (resultState instanceof InitialState) {
                    ((MainActivity) fragment.f0()).showProgress();
                } else if (resultState instanceof SuccessState) {
                    ModelCourseDetail detail = (ModelCourseDetail) ((SuccessState) resultState).value;
                    if (detail != null) {
                        CourseDetailViewModel viewModel = fragment.getViewModel();
                        ModelCourseDetail current = viewModel.detail;
                        // Pins are built from the view model's stored detail, not from the value
                        // just emitted.
                        if (current != null) {
                            ModelLayout[] layouts = current.getModelLayouts();
                            if (layouts != null) {
                                // Group spots sharing a position into one map pin.
                                ArrayList<MapPinInfo> pins = new ArrayList<>();
                                // Coordinates of spots that already belong to a pin.
                                ArrayList<Coordinate> placed = new ArrayList<>();
                                ArrayList<SpotInfo> spots = new ArrayList<>();
                                for (ModelLayout layout : layouts) {
                                    SpotInfo info = layout.getSpot();
                                    if (info != null) {
                                        spots.add(info);
                                    }
                                }
                                // pinIndex advances for every spot, including spots whose position
                                // already has a pin. Pin ids therefore match the spot's position
                                // in the spots list, with gaps. For spots at positions P, Q, P, R,
                                // the pins get ids 0, 1 and 3, and the third spot adds no pin.
                                int pinIndex = 0;
                                for (SpotInfo info : spots) {
                                    ArrayList<Coordinate> matches = new ArrayList<>();
                                    for (Coordinate coordinate : placed) {
                                        // Spots count as one place only when latitude and
                                        // longitude are exactly equal as doubles. Nearby but
                                        // unequal positions each get their own pin.
                                        if (coordinate.getLat() == info.getLatitude() && coordinate.getLon() == info.getLongitude()) {
                                            matches.add(coordinate);
                                        }
                                    }
                                    // A pin is built only the first time a position is seen. It
                                    // collects every spot at that position, so later spots at the
                                    // same place are already covered and are skipped.
                                    if (matches.isEmpty()) {
                                        ArrayList<SpotInfo> samePosition = new ArrayList<>();
                                        for (SpotInfo other : spots) {
                                            if (other.getLatitude() == info.getLatitude() && other.getLongitude() == info.getLongitude()) {
                                                samePosition.add(other);
                                            }
                                        }
                                        SpotInfo[] sameSpots = samePosition.toArray(new SpotInfo[0]);
                                        double lat = info.getLatitude();
                                        double lng = info.getLongitude();
                                        MapPinType alphabet = MapPinType.alphabet;
                                        ArrayList<MapPinSpotInfo> spotInfoList = new ArrayList<>(sameSpots.length);
                                        for (SpotInfo sameSpot : sameSpots) {
                                            String name = sameSpot.getName();
                                            String imageUrl = sameSpot.getPhoto();
                                            String url = sameSpot.getUrl();
                                            spotInfoList.add(new MapPinSpotInfo(name, imageUrl, "", url));
                                        }
                                        MapPinSpotInfo[] spotInfos = spotInfoList.toArray(new MapPinSpotInfo[0]);
                                        pins.add(new MapPinInfo(pinIndex, lat, lng, alphabet, spotInfos, pinIndex));
                                        ArrayList<Coordinate> coordinates = new ArrayList<>(sameSpots.length);
                                        for (SpotInfo sameSpot : sameSpots) {
                                            double spotLat = info.getLatitude();
                                            double spotLng = info.getLongitude();
                                            coordinates.add(new Coordinate(spotLat, spotLng));
                                        }
                                        placed.addAll(coordinates);
                                    }
                                    pinIndex++;
                                }
                                // Replaces any earlier pins. A detail without layouts leaves the
                                // previous pins untouched.
                                viewModel.pins = pins.toArray(new MapPinInfo[0]);
                            }
                        }
                        // The screen event is sent once per view model. Later emissions of the
                        // same detail, such as after the observer re-attaches, do not resend it.
                        if (!fragment.getViewModel().flag) {
                            SendEvent courseDetailScreen = SendEvent.courseDetailScreen;
                            Context context = fragment.h0();
                            String courseName = detail.getName();
                            Context applicationContext = fragment.h0().getApplicationContext();
                            PrefKey key = PrefKey.REGION_NAME_SELECTED;
                            // A missing or empty stored region falls back to defaultRegion, so the
                            // event always carries a non-empty region.
                            String region = applicationContext.getSharedPreferences("elnolioData", 0)
                                    .getString(key.name(), "");
                            courseDetailScreen.send(context, courseName,
                                    region != null && region.length() != 0 ? region : "\u305b\u3068\u3046\u3061");
                            fragment.getViewModel().flag = true;
                        }
                        // With a banner link, the banner card replaces the description text.
                        // Without one, the description is shown instead.
                        if (detail.getMovie().getId() != null) {
                            ((CardView) fragment.binding.bannerCard).setVisibility(View.VISIBLE);
                            ((CardView) fragment.binding.bannerCard).setOnClickListener(new CourseDetailClickListener(fragment, detail, 0));
                            RequestCreator request = Picasso.get().load(detail.getMovie().getThumbnailUrl());
                            request.noFade();
                            request.fit();
                            request.placeholder(2131231369);
                            request.into(fragment.binding.bannerImage);
                            fragment.binding.descriptionText.setVisibility(View.GONE);
                            fragment.binding.descriptionText.setText(detail.getOverview());
                        } else {
                            ((CardView) fragment.binding.bannerCard).setVisibility(View.GONE);
                            fragment.binding.descriptionText.setVisibility(View.VISIBLE);
                        }
                        fragment.binding.courseNameText.setText(detail.getName());
                        fragment.binding.descriptionText.setText(detail.getOverview());
                        FragmentActivity fragmentActivity = fragment.f0();
                        MainActivity activity;
                        if (fragmentActivity instanceof MainActivity) {
                            activity = (MainActivity) fragmentActivity;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            activity.setToolbarTitle(detail.getName());
                        }
                        // Add one row per spot and one row per move between spots.
                        ModelLayout[] layouts = detail.getModelLayouts();
                        // Counts rendered spots only, so move rows and spot-less entries do not
                        // advance the color or the letter.
                        int colorIndex = 0;
                        for (ModelLayout layout : layouts != null ? layouts : new ModelLayout[0]) {
                            SpotInfo info = layout.getSpot();
                            if (info != null) {
                                LayoutInflater inflater = fragment.u();
                                // Inflated with the container as parent only to get layout params.
                                // attachToRoot is false because the row is added to the container
                                // explicitly below.
                                View view = inflater.inflate(2131558522, (LinearLayout) fragment.binding.layoutContainer, false);
                                View labelIcon = requireView(view, 2131361987);
                                TextView addressText = requireView(view, 2131362740);
                                ImageView addressIcon = requireView(view, 2131362741);
                                LinearLayout timeRow = requireView(view, 2131362749);
                                TextView timeText = requireView(view, 2131362750);
                                View timeLine = requireView(view, 2131362751);
                                CardView letterCard = requireView(view, 2131362752);
                                TextView letterText = requireView(view, 2131362753);
                                TextView nameText = requireView(view, 2131362754);
                                ImageView pinIcon = requireView(view, 2131362755);
                                TextView closedDaysText = requireView(view, 2131362756);
                                TextView hoursText = requireView(view, 2131362757);
                                ImageView spotImage = requireView(view, 2131362758);
                                TextView labelText = requireView(view, 2131362759);
                                TextView urlText = requireView(view, 2131362760);
                                ImageView urlIcon = requireView(view, 2131362761);
                                LinearLayout addressRow = requireView(view, 2131362778);
                                // The result is unused, but the call still fails fast if the view
                                // is missing from the row layout.
                                requireView(view, 2131362783);
                                LinearLayout headerRow = requireView(view, 2131362784);
                                requireView(view, 2131362785);
                                requireView(view, 2131362786);
                                LinearLayout urlRow = requireView(view, 2131362787);
                                TextView colorText = requireView(view, 2131363102);
                                // The row layout's root must be a TableLayout. Otherwise this cast
                                // throws.
                                TableLayout spotRow = (TableLayout) view;
                                ((LinearLayout) fragment.binding.layoutContainer).addView(spotRow);
                                RequestCreator request = Picasso.get().load(info.getPhoto());
                                request.noFade();
                                request.fit();
                                request.placeholder(2131231369);
                                request.into(spotImage);
                                spotImage.setVisibility(View.VISIBLE);
                                spotImage.setOnClickListener(new DispatchingClickListener(18, fragment, info));
                                String label = info.getLabel();
                                // The label icon needs a non-empty label. The label text is shown
                                // for any non-null label.
                                labelIcon.setVisibility(label != null && label.length() != 0 ? View.VISIBLE : View.GONE);
                                String labelValue = info.getLabel();
                                if (labelValue != null) {
                                    labelText.setText(labelValue);
                                    labelText.setVisibility(View.VISIBLE);
                                }
                                String time = layout.getGuideTimeZone();
                                // The time row and its colored line appear only when the layout
                                // entry has a time.
                                if (time != null) {
                                    timeRow.setVisibility(View.VISIBLE);
                                    timeLine.setVisibility(View.VISIBLE);
                                    timeText.setVisibility(View.VISIBLE);
                                    timeText.setText(time);
                                    timeLine.setBackgroundColor(fragment.getRouteColor(colorIndex));
                                }
                                letterCard.setCardBackgroundColor(fragment.getRouteColor(colorIndex));
                                letterCard.setVisibility(View.VISIBLE);
                                // Letters run A to Z and then a to z, then wrap. colorIndex 26
                                // gives "a", and 52 gives "A" again.
                                int letterIndex = colorIndex % 52;
                                String letter = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                                        .substring(letterIndex, letterIndex + 1);
                                letterText.setText(letter);
                                nameText.setText(info.getName());
                                nameText.setOnClickListener(new CourseDetailClickListener(fragment, detail, 1));
                                String address = info.getAddress();
                                if (address != null) {
                                    addressRow.setVisibility(View.VISIBLE);
                                    addressIcon.setImageResource(2131231112);
                                    addressIcon.setVisibility(View.VISIBLE);
                                    addressText.setText(address);
                                    // Geocoding runs once for every spot that has an address. Any
                                    // exception is swallowed, and rendering of the row goes on.
                                    try {
                                        Context context = fragment.h0();
                                        Locale locale = Locale.getDefault();
                                        Geocoder geocoder = new Geocoder(context, locale);
                                        if (Geocoder.isPresent()) {
                                            List<Address> fromLocationName = geocoder.getFromLocationName(address, 1);
                                            if (fromLocationName != null) {
                                                Address firstAddress = (Address) CollectionsKt.firstOrNull(fromLocationName);
                                                // Only the first successful geocode sets the
                                                // fragment position. It is written only while both
                                                // values are still 0.0, so later spots with
                                                // addresses never move it. A real position of
                                                // exactly 0.0, 0.0 counts as unset.
                                                if (firstAddress != null && fragment.savedLatitude == 0.0
                                                        && fragment.savedLongitude == 0.0) {
                                                    fragment.savedLatitude = firstAddress.getLatitude();
                                                    fragment.savedLongitude = firstAddress.getLongitude();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Geocoding is best effort; the position simply stays unset.
                                    }
                                }
                                String url = info.getUrl();
                                if (url != null) {
                                    urlRow.setVisibility(View.VISIBLE);
                                    urlIcon.setImageResource(2131231113);
                                    urlIcon.setVisibility(View.VISIBLE);
                                    urlText.setText(url);
                                    urlText.setOnClickListener(new CourseActionClickListener(fragment, detail, url, 0));
                                }
                                pinIcon.setImageResource(2131231407);
                                pinIcon.setVisibility(View.VISIBLE);
                                pinIcon.setColorFilter(fragment.getRouteColor(colorIndex), PorterDuff.Mode.SRC_IN);
                                colorText.setTextColor(fragment.getRouteColor(colorIndex));
                                // The header background cycles through five colors by spot order.
                                // colorIndex 7 gives slot 2, and slots 4, 9, 14 and so on fall to
                                // the last branch.
                                int colorSlot = colorIndex % 5;
                                headerRow.setBackgroundColor(colorSlot != 0
                                        ? colorSlot != 1
                                        ? colorSlot != 2
                                        ? colorSlot != 3 ? fragment.h0().getColor(2131099740)
                                        : fragment.h0().getColor(2131099738)
                                        : fragment.h0().getColor(2131099736)
                                        : fragment.h0().getColor(2131099734)
                                        : fragment.h0().getColor(2131099732));
                                hoursText.setText(info.getHours());
                                closedDaysText.setText(info.getClosedDays());
                                colorIndex++;
                            }
                            // A layout entry can carry both a spot and a move method. The spot row
                            // is added first, then the move row.
                            MoveMethod method = layout.getMoveMethod();
                            if (method != null) {
                                LayoutInflater inflater = fragment.u();
                                View view = inflater.inflate(2131558521, (LinearLayout) fragment.binding.layoutContainer, false);
                                ImageButton toggleButton = requireView(view, 2131362555);
                                TextView detailText = requireView(view, 2131362743);
                                TextView timeText = requireView(view, 2131362744);
                                ImageView methodIcon = requireView(view, 2131362745);
                                TextView methodText = requireView(view, 2131362746);
                                requireView(view, 2131362780);
                                requireView(view, 2131362781);
                                requireView(view, 2131362782);
                                TableLayout moveRow = (TableLayout) view;
                                FooterBinding moveBinding = new FooterBinding(moveRow, toggleButton, detailText,
                                        timeText, methodIcon, methodText);
                                // colorIndex has already been advanced past the preceding spot. A
                                // move row therefore takes the color of the spot that follows it.
                                // After spot 0, colorIndex is 1, so the move row and the next spot
                                // both use color 1.
                                moveRow.setBackgroundColor(fragment.getRouteColor(colorIndex));
                                ((LinearLayout) fragment.binding.layoutContainer).addView(moveRow);
                                methodIcon.setVisibility(View.VISIBLE);
                                String methodName = method.getTitle();
                                if (methodName != null) {
                                    methodText.setVisibility(View.VISIBLE);
                                    methodText.setText(methodName);
                                }
                                String time = layout.getGuideTimeZone();
                                if (time != null) {
                                    timeText.setVisibility(View.VISIBLE);
                                    timeText.setText(time);
                                }
                                String methodDetail = method.getComment();
                                // The move detail starts hidden. The toggle button is shown only
                                // when there is detail text to reveal.
                                if (methodDetail != null) {
                                    detailText.setVisibility(View.GONE);
                                    toggleButton.setVisibility(View.VISIBLE);
                                    detailText.setText(methodDetail);
                                    toggleButton.setOnClickListener(new ClickHandler(moveBinding, 18));
                                }
                            }
                        }
                        // fragment.mapWebView is assigned here. Each later step reads the field
                        // again, and each step is skipped if it is null.
                        WebSettings settings = (fragment.mapWebView = (WebView) fragment.binding.webView).getSettings();
                        if (settings != null) {
                            // JavaScript is enabled before the page loads, so page scripts run
                            // from the first load.
                            settings.setJavaScriptEnabled(true);
                        }
                        WebView webView = fragment.mapWebView;
                        WebSettings settings1;
                        if (webView != null) {
                            settings1 = webView.getSettings();
                        } else {
                            settings1 = null;
                        }
                        if (settings1 != null) {
                            // Pages served over HTTPS may not load HTTP subresources.
                            settings1.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                        }
                        WebView webView1 = fragment.mapWebView;
                        WebSettings settings2;
                        if (webView1 != null) {
                            settings2 = webView1.getSettings();
                        } else {
                            settings2 = null;
                        }
                        if (settings2 != null) {
                            settings2.setCacheMode(WebSettings.LOAD_DEFAULT);
                        }
                        WebView webView2 = fragment.mapWebView;
                        if (webView2 != null) {
                            WebSettings settings3 = webView2.getSettings();
                            if (settings3 != null) {
                                // A fixed suffix is appended to the existing user agent, so the
                                // page can tell requests come from the app. Each call appends
                                // again.
                                settings3.setUserAgentString(settings3.getUserAgentString()
                                        + "Elnolio-Android-App-Ph13.4.2");
                            }
                        }
                        WebView webView3 = fragment.mapWebView;
                        if (webView3 != null) {
                            // Scripts in the loaded page reach this object under the name
                            // "Android". It is registered before loadUrl so the first page load
                            // can see it.
                            webView3.addJavascriptInterface(new ZoomBridge(fragment, webView3), "Android");
                        }
                        WebView webView4 = fragment.mapWebView;
                        if (webView4 != null) {
                            // The client is set before loadUrl so that it handles the first
                            // navigation.
                            webView4.setWebViewClient(new MultiModeWebViewClient(fragment, 2));
                        }
                        WebView webView5 = fragment.mapWebView;
                        if (webView5 != null) {
                            webView5.loadUrl(fragment.mapUrl);
                        }
                        View webView6 = fragment.mapWebView;
                        if (webView6 != null) {
                            webView6.setOnTouchListener(fragment);
                        }
                        View buttonArea = fragment.binding.buttonArea;
                        String buttonUrl = detail.getRecommendTicketUrl();
                        // The button area shows only for a non-blank URL. The click listener is
                        // attached either way.
                        buttonArea.setVisibility(buttonUrl != null && !StringUtils3.isBlank(buttonUrl) ? View.VISIBLE : View.GONE);
                        String linkUrl = detail.getRecommendTicketUrl();
                        ((Button) fragment.binding.linkButton).setOnClickListener(new CourseActionClickListener(fragment, detail, linkUrl, 1));
                        View campaignContainer = fragment.binding.campaignContainer;
                        // The campaign panel is a child fragment placed in the container. It is
                        // created on each successful detail emission that carries a campaign.
                        if (detail.getNtaCampaign() == null) {
                            campaignContainer.setVisibility(View.GONE);
                        } else {
                            campaignContainer.setVisibility(View.VISIBLE);
                            int containerId = campaignContainer.getId();
                            NtaCampaign campaign = detail.getNtaCampaign();
                            String courseName = detail.getName();
                            Fragment campaignFragment = new NtaCampaignFragment();
                            Bundle bundle = new Bundle();
                            // The campaign object itself is stored under this key.
                            bundle.putSerializable("NTA_CAMPAIGN_URL", campaign);
                            bundle.putString("DISPLAY_PLACE", "modelCourse");
                            bundle.putString("AREA", null);
                            bundle.putString("SPOT_NAME", null);
                            bundle.putString("COURSE_NAME", courseName);
                            campaignFragment.setArguments(bundle);
                            FragmentManager childFragmentManager = fragment.s();
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            transaction.replace(containerId, campaignFragment, null);
                            transaction.commit();
                        }
                    }
                    ((MainActivity) fragment.f0()).hideProgress();
                } else if (resultState instanceof FailureState) {
                    ((MainActivity) fragment.f0()).hideProgress();
                    Throwable throwable = ((FailureState) resultState).throwable;
                    String message = throwable.getMessage();
                    if (message != null) {
                        ApiErrorCode errorCode = WebUtils.parseAuthError(message);
                        if (errorCode != null) {
                            // Token-expired and not-logged-in errors open the login screen with
                            // request code 1. They return before the generic API error handling.
                            if (CollectionsKt.listOf(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(errorCode)) {
                                Context context = fragment.t();
                                if (context != null) {
                                    fragment.q0(new Intent(context, LoginActivity.class), 1);
                                }
                                return;
                            }
                            // Other recognised auth error codes show a choice dialog instead.
                            // These also skip the generic handling.
                            Context context = fragment.t();
                            if (context != null) {
                                FragmentManager childFragmentManager = fragment.s();
                                ViewUtils.showChoiceDialog(context, childFragmentManager, errorCode, new ErrorDialogCallback(fragment, 0));
                            }
                            return;
                        }
                    }
                    Context context = fragment.h0();
                    // An "E_002" message shows a toast and may leave this screen. handleApiError
                    // still runs afterwards.
                    if ("E_002".equals(throwable.getMessage())) {
                        Toast.makeText(context, 2132017639, Toast.LENGTH_SHORT).show();
                        if (fragment.w().getBackStackEntryCount() > 0) {
                            fragment.getViewModel().detailState.l(fragment.A());
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    }
                    ElnolioUiUtils.handleApiError(fragment, throwable, 1);
                }
                return;
            }
            default: {
                ResultState resultState = (ResultState) t;
                if (resultState instanceof InitialState) {
                    ((MainActivity) fragment.f0()).showProgress();
                } else if (resultState instanceof SuccessState) {
                    if (fragment.getView() != null) {
                        fragment.getViewModel().mapState.l(fragment.A());
                    }
                    ModelCourseDetail current = fragment.getViewModel().detail;
                    // Favorite events are sent only when a current detail with a non-null name
                    // exists. Otherwise success is ignored.
                    if (current != null) {
                        String courseName = current.getName();
                        if (courseName != null) {
                            // A FavoriteAddData value means the course was added to favorites. Any
                            // other success value is treated as a removal.
                            if (((SuccessState) resultState).value instanceof FavoriteAddData) {
                                SendEvent courseDetailFavorite = SendEvent.courseDetailFavorite;
                                Context context = fragment.h0();
                                Context applicationContext = fragment.h0().getApplicationContext();
                                PrefKey key = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0)
                                        .getString(key.name(), "");
                                courseDetailFavorite.send(context, courseName,
                                        region != null && region.length() != 0 ? region : defaultRegion);
                            } else {
                                SendEvent courseDetailFavoriteClear = SendEvent.courseDetailFavoriteClear;
                                Context context = fragment.h0();
                                Context applicationContext = fragment.h0().getApplicationContext();
                                PrefKey key = PrefKey.REGION_NAME_SELECTED;
                                String region = applicationContext.getSharedPreferences("elnolioData", 0)
                                        .getString(key.name(), "");
                                courseDetailFavoriteClear.send(context, courseName,
                                        region != null && region.length() != 0 ? region : defaultRegion);
                            }
                        }
                    }
                } else if (resultState instanceof FailureState) {
                    if (fragment.getView() != null) {
                        fragment.getViewModel().mapState.l(fragment.A());
                    }
                    // This branch checks the host type before hiding progress, so a host that is
                    // not a MainActivity is tolerated.
                    FragmentActivity fragmentActivity = fragment.r();
                    MainActivity activity;
                    if (fragmentActivity instanceof MainActivity) {
                        activity = (MainActivity) fragmentActivity;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.hideProgress();
                    }
                    Throwable throwable = ((FailureState) resultState).throwable;
                    String message = throwable.getMessage();
                    if (message != null) {
                        ApiErrorCode errorCode = WebUtils.parseAuthError(message);
                        if (errorCode != null) {
                            // In the favorite branch, token-expired and not-logged-in errors start
                            // MainActivity rather than the login screen, with request code 1.
                            if (CollectionsKt.listOf(new ApiErrorCode[]{ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN}).contains(errorCode)) {
                                Context context = fragment.t();
                                if (context != null) {
                                    fragment.q0(new Intent(context, MainActivity.class), 1);
                                }
                                return;
                            }
                            Context context = fragment.t();
                            if (context != null) {
                                FragmentManager childFragmentManager = fragment.s();
                                ViewUtils.showChoiceDialog(context, childFragmentManager, errorCode, new ErrorDialogCallback(fragment, 1));
                            }
                            return;
                        }
                    }
                    Context context = fragment.h0();
                    // As in the detail branch, "E_002" shows a toast and may pop back. The generic
                    // handler then still runs.
                    if ("E_002".equals(throwable.getMessage())) {
                        Toast.makeText(context, 2132017639, Toast.LENGTH_SHORT).show();
                        if (fragment.w().getBackStackEntryCount() > 0) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    }
                    ElnolioUiUtils.handleApiError(fragment, throwable, 2);
                }
                return;
            }
        }
    }
}

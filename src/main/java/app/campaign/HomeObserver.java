/*
 * This observer receives home screen results and renders them, branching on kind. Kind 0 handles
 * the summary result: loading shows progress, success refreshes the login bar and starts
 * UnreadBadgeCountTask, and failure may toast and go back before it reaches handleApiError. Kind 1
 * shows the point totals. Unless the launch came from an app link, a deep link, a notification or
 * a boot message, it also prunes stored recommend pop times and requests a new pop. On failure it
 * hides the points and may route to login or a dialog. Any other kind consumes a one-shot
 * ViewState and shows the recommend pop card with a slide-down animation.
 */
package app.campaign;

import app.error.ApiErrorCode;
import app.flag.UnreadBadgeCountTask;
import api.request.BackgroundTask;
import app.picker.ViewUtils;
import app.recommend.RecommendPopFetchTask;
import app.ui.binding.HomeBinding;
import app.web.bridge.FailureState;
import app.web.bridge.InitialState;
import app.web.bridge.PrefKey;
import app.web.bridge.PreferenceStore;
import app.web.bridge.RecommendPopDisplay;
import app.web.bridge.ResultState;
import app.web.bridge.RoundedOutlineProvider;
import app.web.bridge.ElnolioUiUtils;
import app.web.bridge.SuccessState;
import app.web.bridge.ViewState;
import app.webview.WebUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.T_2;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.R;
import jp.co.norladex.elnolio.domain.repository.Point;
import jp.co.norladex.elnolio.domain.repository.PointData;
import jp.co.norladex.elnolio.domain.repository.entity.InformationSummaryData;
import jp.co.norladex.elnolio.domain.repository.entity.RecommendPopContent;
import jp.co.norladex.elnolio.domain.utils.fanship.SendEvent;
import jp.co.norladex.elnolio.ui.home.HomeFragment;
import jp.co.norladex.elnolio.ui.login.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ClickHandler;

/**
 * Observer for the home screen's state; {@code kind} 0 handles the information summary,
 * 1 the points and any other value the recommend pop.
 */
public final class HomeObserver implements androidx.lifecycle.F_2 {

    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {
        HomeFragment fragment = this.fragment;

        switch (this.kind) {
            case 0: {
                // information summary observer
                ResultState authState = (ResultState) obj;

                // A null state throws here, before any branch runs.
                Intrinsics.checkNotNull(authState);

                if (authState instanceof InitialState) {
                    // show loading indicator
                    MainActivity activity = (MainActivity) fragment.f0();
                    activity.showProgress();
                } else if (authState instanceof SuccessState) {
                    ((MainActivity) fragment.f0()).hideProgress();

                    InformationSummaryData summaryData = (InformationSummaryData) ((SuccessState) authState).data;
                    // A success without data hides progress but neither refreshes the login bar
                    // nor starts the badge task.
                    if (summaryData != null) {
                        fragment.updateLoginBar();

                        G6.y_2.o(T_2.g(fragment), null, 0, new UnreadBadgeCountTask(fragment, summaryData, null, 4), 3);
                    }
                } else if (authState instanceof FailureState) {
                    ((MainActivity) fragment.f0()).hideProgress();

                    Context context = fragment.h0();
                    Throwable throwable = ((FailureState) authState).throwable;

                    // Only an "E_002" message triggers the toast and the back navigation. Every
                    // failure, this one included, still goes to handleApiError afterwards.
                    if ("E_002".equals(throwable.getMessage())) {
                        Toast.makeText(context, R.string.rider_error_already_registered, Toast.LENGTH_SHORT).show();

                        if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    }
                    ElnolioUiUtils.handleApiError(fragment, throwable, 1);
                }
                break;
            }
            case 1: {
                // point observer
                ResultState pointState = (ResultState) obj;

                Objects.toString(pointState);

                // Unlike kind 0, the initial state leaves the progress indicator untouched.
                if (pointState instanceof InitialState) {
                    // empty, no-op
                } else if (pointState instanceof SuccessState) {
                    FragmentActivity hostActivity = fragment.r();
                    MainActivity activity = (hostActivity instanceof MainActivity) ? (MainActivity) hostActivity : null;
                    if (activity != null) {
                        activity.hideProgress();
                    }

                    PointData pointData = (PointData) ((SuccessState) pointState).data;
                    Point point = (pointData != null) ? pointData.getResponse() : null;

                    Objects.toString(point);

                    // If PointData, Point or the point value is missing, the whole point container
                    // is hidden and nothing else in this branch runs, including the recommend pop
                    // request.
                    if ((point != null ? point.getPoint() : null) == null) {
                        HomeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LinearLayoutCompat) binding.pointContainer).setVisibility(View.GONE);
                    } else {
                        HomeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LinearLayoutCompat) binding.pointContainer).setVisibility(View.VISIBLE);

                        HomeBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        TextView pointText = (AppCompatTextView) binding2.pointText;
                        // Points are grouped in the US style regardless of the device locale; for
                        // example, 12345 is shown as 12,345.
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
                        pointText.setText(numberFormat.format(point.getPoint()));

                        HomeBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        TextView limitedPointText = (AppCompatTextView) binding3.limitedPointText;
                        Context context = fragment.t();
                        NumberFormat nf2 = NumberFormat.getNumberInstance(Locale.US);
                        // Without a context, the limited point text is set to null instead of a
                        // formatted string.
                        limitedPointText.setText(context != null ? context.getString(R.string.home_limited_point_title, nf2.format(point.getLimitedPoint())) : null);

                        HomeViewModel viewModel = fragment.getHomeViewModel();
                        Intent intent = fragment.f0().getIntent();
                        // The three launch markers are read before they are removed. As a result,
                        // only the first point success after such a launch skips the pop, and
                        // later successes on the same intent can show it.
                        boolean isAppLinkLaunch = intent != null && intent.getBooleanExtra("app_link_launch", false);
                        boolean isDeepLinkLaunch = intent != null && intent.getBooleanExtra("deep_link_launch", false);
                        boolean hasNotificationTicket = (intent != null ? intent.getBundleExtra("NOTIFICATION_TICKET_BUNDLE") : null) != null;

                        if (intent != null) {
                            intent.removeExtra("app_link_launch");
                        }
                        if (intent != null) {
                            intent.removeExtra("deep_link_launch");
                        }
                        if (intent != null) {
                            intent.removeExtra("NOTIFICATION_TICKET_BUNDLE");
                        }

                        // Any one marker, or the fragment's hasBootMessage flag, is enough to
                        // suppress the recommend pop for this update.
                        boolean shouldSkipPop = isAppLinkLaunch || isDeepLinkLaunch || hasNotificationTicket || fragment.hasBootMessage;

                        if (!shouldSkipPop) {
                            PreferenceStore store = new PreferenceStore(viewModel.getApplication());
                            Date now = new Date();

                            // drop recommend pop success times older than seven days
                            Map<?, ?> lastSuccessMap = store.getRecommendPopLastSuccessTimeMap();
                            // An entry is kept only while it is younger than seven days
                            // (604,800,000 ms). For example, a timestamp eight days old is dropped
                            // and one six days old stays.
                            long sevenDaysMs = TimeUnit.DAYS.toMillis(7L);
                            LinkedHashMap<Object, Object> filteredMap = new LinkedHashMap<>();

                            Iterator<? extends Map.Entry<?, ?>> iter = lastSuccessMap.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<?, ?> entry = iter.next();
                                // Each stored value must be a Number, because any other type fails
                                // this cast.
                                long timestamp = ((Number) entry.getValue()).longValue();
                                long elapsed = now.getTime() - timestamp;
                                if (elapsed < sevenDaysMs) {
                                    filteredMap.put(entry.getKey(), entry.getValue());
                                }
                            }

                            // The map is written back as JSON only when at least one entry was
                            // dropped, so an unchanged map causes no write.
                            if (filteredMap.size() != lastSuccessMap.size()) {
                                PrefKey key = PrefKey.RECOMMEND_POP_LAST_SUCCESS_TIME_MAP;
                                String json = new Gson().toJson(filteredMap);
                                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                                store.putString(key, json);
                            }

                            String accessToken = store.getString(PrefKey.ACCESS_TOKEN);
                            String riderId = store.getUserId();
                            // The fetch needs a non-blank access token and user id. Without them
                            // the pop request is skipped and nothing is shown to the user.
                            if (accessToken != null && !StringsKt.isBlank(accessToken) && !StringsKt.isBlank(riderId)) {
                                G6.y_2.o(T_2.i(viewModel), null, 0, new RecommendPopFetchTask(viewModel, accessToken, riderId, store, null, 2), 3);
                            }
                        } else {
                            HomeViewModel ignoredViewModel = viewModel;
                            ignoredViewModel.getClass();
                        }
                    }
                } else if (pointState instanceof FailureState) {
                    Throwable throwable2 = ((FailureState) pointState).throwable;
                    Objects.toString(throwable2);

                    FragmentActivity hostActivity = fragment.r();
                    MainActivity activity2 = (hostActivity instanceof MainActivity) ? (MainActivity) hostActivity : null;
                    if (activity2 != null) {
                        activity2.hideProgress();
                    }

                    HomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinearLayoutCompat) binding.pointContainer).setVisibility(View.GONE);

                    String errorMessage = throwable2.getMessage();
                    if (errorMessage != null) {
                        ApiErrorCode.Companion.getClass();
                        // The message is parsed into an ApiErrorCode. A null result skips both the
                        // login and the dialog paths, leaving only handleApiError.
                        ApiErrorCode errorCode = WebUtils.parseAuthError(errorMessage);
                        if (errorCode != null) {
                            ApiErrorCode[] expectedCodes = {ApiErrorCode.TOKEN_EXPIRED, ApiErrorCode.NOT_LOGIN};
                            // For TOKEN_EXPIRED or NOT_LOGIN, an intent for LoginActivity is
                            // handed to the fragment with code 1, and the method returns early, so
                            // handleApiError is not reached for these codes.
                            if (k6.k_2.g0(expectedCodes).contains(errorCode)) {
                                Context launchContext = fragment.t();
                                if (launchContext != null) {
                                    Intent loginIntent = new Intent(launchContext, LoginActivity.class);
                                    fragment.q0(loginIntent, 1);
                                }
                                return;
                            }
                            Context dialogContext = fragment.t();
                            if (dialogContext != null) {
                                FragmentManager fragmentManager = fragment.s();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                                // Other parsed codes go to ViewUtils.showChoiceDialog with
                                // HomeFragmentProvider kind 3 as its callback; that kind pops the
                                // back stack when entries exist. handleApiError still runs
                                // afterwards.
                                ViewUtils.showChoiceDialog(dialogContext, fragmentManager, errorCode, new HomeFragmentProvider(fragment, 3));
                            }
                        }
                    }
                    ElnolioUiUtils.handleApiError(fragment, throwable2, 1);
                }
                break;
            }
            default: {
                // recommend pop observer; each event is handled only once
                ViewState triggerState = (ViewState) obj;

                if (triggerState != null) {
                    ResultState result;
                    // The dirty flag lets each ViewState hand out its owner only once. The first
                    // observation marks the flag and takes the result, and any later observation
                    // of the same object gets null and does nothing.
                    if (triggerState.dirty) {
                        result = null;
                    } else {
                        triggerState.dirty = true;
                        result = triggerState.owner;
                    }
                    if (result != null) {
                        Objects.toString(result);

                        if (result instanceof InitialState) {
                            // empty, no-op
                        } else if (result instanceof SuccessState) {
                            RecommendPopDisplay uiState = (RecommendPopDisplay) ((SuccessState) result).data;
                            // uiState and its content are used without null checks, so a success
                            // must carry both.
                            RecommendPopContent content = uiState.content;

                            HomeBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.recommendLabel).setText(content.getLabel());

                            HomeBinding binding2 = fragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            ((TextView) binding2.recommendTitle).setText(content.getTitle());

                            // load the thumbnail with a placeholder
                            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(content.getThumbnailUrl());
                            imageRequest.noFade();
                            imageRequest.fit();
                            // Picasso shows the placeholder until the image arrives, then swaps it
                            // in without a fade, scaled to fit the view's bounds.
                            imageRequest.placeholder(R.drawable.bg_round_course_item_list_image);

                            HomeBinding binding3 = fragment.binding;
                            Intrinsics.checkNotNull(binding3);
                            ImageView recommendImage = (ImageView) binding3.recommendImage;
                            imageRequest.into(recommendImage);

                            HomeBinding binding4 = fragment.binding;
                            Intrinsics.checkNotNull(binding4);
                            ((ImageView) binding4.recommendImage).setOutlineProvider(new RoundedOutlineProvider(5.0f));

                            // The card and the more text share one ClickHandler of kind 9 that
                            // holds this content, so both react in the same way.
                            ClickHandler detailClickListener = new ClickHandler(9, fragment, content);
                            HomeBinding binding5 = fragment.binding;
                            Intrinsics.checkNotNull(binding5);
                            ((CardView) binding5.recommendCard).setOnClickListener(detailClickListener);
                            HomeBinding binding6 = fragment.binding;
                            Intrinsics.checkNotNull(binding6);
                            ((TextView) binding6.recommendMoreText).setOnClickListener(detailClickListener);

                            HomeBinding binding7 = fragment.binding;
                            Intrinsics.checkNotNull(binding7);
                            CardView cardView = (CardView) binding7.recommendCard;
                            HomeBinding binding8 = fragment.binding;
                            Intrinsics.checkNotNull(binding8);
                            ImageButton closeButton = (ImageButton) binding8.recommendCloseButton;

                            List cardViews = k6.k_2.g0(new View[]{cardView, closeButton});

                            // slide the card and its close button down into view
                            float initialTy = -((float) ElnolioUiUtils.dpToPx(fragment.h0(), 137.0f));

                            for (View cv : (List<View>) cardViews) {
                                cv.setTranslationY(initialTy);
                                cv.setVisibility(View.VISIBLE);
                                cv.animate().translationY(0.0f).setDuration(500L).start();
                            }

                            G6.y_2.o(T_2.g(fragment.A()), null, 0, new BackgroundTask(fragment, null, 4), 3);

                            // The impression event is sent only for a successful pop and carries
                            // the region id, content id and prefecture from the display state.
                            SendEvent.homeRecommendImpression.send(
                                fragment.h0(),
                                uiState.regionId,
                                uiState.content.getId(),
                                uiState.prefecture
                            );
                        } else if (result instanceof FailureState) {
                            // A failed pop changes nothing on screen and shows no message.
                            Throwable throwable3 = ((FailureState) result).throwable;
                            Objects.toString(throwable3);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Packs one of many small deferred actions into a Runnable. A numeric taskId picks the action, and
 * three untyped slots (target, argument and extra) carry its inputs, which run() casts to the
 * types that case expects. Callers build a task with the general constructor and an explicit id,
 * or with one of two narrower constructors that fix the id at 6 or 5, then hand it to whatever
 * will call run(). The slots are final and set once. An id outside 0 to 17 goes to the
 * media-format dispatch in the default branch. A slot holding the wrong type fails with
 * ClassCastException only when run.
 */
package app.tasks;

import app.web.bridge.WebBridge;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import app.ui.binding.ListItemBinding;
import androidx.emoji2.text.EmojiCompat;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.config.ConfigListener;
import app.configdata.ConfigSnapshot;
import util.types.Failure;
import app.data.KeyStore;
import androidx.navigation.NavDestination;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.google.firebase.inject.Provider;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import androidx.work.impl.model.WorkGenerationalId;
import app.model.Personalization;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import app.ticket.TicketManagementViewModel;
import app.transition.TransitionViewModel;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;


import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.domain.repository.FavoriteCoupon;
import jp.co.norladex.elnolio.domain.repository.FavoriteTicket;
import jp.co.norladex.elnolio.domain.repository.entity.Campaign;
import jp.co.norladex.elnolio.ui.home.tabiwahome.TabTabiwaTravelFragment;
import jp.co.norladex.elnolio.ui.ticket.TicketManagementFragment;
import jp.co.norladex.elnolio.ui.web.TransitionFragment;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {

	/**
	 * Chooses the branch in run(); ids 0 to 17 each have a case, and every other value reaches
	 * default.
	 */
	public final int taskId;

	/**
	 * First input, cast per case; in most cases it is the object the action works on.
	 */
	public final Object target;

	public final Object argument;

	public final Object extra;

	/**
	 * Stores the slots as given with no type checks, so a mismatch between id and slot types only
	 * shows when run() casts them.
	 */
	public DispatchTask(Object target, Object argument, Object extra, int taskId) {
		this.taskId = taskId;
		this.target = target;
		this.argument = argument;
		this.extra = extra;
	}

	@Override
	public final void run() {

		int taskId = this.taskId;
		switch (taskId) {
			// Writes one key-value pair into the owner's metadata key store; an
			// IllegalArgumentException from the store is dropped unless the check below rethrows
			// it.
			case 0: {
				CrashlyticsCore owner = (CrashlyticsCore) this.target;
				String argument = (String) this.argument;
				String extra = (String) this.extra;
				TaskHolder taskHolder = owner.taskHolder;
				try {
					((KeyStore) taskHolder.metadata.keys).put(argument, extra);
				} catch (IllegalArgumentException e6) {
					// A null context counts as not debuggable, so the exception is dropped.
					Context context = taskHolder.context;
					// rethrow only when the app is debuggable
					if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
						throw e6;
					}
				}
				return;
			}
			// Pushes a title, carried in argument as pageURL, to the bridge's fragment, its view
			// model and the hosting activity, then sets menu visibility by matching the title
			// against two fixed strings.
			case 1: {
				WebBridge webBridge = (WebBridge) this.target;
				String pageURL = (String) this.argument;
				FragmentActivity sender = (FragmentActivity) this.extra;

				Fragment fragment = webBridge.fragment;
				// Stops before any UI work when the bridge reports itself unavailable.
				if (webBridge.isUnavailable()) {
					return;
				}

				// Each view-model write is guarded by an instanceof check, so a fragment of
				// neither type only reaches the activity and menu steps.
				boolean isTicketFragment = fragment instanceof TicketManagementFragment;
				TicketManagementFragment ticketFragment = (isTicketFragment ? ((TicketManagementFragment) fragment) : null);
				if (ticketFragment != null) {
					TicketManagementViewModel viewModel = ticketFragment.getViewModel();
					viewModel.title = pageURL;
				}

				boolean isTransitionFragment = fragment instanceof TransitionFragment;
				TransitionFragment transitionFragment = (isTransitionFragment ? ((TransitionFragment) fragment) : null);
				if (transitionFragment != null) {
					TransitionViewModel transitionViewModel = transitionFragment.getTransitionViewModel();
					transitionViewModel.title = pageURL;
				}

				// A MainActivity sender applies the title itself; any other sender falls back to
				// the fragment's navigation controller.
				if ((sender instanceof MainActivity)) {
					((MainActivity) sender).applyTitle(pageURL);
				} else {
					NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
					// The binding's text is set only when the current destination has this fixed
					// id and the fragment is a TransitionFragment; a null destination skips it.
					if (destination != null && destination.getId() == 2131362899 && isTransitionFragment) {
						ListItemBinding binding = ((TransitionFragment) fragment).binding;
						((TextView) binding.contentView).setText(pageURL);
					}
				}

				// For the first fixed title, the delete and capture items are shown; for the
				// second, nothing in this block changes; any other title hides every options-menu
				// item and the activity's top actions.
				if (pageURL.equals("\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u8a73\u7d30")) {
					if (transitionFragment != null) {
						MenuItem menuItem = transitionFragment.deleteMenuItem;
						menuItem.setVisible(true);
						MenuItem menuItem2 = transitionFragment.captureMenuItem;
						menuItem2.setVisible(true);
					}
				} else if (!pageURL.equals("\u30c1\u30b1\u30c3\u30c8\u8a73\u7d30")) {
					if (transitionFragment != null) {
						Menu optionsMenu = transitionFragment.optionsMenu;
						// A null options menu skips the hiding loop, but the top actions are still
						// hidden.
						if (optionsMenu != null) {
							int count = optionsMenu.size();
							for (int i4 = 0; i4 < count; i4++) {
								optionsMenu.getItem(i4).setVisible(false);
							}
						}

						FragmentActivity activity2 = transitionFragment.getActivity();
						MainActivity mainActivity = ((activity2 instanceof MainActivity) ? ((MainActivity) activity2) : null);
						if (mainActivity != null) {
							mainActivity.hideTopActions();
						}
					}

					if (ticketFragment != null) {
						FragmentActivity activity3 = ticketFragment.getActivity();
						MainActivity mainActivity = ((activity3 instanceof MainActivity) ? ((MainActivity) activity3) : null);
						if (mainActivity != null) {
							mainActivity.hideTopActions();
						}
					}
				}
				return;
			}
			// Runs action when the web view has no usable URL, or when filter accepts the current
			// URL; a null filter with a non-blank URL runs nothing.
			case 2: {
				Function0 action = (Function0) this.target;
				Function1 filter = (Function1) this.argument;
				WebView webView = (WebView) this.extra;
				Object url;
				try {
					// Any throwable from getUrl() is wrapped in Failure rather than propagated,
					// and the next step maps it to null, so a failed read counts the same as no
					// URL.
					url = webView.getUrl();
				} catch (Throwable th) {
					url = new Failure(th);
				}
				String currentUrl = (String) (!(url instanceof Failure) ? url : null);
				// For example, a URL of three spaces is blank, so action runs without consulting
				// filter.
				if (currentUrl == null || kotlin.text.StringsKt.isBlank(currentUrl)) {
					action.invoke();
				} else if (filter != null && (Boolean) filter.invoke(currentUrl)) {
					action.invoke();
				}
				return;
			}
			case 3: {
				// The player's own event callback runs.
				((Runnable) this.target).run();
				return;
			}
			// Completes the future with computation's result unless resolved is already set; a
			// throwing computation completes it exceptionally instead.
			case 4: {
				AtomicBoolean resolved = (AtomicBoolean) this.target;
				Completer completer = (Completer) this.argument;
				Function0 computation = (Function0) this.extra;
				// The flag is read once before computing, so setting it after this check does not
				// stop the computation.
				if (!resolved.get()) {
					try {
						completer.set(computation.invoke());
					} catch (Throwable th) {
						completer.setException(th);
					}
				}
				return;
			}
			// Same completion step as case 4; the constructor for this id keeps the computation
			// typed as a Lambda.
			case 5: {
				AtomicBoolean resolved2 = (AtomicBoolean) this.target;
				Completer completer2 = (Completer) this.argument;
				kotlin.jvm.internal.Lambda computation2 = (kotlin.jvm.internal.Lambda) this.extra;
				if (!resolved2.get()) {
					try {
						// The two-argument-plus-flag constructor stores a Function0 here, so this cast
						// holds for tasks built that way.
						completer2.set(((Function0) computation2).invoke());
					} catch (Throwable exception) {
						completer2.setException(exception);
					}
				}
				return;
			}
			// Shows a thumbnail loaded by Picasso from the given URL, or from the campaign's
			// thumbnail URL when the given one is null; if neither supplies a URL, the view is set
			// to GONE instead.
			case 6: {
				String imageSrc = (String) this.argument;
				Campaign campaign = (Campaign) this.target;
				ImageView thumbnail = (ImageView) this.extra;
				Object loaded = null;
				if (imageSrc == null) {
					if (campaign != null) {
						imageSrc = campaign.getThumbnail_url();
					} else {
						imageSrc = null;
					}
				}
				if (imageSrc != null) {
					// 0 is View.VISIBLE; noPlaceholder stops Picasso from setting a placeholder
					// drawable while the load runs.
					thumbnail.setVisibility(0);
					RequestCreator request = Picasso.get().load(imageSrc);
					request.noPlaceholder();
					request.into(thumbnail);
					loaded = kotlin.Unit.INSTANCE;
				}
				// loaded stays null only when no URL was found, so it marks the hide case; 8 is
				// View.GONE.
				if (loaded == null) {
					thumbnail.setVisibility(8);
				}
				return;
			}
			// Blocks on the future until it finishes, then reports the work id and its boolean
			// result to the listener.
			case 7: {
				androidx.work.impl.ExecutionListener dispatcher = (androidx.work.impl.ExecutionListener) this.target;
				Future future = (Future) this.argument;
				WorkGenerationalId runner = (WorkGenerationalId) this.extra;
				// Starts as true, so if get() is interrupted or fails, the listener is still told
				// the work succeeded.
				boolean success = true;
				try {
					success = (Boolean) future.get();
				} catch (InterruptedException | ExecutionException e) {
					// keep the default result
				}
				dispatcher.onExecuted(runner, success);
				return;
			}
			case 8: {
				androidx.work.impl.Processor holder = (androidx.work.impl.Processor) this.target;
				androidx.work.impl.StartStopToken request = (androidx.work.impl.StartStopToken) this.argument;
				androidx.work.WorkerParameters.RuntimeExtras extras = (androidx.work.WorkerParameters.RuntimeExtras) this.extra;
				// Hands the start token and runtime extras straight to the processor.
				holder.startWork(request, extras);
				return;
			}
			case 9: {
				AnalyticsCollector owner = (AnalyticsCollector) this.target;
				// The list is built when the task runs, so it holds whatever the builder contains
				// at that moment.
				ImmutableList.Builder builder = (ImmutableList.Builder) this.argument;
				MediaSource.MediaPeriodId stopPoint = (MediaSource.MediaPeriodId) this.extra;
				// The collector takes the new period queue and the period being read.
				owner.updateMediaPeriodQueueInfo(builder.build(), stopPoint);
				return;
			}
			// If the first text view wraps onto more than one line, it is hidden and the second
			// view, if present, shows the coupon's overview; otherwise the first is shown and the
			// second hidden.
			case 10: {
				TextView dest_after_swap = (TextView) this.target;
				TextView dest = (TextView) this.argument;
				FavoriteCoupon source = (FavoriteCoupon) this.extra;
				// getLineCount() returns 0 before layout, which takes the single-line branch; a
				// text laid out on 2 lines gives 2 > 1, so the second view takes over.
				if (dest_after_swap.getLineCount() > 1) {
					dest_after_swap.setVisibility(8);
					if (dest != null) {
						dest.setVisibility(0);
					}
					if (dest != null) {
						dest.setText(source.getOverview());
					}
				} else {
					dest_after_swap.setVisibility(0);
					if (dest != null) {
						dest.setVisibility(8);
					}
				}
				return;
			}
			// Same swap as case 10, with the text taken from a FavoriteTicket.
			case 11: {
				TextView dest_after_swap2 = (TextView) this.target;
				TextView dest2 = (TextView) this.argument;
				FavoriteTicket source2 = (FavoriteTicket) this.extra;
				if (dest_after_swap2.getLineCount() > 1) {
					dest_after_swap2.setVisibility(8);
					if (dest2 != null) {
						dest2.setVisibility(0);
					}
					if (dest2 != null) {
						dest2.setText(source2.getOverview());
					}
				} else {
					dest_after_swap2.setVisibility(0);
					if (dest2 != null) {
						dest2.setVisibility(8);
					}
				}
				return;
			}
			// Initialises EmojiCompat from the default config for the context; a missing config or
			// any throwable during setup goes to callback.onFailed, and the executor is shut down
			// on every path.
			case 12: {
				Context initializer = (Context) this.target;
				EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.argument;
				ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
				try {
					EmojiCompat.Config config = androidx.emoji2.text.DefaultEmojiCompatConfig.create(initializer);
					// A null config means no font provider was found; throwing here sends that
					// case through the same onFailed path.
					if (config == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					EmojiCompat.init(config);
				} catch (Throwable th) {
					callback.onFailed(th);
				} finally {
					executor.shutdown();
				}
				return;
			}
			// endViewTransition lets the parent drop a child it kept for a removal animation; the
			// follow-up Runnable runs only after that.
			case 13: {
				android.view.ViewGroup operation = (android.view.ViewGroup) this.target;
				View animatingView = (View) this.argument;
				Runnable animationInfo = (Runnable) this.extra;
				operation.endViewTransition(animatingView);
				animationInfo.run();
				return;
			}
			case 14: {
				// The player's own event callback runs.
				((Runnable) this.target).run();
				return;
			}
			// The finally block completes the task with a null result even if handleIntent throws,
			// so waiters are released while the exception still leaves run().
			case 15: {
				com.google.firebase.messaging.EnhancedIntentService messagingManager = (com.google.firebase.messaging.EnhancedIntentService) this.target;
				Intent intent = (Intent) this.argument;
				TaskCompletionSource task = (TaskCompletionSource) this.extra;
				try {
					messagingManager.handleIntent(intent);
				} finally {
					task.setResult(null);
				}
				return;
			}
			case 16: {
				String name = (String) this.argument;
				androidx.work.WorkManager workManager = (androidx.work.WorkManager) this.extra;
				// Every unfinished work item under this unique name is cancelled.
				workManager.cancelUniqueWork(name);
				return;
			}
			// Logs a personalization assignment to analytics at most once per choice id for a key.
			// It returns early when there is no connector, the snapshot has no metadata or
			// configs, the key has no metadata entry, or the entry has no choiceId.
			case 17: {
				ConfigListener settingsCacheClient = (ConfigListener) this.target;
				String eventName = (String) this.argument;
				ConfigSnapshot arms = (ConfigSnapshot) this.extra;
				Personalization personalization = settingsCacheClient.personalization;
				AnalyticsConnector sink = (AnalyticsConnector) ((Provider) personalization.analyticsProvider).get();
				if (sink == null) {
					return;
				}
				JSONObject metadata = arms.personalizationMetadata;
				if (metadata.length() < 1) {
					return;
				}
				JSONObject armServerTimestamps = arms.configs;
				if (armServerTimestamps.length() < 1) {
					return;
				}
				JSONObject armMetadata = metadata.optJSONObject(eventName);
				if (armMetadata == null) {
					return;
				}
				String stringValue = armMetadata.optString("choiceId");
				if (stringValue.isEmpty()) {
					return;
				}
				// Check and put share one lock on the map, so concurrent tasks log a choice once.
				// Logging choice c1 for key k, then c1 again, logs once; c2 next logs again and
				// replaces c1.
				synchronized ((Map) personalization.loggedChoices) {
					if (stringValue.equals(((Map) personalization.loggedChoices).get(eventName))) {
						return;
					}
					((Map) personalization.loggedChoices).put(eventName, stringValue);
				}
				Bundle bundle = new Bundle();
				bundle.putString("arm_key", eventName);
				bundle.putString("arm_value", armServerTimestamps.optString(eventName));
				bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
				// armIndex falls back to -1 when the entry lacks it.
				bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
				bundle.putString("group", armMetadata.optString("group"));
				AnalyticsConnector g = sink;
				// Two events go out in order: the assignment with its details, then one carrying
				// only the choice id.
				g.logEvent("fp", "personalization_assignment", bundle);
				Bundle bundle2 = new Bundle();
				bundle2.putString("_fpid", stringValue);
				g.logEvent("fp", "_fpc", bundle2);
				return;
			}
			// Every id not matched above lands here and forwards the load data to the listener
			// with the dispatcher's window index and period id.
			default: {
				MediaSourceEventListener.EventDispatcher eventTarget = (MediaSourceEventListener.EventDispatcher) this.target;
				MediaSourceEventListener listener = (MediaSourceEventListener) this.argument;
				MediaLoadData loadData = (MediaLoadData) this.extra;
				listener.onDownstreamFormatChanged(eventTarget.windowIndex, eventTarget.mediaPeriodId, loadData);
				return;
			}
		}
	}

	/**
	 * Builds a case-6 task, putting the URL in argument, the campaign in target and the view in
	 * extra, the slots run() reads for that id.
	 */
	public DispatchTask(String imageUrl, Campaign campaign, TabTabiwaTravelFragment fragment, ImageView thumbnail) {
		this.taskId = 6;
		this.argument = imageUrl;
		this.target = campaign;
		this.extra = thumbnail;
	}

	/**
	 * Builds a case-5 task. The computation is stored as a Lambda and cast back to Function0 when
	 * run.
	 */
	public DispatchTask(AtomicBoolean resolved, Completer completer, Function0 computation) {
		this.taskId = 5;
		this.target = resolved;
		this.argument = completer;
		this.extra = (kotlin.jvm.internal.Lambda) computation;
	}
}

package app.tasks;

import app.web.bridge.WebBridge;

import app.analytics.AnalyticsDispatcher;
import app.analytics.PeriodQueueTracker;
import app.bindings.TransitionBinding;
import app.callbacks.TaskCallback;
import app.collections.ArrayFixedList;
import app.collections.FixedList;
import app.collections.ListBuilder;
import app.completion.CompletionSource;
import app.config.ConfigListener;
import app.configdata.ConfigSnapshot;
import app.core.Done;
import util.types.Failure;
import app.data.KeyStore;
import app.data.SqlQuery;
import app.destinations.Destination;
import app.functions.Thunk;
import app.functions.UnaryFunction;
import app.futures.Completer;
import app.futures.FutureHolder;
import app.images.ImageLoader;
import app.images.ImageRequest;
import app.init.EmojiInitializer;
import app.inject.ValueProvider;
import app.lambdas.LambdaBase;
import app.logging.WorkLog;
import app.measurement.EventSink;
import app.measurement.EventSinkImpl;
import app.model.GenerationalId;
import app.model.Personalization;
import app.model.PlayerRef;
import app.model.WorkSpecQueries;
import app.navigation.NavLookup;
import app.playback.ListenerCall;
import app.playback.PlayerHandle;
import app.playback.QueueUpdater;
import app.playback.TimelinePeriod;
import app.player.PlayerState;
import app.results.Outcomes;
import app.runtime.RunExtras;
import app.source.LoadData;
import app.source.PeriodId;
import app.source.SourceListener;
import app.specs.SpecIds;
import app.support.EmojiConfigs;
import app.support.EventTarget;
import app.text.Texts;
import app.ticket.TicketManagementViewModel;
import app.transition.TransitionViewModel;
import app.util.Platform;
import app.work.CompletionListener;
import app.work.WorkManagerCore;
import app.work.WorkProcessor;
import app.work.WorkRunner;
import app.work.WorkToken;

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

import com.google.android.gms.internal.measurement.K1_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;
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

/**
 * Runs one of several unrelated jobs, chosen by taskId. The types of target, argument and extra
 * depend on that id, and each case casts them, so a mismatched constructor call fails with
 * ClassCastException at run time. Any id above 17 falls to the default case.
 */
public final class DispatchTask implements Runnable {

	public final int taskId;

	public final Object target;

	public final Object argument;

	public final Object extra;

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
			case 0: {
				FavoriteTicketsViewModel owner = (FavoriteTicketsViewModel) this.target;
				String argument = (String) this.argument;
				String extra = (String) this.extra;
				TaskHolder taskHolder = owner.taskHolder;
				try {
					((KeyStore) taskHolder.metadata.keys).put(argument, extra);
				} catch (IllegalArgumentException e6) {
					// Outside a debuggable app, or with no context, the IllegalArgumentException
					// from put is swallowed.
					Context context = taskHolder.context;
					// rethrow only when the app is debuggable
					if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
						throw e6;
					}
				}
				return;
			}
			case 1: {
				WebBridge webBridge = (WebBridge) this.target;
				String pageURL = (String) this.argument;
				FragmentActivity sender = (FragmentActivity) this.extra;

				Fragment fragment = webBridge.fragment;
				// Does nothing when the bridge reports it is unavailable.
				if (webBridge.isUnavailable()) {
					return;
				}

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

				// A MainActivity takes the title itself. Otherwise the title goes into the
				// binding's content view, but only for a TransitionFragment whose current
				// destination has this id.
				if ((sender instanceof MainActivity)) {
					((MainActivity) sender).applyTitle(pageURL);
				} else {
					Destination destination = NavLookup.forFragment(fragment).getDestination();
					if (destination != null && destination.id == 2131362899 && isTransitionFragment) {
						TransitionBinding binding = ((TransitionFragment) fragment).binding;
						((TextView) binding.contentView).setText(pageURL);
					}
				}

				// One title shows the delete and capture items, and the other title leaves the
				// menu unchanged. Any other title hides every menu item and the top actions.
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
			case 2: {
				Thunk action = (Thunk) this.target;
				UnaryFunction filter = (UnaryFunction) this.argument;
				WebView webView = (WebView) this.extra;
				Object url;
				try {
					url = webView.getUrl();
				} catch (Throwable th) {
					url = Outcomes.failure(th);
				}
				// A Failure from getUrl() becomes null, so a throwing WebView is treated the same
				// as a blank URL.
				String currentUrl = (String) (!(url instanceof Failure) ? url : null);
				// A blank or unreadable URL always runs the action. Otherwise it runs only when a
				// filter is given and returns true, so a null filter skips it.
				if (Texts.isBlank(currentUrl)) {
					action.invoke();
				} else if (filter != null && (Boolean) filter.invoke(currentUrl)) {
					action.invoke();
				}
				return;
			}
			case 3: {
				PlayerHandle handle = (PlayerHandle) ((PlayerRef) this.target).handle;
				int sdkInt = Platform.sdkInt;
				AnalyticsDispatcher analytics = handle.player.analytics;
				analytics.sendEvent(analytics.currentEventTime(), 1022, new ListenerCall(25));
				return;
			}
			case 4: {
				AtomicBoolean resolved = (AtomicBoolean) this.target;
				Completer completer = (Completer) this.argument;
				Thunk computation = (Thunk) this.extra;
				// The flag is read once before invoking. If it is already set, the computation
				// never runs and the completer is left untouched.
				if (!resolved.get()) {
					try {
						completer.set(computation.invoke());
					} catch (Throwable th) {
						completer.setException(th);
					}
				}
				return;
			}
			case 5: {
				AtomicBoolean resolved2 = (AtomicBoolean) this.target;
				Completer completer2 = (Completer) this.argument;
				LambdaBase computation2 = (LambdaBase) this.extra;
				if (!resolved2.get()) {
					try {
						// The two-argument-plus-flag constructor stores a Thunk here, so this cast
						// holds for tasks built that way.
						completer2.set(((Thunk) computation2).invoke());
					} catch (Throwable exception) {
						completer2.setException(exception);
					}
				}
				return;
			}
			case 6: {
				String imageSrc = (String) this.argument;
				Campaign campaign = (Campaign) this.target;
				ImageView thumbnail = (ImageView) this.extra;
				Object loaded = null;
				// An explicit image URL takes precedence over the campaign thumbnail.
				if (imageSrc == null) {
					if (campaign != null) {
						imageSrc = campaign.getThumbnailUrl();
					} else {
						imageSrc = null;
					}
				}
				if (imageSrc != null) {
					thumbnail.setVisibility(0);
					ImageRequest request = ImageLoader.get().load(imageSrc);
					// Fails if the request already carries a placeholder resource id; otherwise
					// placeholders are turned off.
					if (request.placeholderResId != 0) {
						throw new IllegalStateException("Placeholder resource already set.");
					}
					request.setPlaceholder = false;
					request.into(thumbnail);
					loaded = Done.INSTANCE;
				}
				// loaded stays null only when there is no image source, and then the view is set
				// to GONE (8).
				if (loaded == null) {
					thumbnail.setVisibility(8);
				}
				return;
			}
			case 7: {
				WorkProcessor dispatcher = (WorkProcessor) this.target;
				FutureHolder future = (FutureHolder) this.argument;
				WorkRunner runner = (WorkRunner) this.extra;
				// Starts as true, so if get() is interrupted or fails, listeners are still told
				// the work succeeded.
				boolean success = true;
				try {
					success = (Boolean) future.delegate.get();
				} catch (InterruptedException | ExecutionException e) {
					// keep the default result
				}
				synchronized (dispatcher.lock) {
					GenerationalId wid = SpecIds.generationalId(runner.workSpec);
					String key = wid.workSpecId;
					// A runner is removed only while it is still the one registered under this
					// work spec id, so a newer runner for the same id stays registered.
					if (dispatcher.findRunner(key) == runner) {
						dispatcher.removeRunner(key);
					}
					WorkLog.get();
					ArrayList listeners = dispatcher.listeners;
					int size = listeners.size();
					// Listeners are called while dispatcher.lock is held.
					for (int i = 0; i < size; i++) {
						((CompletionListener) listeners.get(i)).onExecuted(wid, success);
					}
				}
				return;
			}
			case 8: {
				K1_2 holder = (K1_2) this.target;
				WorkToken request = (WorkToken) this.argument;
				RunExtras extras = (RunExtras) this.extra;
				((WorkProcessor) holder.b).startWork(request, extras);
				return;
			}
			case 9: {
				QueueUpdater owner = (QueueUpdater) this.target;
				ListBuilder builder = (ListBuilder) this.argument;
				PeriodId stopPoint = (PeriodId) this.extra;
				AnalyticsDispatcher analytics = owner.analytics;
				// The builder is flagged before its items are wrapped by FixedList.of.
				builder.copyOnWrite = true;
				ArrayFixedList list = FixedList.of(builder.items, builder.size);
				PeriodQueueTracker tracker = analytics.queueTracker;
				PlayerState player = analytics.player;
				tracker.queue = FixedList.copyOf(list);
				// An empty queue leaves the playing and reading periods as they were.
				if (!list.isEmpty()) {
					tracker.playingPeriod = (PeriodId) list.get(0);
					tracker.readingPeriod = stopPoint;
				}
				// The current period is derived only when none has been recorded yet.
				if (tracker.currentPeriod == null) {
					tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, (FixedList) tracker.queue, (PeriodId) tracker.playingPeriod, (TimelinePeriod) tracker.period);
				}
				tracker.update(player.currentTimeline());
				return;
			}
			case 10: {
				TextView dest_after_swap = (TextView) this.target;
				TextView dest = (TextView) this.argument;
				FavoriteCoupon source = (FavoriteCoupon) this.extra;
				// Text that wraps past one line is hidden in favour of dest, which shows the
				// overview. dest may be null, and then only the swap-out happens.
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
			case 11: {
				TextView dest_after_swap2 = (TextView) this.target;
				TextView dest2 = (TextView) this.argument;
				FavoriteTicket source2 = (FavoriteTicket) this.extra;
				// Same line-count swap as case 10, using the ticket overview.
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
			case 12: {
				EmojiInitializer initializer = (EmojiInitializer) this.target;
				TaskCallback callback = (TaskCallback) this.argument;
				ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
				try {
					androidx.emoji2.text.f config = EmojiConfigs.create(initializer.context);
					if (config == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					androidx.emoji2.text.p loader = (androidx.emoji2.text.p) config.b;
					// The executor is assigned while holding the loader's lock d.
					synchronized (loader.d) {
						loader.f = executor;
					}
					((androidx.emoji2.text.i) config.b).a(new androidx.emoji2.text.k_2(callback, executor));
				} catch (Throwable th) {
					callback.onFailed(th);
					executor.shutdown();
				}
				return;
			}
			case 13: {
				androidx.fragment.app.j_2 operation = (androidx.fragment.app.j_2) this.target;
				View animatingView = (View) this.argument;
				androidx.fragment.app.f animationInfo = (androidx.fragment.app.e_2) this.extra;
				operation.a.endViewTransition(animatingView);
				animationInfo.d();
				return;
			}
			case 14: {
				PlayerHandle handle2 = (PlayerHandle) ((K1_2) this.target).c;
				int sdkInt2 = Platform.sdkInt;
				AnalyticsDispatcher analytics2 = handle2.player.analytics;
				analytics2.sendEvent(analytics2.currentEventTime(), 1010, new ListenerCall(11));
				return;
			}
			case 15: {
				com.google.firebase.messaging.g_2 messagingManager = (com.google.firebase.messaging.g_2) this.target;
				Intent intent = (Intent) this.argument;
				CompletionSource task = (CompletionSource) this.extra;
				try {
					messagingManager.handleIntent(intent);
				} finally {
					// The task is completed even if handleIntent throws; the exception still
					// propagates afterwards.
					task.complete(null);
				}
				return;
			}
			case 16: {
				WorkDatabase database = (WorkDatabase) this.target;
				String name = (String) this.argument;
				WorkManagerCore workManager = (WorkManagerCore) this.extra;
				WorkSpecQueries dao = database.u();
				SqlQuery query = SqlQuery.acquire(1,
						"SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
				query.bindString(1, name);
				WorkDatabase db = dao.database;
				db.b();
				Cursor cursor = db.m(query);
				ArrayList ids;
				try {
					ids = new ArrayList<>(cursor.getCount());
					while (cursor.moveToNext()) {
						ids.add(cursor.getString(0));
					}
				} finally {
					cursor.close();
					query.release();
				}
				// Cancelling starts only after the cursor is closed. An empty result cancels
				// nothing.
				int size = ids.size();
				for (int i = 0; i < size; i++) {
					TaskCallback.cancelWork(workManager, (String) ids.get(i));
				}
				return;
			}
			case 17: {
				ConfigListener settingsCacheClient = (ConfigListener) this.target;
				String eventName = (String) this.argument;
				ConfigSnapshot arms = (ConfigSnapshot) this.extra;
				Personalization personalization = settingsCacheClient.personalization;
				EventSink sink = (EventSink) ((ValueProvider) personalization.analyticsProvider).get();
				if (sink == null) {
					return;
				}
				JSONObject metadata = arms.personalizationMetadata;
				// Each missing piece ends the task silently: no sink, empty metadata, empty
				// configs, no entry for eventName, or an empty choiceId.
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
				// A choice is logged only once per event name. The map is checked and updated
				// under its own lock, so concurrent tasks with the same choice id log it once.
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
				// Falls back to -1 when the entry has no armIndex.
				bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
				bundle.putString("group", armMetadata.optString("group"));
				EventSinkImpl g = (EventSinkImpl) sink;
				g.logEvent("fp", "personalization_assignment", bundle);
				Bundle bundle2 = new Bundle();
				bundle2.putString("_fpid", stringValue);
				g.logEvent("fp", "_fpc", bundle2);
				return;
			}
			default: {
				EventTarget eventTarget = (EventTarget) this.target;
				SourceListener listener = (SourceListener) this.argument;
				LoadData loadData = (LoadData) this.extra;
				listener.onLoadEvent(eventTarget.windowIndex, eventTarget.periodId, loadData);
				return;
			}
		}
	}

	/**
	 * Builds a case-6 task. imageUrl, when non-null, is used instead of the campaign's thumbnail
	 * URL.
	 */
	public DispatchTask(String imageUrl, Campaign campaign, TabTabiwaTravelFragment fragment, ImageView thumbnail) {
		this.taskId = 6;
		this.argument = imageUrl;
		this.target = campaign;
		this.extra = thumbnail;
	}

	/**
	 * Builds a case-5 task. The computation is stored as a LambdaBase and cast back to Thunk when
	 * run.
	 */
	public DispatchTask(AtomicBoolean resolved, Completer completer, Thunk computation) {
		this.taskId = 5;
		this.target = resolved;
		this.argument = completer;
		this.extra = (LambdaBase) computation;
	}
}

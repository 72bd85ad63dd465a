package app.db;

import app.picker.ViewUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.norladex.elnolio.CustomSpinner;
import jp.co.norladex.elnolio.MainActivity;
import jp.co.norladex.elnolio.ui.login.ConfirmMembershipInformationFragment;
import jp.co.norladex.elnolio.ui.login.ICOCASmartFragment;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import jp.co.norladex.elnolio.ui.map.MapFragment;
import jp.co.norladex.elnolio.ui.map.MapMode;
import jp.co.norladex.elnolio.ui.map.MapPinInfo;
import jp.co.norladex.elnolio.ui.model.ModelCourseDetailFragment;

import app.tasks.ExceptionHandler;
import app.tasks.ReportController;
import app.tasks.SessionData;
import app.campaign.ClickActionHandler;
import app.map.Position;
import app.ui.callbacks.CharsetHolder;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import app.ui.callbacks.StringUtils3;
import network.BaseMonitor;
import app.workers.WorkerPool;
import app.metadata.AutoScrollTask;
import app.metadata.ReportPersister;
import app.metadata.TextLimit;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import app.reports.ReportWriter;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import androidx.work.impl.constraints.ConstraintListener;
import referrer.ReferrerRunnable;

/**
 * Runs one of several small tasks chosen by taskType. primary and secondary are cast per case, so
 * a pair that does not match its type fails with ClassCastException when run. Any type other than
 * 0 to 28 falls to the constraint-listener default.
 */
public final class TaskRunner implements Runnable {
   public final int taskType;
   public final Object primary;
   public final Object secondary;

   /**
    * With this overload the Runnable ends up in primary, which is what cases 0, 8 and 28 read.
    */
   public TaskRunner(int taskType, Object primary, Runnable secondary) {
      this.taskType = taskType;
      // the runnable is stored as the primary object
      this.primary = secondary;
      this.secondary = primary;
   }

   public TaskRunner(int taskType, Object primary, Object secondary) {
      this.taskType = taskType;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Always a type 24 task. Only the url and the result handler are kept.
    */
   public TaskRunner(String url, ModelCourseDetailFragment fragment, ClickActionHandler onResult) {
      this.taskType = 24;
      this.primary = url;
      this.secondary = onResult;
   }

   /**
    * Always a type 27 task. The last argument is not kept.
    */
   public TaskRunner(ArrayList pausedFragments, SpecialEffectsController.Operation fraState, Object params) {
      this.taskType = 27;
      this.primary = pausedFragments;
      this.secondary = fraState;
   }

   @Override
   public final void run() {
      Object rawSecondary = this.secondary;
      Object rawPrimary = this.primary;
      switch(taskType) {
      case 0: {
         Runnable command = (Runnable)rawPrimary;
         androidx.room.TransactionExecutor preferences = (androidx.room.TransactionExecutor)rawSecondary;

         // scheduleNext runs even if the command throws, so the next queued task is still started.
         // The exception still propagates afterwards.
         try {
            command.run();
         } finally {
            preferences.scheduleNext();
         }

         return;
      }
      case 1: {
         ReportController controller1 = (ReportController)rawPrimary;
         String handler1 = (String)rawSecondary;
         controller1.openSession(handler1, Boolean.FALSE);
         return;
      }
      case 2: {
         ExceptionHandler throwable = (ExceptionHandler)rawPrimary;
         Throwable handling = (Throwable)rawSecondary;
         ReportController ctrl = throwable.controller;
         Thread thread = Thread.currentThread();
         long ts = System.currentTimeMillis();
         SessionData session = ctrl.uncaughtHandler;
         // If the uncaught-exception handler is already handling a crash, no separate event is
         // recorded.
         if (session != null && session.handlingException.get()) {
            return;
         }

         // The event timestamp is in whole seconds, truncated. For example, 12345678 ms becomes
         // 12345 s.
         long tsSeconds = ts / 1000L;
         String s = ctrl.getCurrentSessionId();
         // With no current session there is nothing to attach the event to, so it is dropped.
         if (s == null) {
            return;
         }

         ReportWriter coordinator = ctrl.coordinator;
         Log.isLoggable("FirebaseCrashlytics", 2);
         coordinator.writeEvent(handling, thread, s, "error", tsSeconds, false);

         return;
      }
      case 3: {
         ExceptionHandler writer = (ExceptionHandler)rawPrimary;
         String limit = (String)rawSecondary;
         ReportWriter reportWriter = writer.controller.metadata;
         String sanitized = TextLimit.sanitize(1024, limit);
         AtomicMarkableReference holder = (AtomicMarkableReference)reportWriter.userId;
         // The check and the update run under the holder's lock, so two writers cannot both see
         // the old value. The mark set to true flags the value as changed.
         synchronized(holder) {
            String current = (String)((AtomicMarkableReference)reportWriter.userId).getReference();
            boolean unchanged;
            // Null replacing null, or an equal value, is a no-op, and no persist task is queued.
            if (sanitized == null) {
               if (current == null) {
                  return;
               }

               unchanged = false;
            } else {
               unchanged = sanitized.equals(current);
            }

            if (unchanged) {
               return;
            }

            ((AtomicMarkableReference)reportWriter.userId).set(sanitized, true);
         }

         // Persisting is queued on the worker after the lock is released, so the lock is held only
         // for the compare-and-set.
         WorkerPool exec = (WorkerPool)reportWriter.worker;
         exec.queue.submit(new AutoScrollTask(reportWriter, 0));
         return;
      }
      case 4: {
         MainActivity activity = (MainActivity)rawPrimary;
         InstallReferrerClient state = (InstallReferrerClient)rawSecondary;
         // The library's own client binds the store's referrer service and reports the result.
         new ReferrerRunnable(4, activity, state).run();
         return;
      }
      case 5: {
         String referrerUrl = (String)rawPrimary;
         MainActivity mainActivity = (MainActivity)rawSecondary;
         // The referrer intent is limited to this app's package, so only its own receivers see it.
         Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
         intent.putExtra("referrer", referrerUrl);
         mainActivity.sendBroadcast(intent.setPackage(mainActivity.getPackageName()));
         return;
      }
      case 6: {
         ReportWriter reportWriter = (ReportWriter)rawPrimary;
         List reportList = (List)rawSecondary;
         ((ReportPersister)reportWriter.store).persist((String)reportWriter.sessionId, reportList);
         return;
      }
      case 7: {
         FontCallback fontCallback = (FontCallback)rawPrimary;
         Typeface typeface = (Typeface)rawSecondary;
         fontCallback.onFontRetrieved(typeface);
         return;
      }
      case 8: {
         MaterialButton button = (MaterialButton)rawSecondary;
         Runnable pendingTask = (Runnable)rawPrimary;
         pendingTask.run();
         // A layout pass is requested after the task.
         button.requestLayout();
         return;
      }
      case 9: {
         TransportContext runner = (TransportContext)rawPrimary;
         CountDownLatch latch = (CountDownLatch)rawSecondary;

         try {
            Priority priority = Priority.HIGHEST;
            // The transport context is raised to HIGHEST priority before the upload is requested.
            TransportContext transportContext = runner.withPriority(priority);
            TransportRuntime.getInstance().getUploader().upload(transportContext, 1, latch::countDown);
         } catch (Exception ignored) {
            // the latch is also released when the upload could not be scheduled
            latch.countDown();
         }

         return;
      }
      case 10: {
         ExoPlayer player = (ExoPlayer)rawPrimary;
         SurfaceTexture surfaceTexture = (SurfaceTexture)rawSecondary;
         // The new surface is handed to the player, which stops using the old one.
         player.setVideoSurface(new Surface(surfaceTexture));
         return;
      }
      case 11: {
         Runnable registryListener = (Runnable)rawSecondary;
         registryListener.run();
         return;
      }
      case 12: {
         Player.Listener playerListener = (Player.Listener)rawPrimary;
         playerListener.onPlaybackStateChanged(Player.STATE_ENDED);
         return;
      }
      case 13: {
         Player.Listener playerListener = (Player.Listener)rawPrimary;
         // The listener (a player view hides its shutter) is told the first frame is on the surface.
         playerListener.onRenderedFirstFrame();
         return;
      }
      case 14: {
         JobParameters params = (JobParameters)rawSecondary;
         JobService jobService1 = (JobInfoSchedulerService)rawPrimary;
         // Passing false tells the scheduler not to reschedule this job.
         jobService1.jobFinished(params, false);
         return;
      }
      case 15: {
         androidx.work.impl.ExecutionListener listenerGroup = (androidx.work.impl.ExecutionListener)rawPrimary;
         androidx.work.impl.model.WorkGenerationalId launchFailed = (androidx.work.impl.model.WorkGenerationalId)rawSecondary;
         listenerGroup.onExecuted(launchFailed, false);
         return;
      }
      case 16: {
         Runnable eventRouter = (Runnable)rawPrimary;
         eventRouter.run();
         return;
      }
      case 17: {
         TextView inflated = (TextView)rawPrimary;
         ConfirmMembershipInformationFragment parent = (ConfirmMembershipInformationFragment)rawSecondary;
         ViewUtils.wrapText(inflated, parent.getMembershipInfo().member.getOccupation());
         return;
      }
      case 18: {
         ICOCASmartFragment currentFragment = (ICOCASmartFragment)rawPrimary;
         androidx.fragment.app.FragmentActivity root = (MainActivity)rawSecondary;
         ICOCASmartFragment smartFragment = ICOCASmartFragment.newInstance(currentFragment.getViewModel().userInfoIcoca, currentFragment.getViewModel().userInfo, (Integer) null, currentFragment.getFromReceiveTicket());
         FragmentManager fragmentManager = root.getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction pageFragment = fragmentManager.beginTransaction();
         pageFragment.add(2131362841, smartFragment, "ICOCASmartFragment");
         pageFragment.commit();
         return;
      }
      case 19: {
         CustomSpinner spinner = (CustomSpinner)rawPrimary;
         UpdateMembershipInformationFragment updateFragment = (UpdateMembershipInformationFragment)rawSecondary;
         spinner.setOnItemSelectedListener(updateFragment.getYearSelectionListener());
         return;
      }
      case 20: {
         TextView view = (TextView)rawPrimary;
         UpdateMembershipInformationFragment manager = (UpdateMembershipInformationFragment)rawSecondary;
         ViewUtils.wrapText(view, manager.getViewModel().email);
         return;
      }
      case 21: {
         WebView webView = (WebView)rawPrimary;
         MapFragment mapView = (MapFragment)rawSecondary;
         // Existing markers are cleared before zoom and initMap so the pins below are not added
         // twice.
         mapView.binding.webView.loadUrl("javascript:deleteMarkers();");
         webView.loadUrl("javascript:zoomLevel(" + mapView.getMapViewModel().getZoomLevel() + ")");
         Location location2 = mapView.getMapViewModel().getCurrentLocation();
         Location fallback = mapView.getMapViewModel().getDefaultLocation();
         // Latitude and longitude both fall back to the default location when none is selected.
         double latitude = location2 != null ? location2.getLatitude() : fallback.getLatitude();
         Location location3 = mapView.getMapViewModel().getCurrentLocation();
         if (location3 == null) {
            location3 = mapView.getMapViewModel().getDefaultLocation();
         }

         webView.loadUrl("javascript:initMap(" + latitude + ", " + location3.getLongitude() + ");");
         if (mapView.getMapViewModel().isFollowingLocation() && mapView.getMapViewModel().getCurrentLocation() != null) {
            // The previous present-location pin is removed first so only one is shown.
            mapView.binding.webView.loadUrl("javascript:deletePresentLocationPin();");
            webView.loadUrl("javascript:setPresentLocation(" + mapView.getMapViewModel().getCurrentLocation().getLatitude() + ", " + mapView.getMapViewModel().getCurrentLocation().getLongitude() + ");");
         }

         if (mapView.getMapViewModel().getMode() == MapMode.function) {
            Iterator pinIterator = mapView.getMapViewModel().getPinInfoList().iterator();

            while(pinIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)pinIterator.next();
               webView.loadUrl("javascript:addMarker(" + pin.lat + ", " + pin.lon + ", " + pin.id + ", " + pin.pinType.ordinal() + ", " + pin.spotIndex + ");");
            }

            ArrayList pins = mapView.getMapViewModel().getPinInfoList();
            ArrayList positions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pins, 10));
            Iterator positionIterator = pins.iterator();

            while(positionIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)positionIterator.next();
               positions.add(new Position(pin.lat, pin.lon));
            }

            // Only the first display is fitted to the pins. More than one pin uses fitBounds,
            // exactly one pans to it, and none leaves the view as is. Later displays pan to the
            // map's last centre.
            if (!mapView.getMapViewModel().isFirstDisplay()) {
               mapView.binding.webView.loadUrl("javascript:panTo(" + mapView.getMapViewModel().getCenterLocation().getLatitude() + ", " + mapView.getMapViewModel().getCenterLocation().getLongitude() + ");");
            } else if (positions.size() > 1) {
               String json = new Gson().toJson(positions);
               // All double quotes are stripped from the Gson output so keys become bare
               // JavaScript object keys. For example, {"a":1} becomes {a:1}.
               webView.loadUrl("javascript:fitBounds(" + StringUtils3.replace(json, "\"", "") + ");");
            } else if (positions.size() > 0) {
               mapView.binding.webView.loadUrl("javascript:panTo(" + ((Position)positions.get(0)).getLat() + ", " + ((Position)positions.get(0)).getLng() + ");");
            }
         }

         // Normal and purpose modes add markers but never reposition the map.
         List modes = kotlin.collections.CollectionsKt.listOf(new MapMode[]{MapMode.normal, MapMode.purpose});
         if (modes.contains(mapView.getMapViewModel().getMode())) {
            Iterator markerIterator = mapView.getMapViewModel().getPinInfoList().iterator();

            while(markerIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)markerIterator.next();
               webView.loadUrl("javascript:addMarker(" + pin.lat + ", " + pin.lon + ", " + pin.id + ", " + pin.pinType.ordinal() + ", " + pin.spotIndex + ");");
            }
         }

         // Cleared last so that only this first pass counts as the initial display.
         mapView.getMapViewModel().setFirstDisplay(false);
         return;
      }
      case 22: {
         Player.Listener playbackController = (Player.Listener)rawPrimary;
         com.google.android.exoplayer2.Timeline update = (com.google.android.exoplayer2.Timeline)rawSecondary;
         // The listener is given the new timeline as a source update.
         playbackController.onTimelineChanged(update, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
         return;
      }
      case 23: {
         WebView courseWebView = (WebView)rawPrimary;
         ModelCourseDetailFragment courseFragment = (ModelCourseDetailFragment)rawSecondary;
         courseWebView.loadUrl("javascript:initMap(" + courseFragment.savedLatitude + ", " + courseFragment.savedLongitude + ");");
         MapPinInfo[] markerPins = courseFragment.getViewModel().pins;
         if (markerPins != null) {
            for (MapPinInfo pin : markerPins) {
               courseWebView.loadUrl("javascript:addMarker(" + pin.lat + ", " + pin.lon + ", " + pin.id + ", " + pin.pinType.ordinal() + ", " + pin.spotIndex + ");");
            }
         }

         MapPinInfo[] boundPins = courseFragment.getViewModel().pins;
         ArrayList boundPositions;
         if (boundPins != null) {
            boundPositions = new ArrayList<>(boundPins.length);
            for (MapPinInfo pin : boundPins) {
               boundPositions.add(new Position(pin.lat, pin.lon));
            }
         } else {
            boundPositions = null;
         }

         // The JSON is passed with its quotes kept. With no pins, Gson serialises null as "null",
         // so the script receives fitBounds(null).
         courseWebView.loadUrl("javascript:fitBounds(" + courseFragment.gson.toJson(boundPositions) + ");");
         return;
      }
      case 24: {
         String pageUrl = (String)rawPrimary;
         ClickActionHandler onResult = (ClickActionHandler)rawSecondary;

         try {
            URL url = new URL(pageUrl);
            Charset charset = CharsetHolder.DEFAULT;
            byte[] bytes = kotlin.io.TextStreamsKt.readBytes(url);
            String html = new String(bytes, charset);
            String description;
            if (!StringUtils3.isBlank(html)) {
               // Only the first og:description meta tag is used, and the lazy group stops at its
               // first closing quote.
               kotlin.text.Regex pattern = new kotlin.text.Regex("<meta property=\\\"og:description\\\" content=\\\"(.*?)\\\".*?>");
               MatchResult match = pattern.find(html, 0);

               if (match != null) {
                  MatchGroup group = match.getGroups().get(1);
                  if (group != null) {
                     description = group.getValue();
                  } else {
                     description = null;
                  }
               } else {
                  description = null;
               }
            } else {
               description = null;
            }

            onResult.invoke(description);
         } catch (Exception failure) {
            onResult.invoke(null);
         }

         return;
      }
      case 25: {
         Context context = (Context)rawPrimary;
         String shareText = (String)rawSecondary;
         File imageDir = new File(context.getCacheDir(), "images");
         imageDir.mkdirs();
         // The same cache file is overwritten on every share.
         File iconFile = new File(imageDir, "share_icon.png");
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131755008);

         try (FileOutputStream stream = new FileOutputStream(iconFile)) {
            // PNG is lossless, so the quality value 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } catch (IOException failure) {
            throw rethrow(failure);
         }

         // The file must lie under a path configured for the package-name-plus-".provider"
         // authority; otherwise getUriForFile throws IllegalArgumentException.
         Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", iconFile);
         Intent intent = new Intent("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.TEXT", shareText);
         intent.setDataAndType(uri, "text/plain");
         // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The ClipData carries the URI so the grant
         // reaches whichever app is picked in the chooser.
         intent.addFlags(1);
         intent.setClipData(ClipData.newUri(context.getContentResolver(), "shared_image", uri));
         context.startActivity(Intent.createChooser(intent, null));
         return;
      }
      case 26: {
         androidx.activity.ComponentActivity componentActivity = (androidx.fragment.app.FragmentActivity)rawPrimary;
         OnBackPressedDispatcher activityCallback = (OnBackPressedDispatcher)rawSecondary;
         // Once the activity is created, the dispatcher also takes the platform's back callbacks.
         componentActivity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
               activityCallback.setOnBackInvokedDispatcher(componentActivity.getOnBackInvokedDispatcher());
            }
         });
         return;
      }
      case 27: {
         ArrayList pausedFragments = (ArrayList)rawPrimary;
         SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation)rawSecondary;
         // The operation is applied only while it is still in the paused list. Removing it first
         // ensures it is applied once.
         if (pausedFragments.contains(operation)) {
            pausedFragments.remove(operation);
            View view = operation.getFragment().getView();
            operation.getFinalState().applyState(view, (android.view.ViewGroup)view.getParent());
         }

         return;
      }
      case 28: {
         androidx.lifecycle.DispatchQueue queueOwner = (androidx.lifecycle.DispatchQueue)rawSecondary;
         Runnable runnable = (Runnable)rawPrimary;
         // The queue runs the runnable now or keeps it until the lifecycle lets it run.
         queueOwner.dispatchAndEnqueue(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, runnable);
         return;
      }
      default: {
         List constraintListeners = (List)rawPrimary;
         BaseMonitor monitor = (BaseMonitor)rawSecondary;

         // Every listener receives the monitor's same current state.
         for (ConstraintListener constraintListener : (List<ConstraintListener>)constraintListeners) {
            constraintListener.onConstraintChanged(monitor.currentState);
         }

         return;
      }
      }
   }

   // Rethrows a checked exception without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

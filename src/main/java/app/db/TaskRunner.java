package app.db;

import app.picker.ViewUtils;

import app.player.ConcatenatedTimeline;
import app.player.ExoPlayerImpl;
import app.player.PlaybackController;
import app.player.PlaylistItem;
import app.player.PlaylistUpdate;
import app.player.Player;
import app.player.PlayerEvent;
import app.player.PlayerHolder;
import app.player.Timeline;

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

import androidx.activity.E_2;
import androidx.core.content.FileProvider;
import androidx.fragment.app.P_2;
import androidx.fragment.app.c0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.K1_2;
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
import app.store.EventCallback;
import app.store.EventSender;
import app.store.StoreKey;
import app.ui.callbacks.CharsetHolder;
import app.ui.callbacks.MatchGroup;
import app.ui.callbacks.MatchGroups;
import app.ui.callbacks.StringUtils3;
import app.util.EventHolder;
import app.util.Result;
import network.BaseMonitor;
import dispatch.JobRequest;
import app.text.RegexMatch;
import app.workers.WorkerPool;
import app.metadata.AutoScrollTask;
import app.metadata.ReportPersister;
import app.metadata.TextLimit;
import app.fonts.FontCallback;
import app.reports.ReportWriter;
import app.transport.JobBuilder;
import app.transport.SchedulerTask;
import app.transport.SchedulerPriority;
import app.video.SurfaceListener;
import app.video.VideoSurfaceHolder;
import app.transport.TransportContext;
import app.transport.TransportRuntime;
import app.events.Listener;
import app.events.ListenerRegistry;
import app.callbacks.ActivityCallback;
import app.checks.Assertions;
import app.referrer.ReferrerService;
import app.work.Event;
import app.work.ListenerGroup;
import app.work.ResultListener;
import app.receiver.InstallReceiver;
import app.work.EventRouter;
import app.io.StreamUtils;
import app.referrer.ReferrerState;
import app.constraints.ConstraintListener;
import app.referrer.ReferrerServiceConnection;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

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
   public TaskRunner(ArrayList pausedFragments, c0_2 fraState, androidx.fragment.app.j_2 params) {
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
         TaskLock preferences = (TaskLock)rawSecondary;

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
         ReferrerState state = (ReferrerState)rawSecondary;
         K1_2 listener = new K1_2(2, state, activity);
         Context context = (Context)state.context;
         int clientState = state.clientState;
         // The listener receives these codes. 0 means already connected with both service and
         // connection present. 3 means the state is 1 or 3, and no bind is attempted. 4 means the
         // bind threw a SecurityException. 1 means bindService returned false. 2 means the service
         // could not be resolved, or the store package is missing or too old.
         if (clientState == 2 && (ReferrerService)state.service != null && (ReferrerServiceConnection)state.connection != null) {
            Log.isLoggable("InstallReferrerClient", 2);
            listener.e(0);
            return;
         }

         if (clientState == 1) {
            Log.isLoggable("InstallReferrerClient", 5);
            listener.e(3);
            return;
         }

         if (clientState == 3) {
            Log.isLoggable("InstallReferrerClient", 5);
            listener.e(3);
            return;
         }

         Log.isLoggable("InstallReferrerClient", 2);
         Intent svc = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
         ComponentName forPackage = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
         svc.setComponent(forPackage);
         // Only the first resolved service is checked. Its package must match the store package
         // and it must have a class name.
         List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(svc, 0);
         if (resolveInfos != null && !resolveInfos.isEmpty()) {
            ServiceInfo verify = resolveInfos.get(0).serviceInfo;
            if (verify != null) {
               String appPackageName = verify.packageName;
               String serviceName = verify.name;
               // Both breaks out of this block lead to the shared result 2.
               checkStore: {
                  if ("com.android.vending".equals(appPackageName) && serviceName != null) {
                     PackageManager packageManager = context.getPackageManager();

                     try {
                        // the store app is too old to provide the referrer service
                        if (packageManager.getPackageInfo("com.android.vending", 128).versionCode < 80837300) {
                           break checkStore;
                        }
                     } catch (PackageManager.NameNotFoundException notFound) {
                        break checkStore;
                     }

                     Intent serviceIntent = new Intent(svc);
                     ReferrerServiceConnection conn = new ReferrerServiceConnection(0, state, listener);
                     // The connection is stored before binding so it is already in place when the
                     // service callback arrives. Flag 1 is Context.BIND_AUTO_CREATE.
                     state.connection = conn;

                     boolean bindResult;
                     try {
                        bindResult = context.bindService(serviceIntent, conn, 1);
                     } catch (SecurityException denied) {
                        Log.isLoggable("InstallReferrerClient", 5);
                        // Every failure resets the state to 0, so a later call goes through the
                        // bind path again.
                        state.clientState = 0;
                        listener.e(4);
                        return;
                     }

                     // On a successful bind, the result is delivered later through the connection,
                     // not here.
                     if (bindResult) {
                        Log.isLoggable("InstallReferrerClient", 2);
                        return;
                     }

                     Log.isLoggable("InstallReferrerClient", 5);
                     state.clientState = 0;
                     listener.e(1);
                     return;
                  }
               }

               Log.isLoggable("InstallReferrerClient", 5);
               state.clientState = 0;
               listener.e(2);
               return;
            }
         }

         state.clientState = 0;
         Log.isLoggable("InstallReferrerClient", 2);
         listener.e(2);
         return;
      }
      case 5: {
         String referrerUrl = (String)rawPrimary;
         MainActivity mainActivity = (MainActivity)rawSecondary;
         // The referrer intent is handed straight to a receiver instance instead of being
         // broadcast, so only this receiver sees it.
         InstallReceiver receiver = new InstallReceiver();
         Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
         intent.putExtra("referrer", referrerUrl);
         receiver.onReceive(mainActivity.getApplicationContext(), intent);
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
         // The saved layout params are restored only once, because clearing S skips this block
         // next time. A layout pass is requested either way.
         LinearLayout.LayoutParams params = button.S;
         if (params != null) {
            button.setLayoutParams(params);
            button.S = null;
            button.P = -2.1474836E9F;
         }

         button.requestLayout();
         return;
      }
      case 9: {
         SchedulerTask runner = (SchedulerTask)rawPrimary;
         CountDownLatch latch = (CountDownLatch)rawSecondary;

         try {
            JobBuilder jobBuilder = runner.jobBuilder;
            SchedulerPriority priority = SchedulerPriority.HIGHEST;
            // The transport context is raised to HIGHEST priority before the upload is requested.
            TransportContext transportContext = ((TransportContext)jobBuilder.transportContext).withPriority(priority);
            TransportRuntime.getInstance().uploader.upload(transportContext, 1);
         } catch (Exception ignored) {
            // the latch is released whether or not the upload could be scheduled
         }

         latch.countDown();
         return;
      }
      case 10: {
         VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder)rawPrimary;
         SurfaceTexture surfaceTexture = (SurfaceTexture)rawSecondary;
         SurfaceTexture oldSurfaceTexture = surfaceHolder.surfaceTexture;
         Surface oldSurface = surfaceHolder.surface;
         // The new surface is installed and handed to the player before the old texture and
         // surface are released, so the player is never left holding a released surface.
         surfaceHolder.surfaceTexture = surfaceTexture;
         Surface surface = new Surface(surfaceTexture);
         surfaceHolder.surface = surface;
         Player player = surfaceHolder.player;
         if (player != null) {
            ExoPlayerImpl cPlayer = (ExoPlayerImpl)player;
            cPlayer.verifyThread();
            cPlayer.removeSurfaceCallbacks();
            cPlayer.sendMessage((Surface)null, 2, 8);
            cPlayer.setSurface(surface, false);
            int surfaceWidth = -1;
            int surfaceHeight = -1;
            // The size is reported as -1 by -1 rather than taken from the texture.
            cPlayer.notifySurfaceSizeChanged(surfaceWidth, surfaceHeight);
         }

         if (oldSurfaceTexture != null) {
            oldSurfaceTexture.release();
         }

         if (oldSurface != null) {
            oldSurface.release();
         }

         return;
      }
      case 11: {
         Listener registryListener = (Listener)rawSecondary;
         ListenerRegistry.dispatch(registryListener);
         return;
      }
      case 12: {
         PlayerHolder playerHolder = (PlayerHolder)((EventHolder)rawPrimary).target;
         ExoPlayerImpl player = playerHolder.player;
         EventSender updateListenerNotifier = player.eventSender;
         updateListenerNotifier.send(updateListenerNotifier.currentKey(), 1024, new PlayerEvent(4));
         return;
      }
      case 13: {
         Surface surface = (Surface)rawSecondary;
         PlayerHolder playerHolder = (PlayerHolder)((EventHolder)rawPrimary).target;
         ExoPlayerImpl cPlayer = playerHolder.player;
         EventSender notifier = cPlayer.eventSender;
         StoreKey key = notifier.currentKey();
         notifier.send(key, 1027, new EventCallback(key, surface, 1));
         // Overlays are hidden only if the surface that produced this event is still the player's
         // video output. 4 is View.INVISIBLE.
         if (cPlayer.videoOutput == surface) {
            // The listener set is copy-on-write, so it may change during this loop without
            // breaking the iteration.
            for (SurfaceListener cb : (CopyOnWriteArraySet<SurfaceListener>)cPlayer.listeners) {
               View overlay = cb.host.overlay;
               if (overlay != null) {
                  overlay.setVisibility(4);
               }
            }
         }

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
         ListenerGroup listenerGroup = (ListenerGroup)rawPrimary;
         Result launchFailed = (Result)rawSecondary;
         // Listeners are called while the group's lock is held, so the set cannot change during
         // dispatch.
         synchronized(listenerGroup.lock) {
            Iterator listenerIterator = listenerGroup.listeners.iterator();

            while(listenerIterator.hasNext()) {
               ((ResultListener)listenerIterator.next()).onExecuted(launchFailed, false);
            }
         }

         return;
      }
      case 16: {
         EventRouter eventRouter = (EventRouter)rawPrimary;
         Event event = (Event)rawSecondary;
         ((K1_2)eventRouter.handler).l(event, 3);
         return;
      }
      case 17: {
         TextView inflated = (TextView)rawPrimary;
         ConfirmMembershipInformationFragment parent = (ConfirmMembershipInformationFragment)rawSecondary;
         ViewUtils.wrapText(inflated, parent.getMembershipInfo().data.getValue());
         return;
      }
      case 18: {
         ICOCASmartFragment currentFragment = (ICOCASmartFragment)rawPrimary;
         androidx.fragment.app.z_2 root = (MainActivity)rawSecondary;
         ICOCASmartFragment smartFragment = JobRequest.newInstance(currentFragment.getViewModel().pageTitle, currentFragment.getViewModel().pathNode, (String) null, currentFragment.callback, 4);
         P_2 fragmentManager = root.q();
         androidx.fragment.app.a_2 pageFragment = new androidx.fragment.app.a_2(fragmentManager);
         pageFragment.f(2131362841, smartFragment, "ICOCASmartFragment", 1);
         pageFragment.d(false);
         return;
      }
      case 19: {
         CustomSpinner spinner = (CustomSpinner)rawPrimary;
         UpdateMembershipInformationFragment updateFragment = (UpdateMembershipInformationFragment)rawSecondary;
         spinner.setOnItemSelectedListener(updateFragment.yearSelectionState);
         return;
      }
      case 20: {
         TextView view = (TextView)rawPrimary;
         UpdateMembershipInformationFragment manager = (UpdateMembershipInformationFragment)rawSecondary;
         ViewUtils.wrapText(view, manager.getViewModel().prefecture);
         return;
      }
      case 21: {
         WebView webView = (WebView)rawPrimary;
         MapFragment mapView = (MapFragment)rawSecondary;
         // Existing markers are cleared before zoom and initMap so the pins below are not added
         // twice.
         mapView.binding.webView.loadUrl("javascript:deleteMarkers();");
         webView.loadUrl("javascript:zoomLevel(" + mapView.getMapViewModel().zoomLevel + ")");
         Location location2 = mapView.getMapViewModel().selectedLocation;
         Location fallback = mapView.getMapViewModel().defaultLocation;
         // Latitude and longitude both fall back to the default location when none is selected.
         double latitude = location2 != null ? location2.getLatitude() : fallback.getLatitude();
         Location location3 = mapView.getMapViewModel().selectedLocation;
         if (location3 == null) {
            location3 = mapView.getMapViewModel().defaultLocation;
         }

         webView.loadUrl("javascript:initMap(" + latitude + ", " + location3.getLongitude() + ");");
         if (mapView.getMapViewModel().showPresentLocation && mapView.getMapViewModel().hasPresentLocation()) {
            // The previous present-location pin is removed first so only one is shown.
            mapView.binding.webView.loadUrl("javascript:deletePresentLocationPin();");
            webView.loadUrl("javascript:setPresentLocation(" + mapView.getMapViewModel().presentLocation.getLatitude() + ", " + mapView.getMapViewModel().presentLocation.getLongitude() + ");");
         }

         if (mapView.getMapViewModel().mode == MapMode.function) {
            Iterator pinIterator = mapView.getMapViewModel().pins.iterator();

            while(pinIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)pinIterator.next();
               webView.loadUrl("javascript:addMarker(" + pin.lat + ", " + pin.lon + ", " + pin.id + ", " + pin.pinType.ordinal() + ", " + pin.spotIndex + ");");
            }

            ArrayList pins = mapView.getMapViewModel().pins;
            ArrayList positions = new ArrayList(CollectionUtils.sizeOrDefault(pins, 10));
            Iterator positionIterator = pins.iterator();

            while(positionIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)positionIterator.next();
               positions.add(new Position(pin.lat, pin.lon));
            }

            // Only the first display is fitted to the pins. More than one pin uses fitBounds,
            // exactly one pans to it, and none leaves the view as is. Later displays pan to the
            // present location.
            if (!mapView.getMapViewModel().initialDisplay) {
               mapView.binding.webView.loadUrl("javascript:panTo(" + mapView.getMapViewModel().presentLocation.getLatitude() + ", " + mapView.getMapViewModel().presentLocation.getLongitude() + ");");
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
         List modes = ListUtils.asList(new MapMode[]{MapMode.normal, MapMode.purpose});
         if (modes.contains(mapView.getMapViewModel().mode)) {
            Iterator markerIterator = mapView.getMapViewModel().pins.iterator();

            while(markerIterator.hasNext()) {
               MapPinInfo pin = (MapPinInfo)markerIterator.next();
               webView.loadUrl("javascript:addMarker(" + pin.lat + ", " + pin.lon + ", " + pin.id + ", " + pin.pinType.ordinal() + ", " + pin.spotIndex + ");");
            }
         }

         // Cleared last so that only this first pass counts as the initial display.
         mapView.getMapViewModel().initialDisplay = false;
         return;
      }
      case 22: {
         PlaybackController playbackController = (PlaybackController)rawPrimary;
         PlaylistUpdate update = (PlaylistUpdate)rawSecondary;
         ArrayList items = playbackController.items;
         // Updates are applied only once every outstanding acknowledgement has come back. Until
         // then, only the discontinuity and the play-when-ready reason are collected across the
         // updates. For example, with 3 pending and an update carrying 2, one remains and the
         // state is not applied yet.
         int pendingAcks = playbackController.pendingAcks -= update.acks;
         if (update.positionDiscontinuity) {
            playbackController.pendingDiscontinuity = true;
            playbackController.discontinuityReason = update.discontinuityReason;
         }

         if (update.hasPlayWhenReadyReason) {
            playbackController.pendingPlayWhenReadyReason = update.playWhenReadyReason;
         }

         if (pendingAcks == 0) {
            Timeline timeline = update.state.timeline;
            // When a non-empty timeline becomes empty, the masking index is reset to -1 and the
            // position to 0, so no stale item is pointed at.
            if (!playbackController.state.timeline.isEmpty() && timeline.isEmpty()) {
               playbackController.maskingIndex = -1;
               playbackController.maskingPositionMs = 0L;
            }

            if (!timeline.isEmpty()) {
               List timelines = Arrays.asList(((ConcatenatedTimeline)timeline).timelines);
               // The concatenated timeline must have exactly one child per playlist item, because
               // children are assigned by index. On a size mismatch, checkState throws before any
               // item is changed.
               Assertions.checkState(timelines.size() == items.size());

               for (int index = 0; index < timelines.size(); index++) {
                  ((PlaylistItem)items.get(index)).timeline = (Timeline)timelines.get(index);
               }
            }

            boolean discontinuity = playbackController.pendingDiscontinuity;
            playbackController.pendingDiscontinuity = false;
            // Pending discontinuity flags are cleared before updateState, so a later update does
            // not report the same discontinuity again.
            playbackController.updateState(update.state, discontinuity, playbackController.discontinuityReason, 1, playbackController.pendingPlayWhenReadyReason, false);
         }

         return;
      }
      case 23: {
         WebView courseWebView = (WebView)rawPrimary;
         ModelCourseDetailFragment courseFragment = (ModelCourseDetailFragment)rawSecondary;
         courseWebView.loadUrl("javascript:initMap(" + courseFragment.initialLatitude + ", " + courseFragment.initialLongitude + ");");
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
            byte[] bytes = StreamUtils.readBytes(url);
            String html = new String(bytes, charset);
            String description;
            if (!StringUtils3.isBlank(html)) {
               // Only the first og:description meta tag is used, and the lazy group stops at its
               // first closing quote.
               Pattern pattern = Pattern.compile("<meta property=\\\"og:description\\\" content=\\\"(.*?)\\\".*?>");
               Matcher matcher = pattern.matcher(html);
               RegexMatch match;
               if (!matcher.find(0)) {
                  match = null;
               } else {
                  match = new RegexMatch(matcher, html);
               }

               if (match != null) {
                  MatchGroup group = ((MatchGroups)match.groups).get(1);
                  if (group != null) {
                     description = group.value;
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
         androidx.activity.m_2 componentActivity = (androidx.fragment.app.z_2)rawPrimary;
         E_2 activityCallback = (E_2)rawSecondary;
         componentActivity.a.a(new ActivityCallback(1, activityCallback, componentActivity));
         return;
      }
      case 27: {
         ArrayList pausedFragments = (ArrayList)rawPrimary;
         c0_2 operation = (c0_2)rawSecondary;
         // The operation is applied only while it is still in the paused list. Removing it first
         // ensures it is applied once.
         if (pausedFragments.contains(operation)) {
            pausedFragments.remove(operation);
            View view = operation.c.X;
            int finalState = operation.a;
            androidx.datastore.preferences.protobuf.o_2.a(view, finalState);
         }

         return;
      }
      case 28: {
         androidx.lifecycle.h_2 queueOwner = (androidx.lifecycle.h_2)rawSecondary;
         Runnable runnable = (Runnable)rawPrimary;
         // offer returns false when the queue is full, and that is surfaced as an exception
         // instead of dropping the runnable.
         if (!queueOwner.d.offer(runnable)) {
            throw new IllegalStateException("cannot enqueue any more runnables");
         }

         queueOwner.a();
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

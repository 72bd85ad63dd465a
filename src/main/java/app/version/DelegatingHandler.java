/*
 * One class whose behavior is chosen by a type code and by the object stored in delegate,
 * implementing many small interfaces: stream decoding, task continuations, content info wrapping,
 * window insets, image transitions, session files and providers. Each constructor fixes type and
 * usually delegate. Each interface method casts delegate to the class it needs, so calling a
 * method that does not match how the instance was built fails with ClassCastException. The type
 * code also selects branches in onApplyWindowInsets, then and toString. Some methods act on app
 * objects directly: showing or hiding a phone text view, storing a pass token, requesting location
 * updates and reading a settings JSON file.
 */
package app.version;

import crash.CrashController;
import crash.CrashTask;
import crash.StreamUtils;
import crash.TaskUtils;

import api.request.DispatchLambda;
import api.request.SpinnerCallback;

import app.ui.binding.SettingsBinding;

import base.ExitInfo;

import app.web.bridge.PrefKey;
import util.ArgsUtils;

import helpers.AppBottomSheetDialog;
import helpers.InsetsCallback;

import compat.Buildable;
import compat.ContentBuilder;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import accessibility.ContentSource;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.WorkSource;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.ControllerHolder;
import app.util.DualHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.norladex.elnolio.CustomSpinner;
import jp.co.norladex.elnolio.MainActivity;

import resources.DecodedResource;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import sessions.SessionFileProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import actions.ViewAction;
import javax.inject.Provider;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ResultKt;
import decoding.StreamDecoder;
import app.dispatch.CallbackDispatcher;
import files.FileSet;
import jobs.JobRequest;
import com.google.firebase.encoders.DataEncoder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationCallback;
import androidx.core.content.ContextCompat;
import retry.RetryPolicy;
import com.google.android.datatransport.runtime.time.UptimeClock;
import runtime.SourceDecoder;
import serial.SerialWorker;
import settings.CrashSettings;
import storage.FileRoots;
import streams.StreamWrapper;
import targets.ImageTarget;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import transition.ImageTransition;

public class DelegatingHandler implements StreamDecoder, SuccessContinuation, SpinnerCallback, ContentBuilder, ContentSource, ImageTransition, ViewAction, SessionFileProvider, OnApplyWindowInsetsListener, Buildable, Provider, OnCompleteListener {
    public static volatile DelegatingHandler instance;
    /**
     * Fixed at construction. Codes 3, 6 and 20 pick branches below. The constructors taking a
     * ClipData, ContentInfo, FileRoots, FragmentActivity with lambda, or CrashTask set 19, 20, 15,
     * 13 and 3 themselves.
     */
    public final int type;
    /**
     * Its runtime class depends on the constructor and type; requestLocationUpdates is the only
     * method that replaces it after construction.
     */
    public Object delegate;

    /**
     * Leaves delegate null; only requestLocationUpdates sets it later.
     */
    public DelegatingHandler(int type, boolean unused) {
        this.type = type;
    }

    public DelegatingHandler(int type) {
        this.type = type;
        // Types 18 and 24 start with a CopyOnWriteArrayList and an accessibility node provider;
        // every other type gets an empty HashSet.
        switch (type) {
            case 18:
                this.delegate = new CopyOnWriteArrayList();
                break;
            case 24:
                this.delegate = new AccessibilityNodeProviderCompat().getProvider();
                break;
            default:
                this.delegate = new HashSet();
                break;
        }
    }

    public DelegatingHandler(FragmentActivity activity, DispatchLambda dispatchLambda) {
        this.type = 13;
        this.delegate = dispatchLambda;
    }

    public DelegatingHandler(CrashTask crashTask, final String str) {
        this.type = 3;
        this.delegate = crashTask;
    }

    public AccessibilityNodeInfoCompat createDeserializer(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat createSerializer(int virtualViewId) {
        return null;
    }

    /**
     * Expects delegate to be the settings File from the FileRoots constructor. Returns null both
     * when the file does not exist and when reading or JSON parsing throws, so a missing file and
     * an unreadable one look alike to callers. The stream is closed in finally on every path,
     * including the early return.
     */
    public JSONObject readSettingsFile() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        try {
            try {
                File file = (File) this.delegate;
                if (file.exists()) {
                    fileInputStream = new FileInputStream(file);
                    return new JSONObject(StreamUtils.readFully(fileInputStream));
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                return null;
            } catch (Exception e) {
                return null;
            }
        } finally {
            StreamUtils.closeQuietly(fileInputStream);
        }
    }

    @Override
    public boolean perform(View view) {
        // Returns false without moving the view when the behavior refuses to dismiss it.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = true;
        // Layout direction 1 is right-to-left; any other value counts as left-to-right.
        if (view.getLayoutDirection() != 1) {
            isRtl = false;
        }
        // Read from the behavior's non-public field by reflection; if the field cannot be reached,
        // libraryField throws IllegalStateException.
        int direction = (Integer) libraryField(swipeDismissBehavior, SwipeDismissBehavior.class, "swipeDirection", null);
        // The offset is negative when direction is 0 in right-to-left or 1 in left-to-right, and positive
        // otherwise. A 300 px view with direction 0 in left-to-right moves +300.
        int width = (((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -1 : 1) * view.getWidth();
        view.offsetLeftAndRight(width);
        // Slid one full width aside and made fully transparent, so the view disappears from sight
        // while staying in the layout.
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public File getDeviceFile() {
        return ((FileSet) this.delegate).deviceFile;
    }

    public boolean handleCommand(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    @Override
    public DecodedResource decode(Object obj, int width, int height) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // The stream is wrapped in a StreamWrapper with a null second argument; width and height
        // pass unchanged to the held SourceDecoder.
        return ((SourceDecoder) this.delegate).decode(new StreamWrapper(inputStream, null), width, height);
    }

    @Override
    public File getAppFile() {
        return ((FileSet) this.delegate).appFile;
    }

    @Override
    public ExitInfo getExitInfo() {
        // When the set has no core pair, both getExitInfo and getMinidumpFile return null.
        // Otherwise the pair's secondary is the ExitInfo and its primary the minidump File.
        DualHolder dualHolder = ((FileSet) this.delegate).core;
        if (dualHolder != null) {
            return (ExitInfo) dualHolder.secondary;
        }
        return null;
    }

    @Override
    public File getMetadataFile() {
        return ((FileSet) this.delegate).metadataFile;
    }

    @Override
    public File getOsFile() {
        return ((FileSet) this.delegate).osFile;
    }

    @Override
    public File getSessionFile() {
        return ((FileSet) this.delegate).sessionFile;
    }

    @Override
    public Object get() {
        // Builds a new CreationContextFactory on every call from the held context provider.
        Context context = (Context) ((Provider) this.delegate).get();
        WallTimeClock timeSource = new WallTimeClock();
        UptimeClock jobRequest = new UptimeClock();
        return CreationContextFactory_Factory.newInstance(context, timeSource, jobRequest);
    }

    @Override
    public String getId() {
        return ((SourceDecoder) this.delegate).getId();
    }

    @Override
    public File getMinidumpFile() {
        DualHolder dualHolder = ((FileSet) this.delegate).core;
        return dualHolder != null ? (File) dualHolder.primary : null;
    }

    /**
     * The builder methods expect the ContentInfo.Builder from the ClipData constructor (type 19);
     * the getters and unwrap expect the ContentInfo from the ContentInfo constructor (type 20).
     * build wraps the platform result in a ContentInfoCompat.
     */
    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.delegate).build());
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.delegate).setFlags(flags);
    }

    @Override
    public ContentInfo unwrap() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.delegate).setExtras(bundle);
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.delegate).setLinkUri(uri);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.type) {
            case 6:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
                // Skips all work, including the relayout, when these insets equal the last ones
                // seen.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    libraryField(coordinatorLayout, CoordinatorLayout.class, "mLastInsets", insets);
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    // The status-bar background is drawn only while a top inset exists.
                    // setWillNotDraw lets the layout skip drawing when it has neither that
                    // background nor a view background.
                    libraryField(coordinatorLayout, CoordinatorLayout.class, "mDrawStatusBarBackground", hasTopInset);
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    WindowInsetsCompat impl = insets;
                    // Consumed insets are not offered to children. Otherwise each child that fits
                    // system windows and has a behavior gets them in child order, each behavior
                    // receives what the previous one returned, and the loop stops at the first
                    // consumed result.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                            if (childAt.getFitsSystemWindows() && behavior != null && (impl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl)).isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                break;
            default:
                // Any type other than 6 expects an AppBottomSheetDialog. The old callback is
                // unregistered before its replacement is created; the new one is attached to the
                // dialog window and then registered on the behavior.
                AppBottomSheetDialog appBottomSheetDialog = (AppBottomSheetDialog) this.delegate;
                InsetsCallback insetsCallback = appBottomSheetDialog.insetsCallback;
                if (insetsCallback != null) {
                    appBottomSheetDialog.behavior.removeBottomSheetCallback(insetsCallback);
                }
                InsetsCallback newCallback = new InsetsCallback(appBottomSheetDialog.container, insets);
                appBottomSheetDialog.insetsCallback = newCallback;
                newCallback.attach(appBottomSheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = appBottomSheetDialog.behavior;
                InsetsCallback currentCallback = appBottomSheetDialog.insetsCallback;
                bottomSheetBehavior.addBottomSheetCallback(currentCallback);
                break;
        }
        // Insets are returned unchanged in both branches, whatever the children consumed.
        return insets;
    }

    public String serializeToJson(Object obj) {
        // The held encoder (firebase-encoders-json) writes obj with its registered encoders.
        return ((DataEncoder) this.delegate).encode(obj);
    }

    @Override
    public void bindSpinner(CustomSpinner customSpinner) {
        // Shows the phone text (VISIBLE) when the spinner binds; onDismiss hides it (GONE). Both
        // need MainActivity.mainBinding to be set; otherwise the Kotlin helper throws, and the
        // following throw null is never reached.
        MainActivity mainActivity = (MainActivity) this.delegate;
        SettingsBinding binding = mainActivity.mainBinding;
        if (binding != null) {
            binding.phoneText.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }

    @Override
    public void onDismiss() {
        MainActivity mainActivity = (MainActivity) this.delegate;
        SettingsBinding binding = mainActivity.mainBinding;
        if (binding != null) {
            binding.phoneText.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }

    public void handleUncaughtException(CrashSettings crashSettings, Thread thread, Throwable th) {
        CrashController crashController = (CrashController) this.delegate;
        // Holding the controller's monitor makes crashes reported from several threads run one
        // after another.
        synchronized (crashController) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = crashController.workers.common;
            CrashTask crashTask = new CrashTask(crashController, currentTimeMillis, th, thread, crashSettings);
            Task result;
            synchronized (worker.lock) {
                // Under the worker lock, the crash task is chained after the current tail and
                // becomes the new tail, so queued work runs in submission order.
                result = worker.tail = worker.tail.continueWithTask(worker.executor, new CallbackDispatcher(crashTask, 6));
            }
            try {
                // Blocks this thread until the crash task finishes. Any failure while waiting is
                // dropped, so this method returns normally.
                TaskUtils.await(result);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores a new random UUID and its expiry time in the elnolioData preferences. Each call
     * replaces the previous token.
     */
    public void storeQueuePassToken() {
        Context applicationContext = ((FragmentActivity) this.delegate).getApplicationContext();
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        PrefKey tokenKey = PrefKey.QUEUE_IT_PASS_TOKEN;
        // Preference keys are the names of the PrefKey constants. Token and expiry go through
        // separate editors, each applied on its own.
        SharedPreferences.Editor editor = ArgsUtils.editPreferences(applicationContext, "elnolioData", 0);
        editor.putString(tokenKey.name(), string);
        editor.apply();
        // The token expires one hour after it is stored.
        long expiresAt = System.currentTimeMillis() + 3600000L;
        PrefKey expiresKey = PrefKey.QUEUE_IT_PASS_TOKEN_EXPIRES_AT;
        SharedPreferences.Editor editor2 = ArgsUtils.editPreferences(applicationContext, "elnolioData", 0);
        editor2.putLong(expiresKey.name(), expiresAt);
        editor2.apply();
    }

    @Override
    public boolean transition(Object obj, ImageTarget imageTarget) {
        Drawable drawable = (Drawable) obj;
        ImageView imageView = imageTarget.view;
        Drawable current = imageView.getDrawable();
        // When a drawable is already shown, cross-fades from it to the new one over 300 ms and
        // returns true. With none, the held ImageTransition handles it and false is returned,
        // whatever that transition returns.
        if (current != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{current, drawable});
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(300);
            imageView.setImageDrawable(transitionDrawable);
            return true;
        }
        ((ImageTransition) this.delegate).transition(drawable, imageTarget);
        return false;
    }

    @Override
    public void onComplete(final Task task) {
        // A failure is checked before cancellation, so a failed task resumes the continuation with
        // a failure result. A cancelled task without an exception cancels it, and a successful one
        // resumes it with the task's result.
        final Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                ((CancellableContinuation) this.delegate).cancel(null);
                return;
            } else {
                ((CancellableContinuation) this.delegate).resumeWith(task.getResult());
                return;
            }
        }
        ((CancellableContinuation) this.delegate).resumeWith(ResultKt.createFailure(exception));
    }

    @Override
    public Task then(Object obj) {
        Task pendingResult;
        switch (this.type) {
            case 3:
                // Type 3 expects the CrashTask from its constructor. A null policy completes at
                // once with null. Otherwise the returned task finishes only when both flushing
                // pending reports and sending reports on the common worker finish.
                RetryPolicy retryPolicy = (RetryPolicy) obj;
                CrashController controller = ((CrashTask) this.delegate).controller;
                if (retryPolicy == null) {
                    return Tasks.forResult(null);
                }
                return Tasks.whenAll((List) Arrays.asList(new Task[]{CrashController.flushPending(controller), controller.reportSender.send(null, controller.workers.common)}));
            default:
                RetryPolicy retryPolicy2 = (RetryPolicy) obj;
                final ControllerHolder controllerHolder = (ControllerHolder) this.delegate;
                if (retryPolicy2 == null) {
                    // Other types expect a ControllerHolder. Flushing and sending are started but
                    // not awaited; pendingResult is completed, and an already finished task is
                    // returned.
                    pendingResult = Tasks.forResult(null);
                } else {
                    CrashController crashController = (CrashController) controllerHolder.controller;
                    CrashController.flushPending(crashController);
                    crashController.reportSender.send(null, crashController.workers.common);
                    crashController.pendingResult.complete(null);
                    pendingResult = Tasks.forResult(null);
                }
                return pendingResult;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 20:
                // Type 20 prints the wrapped ContentInfo inside ContentInfoCompat{...}; all other
                // types use Object.toString.
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    public void requestLocationUpdates(Context context, LocationCallback callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Each call replaces delegate with a fused location client for the given context.
        this.delegate = LocationServices.getFusedLocationProviderClient(context);
        // Priority 100. Updates come every 10 s but no more often than every 5 s, are batched for
        // at most 10 s and are never older than 10 s; the first fix waits for an accurate
        // location.
        LocationRequest locationRequest = new LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(5000L).setMaxUpdateDelayMillis(10000L).setWaitForAccurateLocation(true).setMaxUpdateAgeMillis(10000L).build();
        // Updates are requested only when fine or coarse location permission is granted. Without
        // either, the method returns without requesting and callBack is never called.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            FusedLocationProviderClient locationClient = (FusedLocationProviderClient) this.delegate;
            if (locationClient != null) {
                locationClient.requestLocationUpdates(locationRequest, callBack, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationClient");
                throw null;
            }
        }
    }

    /**
     * Stores obj as delegate with the given type; obj must match what the methods used for that
     * type cast it to.
     */
    public DelegatingHandler(Object obj, int type) {
        this.type = type;
        this.delegate = obj;
    }

    public DelegatingHandler(ClipData clipData, int source) {
        this.type = 19;
        // Wraps a new platform ContentInfo.Builder for the clip and source; build later turns it
        // into a ContentInfoCompat.
        this.delegate = new ContentInfo.Builder(clipData, source);
    }

    public DelegatingHandler(ContentInfo contentInfo) {
        this.type = 20;
        // Throws NullPointerException for a null ContentInfo.
        contentInfo.getClass();
        this.delegate = (ContentInfo) contentInfo;
    }

    public DelegatingHandler(FileRoots fileRoots) {
        this.type = 15;
        // Points at com.crashlytics.settings.json inside the files directory, the file that
        // readSettingsFile parses.
        this.delegate = new File((File) fileRoots.filesDir, "com.crashlytics.settings.json");
    }

    /**
     * Reads (value null) or writes a field the library keeps to itself (SwipeDismissBehavior's
     * swipe direction, CoordinatorLayout's last insets and status-bar flag).
     */
    private static Object libraryField(Object target, Class<?> owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            // setAccessible is needed because the fields are not public. A missing field or denied
            // access becomes an IllegalStateException. Because null means read only, this helper
            // cannot store null.
            field.setAccessible(true);
            if (value != null) {
                field.set(target, value);
            }
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Holds two untyped slots, primary and secondary, and lets each method read them as whatever pair
 * that role needs, so the constructor chosen decides which methods can be called. The roles
 * include a subtitle timeline (a Cue array with parallel sorted times), closed-caption track
 * outputs built from a Format list, start/stop token access guarded by a shared lock object,
 * child-view bounds matching for a layout manager, a two-source stream opener with fallback,
 * backend factory lookup from service metadata, analytics event routing, and several UI callbacks.
 * Calling a method on a holder built for another role fails with a ClassCastException or
 * NullPointerException.
 */
package app.util;

import androidx.work.impl.StartStopTokens;
import androidx.room.RoomSQLiteQuery;

import app.ui.binding.MembershipBinding;

import app.web.bridge.UiUtils;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.measurement.B_2;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import jp.co.norladex.elnolio.CustomSpinner;
import jp.co.norladex.elnolio.ui.login.UpdateMembershipInformationFragment;
import jp.co.norladex.elnolio.ui.plan.input.RouteInputHistory;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputActivity;
import jp.co.norladex.elnolio.ui.plan.input.ScheduleInputHistoryFragment;

import app.review.ReviewServiceConnector;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;

import app.recycler.BoundsCallback;

import app.analytics.EventReceiver;
import app.analytics.breadcrumb.BreadcrumbEventReceiver;
import app.analytics.origin.OriginEventReceiver;
import app.network.HistoryStorage;
import app.fetch.StreamSource;
import app.fetch.model.StreamPair;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import app.recycler.bounds.BoundsMatcher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import adapter.OnItemClickCallback;
import app.ui.schedule.RouteInputHistoryItem;
import api.request.SpinnerCallback;

// wrapper class to represent holding 2 objects together
public final class DualHolder implements Subtitle, SpinnerCallback, OnItemClickCallback, B_2, OnCompleteListener, StreamSource {
    /**
     * Its type depends on the role: e.g. a Context, StartStopTokens, BoundsCallback, Format list,
     * Cue array or StreamSource.
     */
    public Object primary;
    /**
     * Its type depends on the role: e.g. a lock object, BoundsMatcher, TrackOutput array, long
     * times array, or a lazily built name-to-class map.
     */
    public Object secondary;

    public DualHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The new Object becomes the private monitor that every token method synchronizes on, so token
     * reads and writes through this holder are serialized.
     */
    public DualHolder(StartStopTokens migrationContainer) {
        this.primary = migrationContainer;
        this.secondary = new Object();
    }

    /**
     * The matcher is created once and reused; findChildView and isViewSelected overwrite all of
     * its bounds and flags before each match.
     */
    public DualHolder(BoundsCallback delegate) {
        this.primary = delegate;
        BoundsMatcher matcher = new BoundsMatcher();
        matcher.flags = 0;
        this.secondary = matcher;
    }

    public DualHolder() {}

    public DualHolder(Object ignored, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public DualHolder(Object secondary, Object primary, boolean swapped) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The output array has one empty slot per Format; createOutputs must fill it before
     * parseAndDispatch hands it to CeaUtil.
     */
    public DualHolder(List list) {
        this.primary = list;
        this.secondary = new TrackOutput[list.size()];
    }

    /**
     * The secondary map is built on the first call from the TransportBackendDiscovery service
     * metadata and cached, so later calls only do a lookup. A missing package manager, missing
     * service or null metadata caches an empty map, and every name then yields null.
     */
    public CctBackendFactory createBackendFactory(String name) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            ServiceInfo serviceInfo = null;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null && (serviceInfo = packageManager.getServiceInfo(new
                        ComponentName(context, TransportBackendDiscovery.class), 128)) != null) {
                    bundle = serviceInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            HashMap hashMap = new HashMap();
            if (bundle == null) {
                this.secondary = Collections.emptyMap();
            } else {
                // Only String values under keys starting with "backend:" count; each
                // comma-separated name maps to the key's suffix. For example "backend:cct" with
                // value "cct, cct2" maps both "cct" and "cct2" to "cct".
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            // split with limit -1 keeps empty pieces from doubled or trailing
                            // commas; they are skipped here after trimming.
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                this.secondary = hashMap;
            }
        }
        // The mapped value is used directly as a class name for reflection; it must name a
        // CctBackendFactory subclass with a no-argument constructor.
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Every reflection failure below ends in a null result, so callers cannot tell an
            // unknown name from a class that failed to load or construct.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    @Override
    public final void bindSpinner(CustomSpinner view) {
        // Works on the spinner held in primary, not the passed view, and reads the binding from
        // the fragment held in secondary.
        CustomSpinner spinner = (CustomSpinner) this.primary;
        UiUtils.prepareView(spinner);
        MembershipBinding membershipBinding = ((UpdateMembershipInformationFragment) this.secondary).binding;
        // Intrinsics.checkNotNull throws a NullPointerException if the fragment's binding has
        // already been cleared.
        Intrinsics.checkNotNull(membershipBinding);
        MembershipBinding currentBinding = ((UpdateMembershipInformationFragment) this.secondary).binding;
        Intrinsics.checkNotNull(currentBinding);
        // The placeholder is visible only while the input field's text is empty.
        membershipBinding.placeholder.setVisibility(TextUtils.isEmpty(currentBinding.inputField.getText()) ? 0 : 8);
        spinner.setVisibility(0);
    }

    @Override
    public final void cancel() {
        // Either source may be null; each non-null one is cancelled in turn, primary first.
        StreamSource streamSource = (StreamSource) this.primary;
        if (streamSource != null) {
            streamSource.cancel();
        }
        StreamSource descriptorSource = (StreamSource) this.secondary;
        if (descriptorSource != null) {
            descriptorSource.cancel();
        }
    }

    /**
     * After this, any role method that casts or dereferences the slots will fail until they are
     * set again.
     */
    public final void clear() {
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        long[] times = (long[]) this.secondary;
        // With inclusive false this finds the first time strictly after timeUs. For times {0, 100,
        // 200} and timeUs 100 it gives 2; for timeUs 200 it gives 3, which is out of range and so
        // becomes -1.
        int index = Util.binarySearchCeil(times, timeUs, false, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    public final void dispatchEvent(Bundle bundle) {
        EventReceiver receiver;
        Locale locale = Locale.US;
        // dispatchEvent requires a "name" string. A missing params bundle becomes an empty one,
        // which routes to the breadcrumb receiver.
        Objects.toString(bundle);
        Log.isLoggable("FirebaseCrashlytics", 2);
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        // Only events whose params carry "_o" equal to "clx" go to the origin receiver in primary;
        // all others go to the breadcrumb receiver in secondary, and a null receiver drops the
        // event.
        if ("clx".equals(params.getString("_o"))) {
            receiver = (OriginEventReceiver) this.primary;
        } else {
            receiver = (BreadcrumbEventReceiver) this.secondary;
        }
        if (receiver == null) {
            return;
        }
        receiver.onEvent(params, name);
    }

    @Override
    public final int getEventTimeCount() {
        return ((long[]) this.secondary).length;
    }

    public final StartStopToken removeToken(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // The lock is the object set by the StartStopTokens constructor, shared with
        // getOrCreateToken, hasToken and removeTokens.
        synchronized (this.secondary) {
            StartStopTokens migrationContainer = (StartStopTokens) this.primary;
            return migrationContainer.remove(id);
        }
    }

    @Override
    public final HandlerRegistry f(com.google.android.gms.internal.measurement.n_2 value) {
        // Registers this value under the name held in secondary and returns the registry itself,
        // so calls can be chained.
        HandlerRegistry registry = (HandlerRegistry) this.primary;
        registry.register((String) this.secondary, value);
        return registry;
    }

    public final StartStopToken getOrCreateToken(WorkGenerationalId id) {
        StartStopToken orCreate;
        synchronized (this.secondary) {
            StartStopTokens migrationContainer = (StartStopTokens) this.primary;
            // tokenFor returns the token stored for this id, creating one if needed, while the
            // shared lock is held.
            orCreate = migrationContainer.tokenFor(id);
        }
        return orCreate;
    }

    public final void createOutputs(ExtractorOutput sink, TrackIdGenerator idCounter) {
        TrackOutput[] outputs = (TrackOutput[]) this.secondary;
        // Each pass asks the sink for a new track with a freshly generated id, so n formats yield
        // n tracks in list order.
        for (int index = 0; index < outputs.length; index++) {
            idCounter.generateNewId();
            TrackOutput output = sink.track(idCounter.getTrackId(), 3);
            Format format = (Format) ((List) this.primary).get(index);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 caption MIME types are accepted; any other type makes
            // checkArgument throw an IllegalArgumentException partway through, leaving later slots
            // empty.
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Assertions.checkArgument(valid, "Invalid closed caption mime type provided: " + mimeType);
            // The new format copies the caption fields from the source format but uses the
            // generator's format id.
            output.format(new Format.Builder().setId(idCounter.getFormatId()).setSampleMimeType(mimeType).setSelectionFlags(format.selectionFlags)
                    .setLanguage(format.language).setAccessibilityChannel(format.accessibilityChannel).setInitializationData(format.initializationData).build());
            outputs[index] = output;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The task result is not inspected; on any completion the callback in secondary is removed
        // from the connector's list under its lock.
        ReviewServiceConnector connector = (ReviewServiceConnector) this.primary;
        Object source = this.secondary;
        synchronized (connector.lock) {
            connector.callbacks.remove(source);
        }
    }

    /**
     * Scans children from index from toward to, excluding to, stepping +1 or -1. The first child
     * matching preferredFlags is returned at once. Otherwise the result is the last child scanned
     * that matches acceptableFlags, or null. A zero flag value skips that test, e.g. from 0 to 3
     * with preferredFlags 0 checks children 0, 1 and 2 only against acceptableFlags.
     */
    public final View findChildView(int from, int to, int preferredFlags, int acceptableFlags) {
        int step;
        BoundsMatcher matcher = (BoundsMatcher) this.secondary;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.parentStart();
        int parentEnd = callback.parentEnd();
        if (to > from) {
            step = 1;
        } else {
            step = -1;
        }
        View view = null;
        while (from != to) {
            View child;
            // both callback kinds read the child from the layout manager
            switch (callback.type) {
                case 0:
                    child = callback.layoutManager.getChildAt(from);
                    break;
                default:
                    child = callback.layoutManager.getChildAt(from);
                    break;
            }
            int childStart = callback.childStart(child);
            int childEnd = callback.childEnd(child);
            // The parent bounds are read once before the loop, but they are copied into the shared
            // matcher again for every child.
            matcher.parentStart = parentStart;
            matcher.parentEnd = parentEnd;
            matcher.childStart = childStart;
            matcher.childEnd = childEnd;
            boolean matches = true;
            if (preferredFlags != 0) {
                matcher.flags = preferredFlags;
                if (matcher.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                matcher.flags = acceptableFlags;
                if (!matcher.matches()) {
                    matches = false;
                }
                if (matches) {
                    view = child;
                }
            }
            from += step;
        }
        return view;
    }

    public final boolean isViewSelected(View view) {
        BoundsMatcher matcher = (BoundsMatcher) this.secondary;
        BoundsCallback callback = (BoundsCallback) this.primary;
        int parentStart = callback.parentStart();
        int parentEnd = callback.parentEnd();
        int childStart = callback.childStart(view);
        int childEnd = callback.childEnd(view);
        matcher.parentStart = parentStart;
        matcher.parentEnd = parentEnd;
        matcher.childStart = childStart;
        matcher.childEnd = childEnd;
        // Unlike findChildView, the flag set here is fixed, so the result depends only on the
        // view's bounds against the parent.
        matcher.flags = 24579;
        return matcher.matches();
    }

    @Override
    public final void onDismiss() {
        // Hides both the placeholder and the spinner when the spinner is dismissed; this throws if
        // the fragment's binding is gone.
        MembershipBinding membershipBinding = ((UpdateMembershipInformationFragment) this.secondary).binding;
        Intrinsics.checkNotNull(membershipBinding);
        membershipBinding.placeholder.setVisibility(4);
        ((CustomSpinner) this.primary).setVisibility(4);
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Clicks do nothing when no history is held. position indexes history.getItems() directly,
        // so it must be in range.
        RouteInputHistory history = (RouteInputHistory) this.primary;
        if (history != null) {
            Fragment fragment = (ScheduleInputHistoryFragment) this.secondary;
            RouteInputHistoryItem item = history.getItems().get(position);
            ((ScheduleInputActivity) fragment.requireActivity()).onSpotSelected(item.id, item.name, item.latitude, item.longitude);
            Context context = fragment.getContext();
            if (context != null) {
                // The chosen item is saved only while the fragment still has a context; selection
                // has already been forwarded by then.
                HistoryStorage.save(context, item);
            }
        }
    }

    @Override
    public final Object openStreams(int index) throws MalformedURLException {
        StreamSource streamSource = (StreamSource) this.primary;
        StreamSource descriptorSource = (StreamSource) this.secondary;
        InputStream inputStream = null;
        // A failure in one source is rethrown only when the other source cannot supply anything.
        // If both exist and both fail, the primary's error is swallowed and the descriptor's error
        // is thrown.
        if (streamSource != null) {
            try {
                inputStream = (InputStream) streamSource.openStreams(index);
            } catch (Exception e) {
                Log.isLoggable("IVML", 2);
                if (descriptorSource == null) {
                    throw e;
                }
            }
        }
        ParcelFileDescriptor parcelFileDescriptor = null;
        if (descriptorSource != null) {
            try {
                parcelFileDescriptor = (ParcelFileDescriptor) descriptorSource.openStreams(index);
            } catch (Exception e) {
                Log.isLoggable("IVML", 2);
                if (inputStream == null) {
                    throw e;
                }
            }
        }
        // Either half of the pair may be null when that source is absent or failed while the other
        // succeeded.
        return new StreamPair(inputStream, parcelFileDescriptor);
    }

    public final void parseAndDispatch(long timeUs, ParsableByteArray reader) {
        // At least 9 bytes are needed: two 4-byte ints and one byte. Each early return still
        // leaves the reader advanced past whatever it read.
        if (reader.bytesLeft() < 9) {
            return;
        }
        int header = reader.readInt();
        int identifier = reader.readInt();
        if (reader.readUnsignedByte() != 3) {
            return;
        }
        // 1195456820 is the identifier "GA94"
        if (header != 434 || identifier != 1195456820) {
            return;
        }
        // The caption outputs must already be filled by createOutputs, since CeaUtil writes
        // samples into them.
        CeaUtil.consume(timeUs, reader, (TrackOutput[]) this.secondary);
    }

    @Override
    public final long getEventTime(int index) {
        long[] times = (long[]) this.secondary;
        // The index must lie within the times array; otherwise checkArgument throws an
        // IllegalArgumentException.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public final List getCues(long timeUs) {
        // Finds the last time at or before timeUs and uses the Cue at that index. For times {0,
        // 100, 200} and timeUs 150 it picks index 1; a timeUs before the first time gives -1 and
        // so no cues.
        int index = Util.binarySearchFloor((long[]) this.secondary, timeUs, true, false);
        if (index != -1) {
            Cue cue = ((Cue[]) this.primary)[index];
            // A slot holding Cue.EMPTY marks a gap and yields an empty list rather than that cue.
            if (cue != Cue.EMPTY) {
                return Collections.singletonList(cue);
            }
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    @Override
    public final String getId() {
        // The primary source's id wins; secondary must be non-null whenever primary is null, or
        // this throws.
        StreamSource streamSource = (StreamSource) this.primary;
        if (streamSource != null) {
            return streamSource.getId();
        }
        return ((StreamSource) this.secondary).getId();
    }

    @Override
    public final void cleanup() {
        // Like cancel, this forwards to each non-null source, primary first.
        StreamSource streamSource = (StreamSource) this.primary;
        if (streamSource != null) {
            streamSource.cleanup();
        }
        StreamSource descriptorSource = (StreamSource) this.secondary;
        if (descriptorSource != null) {
            descriptorSource.cleanup();
        }
    }

    public final boolean hasToken(WorkGenerationalId id) {
        boolean contains;
        synchronized (this.secondary) {
            contains = ((StartStopTokens) this.primary).contains(id);
        }
        return contains;
    }

    public final ArrayList getTags(String workSpecId) {
        // The query takes one bound argument; DISTINCT means a tag appears at most once in the
        // result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        query.bindString(1, workSpecId);
        WorkDatabase database = (WorkDatabase_Impl) this.primary;
        // Room's assertion rejects calling this blocking query from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading throws.
            cursor.close();
            query.release();
        }
        return tags;
    }

    public final List removeTokens(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        List tokens;
        synchronized (this.secondary) {
            // Removes and returns every token recorded under this work spec id, under the same
            // lock as the other token methods.
            tokens = ((StartStopTokens) this.primary).remove(workSpecId);
        }
        return tokens;
    }
}

/*
 * Holds static helpers that take no state of their own, most of them reachable under several names
 * that end in the same few bodies. The groups are text joining for toString output, system-service
 * lookup turned non-null, SharedPreferences editors, view inflation, navigation-argument checks,
 * failure posting and the Retrofit service. A change to a base body reaches every alias that calls
 * it. A context is needed only where a caller passes one, or where an owner that is not a Context
 * falls back to Application.current.
 */
package util;

/**
 * The app's shared small helpers, merged under one name: string building for data-class toString
 * and the other helpers its callers name. Each member does just what its callers use it for.
 */
public final class ArgsUtils {
    /**
     * The private constructor keeps the class from being instantiated, so every member is used
     * statically.
     */
    private ArgsUtils() {
    }

    /** Appends value and tail to the builder and returns the whole text. */
    public static String appendAndToString(StringBuilder builder, Object value, String tail) {
        // append(Object) goes through String.valueOf, so a null value adds the text null instead
        // of failing.
        builder.append(value);
        builder.append(tail);
        // The result is everything in the builder, including what the caller appended earlier. A
        // builder holding "Item(id=" given value 5 and tail ")" returns "Item(id=5)".
        return builder.toString();
    }

    /** head + value + tail. */
    public static String concat(String head, Object value, String tail) {
        // String concatenation also turns null into the text null, so concat("a=", null, ")")
        // gives "a=null)".
        return head + value + tail;
    }

    /**
     * The named system service of the given context (or, when the owner is no Context, of the
     * running Application). A missing service throws NullPointerException with castMessage, the
     * text of the failed non-null cast.
     */
    public static Object getSystemService(Object owner, String name, String castMessage) {
        // Any owner that is not a Context, null included, falls back to the running Application,
        // so objects without a context can still look services up.
        android.content.Context context = owner instanceof android.content.Context
                ? (android.content.Context) owner : jp.co.norladex.elnolio.Application.current;
        Object service = context.getSystemService(name);
        // Context.getSystemService gives null for a name that is not a supported service. That
        // null becomes an exception here, so callers can cast the result without a check of their
        // own.
        if (service == null) {
            throw new NullPointerException(castMessage);
        }
        return service;
    }

    /** Returns service, or throws NullPointerException(message) when it is null. */
    public static Object requireService(Object service, String name, String message) {
        // Applies the same null-to-exception rule as getSystemService, but to a service the caller
        // has already fetched.
        if (service == null) {
            throw new NullPointerException(message);
        }
        return service;
    }

    /** A Retrofit service of the given interface from ApiClientManager (owner is its companion). */
    public static <T> T createService(Object owner, Class<T> service) {
        // The service object comes from ApiClientManager.createService, which decides whether an
        // earlier instance is reused.
        return jp.co.norladex.elnolio.domain.repository.ApiClientManager.createService(service);
    }

    /** An editor of the named SharedPreferences of context. */
    public static android.content.SharedPreferences.Editor getEditor(android.content.Context context, String name, int mode) {
        // edit() opens a new editor on every call. Changes are kept only once the caller calls
        // apply or commit on it.
        return context.getSharedPreferences(name, mode).edit();
    }

    /** Publishes the throwable as a FailureState on the LiveData (see util.FailurePostingKt). */
    public static void postFailure(Throwable throwable, androidx.lifecycle.MutableLiveData<?> liveData) {
        // FailurePosting builds the FailureState and chooses between setting and posting by the
        // calling thread.
        FailurePostingKt.postFailure(throwable, liveData);
    }
    /** An editor of the named SharedPreferences of context (the name the login screens use). */
    public static android.content.SharedPreferences.Editor editPreferences(android.content.Context context, String name, int mode) {
        // Calls getEditor, so any change to how editors are made belongs there.
        return getEditor(context, name, mode);
    }

    /** An editor of the named SharedPreferences of context (short name used by some callers). */
    public static android.content.SharedPreferences.Editor c(android.content.Context context, String name, int mode) {
        return getEditor(context, name, mode);
    }

    /**
     * Whether the navigation args bundle holds key; the bundle must not be null (paramName names
     * it in the failure) and gets argsClass's class loader so that the value can be read.
     */
    public static boolean hasArgument(android.os.Bundle bundle, String paramName, Class<?> argsClass, String key) {
        // A null bundle fails here with paramName in the message, before the class loader or the
        // lookup is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, paramName);
        // The loader has to be in place before the bundle's first read, and containsKey is that
        // read here. Values of the app's own classes need the args class's loader to unpack.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }

    /** Same as postFailure (the name the login requests use). */
    public static void postError(Throwable throwable, androidx.lifecycle.MutableLiveData<?> liveData) {
        postFailure(throwable, liveData);
    }

    /** Same as getSystemService (the name the ICOCA mail request uses). */
    public static Object getService(Object owner, String name, String castMessage) {
        return getSystemService(owner, name, castMessage);
    }

    /** Same as requireService (the name the ICOCA mail request uses). */
    public static Object checkService(Object service, String name, String message) {
        return requireService(service, name, message);
    }

    /** Same as hasArgument (the name the notification args classes use). */
    public static boolean hasRequiredArg(android.os.Bundle bundle, String paramName, Class<?> argsClass, String key) {
        return hasArgument(bundle, paramName, argsClass, key);
    }

    /** Same as concat (the name the notification args classes use). */
    public static String buildToString(String head, Object value, String tail) {
        return concat(head, value, tail);
    }

    /** LayoutInflater.from(parent's context).inflate(layoutId, root, attachToRoot). */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        // The view is inflated with the parent's context, so it takes the parent's theme. With
        // attachToRoot false, the view comes back unattached and root only supplies its layout
        // parameters; with true, the returned view is root.
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Same as inflate (the name the notification adapter uses). */
    public static android.view.View inflateLayout(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }
    /** Ends a toString builder: value and tail appended, then the built string (as appendAndToString). */
    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        return appendAndToString(builder, value, tail);
    }

    /** Same as inflate (the name the picker adapters use). */
    public static android.view.View inflateView(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }

    /** Appends value and tail to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, Object value, String tail) {
        // Unlike the String overload, this form changes the caller's builder as well as returning
        // the text.
        return appendAndToString(builder, value, tail);
    }

    /** Same as hasArgument (the name the route input args classes use). */
    public static boolean containsArgument(android.os.Bundle bundle, String paramName, Class<?> argsClass, String key) {
        return hasArgument(bundle, paramName, argsClass, key);
    }
}

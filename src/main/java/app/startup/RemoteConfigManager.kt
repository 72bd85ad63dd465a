/*
 * Holds one lazily created remote-config instance that every function here reaches through
 * getRemoteConfig. loadDefaults submits the settings and builds a defaults object from key/value
 * entries in an XML resource. fetchInBackground awaits the instance's a() task on the IO
 * dispatcher and records success in initialized. getString reads a key from the activated values
 * first, notifying registered listeners when one is found, then falls back to the default values
 * and finally to an empty string.
 */
package app.startup

import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors
import app.media.seek.o_2
import f5.b_2
import f5.i
import g5.d_2
import g5.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import com.google.android.gms.common.util.BiConsumer

object RemoteConfigManager {
    val ioDispatcher = Dispatchers.IO
    val mutex = Mutex()

    /**
     * Becomes true only after a successful await in fetchInBackground and is never reset.
     */
    var initialized = false
        private set

    /**
     * Created on the first getRemoteConfig call and reused afterwards.
     */
    private var remoteConfig: b_2? = null

    fun loadDefaults() {
        // Apply the config settings.
        val builder = o_2()
        builder.a = f.i_2
        val config = getRemoteConfig()
        val settings = o_2()
        settings.a = builder.a
        // setConfigSettings runs on the executor held in config.c; the returned task is not
        // awaited.
        Tasks.call(config.c) { config.setConfigSettings(settings) }

        // Read the default values (key/value entries) from the XML resource.
        val defaultsConfig = getRemoteConfig()
        val context = defaultsConfig.a
        val map = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources != null) {
                // Each entry whose key and value are both present lands in map, so
                // <entry><key>a</key><value>1</value></entry> gives map["a"] = "1". An entry
                // missing either part is dropped, and a repeated key keeps its last value.
                val parser = resources.getXml(2132213769)
                var eventType = parser.eventType
                var currentItem: String? = null
                var targetString: String? = null
                var jsonString: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> currentItem = parser.name
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry") {
                                if (targetString != null && jsonString != null) {
                                    map[targetString] = jsonString
                                }
                                targetString = null
                                jsonString = null
                            }
                            // Clearing the current element on every end tag keeps whitespace text
                            // between tags from overwriting a key or value.
                            currentItem = null
                        }
                        XmlPullParser.TEXT -> when (currentItem) {
                            "key" -> targetString = parser.text
                            "value" -> jsonString = parser.text
                        }
                    }
                    eventType = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {}

        val defaults: d_2
        try {
            val defaultsBuilder = d_2.c()
            defaultsBuilder.b = JSONObject(map as Map<*, *>)
            defaults = defaultsBuilder.a()
        } catch (e: JSONException) {
            // If the JSON cannot be built, the function returns here and no defaults are applied.
            Tasks.forResult<Void>(null)
            return
        }
        // The defaults go to f_2.d, and the continuation runs on the direct executor.
        defaultsConfig.f_2.d(defaults).onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult<Void>(null) }
    }

    suspend fun fetchInBackground(): Boolean = withContext(ioDispatcher) {
        try {
            // Any exception, including a failed task, yields false and leaves initialized
            // unchanged.
            val activated = getRemoteConfig().a().await() as Boolean
            initialized = true
            activated
        } catch (e: Exception) {
            false
        }
    }

    fun getRemoteConfig(): b_2 {
        if (remoteConfig == null) {
            remoteConfig = i.c(com.google.firebase.FirebaseApp.getInstance()).a()
        }
        return remoteConfig!!
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getString(key: String): String {
        val handler = getRemoteConfig().h
        val activated = handler.c.c()
        // A key that is missing from the activated JSON raises JSONException, which is turned into
        // null so that the defaults are tried next.
        var string: String? = if (activated != null) {
            try {
                activated.b.getString(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (string != null) {
            // Notify the listeners that an activated value was read.
            val activeConfig = handler.c.c()
            if (activeConfig != null) {
                // The listener set is iterated while locked, and each callback is posted to
                // handler.b with the key and the activated config.
                synchronized(handler.a) {
                    for (listener in handler.a as HashSet<BiConsumer<String, d_2>>) {
                        handler.b.execute { listener.accept(key, activeConfig) }
                    }
                }
            }
        } else {
            var defaultString: String? = null
            val defaultConfig = handler.d.c()
            if (defaultConfig != null) {
                try {
                    defaultString = defaultConfig.b.getString(key)
                } catch (e: JSONException) {}
            }
            // A key absent from both the activated and the default config returns "".
            string = defaultString ?: ""
        }
        return string
    }
}

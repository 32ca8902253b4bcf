// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served),
// with the members SplashActivity calls.
//
// There is no Firebase project behind it: fetchAndActivate() reads the parameter values from a
// local Java properties file (key=value per line) whose path the system property
// "remoteconfig.file" names, e.g. -Dremoteconfig.file=/path/remote-config.properties. Without the
// property, or when the file cannot be read, the returned task fails (the app then takes its
// offline fallback). The task's listeners run on the main looper, as with the SDK.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException
import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the parameter file and activates its values. The result is true when the activated
     * values changed, false when they were already active; a failure keeps the old values.
     */
    fun fetchAndActivate(): Task<Boolean> {
        // The file is read on the calling thread, so the task is already complete when returned;
        // the SDK fetches over the network in the background.
        val source = TaskCompletionSource<Boolean>()
        try {
            val fetched = readParameterFile()
            val changed = fetched != activated
            activated = fetched
            source.setResult(changed)
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }

    /** "true", "1", "yes", "on", "t" and "y" (any case) read as true, like the SDK. */
    fun getBoolean(key: String): Boolean =
        activated[key]?.trim()?.lowercase() in TRUE_VALUES

    fun getString(key: String): String = activated[key] ?: ""

    fun getLong(key: String): Long = activated[key]?.trim()?.toLongOrNull() ?: 0L

    private fun readParameterFile(): Map<String, String> {
        val path = System.getProperty(FILE_PROPERTY)
            ?: throw IOException("remote config: -D$FILE_PROPERTY is not set")
        val properties = Properties()
        File(path).reader(Charsets.UTF_8).use { properties.load(it) }
        return properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }

    companion object {
        /** The system property naming the local parameter file. */
        const val FILE_PROPERTY = "remoteconfig.file"

        private val TRUE_VALUES = setOf("true", "1", "yes", "on", "t", "y")

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/*
 * Holds small device helpers: switching the language used by a context's resources, a network
 * check, and a LiveData observer whose block cannot throw out of the observer.
 */
package com.norralor.colorful.phone.call.screen.themes.utils

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.norralor.colorful.phone.call.screen.themes.extensions.hasNetworkConnection
import java.util.Locale

object DeviceUtils {
    /**
     * Sets the default locale and the context's resource configuration to the language code, so
     * strings loaded through this context afterwards come in that language.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, code: String) {
        // Locale(code) takes the code as a language without checking it. For a code with no
        // matching resources, strings fall back to the default ones.
        val locale = Locale(code)
        Locale.setDefault(locale)
        val resources = context.resources
        // A copy of the current configuration is changed and then applied through
        // updateConfiguration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun checkInternetConnection(context: Context): Boolean = context.hasNetworkConnection()

    /**
     * Observes liveData for owner's lifecycle; an exception thrown by block is printed and
     * dropped, so one failed emission does not crash the screen.
     */
    fun <T> observeWithCatch(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        // Exceptions are caught per emission, so the observer stays registered and still gets
        // later values.
        liveData.observe(owner) {
            try {
                block(it)
            } catch (e: Exception) {
                // Only Exception is caught; an Error still propagates.
                e.printStackTrace()
            }
        }
    }
}

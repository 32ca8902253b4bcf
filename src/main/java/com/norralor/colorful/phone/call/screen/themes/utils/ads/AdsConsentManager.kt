/*
 * Wraps the User Messaging Platform consent information. gatherConsent refreshes the consent
 * state, shows the consent form only if the SDK says one is required, and then reports the
 * outcome. canRequestAds reads the result. The single instance is built lazily from the
 * application context, so an activity passed to getInstance is not kept.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the consent SDK whether ads may be requested and shows its form where one is required.
 * One instance per process.
 */
class AdsConsentManager private constructor(context: Context) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** True once the stored or just-gathered consent allows ad requests. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Updates the consent state and shows the form if one is required. The callback gets null
     * when that went through, or the error of the update or of the form.
     */
    fun gatherConsent(activity: Activity, onConsentGathered: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // This runs only after a successful info update. The form's error, or null, is
                // passed on unchanged.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGathered(formError)
                }
            },
            { requestError -> onConsentGathered(requestError) }
        )
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized make concurrent first calls
         * build just one instance.
         */
        @Volatile
        private var instance: AdsConsentManager? = null

        fun getInstance(context: Context): AdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: AdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}

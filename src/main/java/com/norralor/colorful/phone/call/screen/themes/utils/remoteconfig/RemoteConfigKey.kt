/*
 * Gathers compile-time string constants used as remote config key names, grouped by comment into
 * interstitial, native, banner, native resize, native show and update-screen keys. Because const
 * val strings are inlined into callers, only the string values exist at runtime, and the constant
 * names carry no weight there.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.remoteconfig

object RemoteConfigKey {
    //Inter
    const val SHOW_ADS_INTER_SPLASH = "show_ads_inter_splash"
    const val SHOW_ADS_INTER_INTRO = "show_ads_inter_intro"
    const val SHOW_ADS_INTER_MORE_APP = "show_ads_inter_more_app"

    //Native
    const val SHOW_ADS_NATIVE_INTRO = "show_ads_native_intro"
    const val SHOW_ADS_NATIVE_HOME = "show_ads_native_home"
    const val SHOW_ADS_NATIVE_PERMISSION = "show_ads_native_permission"
    /**
     * The value ends in lang, not language, unlike KEY_RESIZE_NATIVE_LANGUAGE, whose value spells
     * out language.
     */
    const val SHOW_ADS_NATIVE_LANGUAGE = "show_ads_native_lang"
    const val SHOW_ADS_NATIVE_SETTING = "show_ads_native_setting"

    //banner
    const val SHOW_COLLAPSE_BANNER_HOME = "show_ads_banner_home"

    //Button resize
    const val KEY_RESIZE_NATIVE_SETTING = "key_resize_native_setting"
    const val KEY_RESIZE_NATIVE_RECORD = "key_resize_native_record"
    const val KEY_RESIZE_NATIVE_HOME = "key_resize_native_home"
    const val KEY_RESIZE_NATIVE_INTRO = "key_resize_native_intro"
    const val KEY_RESIZE_NATIVE_LANGUAGE = "key_resize_native_language"
    const val KEY_RESIZE_NATIVE_PERMISSION = "key_resize_native_permission"

    /**
     * The constant says STYLE_PIANO, but the value is key_resize_native_piano, with no style part.
     */
    const val KEY_RESIZE_NATIVE_STYLE_PIANO = "key_resize_native_piano"
    const val KEY_RESIZE_NATIVE_SAXOPHONE = "key_resize_native_saxophone"

    //Config show native
    const val KEY_ADS_NATIVE_SETTING = "key_ads_native_setting"
    const val KEY_ADS_NATIVE_HOME = "key_ads_native_home"
    /**
     * Unlike its neighbours, this value has a show_ part after key_, so it does not follow the
     * key_ads_native_ pattern.
     */
    const val KEY_ADS_NATIVE_INTRO = "key_show_ads_native_intro"
    const val KEY_ADS_NATIVE_LANGUAGE = "key_ads_native_lang"
    const val KEY_ADS_NATIVE_PERMISSION = "key_ads_native_permission"

    //Config show inter
    const val KEY_ADS_INTER_SPLASH = "key_ads_inter_splash"
    const val KEY_ADS_INTER_INTRO = "key_ads_inter_intro"
    const val KEY_ADS_INTER_MORE_APP = "key_ads_inter_more_app"

    //Banner
    const val KEY_SHOW_COLLAPSE_BANNER_HOME = "key_ads_banner_home"

    //open screen update
    const val SHOW_UPDATE_SCREEN = "show_update_in_app"


}

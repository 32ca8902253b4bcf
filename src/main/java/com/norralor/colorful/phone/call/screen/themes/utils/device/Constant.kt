package com.norralor.colorful.phone.call.screen.themes.utils.device

object Constant {
    const val IS_PREVIEW = "IS_PREVIEW"
    const val IS_PREVIEW_BACKGROUND = "IS_PREVIEW_BACKGROUND"
    const val EXTRA_LIST_IMAGE = "image_list"
    const val EXTRA_IMAGE_POS = "image_pos"
    const val DISCONNECT = "disconnect"
    const val DISCONNECT_BROADCAST = "photophonedisconnectbroadcast"
    const val TIME = "time"
    const val TIME_EXIT_APP = 5000L
    const val TIME_LOAD_PROCESS = 3000L
    /**
     * The %20 is an encoded space in the URL path; keep it encoded or the URL becomes invalid.
     */
    const val CALL_DEFAULT_GREEN = "https://assets.example/data/master/button%20call/btnDefault_A.png"
    const val CALL_DEFAULT_RED = "https://assets.example/data/master/button%20call/btnDefault_B.png"
    /**
     * The preference key that holds when the last interstitial was shown. The offline fallback of
     * the gap between two interstitials is TIME_LOAD_NEW_INTER_ADS_DEFAULT.
     */
    const val TIME_LOAD_NEW_INTER_ADS = "TIME_LOAD_NEW_INTER_ADS"
    const val TIME_LOAD_NEW_INTER_ADS_DEFAULT = 30000L
    const val TIME_RELOAD_BANNER = 30000L
}

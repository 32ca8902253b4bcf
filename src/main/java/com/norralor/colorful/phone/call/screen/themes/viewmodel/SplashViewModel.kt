/*
 * Runs a cancellable delay in viewModelScope and signals its end through isCompleteLiveData. Being
 * held by the ViewModel, the count survives configuration changes and stops when the ViewModel is
 * cleared.
 */
package com.norralor.colorful.phone.call.screen.themes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single countdown: the splash waits on it for the ad step, and the banner screens use it to
 * reload their banner.
 */
class SplashViewModel : ViewModel() {
    /**
     * Exposed read-only through isCompleteLiveData.
     */
    private val isComplete = MutableLiveData<Boolean>()
    private var countJob: Job? = null

    fun isCompleteLiveData(): LiveData<Boolean> = isComplete

    /**
     * Posts true to isCompleteLiveData after timeMillis on the main thread (at once for 0). A new
     * count cancels the one still running, so only the latest one completes.
     */
    fun starTimeCount(timeMillis: Long) {
        countJob?.cancel()
        countJob = viewModelScope.launch {
            delay(timeMillis)
            // Only true is ever set. A later count sets true again, and LiveData still delivers it
            // to observers even though the value is unchanged.
            isComplete.value = true
        }
    }
}

/*
 * Counts finished downloads and runs onComplete when the count reaches totalDownloads.
 */
package com.norralor.colorful.phone.call.screen.themes.utils.listener

class DownloadCompletionListener(val totalDownloads: Int, val onComplete: () -> Unit) {

    private var completedDownloads = 0

    /**
     * Keeps the increment and the check atomic when several threads report completions.
     */
    @Synchronized
    fun onDownloadComplete() {
        // Only an exact match fires, so later extra calls never repeat onComplete, and a total of
        // zero never fires.
        completedDownloads++
        if (completedDownloads == totalDownloads) {
            // All downloads are completed, invoke the callback
            onComplete.invoke()
        }
    }
}

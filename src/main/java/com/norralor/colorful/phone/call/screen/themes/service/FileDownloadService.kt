/*
 * Declares one Retrofit download call. @Streaming hands over the body without reading it all into
 * memory, so the caller reads the ResponseBody and closes it.
 */
package com.norralor.colorful.phone.call.screen.themes.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    // The full URL of the file is passed in, so the base URL of the Retrofit instance is not used.
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}

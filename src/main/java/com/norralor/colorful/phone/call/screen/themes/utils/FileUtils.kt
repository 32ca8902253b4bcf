/*
 * Fetches theme JSON over the network with Retrofit, falling back to a bundled asset, and reads
 * and parses stored theme JSON into PhoneCallModel lists. downloadFile streams a successful
 * response body to outputFile through saveFile and passes the file's text to the callback with
 * true. HTTP errors, network failures and save errors pass the asset text, read by
 * loadJSONFromAssets, with false. loadJSONFromFileDir reads a file from the app's files directory
 * and parseJSONToList turns such text into models; both return null instead of throwing.
 */
package com.norralor.colorful.phone.call.screen.themes.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norralor.colorful.phone.call.screen.themes.model.PhoneCallModel
import com.norralor.colorful.phone.call.screen.themes.service.FileDownloadService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FileUtils {
    // Downloads the file; on failure the bundled asset is handed to the callback instead.
    fun downloadFile(
        url: String,
        outputFile: File,
        context: Context,
        assetsFileName: String,
        callBack: (Boolean, String?) -> Unit
    ) {
        // A new Retrofit instance and service are built on every call.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://files.example/data/master/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val fileDownloadService = retrofit.create(FileDownloadService::class.java)

        val call = fileDownloadService.downloadFile(url)

        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null) {
                        if (saveFile(body, outputFile)) {
                            // true is paired with the downloaded file's text, read back only after
                            // the body is fully written and flushed.
                            callBack.invoke(true, outputFile.readText())
                        } else {
                            callBack.invoke(false, loadJSONFromAssets(context, assetsFileName))
                        }
                    }
                } else {
                    // A non-2xx status falls back to the asset text.
                    callBack.invoke(false, loadJSONFromAssets(context, assetsFileName))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A failure before any response arrives also falls back to the asset text, which
                // is null if the asset cannot be opened.
                callBack.invoke(false, loadJSONFromAssets(context, assetsFileName))
            }
        })
    }

    private fun loadJSONFromAssets(context: Context, fileName: String): String? {
        val json: String
        try {
            // Sizes the buffer from available(), fills it with one read and decodes it as UTF-8;
            // an IOException yields null.
            context.assets.open(fileName).apply {
                val size: Int = this.available()
                val buffer = ByteArray(size)
                this.read(buffer)
                this.close()
                json = String(buffer, Charsets.UTF_8)
            }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }

        return json
    }

    private fun saveFile(body: ResponseBody, outputFile: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            val buffer = ByteArray(4096)

            inputStream = body.byteStream()
            outputStream = FileOutputStream(outputFile)

            while (true) {
                // read returns -1 at end of stream, and each write copies only the bytes actually
                // read, so a final 1000-byte chunk writes 1000 bytes, not 4096.
                val read = inputStream.read(buffer)

                if (read == -1) {
                    break
                }

                outputStream.write(buffer, 0, read)
            }

            outputStream.flush()

            // true is returned only after all bytes are flushed; the finally block still closes
            // both streams.
            return true
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        } finally {
            // The ?. calls cover an exception thrown before a stream was opened.
            inputStream?.close()
            outputStream?.close()
        }
    }

    fun loadJSONFromFileDir(context: Context, fileName: String): String? {
        return try {
            // A missing file throws FileNotFoundException, which is caught and turned into null.
            val file = File(context.filesDir, fileName)
            val fis = FileInputStream(file)
            val isr = InputStreamReader(fis, "UTF-8")
            val br = BufferedReader(isr)
            val sb = StringBuilder()
            var text: String? = br.readLine()
            while (text != null) {
                // Every whitespace character is removed from each line and lines are joined with
                // no separator, so "a b" followed by "c" becomes "abc".
                sb.append(text.replace("\\s".toRegex(), ""))
                text = br.readLine()
            }
            br.close()
            fis.close()
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseJSONToList(jsonString: String): List<PhoneCallModel>? {
        return try {
            // Gson builds the list from the type token, and the cast assumes a list came back, so
            // JSON null or malformed text throws an exception that is caught and returns null.
            val dataList =
                Gson().fromJson<Any>(
                    jsonString,
                    object : TypeToken<List<PhoneCallModel?>?>() {}.type
                ) as ArrayList<PhoneCallModel>

            // Each entry is rebuilt as a new PhoneCallModel from its five fields; a null entry
            // throws here and also leads to null.
            dataList.map {
                PhoneCallModel(
                    it.backgroundUrl,
                    it.avatarUrl,
                    it.thumb,
                    it.iconAnswer,
                    it.iconReject
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Fetches a URL with a new OkHttp client and streams the body into a private app file, turning
 * every failure into false.
 */
package app.ads

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads one promo image into filesDir/folder/fileName. run() blocks, so callers run it on the
 * IO dispatcher; it returns true when the file was written. continuation is unused (callers pass
 * null).
 */
class AssetDownloadTask(
    private val url: String,
    private val context: Context,
    private val folder: String,
    private val fileName: String,
    private val continuation: kotlin.coroutines.Continuation<*>?
) {
    fun run(): Boolean {
        return try {
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            // use closes the response on every path, the early false included.
            response.use {
                val body = it.body
                // Only 2xx codes count; any other code leaves the disk untouched.
                if (!it.isSuccessful || body == null) {
                    false
                } else {
                    val dir = File(context.filesDir, folder)
                    dir.mkdirs()
                    // An existing file of the same name is overwritten.
                    File(dir, fileName).outputStream().use { out -> body.byteStream().copyTo(out) }
                    true
                }
            }
        } catch (e: Exception) {
            // Network errors, a malformed URL or a failed write all end here as false.
            e.printStackTrace()
            false
        }
    }
}

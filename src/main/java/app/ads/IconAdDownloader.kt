package app.ads

import android.content.Context
import app.billing.PackageFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import kotlin.jvm.internal.Ref

/**
 * Fetches a JSON array of files and downloads each .png into the "IconAd" store. This class only
 * ever sets success to false (a failed answer, download or caught exception), so the caller must
 * start it at true.
 */
class IconAdDownloader(
    private val url: String,
    private val context: Context,
    private val config: AdManager?,
    private val success: Ref.BooleanRef,
    private val callback: DeferredUiUpdate?
) {
    suspend fun run() {
        try {
            val client = OkHttpClient()
            val builder = Request.Builder()
            builder.url(url)
            val request: Request = builder.build()
            // execute() blocks until the response arrives.
            val response: Response = client.newCall(request).execute()

            if (!response.isSuccessful) {
                success.element = false
            } else {
                val items = JSONArray(response.body?.string())
                val count = items.length()

                var index = 0
                var ok = true

                // Records every .png name and downloads the ones not saved yet.
                while (index < count) {
                    val obj = items.getJSONObject(index)
                    val fileName = obj.getString("name")
                    val downloadUrl = obj.getString("download_url")

                    if (fileName.endsWith(".png")) {
                        // Names are recorded before their download, so a failed file stays listed;
                        // a null list is replaced by a new one holding this name.
                        PackageFileUtils.secondaryAdStore?.getItems()?.let { list ->
                            if (!list.contains(fileName)) {
                                list.add(fileName)
                            }
                        } ?: PackageFileUtils.secondaryAdStore?.setItems(
                            ArrayList(listOf(fileName))
                        )

                        if (!PackageFileUtils.isFileDownloaded(context, fileName, "IconAd")) {
                            ok = withContext(Dispatchers.IO) {
                                AssetDownloadTask(
                                    downloadUrl, context, "IconAd", fileName, null
                                ).run()
                            }
                            // The first failed download stops the loop; later entries are neither
                            // recorded nor downloaded.
                            if (!ok) break
                        }
                    }

                    index++
                }

                if (!ok) {
                    success.element = false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            success.element = false
        }

        // Runs after any outcome, including a caught exception, which counts as a failed download.
        finish()
    }

    private suspend fun finish() {
        withContext(Dispatchers.Main) {
            IconDownloadTask(
                callback,
                success,
                null
            ).run()
        }
    }
}

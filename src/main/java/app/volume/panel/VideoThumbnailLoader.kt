package app.volume.panel

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Creates a video thumbnail, then passes it to the callback on the main dispatcher
suspend fun CoroutineScope.loadVideoThumbnail(
    uri: Uri,
    callback: (Bitmap?) -> Unit
) {
    // Any failure becomes a null bitmap, so the callback always runs. MINI_KIND asks for the 512 x
    // 384 legacy thumbnail size.
    val bitmap: Bitmap? = try {
        @Suppress("DEPRECATION")
        ThumbnailUtils.createVideoThumbnail(uri.toString(), MediaStore.Video.Thumbnails.MINI_KIND)
    } catch (e: Exception) {
        null
    }

    // The callback always runs on the main dispatcher, even when no thumbnail was made.
    withContext(Dispatchers.Main) {
        callback.invoke(bitmap)
    }
}

/**
 * The gallery adapter's coroutine body (MediaAdapter launches it on the IO dispatcher): runs
 * [loadVideoThumbnail] for one video. The launch supplies the continuation, so the third
 * constructor argument, which the adapter passes as null, is not used.
 */
class VideoThumbnailLoader(
    private val uri: Uri,
    private val callback: (Bitmap?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadVideoThumbnail(uri, callback)
    }
}

package unnamed

import com.garrezo.insurance.common.injector.Injector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Download progress, told on the main thread: bytes read so far of contentLength (-1 when the server
 * does not say), done once the whole file is written.
 */
interface ProgressListener {
    fun onChange(url: String, bytesRead: Long, contentLength: Long, done: Boolean)
}

/**
 * Downloads url into the cache file "apk" (where the installer picks it up) and returns that file,
 * or null when the request fails.
 */
suspend fun downloadFile(url: String, listener: ProgressListener): File? = withContext(Dispatchers.IO) {
    // Fixed name, so each download overwrites the previous file.
    val file = File(Injector.applicationContext.cacheDir, "apk")
    try {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            // Returns before the file is opened, so an earlier download stays as it was.
            if (!response.isSuccessful || body == null) return@withContext null
            val contentLength = body.contentLength()
            var bytesRead = 0L
            var percent = -1L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        bytesRead += count
                        // Told once per percent, not per buffer.
                        val now = if (contentLength > 0) bytesRead * 100 / contentLength else -1L
                        if (now != percent) {
                            percent = now
                            val read = bytesRead
                            withContext(Dispatchers.Main) { listener.onChange(url, read, contentLength, false) }
                        }
                    }
                }
            }
            // Sent after the streams close, so the file is fully written when done is true.
            withContext(Dispatchers.Main) { listener.onChange(url, bytesRead, contentLength, true) }
            file
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // A file cut off midway is removed on an IO failure.
        file.delete()
        null
    }
}

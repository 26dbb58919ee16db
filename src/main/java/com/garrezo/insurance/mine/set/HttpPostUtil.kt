/*
 * Builds and sends a multipart/form-data POST request. Callers add text and file fields to two
 * maps, then send opens an HttpURLConnection. It writes each text part, each file part and the
 * closing delimiter through one shared DataOutputStream, and returns the whole response body as
 * bytes. The connection and stream live in fields, so each send rebuilds them in a fixed order:
 * initConnection, connect, write parts, end, read. sendAsync runs send on a new thread and reports
 * a result map through HttpPostUploadFinishCallback. File parts look up their content type through
 * the Context, so they need a constructor that takes one.
 */
package com.garrezo.insurance.mine.set

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap

class HttpPostUtil(url: String) {
    /**
     * Each part starts with two hyphens plus this value, and the body ends with it followed by two
     * more hyphens, so it must not occur inside any field value.
     */
    var boundary = "--------httppost123"
    /**
     * Set by the init block and setUrl; it stays null when the address is malformed, and
     * initConnection then fails on its non-null cast.
     */
    var url: URL? = null
    var conn: HttpURLConnection? = null
    /**
     * Body stream shared by the write helpers; it is only valid between connect and the end of
     * send.
     */
    var ds: DataOutputStream? = null
    /**
     * The one-argument constructor leaves this uninitialized, so reading context on such an
     * instance throws.
     */
    private lateinit var mContext: Context
    val context: Context
        get() = mContext
    private var mCommonHeader: Map<String, String>? = null
    /**
     * Copied into every callback map after the built-in keys, so an entry named type, localPath,
     * result or data replaces them.
     */
    private var mExtras: Map<String, Any>? = null
    /**
     * HashMap iteration order decides the order in which parts are written, and a repeated name
     * keeps only the last value.
     */
    var textParams: MutableMap<String, String> = HashMap()
    var fileparams: MutableMap<String, File> = HashMap()

    constructor(context: Context, url: String, commonHeader: Map<String, String>?) : this(url) {
        mContext = context
        mCommonHeader = commonHeader
    }

    constructor(context: Context, url: String, commonHeader: Map<String, String>?, extras: Map<String, Any>?) : this(context, url, commonHeader) {
        mExtras = extras
    }

    fun setUrl(url: String) {
        this.url = URL(url)
    }

    fun addTextParameter(name: String, value: String) {
        textParams[name] = value
    }

    fun addFileParameter(name: String, value: File) {
        fileparams[name] = value
    }

    fun clearAllParameters() {
        textParams.clear()
        fileparams.clear()
    }

    @Throws(Exception::class)
    fun send(): ByteArray {
        initConnection()
        try {
            // A connect timeout surfaces as a RuntimeException with no message; other IOExceptions
            // propagate unchanged.
            conn!!.connect()
        } catch (e: SocketTimeoutException) {
            throw RuntimeException()
        }
        ds = DataOutputStream(conn!!.outputStream)
        writeStringParams()
        writeFileParams()
        paramsEnd()
        // Reading the response completes the chunked request; the body is then copied one byte at
        // a time until the end of the stream.
        val `in` = conn!!.inputStream
        val out = ByteArrayOutputStream()
        var c: Int
        var b = -1
        while (`in`.read().also { c = it } != -1) {
            b = c
            out.write(b)
        }
        conn!!.disconnect()
        return out.toByteArray()
    }

    fun sendAsync(callback: HttpPostUploadFinishCallback?) {
        Thread {
            try {
                val bytes = send()
                val str = String(bytes)
                Log.i("lxt", str)
                // After the loop, path holds the value of whichever text field the HashMap yields
                // last, not a file path; with no text fields it stays empty.
                var path = ""
                for (key in textParams.keys) {
                    path = textParams[key].toString()
                }
                val map = HashMap<String, Any>()
                map["type"] = 1
                map["localPath"] = path
                // Success means the response body differs from the fixed failure text, so an empty
                // reply counts as success.
                map["result"] = "上传失败" != str
                map["data"] = str
                mExtras?.let { map.putAll(it) }
                // The callback runs on this worker thread, not on the main thread.
                callback?.uploadFinish(map)
            } catch (e: Exception) {
                // Any exception from send, including the connect timeout, yields result false with
                // empty data and path.
                val map = HashMap<String, Any>()
                map["type"] = 1
                map["localPath"] = ""
                map["result"] = false
                map["data"] = ""
                mExtras?.let { map.putAll(it) }
                callback?.uploadFinish(map)
                e.printStackTrace()
            }
        }.start()
    }

    @Throws(IOException::class)
    private fun initConnection() {
        // A null url makes the cast to HttpURLConnection throw before any setting is applied.
        conn = url?.openConnection()?.let { NBSInstrumentation.openConnection(it) } as HttpURLConnection
        conn!!.doInput = true
        conn!!.doOutput = true
        conn!!.useCaches = false
        // Chunked streaming sends the body without a Content-Length, so the total size need not be
        // known in advance.
        conn!!.setChunkedStreamingMode(1024)
        // Only the connect timeout is set; reading the reply has no explicit limit here.
        conn!!.connectTimeout = 6000
        conn!!.requestMethod = "POST"
        conn!!.setRequestProperty("Connection", "Keep-Alive")
        conn!!.setRequestProperty("Charset", "UTF-8")
        conn!!.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        // Common headers are applied last, so one with the same name replaces a default set above.
        if (null != mCommonHeader) {
            for ((key, value) in mCommonHeader!!) {
                conn!!.setRequestProperty(key, value)
            }
        }
    }

    @Throws(IOException::class)
    private fun writeStringParams() {
        for (key in textParams.keys) {
            ds!!.writeBytes("""
                    --$boundary
                    
                    """.trimIndent())
            ds!!.writeBytes("Content-Disposition: form-data; name=\"$key\"\r\n")
            ds!!.writeBytes("\r\n")
            // Values are URL-encoded before writing, so a value of a b is sent as a+b and the
            // server must decode it.
            ds!!.writeBytes("""
                    ${encode(textParams[key])}
                    
                    """.trimIndent())
        }
    }

    @Throws(Exception::class)
    private fun writeFileParams() {
        for (key in fileparams.keys) {
            val value = fileparams[key]!!
            ds!!.writeBytes("""
                    --$boundary
                    
                    """.trimIndent())
            // Only the filename is URL-encoded; the field name is written as given.
            ds!!.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + encode(value.name) + "\"\r\n")
            ds!!.writeBytes("""
                    Content-Type: ${getContentType(context, value)}
                    
                    """.trimIndent())
            ds!!.writeBytes("\r\n")
            // Reads use available() as the remaining size. A 2500-byte file goes out as 1024, 1024
            // and 452 bytes; then available() is 0, read returns 0 and the loop stops. An empty
            // file writes no bytes.
            val fis = FileInputStream(value)
            val available = fis.available()
            var bufferSize = Math.min(available, 1024)
            val buffer = ByteArray(bufferSize)
            var length = fis.read(buffer, 0, buffer.size)
            Log.e("Image length", "" + available)
            while (length > 0) {
                try {
                    try {
                        ds!!.write(buffer, 0, length)
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                    bufferSize = Math.min(fis.available(), 1024)
                    length = fis.read(buffer, 0, bufferSize)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }
        // One line break follows all file parts, not each part.
        ds!!.writeBytes("\r\n")
    }

    private fun getContentType(context: Context, f: File): String {
        val cr = context.contentResolver
        // Returns an empty string when the resolver knows no type for the file Uri.
        val type = cr.getType(Uri.fromFile(f))
        return if (TextUtils.isEmpty(type)) "" else type!!
    }

    @Throws(Exception::class)
    private fun getBytes(f: File): ByteArray {
        val fis = FileInputStream(f)
        val bos = ByteArrayOutputStream()
        val b = ByteArray(1024)
        var n: Int
        while (fis.read(b).also { n = it } != -1) {
            bos.write(b, 0, n)
        }
        fis.close()
        return bos.toByteArray()
    }

    @Throws(IOException::class)
    private fun paramsEnd() {
        // The closing delimiter is the boundary followed by two extra hyphens.
        ds!!.writeBytes("""
                --$boundary--
                
                """.trimIndent())
        ds!!.writeBytes("\r\n")
    }

    private fun encode(value: String?): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Receives the map built in sendAsync: type 1, localPath, result and data, plus any extras.
     */
    interface HttpPostUploadFinishCallback {
        fun uploadFinish(map: Map<String, Any>?)
    }

    companion object {
        /**
         * Sends a sample text and file upload to a local server and prints the reply.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val post = HttpPostUtil("http://localhost:3000/up_load")
            post.addFileParameter("img", File("D:\\素材\\圆月.jpg"))
            post.addTextParameter("text", "中文")
            val bytes = post.send()
            val str = String(bytes)
            println(str)
        }
    }

    /**
     * Runs after the property initializers above and before any secondary constructor body; a
     * malformed address is only printed and leaves url null.
     */
    init {
        try {
            this.url = URL(url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }
}

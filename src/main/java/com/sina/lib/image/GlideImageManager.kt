package com.sina.lib.image

import android.content.Context
import com.bumptech.glide.Glide

class GlideImageManager {
    companion object {
        fun cleanCache(context: Context) {
            // clearMemory has to run on the main thread, so it is called before the background
            // thread starts.
            Glide.get(context).clearMemory()
            // disk cache has to be cleared off the main thread
            Thread {
                Glide.get(context).clearDiskCache()
            }.start()
        }
    }
}

/*
 * Chooses which ImageLoader the app uses, based on a compile-time flag.
 */
package com.sina.lib.image.api

import com.sina.lib.image.GlideImageLoader

class ImageLoadFactory private constructor() {
    companion object {

        /**
         * The flag is fixed at false, so getImageLoader always returns GlideImageLoader.
         */
        private val isModuleBuild = false

        fun getImageLoader(): ImageLoader {
            return if (isModuleBuild) {
                EmptyImageLoader()
            } else {
                GlideImageLoader
            }
        }

        val imageLoader: ImageLoader
            /**
             * JvmName exposes the getter to Java as imageLoader(). Each read calls
             * getImageLoader() again rather than caching a result.
             */
            @JvmName("imageLoader") get() = getImageLoader()
    }
}

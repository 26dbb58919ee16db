/*
 * Tries out Kotlin lambdas with receivers alongside two share helpers. A Car is made yellow either
 * by passing yellowCar to apply or by calling the ye extension, and preDecorated nests the Text
 * extensions background and underline around a Decorated.
 */
package com.sina.lib.share.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.sina.lib.share.utils.ShareBitmapUtils
import org.w3c.dom.Text

typealias Decorated = Text.() -> Unit

class ShareBitmapFactor(context: Context?) {

    private val mCodeUrl = "https://share.example/app"


    fun setUrl(url: String?, qrcode: String?) {
        TextUtils.isEmpty(qrcode)
    }

    fun getBigBitmap(bitmap: Bitmap) {
        val bigBitmap = ShareBitmapUtils.compress(bitmap, 1 * 1024 * 1024)
    }


    class Car {
         var color: String = "red"
         var doors: Int = 3
    }

    fun Car.ye() { color = "yellow" } // 带 receiver 的扩展函数

    fun getCar() {
        // apply runs yellowCar with the new Car as its receiver and returns that Car, so car1 ends
        // up yellow with 3 doors.
        val car1 = Car().apply(yellowCar)

        val car2 = Car().apply(yellowCar)
        car2.ye()
    }



    val yellowCar: Car.() -> Unit = {color = "yellow"}


    // 测试 DSL 可读性

    fun preDecorated(decorated: Decorated): Decorated = {
        background {
            // Calling the returned lambda prints background's opening escape, then _, then
            // decorated's output, then _, then the reset sequence.
            underline {
                decorated()
            }
        }
    }

    fun Text.underline(decorated: Decorated) {
        print("_")
        decorated()
        print("_")
    }

    fun Text.background(decorated: Decorated) {
        print("\u001B[43m")
        decorated()
        print("\u001B[0m")
    }

}

/*
 * Decodes the image file at a given path into a Bitmap, and JvmStatic lets Java callers reach it
 * as a static method.
 */
package com.alvarel.sdkone.offerwall.external

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.jvm.JvmStatic

object CommonUtils {
    @JvmStatic
    fun filePathToBitmap(filePath: String): Bitmap {
        return BitmapFactory.decodeFile(filePath)
    }
}

/*
 * Declares bitmap helpers for Base64 encoding and decoding and for resizing.
 */
package com.beldero.android.core.contract

import android.graphics.Bitmap

interface IImageHelper {
    fun decodeBase64ToImage(strEncodeData: String?): Bitmap?
    fun calculateImageContainerSizeWhenContainerHeightIsZero(actualImageWidth: Int, actualImageHeight: Int, containerSize: IntArray)
    fun calculateImageSizeToFitInContainer(imageSize: FloatArray, containerWidth: Int, containerHeight: Int)
    fun encodeToBase64String(image: Bitmap?): String?
    fun resizeBitmapImage(bitmap: Bitmap?, width: Int, height: Int): Bitmap?
}

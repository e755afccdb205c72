/*
 * Crops and scales bitmaps to an exact target size and writes them to disk. centerCropScale cuts a
 * centered region with roughly the target's aspect ratio out of the source, then draws it
 * stretched onto a new ARGB_8888 bitmap of the target size. saveBitmap compresses a bitmap into a
 * file at the given path.
 */
package com.seltavan.lib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    // 中心裁剪等比例放大缩小图片
    fun centerCropScale(oldBmp: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // 计算出一个合适的缩放比例
        val scaleX: Float = (oldBmp.width * 1.0f) / (targetWidth * 1.0f)
        val scaleY: Float = (oldBmp.height * 1.0f) / (targetHeight * 1.0f)
        // Taking the smaller ratio keeps the crop inside the source on at least one axis. For
        // example, a 1000x500 source and a 200x200 target give ratios 5 and 2.5, so scale is 2.5
        // and the crop is 500x500.
        val scale: Float = if (scaleX < scaleY) scaleX else scaleY // 长边对应的放大缩小系数，短边也会同系或更小

        var scaleWidth = (targetWidth * scale)
        var scaleHeight = (targetHeight * scale)

        // 裁剪尺寸不小于原图时，收缩到原图尺寸以内
        val scaleFix = 4
        // When the crop reaches the source edge, it becomes the source size minus 4 pixels. In the
        // example, the height of 500 becomes 496, so the crop is 500x496 at offset (250, 2).
        if (scaleWidth >= oldBmp.width) {
            scaleWidth = scaleWidth - (scaleWidth - oldBmp.width) - scaleFix
        }
        if (scaleHeight >= oldBmp.height) {
            scaleHeight = scaleHeight - (scaleHeight - oldBmp.height) - scaleFix
        }

        // 取出旧的bmp中间区域的图像
        val leftOffset = (oldBmp.width - scaleWidth) / 2
        val topOffset = (oldBmp.height - scaleHeight) / 2

        val newMiddleBmp = Bitmap.createBitmap(oldBmp, leftOffset.toInt(), topOffset.toInt(), scaleWidth.toInt(), scaleHeight.toInt())

        // 创建合适的缩放系数给bmp进行缩放
        val scaleX1 = (targetWidth * 1f) / (newMiddleBmp.width * 1f)
        val scaleY1 = (targetHeight * 1f) / (newMiddleBmp.height * 1f)
        val resultBmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBmp)
        val matrix = Matrix()
        matrix.postScale(scaleX1, scaleY1)
        canvas.drawBitmap(newMiddleBmp, matrix, Paint())

        return resultBmp
    }

    fun saveBitmap(bitmap: Bitmap, filePath: String, formatStr: String): Boolean {
        var format = Bitmap.CompressFormat.JPEG
        // Only the exact lowercase "png" selects PNG; any other string saves as JPEG at quality
        // 100.
        if (formatStr == "png") {
            format = Bitmap.CompressFormat.PNG
        }

        val file = File(filePath)
        try {
            val stream = FileOutputStream(file)
            // The method returns true whenever no IOException occurs, because the Boolean result
            // of compress is not checked.
            bitmap.compress(format, 100, stream)
            stream.flush()
            stream.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

}

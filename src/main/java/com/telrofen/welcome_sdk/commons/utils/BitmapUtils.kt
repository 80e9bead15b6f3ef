package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** Bitmap helpers of the repository's image store. */
object BitmapUtils {

    /** Decodes [bytes], scaled down by powers of two to about [width] x [height]. */
    @JvmStatic
    fun decodeByteArray(bytes: ByteArray, width: Int, height: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Writes [bitmap] as PNG to [directory]/[fileName] and returns the file. */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, directory: File, fileName: String): File {
        val file = File(directory, fileName)
        directory.mkdirs()
        FileOutputStream(file).use { out -> bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out) }
        return file
    }

    @JvmStatic
    fun getBitmapFromFile(file: File): Bitmap? = BitmapFactory.decodeFile(file.absolutePath)

    /** [bitmap] turned by [degrees]. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap? =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)

    /** [bitmap] as JPEG, Base64 without line breaks. */
    @JvmStatic
    fun getBase64FromBitmap(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray().toEncodedString()
    }

    /** The part of [bitmap] inside the face's box, clipped to the bitmap. */
    @JvmStatic
    fun cropFaceFromBitmap(bitmap: Bitmap, face: com.telrofen.recogkitandroid.Face): Bitmap {
        val left = face.rect.x.coerceIn(0, bitmap.width - 1)
        val top = face.rect.y.coerceIn(0, bitmap.height - 1)
        return Bitmap.createBitmap(bitmap, left, top, face.rect.width.coerceIn(1, bitmap.width - left),
            face.rect.height.coerceIn(1, bitmap.height - top))
    }
}

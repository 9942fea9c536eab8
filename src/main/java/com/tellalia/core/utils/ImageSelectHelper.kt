/*
 * Opens PictureSelector for a single image and routes every picked file through a private
 * compressor before the result reaches the caller. select builds one listener that forwards only
 * the first result. The compressor decodes each source twice, once for its size and once
 * downsampled, and reports an output path per source URI.
 */
package com.tellalia.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.InputStream

/**
 * Picks one image; the LocalMedia handed back carries a compressed JPEG in compressPath.
 */
object ImageSelectHelper {

    /**
     * The public entry is gallery-only; camera mode is reachable only inside the module through
     * select.
     */
    fun selectImage(activity: Activity, block: (LocalMedia) -> Unit) {
        select(activity, false, block)
    }

    /**
     * Takes a photo when camera is true, otherwise picks from the gallery. A cancel calls nothing.
     */
    internal fun select(context: Context, camera: Boolean, block: (LocalMedia) -> Unit) {
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first item is delivered, and a null or empty list calls nothing.
                result?.firstOrNull()?.let(block)
            }

            override fun onCancel() {}
        }
        val selector = PictureSelector.create(context)
        if (camera) {
            selector.openCamera(SelectMimeType.ofImage()).setCompressEngine(CompressEngine)
                .forResult(listener)
        } else {
            selector.openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine())
                .setCompressEngine(CompressEngine).setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1).forResult(listener)
        }
    }

    /**
     * Scales each image down to at most 1280 px a side and writes it as JPEG to the cache dir.
     */
    private object CompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener?
        ) {
            // Each source is reported through call separately, keyed by its URI string.
            source.forEach { uri ->
                val open: () -> InputStream? = {
                    if (uri.scheme == null) File(uri.toString()).inputStream()
                    else context.contentResolver.openInputStream(uri)
                }
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                // Doubles the sample until the longer side is at most 1280. For a 4000x3000 image:
                // 4000, then 2000, then 1000, so the sample is 4 and the bitmap about 1000x750.
                // Powers of two match what inSampleSize honours.
                while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
                val bitmap = open()?.use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
                }
                // nanoTime keeps each output name distinct across sources and calls.
                val out = File(context.cacheDir, "compress_${System.nanoTime()}.jpg")
                bitmap?.let { bmp -> out.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 80, it) } }
                // The path is null when decoding failed, in which case no output file was written.
                call?.onCallback(uri.toString(), if (bitmap != null) out.absolutePath else null)
            }
        }
    }
}

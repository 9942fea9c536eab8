/*
 * Shared view model for screens that upload a photo. startMediaSelect opens the camera or the
 * gallery through ImageSelectHelper, then hands the chosen file to uploadImg. uploadImg posts the
 * file as multipart and reports the server's URL and message through its callback, or null and an
 * error text when the call fails.
 */
package com.tellalia.core.base

import android.content.Context
import androidx.lifecycle.ViewModel
import com.tellalia.core.model.UploadImgApi
import com.tellalia.core.refrofit.RetrofitManager
import com.tellalia.core.utils.ImageSelectHelper
import com.tellalia.core.utils.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Picks an image and uploads it through UploadImgApi; callbacks get the uploaded URL, or null and
 * an error message.
 */
open class BaseUploadImgViewModel : ViewModel() {

    /**
     * The service is created on the first upload, not when the view model is built.
     */
    private val api by lazy { RetrofitManager.createService(UploadImgApi::class.java) }

    /**
     * Uploads the local file at path as the multipart part "image".
     */
    fun uploadImg(path: String?, mimeType: String?, block: (url: String?, errMsg: String?) -> Unit) {
        launch({
            val file = File(path.orEmpty())
            // Falls back to image/jpeg when the picker gives no type.
            val body = file.asRequestBody((mimeType ?: "image/jpeg").toMediaTypeOrNull())
            val res = api.imgUpLoad(MultipartBody.Part.createFormData("image", file.name, body))
            block(res.imgUrl, res.message)
        }, {
            block(null, it.message ?: "图片上传失败")
        })
    }

    /**
     * type "camera" takes a photo, anything else picks one from the gallery. onStart runs when the
     * upload begins; block gets the URL with the image's width and height.
     */
    fun startMediaSelect(
        context: Context,
        type: String,
        onStart: () -> Unit,
        block: (url: String?, width: Int, height: Int, errMsg: String?) -> Unit
    ) {
        ImageSelectHelper.select(context, type == "camera") { media ->
            onStart()
            // The compressed copy is uploaded when there is one, otherwise the original file.
            uploadImg(media.compressPath ?: media.realPath, media.mimeType) { url, errMsg ->
                block(url, media.width, media.height, errMsg)
            }
        }
    }
}

/*
 * Shows one comment image from a string path or URL and opens it full screen when tapped. The
 * preview gets a one-element list built from that same string, so each image is previewed alone
 * rather than alongside the comment's other images.
 */
package com.tellalia.jijieandroid.post.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.GlideEngine
import com.tellalia.core.utils.ImageLoadUtils
import com.tellalia.jijieandroid.databinding.ItemPostCommentImgLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class CommentImgItemBinder : ItemViewBinder<String, CommentImgItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: String) {

        val imgView = holder.binding.imgContent
        ImageLoadUtils.loadImg(item, imgView);

        holder.itemView.setOnClickListener {

            // The preview takes LocalMedia entries, so the string is wrapped as a path, and
            // position 0 points at this only entry.
            val localMedia = LocalMedia()
            localMedia.path = item

            PictureSelector.create(holder.itemView.context)
                .openPreview()
                .setImageEngine(GlideEngine())
                .isPreviewFullScreenMode(true)
                .startActivityPreview(0, false, arrayListOf(localMedia))
        }


        // Returning true consumes the long press, so it has no further effect.
        holder.itemView.setOnLongClickListener {

            return@setOnLongClickListener true
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemPostCommentImgLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPostCommentImgLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds photo paths to thumbnails with checkboxes. Each box keeps its PhotoLockerItem's checked
 * field in step and reports changes to one listener.
 */
package com.garteza.flx.list

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.garteza.flx.R

import java.io.File

class PhotoLockerAdapter :
    BaseQuickAdapter<PhotoLockerItem, BaseViewHolder>(R.layout.item_photo_locker) {

    /**
     * Null until set; until then a toggle only updates item.checked.
     */
    private var onCheckedChange: ((Int, Boolean) -> Unit)? = null

    override fun convert(hold: BaseViewHolder, item: PhotoLockerItem) {
        // Removing the old listener first stops setChecked on a recycled holder from firing it and
        // changing the previous item.
        hold.setOnCheckedChangeListener(R.id.checkbox, null)
        hold.setChecked(R.id.checkbox, item.checked)
        hold.setOnCheckedChangeListener(R.id.checkbox) { buttonView, isChecked ->

            item.checked = isChecked
            // The position is read when the box changes, so it reflects the row's current place.
            onCheckedChange?.invoke(hold.bindingAdapterPosition, isChecked)
        }
        val v = hold.getView<ImageView>(R.id.iv_photo)
        // Content URIs load as Uri; any other path loads as a File.
        if (PictureMimeType.isContent(item.path)) {
            Glide.with(mContext)
                .load(Uri.parse(item.path))
                .into(v)
        } else {
            Glide.with(mContext)
                .load(File(item.path))
                .into(v)
        }
    }

    fun setOnCheckedChange(listener: (Int, Boolean) -> Unit) {
        this.onCheckedChange = listener
    }
}

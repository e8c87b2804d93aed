/*
 * Shows each MoreAppsJson app only as its thumbnail, which Glide loads into the row's app_pic
 * view.
 */
package com.garteza.flx.list

import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.MoreAppsJson

class MoreAppAdapter :
    BaseQuickAdapter<MoreAppsJson.AppItem, BaseViewHolder>(R.layout.item_more_apps) {
    /**
     * Logs the thumbnail address on every bind; bg_more_app_item fills the image while loading and
     * when loading fails.
     */
    override fun convert(helper: BaseViewHolder, item: MoreAppsJson.AppItem) {
        Log.d("appThumb", item.appThumb.toString())
        Glide.with(mContext)
            .load(item.appThumb)
            .placeholder(R.drawable.bg_more_app_item)
            .error(R.drawable.bg_more_app_item)
            .into(helper.itemView.findViewById<ImageView>(R.id.app_pic))
    }
}

/*
 * Binds each JunkItem to an item_junk_found row. The item's type constant chooses the icon and the
 * fixed English title, and its size chooses the value text.
 */
package com.garteza.flx.list

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garteza.flx.R

class JunkItemAdapter : BaseQuickAdapter<JunkItem, BaseViewHolder>(R.layout.item_junk_found) {
    /**
     * Views are looked up on every bind; a type outside the five TYPE_ constants leaves the icon
     * and title as they were.
     */
    override fun convert(hold: BaseViewHolder, item: JunkItem) {
        val v = hold.itemView.findViewById<ImageView>(R.id.iv_icon)
        val t = hold.itemView.findViewById<TextView>(R.id.tv_junk_item_name)
        val s = hold.itemView.findViewById<TextView>(R.id.tv_junk_item_val)

        // Sizes of 0 or 1 show no value, as a new row does; larger sizes show as whole MB.
        if (item.size > 1) {
            // For example, a size of 12 shows as 12MB.
            s.text = item.size.toString() + "MB"
        } else {
            s.text = ""
        }

        // Type values come from JunkItemKt: 1 log, 2 system cache, 3 ad cache, 4 picture cache, 5
        // app cache.
        when (item.type) {
            TYPE_LOG_FILE -> {
                v.setImageResource(R.drawable.icon_boost_log_file)
                t.text = "Runtime Log File"
            }
            TYPE_AD_CACHE -> {
                v.setImageResource(R.drawable.icon_boost_ad)
                t.text = "Advertise Cache"
            }
            TYPE_SYSTEM_CACHE -> {
                v.setImageResource(R.drawable.icon_boost_system_cache)
                t.text = "System Cache"
            }
            TYPE_PICTURE_CACHE -> {
                v.setImageResource(R.drawable.icon_boost_picture_cache)
                t.text = "Picture Thumb Cache"
            }
            TYPE_APP_CACHE -> {
                v.setImageResource(R.drawable.icon_boost_app_cache)
                t.text = "Applications Cache"
            }
        }
    }
}

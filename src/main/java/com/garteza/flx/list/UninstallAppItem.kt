/*
 * Binds AppItem rows to a layout with name, package, icon and a checkbox, writing each toggle back
 * into the item and passing the row position and new state to one optional listener.
 */
package com.garteza.flx.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garteza.flx.R

class UninstallAppItem : BaseQuickAdapter<AppItem, BaseViewHolder>(R.layout.item_app_uninstall) {
    private var onItemCheckedChange: ((Int, Boolean) -> Unit)? = null

    override fun convert(hold: BaseViewHolder, item: AppItem) {
        hold.setText(R.id.appName, item.name)
        hold.setText(R.id.appPackage, item.packageName)
        hold.setImageDrawable(R.id.ivIcon, item.icon)
        // This is cleared first so that setChecked on a recycled view does not fire the previous
        // item's callback.
        hold.setOnCheckedChangeListener(R.id.checkbox, null)
        hold.setChecked(R.id.checkbox, item.checked)
        hold.setOnCheckedChangeListener(R.id.checkbox) { _, isChecked ->
            item.checked = isChecked
            if (onItemCheckedChange != null) {
                onItemCheckedChange!!.invoke(hold.adapterPosition, isChecked)
            }
        }
    }

    fun setOnItemCheckedChange(listener: (Int, Boolean) -> Unit) {
        onItemCheckedChange = listener
    }
}

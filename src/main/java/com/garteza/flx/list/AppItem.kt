/*
 * One app row: package, icon, label and a mutable checked flag for selection.
 */
package com.garteza.flx.list

import android.graphics.drawable.Drawable

data class AppItem(
    val packageName: String,
    val icon: Drawable,
    val name: String,
    var checked: Boolean = false
)

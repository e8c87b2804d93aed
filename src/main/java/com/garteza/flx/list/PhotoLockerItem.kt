/*
 * Describes one photo entry by name and file path, with an unchecked-by-default selection flag.
 */
package com.garteza.flx.list

data class PhotoLockerItem (
    val name: String,
    val path: String,
    var checked: Boolean = false
)

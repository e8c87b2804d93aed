/*
 * One junk category row, where type is a TYPE_ constant and size defaults to 0, which shows blank.
 */
package com.garteza.flx.list

data class JunkItem(val type: Int, val size: Int = 0)

/*
 * Response envelope for a node list; each item pairs a config string and address info with a
 * mutable speed.
 */
package com.garteza.flx.apiNetwork

data class VpnListJson(val code: Int, val msg: String?, val result: List<Item>) {
    data class Item(val config: String, val info: ItemInfo, var speed: Long = -1) {
        data class ItemInfo(
                val nodeId: Int?,
                val countryName: String?,
                val countryIcon: String,
                val ip: String,
                val port: Int,
                val name: String?,
                val hasWhiteDomain: Boolean? = false
        )

        fun speedToStr(): String {
            /**
             * The default -1 reads as unknown and 0 as testing; other values become milliseconds.
             */
            return if (speed == -1L) {
                "unknown delay"
            } else if (speed == 0L) {
                "testing"
            } else {
                // Scales by 0.15 and truncates, so a speed of 1000 shows as 150 ms.
                val pingTime = (speed * 0.15).toInt()
                "${pingTime} ms"
            }
        }
    }

}

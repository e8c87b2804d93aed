/*
 * Response envelope with a code, an optional message and a nullable list of recommended app
 * entries.
 */
package com.garteza.flx.apiNetwork

data class MoreAppsJson(
  val code: String,
  val result: List<AppItem>?,
  val msg: String?
) {
  data class AppItem(
    val recommendId: Int,
    val url: String?,
    var title: String?,
    var appThumb: String?,
    var recommendText: String?,
    var packageName: String?,
    var dayMaxClickCount: Int //每日最大点击次数限制
  )
}

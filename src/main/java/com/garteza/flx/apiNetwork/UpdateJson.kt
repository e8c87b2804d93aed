/*
 * Response envelope whose result holds the latest version code, URL and text, each of which may be
 * null.
 */
package com.garteza.flx.apiNetwork

data class UpdateJson(
    val code: String,
    val result: VersionDetail,
    val msg: String?,
) {
    data class VersionDetail(
        val latestVersionCode: Int?,
        val latestVersionUrl: String?,
        val versionText: String?
    )
}

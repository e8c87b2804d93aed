/*
 * Response envelope carrying a non-null Long result, a code and an optional message.
 */
package com.garteza.flx.apiNetwork

data class ServerTimeJson(
        val code: String,
        val result: Long,
        val msg: String?
)

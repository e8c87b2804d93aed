/*
 * Numbers the five junk categories used as JunkItem.type and matched in JunkItemAdapter; JvmName
 * makes Java callers see the class JunkItemKt.
 */
@file:JvmName("JunkItemKt")

package com.garteza.flx.list

const val TYPE_LOG_FILE = 1
const val TYPE_SYSTEM_CACHE = 2
const val TYPE_AD_CACHE = 3
const val TYPE_PICTURE_CACHE = 4

const val TYPE_APP_CACHE = 5

package com.zalvono.sylib.syhttp3.tuple

/**
 * One request parameter, its name in first and its value in second, as CgiEncryption takes them.
 */
typealias BasicKeyValuePair = Pair<String, String>

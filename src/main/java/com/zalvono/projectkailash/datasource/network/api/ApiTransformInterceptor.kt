/*
 * Rewrites eligible GET requests from the query-parameter form of the web API into a versioned
 * path form before they are sent, and does so only while isApiSupported is true. intercept chooses
 * between the original and the rewritten request. transformUrl returns the original untouched as
 * soon as any required piece is missing. The alias prefix comes from the path segments that come
 * before webapi in the original URL.
 */
package com.zalvono.projectkailash.datasource.network.api

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that transforms [okhttp3.Request], and it replaces query parameters `api`, `method`,
 * `version`
 * with path segments.
 */
class ApiTransformInterceptor : Interceptor {
  /**
   * Checked on every request; while it is false, every request passes through unchanged.
   */
  var isApiSupported = false

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val orig = chain.request()
    val result = if (isApiSupported) transformUrl(orig) else orig
    return chain.proceed(result)
  }

  private fun transformUrl(orig: Request): Request {
    // The method comparison ignores case, and non-GET requests keep their query form.
    if (!HTTP_GET.equals(orig.method, true)) return orig

    val old = orig.url
    val fullApiName = old.queryParameter(Constants.KEY_API) ?: return orig
    // Names starting with SYNO.FotoTeam. go to space t and names starting with SYNO.Foto. go to
    // space p; any other name leaves the request as it is.
    val apiSpace =
        when {
          fullApiName.startsWith(PREFIX_TEAM_LIB) -> SPACE_TEAM
          fullApiName.startsWith(PREFIX_PERSONAL_LIB) -> SPACE_PERSONAL
          else -> null
        }
            ?: return orig
    // Only names ending in a dot plus a supported ID qualify, and the dots in that ID become
    // slashes, so an ID A.B yields A/B.
    val transformApiName =
        supportApi.firstOrNull { fullApiName.endsWith(".$it") }?.replace(".", "/") ?: return orig

    val alias = old.parseAlias()
    val method = old.queryParameter(Constants.KEY_METHOD) ?: return orig
    val version = old.queryParameter(Constants.KEY_VERSION) ?: return orig
    // For example, alias /photo, version 2, space p, API A/B and method get give
    // /photo/synofoto/api/v2/p/A/B/get.
    val newApiPath =
        API_PATH_PATTERN
            .replace(PLACEHOLDER_ALIAS, alias)
            .replace(PLACEHOLDER_API, transformApiName)
            .replace(PLACEHOLDER_VERSION, version)
            .replace(PLACEHOLDER_METHOD, method)
            .replace(PLACEHOLDER_SPACE, apiSpace)
    // Query parameters other than the three consumed ones are kept, while the old path is replaced
    // entirely.
    val newUrl =
        old.newBuilder()
            .encodedPath(newApiPath)
            .removeAllQueryParameters(Constants.KEY_API)
            .removeAllQueryParameters(Constants.KEY_METHOD)
            .removeAllQueryParameters(Constants.KEY_VERSION)
            .build()

    return orig.newBuilder().url(newUrl).build()
  }

  private fun HttpUrl.parseAlias(): String =
      this.parseAliasFromSegment().joinToString("/").let {
        if (it.isNotEmpty()) "/$it" else ""
      }

  /**
   * For /photo/webapi/entry.cgi this gives [photo] and so the alias /photo; webapi at index 0, or
   * no webapi at all, gives no alias.
   */
  private fun HttpUrl.parseAliasFromSegment(): List<String> {
    val pathSegments = this.encodedPathSegments
    val index = pathSegments.indexOf(SEGMENT_WEBAPI)
    return if (index > 0) {
      pathSegments.subList(0, index).filter { it.isNotEmpty() }
    } else listOf()
  }

  companion object {
    private const val API_PATH_PATTERN = "{ALIAS}/synofoto/api/v{VERSION}/{SPACE}/{API}/{METHOD}"
    const val SEGMENT_WEBAPI = "webapi"
    private const val PLACEHOLDER_ALIAS = "{ALIAS}"
    private const val PLACEHOLDER_VERSION = "{VERSION}"
    private const val PLACEHOLDER_SPACE = "{SPACE}"
    private const val PLACEHOLDER_API = "{API}"
    private const val PLACEHOLDER_METHOD = "{METHOD}"
    private const val SPACE_TEAM = "t"
    private const val SPACE_PERSONAL = "p"
    private const val PREFIX_TEAM_LIB = "SYNO.FotoTeam."
    private const val PREFIX_PERSONAL_LIB = "SYNO.Foto."
    private const val HTTP_GET = "GET"
    private val supportApi = setOf(ApiDownload.API_ID, ApiThumbnail.API_ID)
  }
}

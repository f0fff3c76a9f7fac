/*
 * Builds cache paths for thumbnail contribution, one folder per unit under a "thumb_contributor"
 * directory in the app cache root, split by a personal or team prefix. Every getter goes through
 * getCacheFolder, which creates the folder as a side effect, and removeCache deletes that folder
 * with everything in it.
 */
package com.zalvono.projectkailash.thumbcontributor

import android.content.Context
import com.zalvono.projectkailash.util.CacheUtils
import java.io.File
import kotlin.io.deleteRecursively

object ThumbContributorCacheUtils {
	private const val KEY_CONTRIBUTOR_ROOT = "thumb_contributor"
	private const val KEY_PERSONAL = "P_"
	private const val KEY_TEAM = "T_"

	private fun getCacheRootDir(context: Context) = CacheUtils.getCacheFolderPath(context)

	fun getCacheFolder(
		context: Context,
		unitId: Long,
		inTeamLib: Boolean
	): String {
		val prefix = if (inTeamLib) KEY_TEAM else KEY_PERSONAL
		// No separator is added after the root. For example, a root of "/cache/" with team unit 42
		// gives "/cache/thumb_contributor/T_42/".
		val path = "${getCacheRootDir(context)}$KEY_CONTRIBUTOR_ROOT/${prefix}${unitId}/"
		CacheUtils.ensureFolderExists(path)
		return path
	}

	fun getOrigFile(
		context: Context,
		unitId: Long,
		inTeamLib: Boolean
	): File {
		val fileName = "orig.jpg"
		return File(getCacheFolder(context, unitId, inTeamLib), fileName)
	}

	fun getXlFile(
		context: Context,
		unitId: Long,
		inTeamLib: Boolean
	): File {
		val fileName = "xl.jpg"
		return File(getCacheFolder(context, unitId, inTeamLib), fileName)
	}

	fun getSmFile(
		context: Context,
		unitId: Long,
		inTeamLib: Boolean
	): File {
		val fileName = "sm.jpg"
		return File(getCacheFolder(context, unitId, inTeamLib), fileName)
	}

	fun removeCache(
		context: Context,
		unitId: Long,
		inTeamLib: Boolean
	) {
		// getCacheFolder recreates the folder just before it is deleted. A false result from a
		// partial delete is ignored.
		File(getCacheFolder(context, unitId, inTeamLib)).deleteRecursively()
	}
}

/*
 * Collects permission and expiration values, both optional, through chainable setters and turns
 * them into form fields for a share permission update.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.UpdateFolderPermissionItem
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem

data class UpdateSharePermissionParamBuilder(
  var permission: List<UpdatePermissionItem>? = null,
  var expiration: Long? = null,
) {
  fun permission(permission: List<UpdatePermissionItem>) =
    apply { this.permission = permission }

  fun expiration(expiration: Long) = apply { this.expiration = expiration }

  /**
   * Only set values are written, so an empty builder gives an empty map; flatten converts each
   * item with fromNestedItem before the JSON step, and an expiration of 3600 becomes the string
   * 3600.
   */
  fun build(flatten: Boolean = false): Map<String, String> = hashMapOf<String, String>().apply {
    permission?.let { items ->
      val gson = Gson()
      val list =
        if (flatten) items.map { item -> UpdateFolderPermissionItem.fromNestedItem(item) } else items
      put(KEY_PERMISSION, gson.toJson(list))
    }
    expiration?.let { put(KEY_EXPIRATION, it.toString()) }
  }

  companion object {
    private const val KEY_PERMISSION = "permission"

    private const val KEY_EXPIRATION = "expiration"
  }
}

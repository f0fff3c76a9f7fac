/*
 * Adapts Glide's RequestListener so implementers override only two one-argument hooks, which do
 * nothing by default.
 */
package com.zalvono.projectkailash.datasource.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface SimpleRequestListener<T : Any> : RequestListener<T> {
  override fun onResourceReady(
    resource: T,
    model: Any,
    target: Target<T>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    onResourceReady(resource)
    // Returning false lets Glide go on to deliver the resource to the target.
    return false
  }

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<T>,
    isFirstResource: Boolean,
  ): Boolean {
    onLoadFailed(e)
    // Returning true marks the failure as handled, so Glide does not pass it on to the target's
    // own failure callback.
    return true
  }

  fun onResourceReady(resource: T) {
  }

  fun onLoadFailed(e: GlideException?) {
  }
}

/*
 * Extension helpers that attach a SimpleRequestListener to a Glide RequestBuilder and forward one
 * outcome to a lambda. Each call adds a listener through addListener instead of replacing earlier
 * ones. Each returns the builder, so calls can be chained.
 */
@file:JvmName("SimpleRequestListenerKt")

package com.zalvono.projectkailash.datasource.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException

fun <T : Any> RequestBuilder<T>.addOnResourceReadyListener(callback: (resource: T) -> Unit): RequestBuilder<T> = addListener(
  object : SimpleRequestListener<T> {
    override fun onResourceReady(resource: T) {
      callback(resource)
    }
  },
)

fun <T : Any> RequestBuilder<T>.addOnLoadFailedListener(callback: (e: Throwable?) -> Unit): RequestBuilder<T> = addListener(
  object : SimpleRequestListener<T> {
    override fun onLoadFailed(e: GlideException?) {
      // Only the exception's cause is forwarded, so the callback gets null when Glide reports no
      // exception or the exception has no cause.
      callback(e?.cause)
    }
  },
)

/**
 * A listener that reports only failures; the load still reaches its target when it succeeds.
 */
fun <T : Any> SimpleRequestListener(callback: (e: GlideException?) -> Unit): SimpleRequestListener<T> =
  object : SimpleRequestListener<T> {
    override fun onLoadFailed(e: GlideException?) {
      callback(e)
    }
  }

/*
 * Callback receiving a clicked item; being a fun interface, it accepts lambdas.
 */
package com.zalvono.projectkailash.ui

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}

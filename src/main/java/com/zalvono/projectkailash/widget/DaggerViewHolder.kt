/*
 * Base RecyclerView view holder that asks the application's Android injector to inject it when it
 * is constructed from a binding or a view. The application context must be a KailashApp, or the
 * cast fails.
 */
package com.zalvono.projectkailash.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalvono.projectkailash.KailashApp

/**
 * DaggerViewHolder to make sure it is always able to inject dependencies
 */
abstract class DaggerViewHolder : RecyclerView.ViewHolder {

    constructor(binding: ViewBinding) : super(binding.root) {
        onViewHolderCreated(binding.root)
    }

    constructor(view: View) : super(view) {
        onViewHolderCreated(view)
    }

    private fun onViewHolderCreated(view: View) {
        (view.context.applicationContext as KailashApp).androidInjector().inject(this)
    }
}

/*
 * Lets the user pick a frame shape for a widget and hands the choice back to the launching screen
 * as an activity result. A caller builds the launch intent with getIntent, which stores the widget
 * type's name; onCreate reads it back, inflates one of two layouts, then wires that layout's
 * toolbar and shape buttons. initView must run before setViews, because setViews picks its
 * handlers from the concrete binding class that initView created. Every shape tap finishes with
 * RESULT_OK and a shape name under EXTRA_FRAME_STYLE, while toolbar navigation finishes with
 * RESULT_CANCELED and no data.
 */
package com.zalvono.projectkailash.appwidget.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.databinding.ActivityAlbumWidgetFrameStyleChooserBinding
import com.zalvono.projectkailash.databinding.ActivityThrowbacksFrameStyleChooserBinding
import com.zalvono.projectkailash.ui.BaseActivity

class FrameStyleChooserActivity : BaseActivity() {

    companion object {
        const val EXTRA_WIDGET_TYPE = "extra_widget_type"
        const val EXTRA_FRAME_STYLE = "extra_frame_style"

        fun getIntent(context: Context, widgetType: WidgetType): Intent =
            Intent(context, FrameStyleChooserActivity::class.java).apply {
                // The enum's name string is stored rather than the enum itself, so initView must
                // turn it back into a WidgetType with fromName.
                putExtra(EXTRA_WIDGET_TYPE, widgetType.name)
            }
    }

    /**
     * Typed as the base ViewBinding because the concrete layout depends on the widget type; it is
     * lateinit and has no value until initView runs.
     */
    private lateinit var binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setViews()
    }

    private fun initView() {
        // A missing extra, or a null result from fromName, falls back to THROWBACKS, so the screen
        // always gets a layout.
        val widgetType =
            intent.getStringExtra(EXTRA_WIDGET_TYPE)?.let { WidgetType.fromName(it) }
                ?: WidgetType.THROWBACKS

        // As a when expression with no else branch, this compiles only while these branches cover
        // every WidgetType entry, so adding an entry forces a layout choice here.
        binding = when (widgetType) {
            WidgetType.THROWBACKS -> ActivityThrowbacksFrameStyleChooserBinding.inflate(layoutInflater)
            WidgetType.ALBUM, WidgetType.PEOPLE_ALBUM ->
                ActivityAlbumWidgetFrameStyleChooserBinding.inflate(layoutInflater)
        }
        setContentView(binding.root)
    }

    private fun setViews() {
        // Binding to a local val lets each branch smart-cast it; a binding of any other class gets
        // no listeners.
        when (val viewBinding = binding) {
            is ActivityThrowbacksFrameStyleChooserBinding -> setThrowbacksViews(viewBinding)
            is ActivityAlbumWidgetFrameStyleChooserBinding -> setAlbumViews(viewBinding)
        }
    }

    /**
     * The throwbacks layout offers three shapes: ROUNDED_RECTANGLE, COOKIE and DIALOG.
     */
    private fun setThrowbacksViews(binding: ActivityThrowbacksFrameStyleChooserBinding) {
        binding.toolbar.title = getString(R.string.widget_frame_select_shape)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            // Finishing with RESULT_CANCELED and no intent tells the caller that no shape was
            // chosen.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.shapeRectangle.setOnClickListener {
            val intent = Intent()
            // The result is a plain shape name, so whatever reads EXTRA_FRAME_STYLE must match
            // this exact spelling.
            intent.putExtra(EXTRA_FRAME_STYLE, "ROUNDED_RECTANGLE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeCookies.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "COOKIE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeDialog.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "DIALOG")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Album and people-album widgets share this layout and its six shapes; COOKIE and
     * ROUNDED_RECTANGLE use the same strings as the throwbacks layout.
     */
    private fun setAlbumViews(binding: ActivityAlbumWidgetFrameStyleChooserBinding) {
        binding.toolbar.title = getString(R.string.widget_frame_select_shape)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.shapeCapsule.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "CAPSULE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeCookies.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "COOKIE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeFlower.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "FLOWER")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeRectangle.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "ROUNDED_RECTANGLE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeCircle.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "CIRCLE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.shapeSuperellipse.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_FRAME_STYLE, "SUPERELLIPSE")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}

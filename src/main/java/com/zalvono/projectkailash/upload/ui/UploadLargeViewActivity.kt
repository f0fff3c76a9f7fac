/*
 * Full-screen pager that shows the view model's media items one page at a time and lets the user
 * confirm the selection. The start page comes from the KEY_POSITION extra only while the view
 * model has no position yet, so a recreated activity keeps its page. Every page change resets zoom
 * on the loaded pages and is posted to the view model. A toolbar counter follows the selected-item
 * count stream, and the toolbar action returns RESULT_OK with KEY_SUBMIT_IMAGES when at least one
 * item is selected.
 */
package com.zalvono.projectkailash.upload.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.widget.HackyViewPager
import com.zalvono.projectkailash.widget.lightbox.LightboxPhotoView
import io.reactivex.disposables.Disposable

class UploadLargeViewActivity : BaseActivity() {

    companion object {
        private val LOG_TAG = UploadLargeViewActivity::class.java.simpleName

        // intent extra keys
        const val KEY_POSITION = "position"
        /**
         * Result extra read by the caller; it is only ever set to true.
         */
        const val KEY_SUBMIT_IMAGES = "submit_images"

        // magic numbers
        private const val OFFSCREEN_PAGE_LIMIT = 2

        /**
         * The position is the index into the view model's mediaStoreItems that the pager opens on.
         */
        fun getIntent(context: Context, position: Int): Intent {
            val intent = Intent(context, UploadLargeViewActivity::class.java)
            intent.putExtra(KEY_POSITION, position)
            return intent
        }
    }

    /**
     * Held so the item-count subscription can be disposed in onDestroy.
     */
    private var itemCountDisposable: Disposable? = null

    private lateinit var mViewModel: UploadLargeViewViewModel
    private lateinit var mAdapter: UploadLargeViewAdapter

    private lateinit var viewPager: HackyViewPager
    private lateinit var tvItemCount: TextView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the layout must be set before setupViews looks up views, and the view
        // model must exist before setupViews subscribes to it.
        initView()
        initViewModel()
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.activity_upload_large, menu)
        menu?.findItem(R.id.upload_settings)?.let { item ->
            item.actionView.setOnClickListener {
                // With nothing selected, the tap is ignored and the activity stays open.
                if (mViewModel.selectedItems.size > 0) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(KEY_SUBMIT_IMAGES, true)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        itemCountDisposable?.dispose()
        super.onDestroy()
    }

    private fun initView() {
        setContentView(R.layout.activity_upload_large_view)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory).get(UploadLargeViewViewModel::class.java)

    }

    private fun setupViews() {
        toolbar = findViewById(R.id.upload_toolbar)
        viewPager = findViewById(R.id.gallery)
        tvItemCount = findViewById(R.id.tv_item_count)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationIcon(R.drawable.bt_close_dark)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        itemCountDisposable = mViewModel
                .getSelectedItemCountObservable()
                .subscribe {
                    // Counts above 1 use the plural string; 0 and 1 use the singular one.
                    tvItemCount.text = String.format(
                            getString(
                                    if (it > 1) R.string.str_selected_items_plurals
                                    else R.string.str_selected_items
                            ), it)
                }

        setupViewPager()
    }

    private fun setupViewPager() {
        // -1 marks a view model not yet positioned; after a configuration change the surviving
        // view model keeps the page the user moved to, not the intent's start value.
        if (mViewModel.currentPosition == -1) mViewModel.currentPosition = intent.getIntExtra(KEY_POSITION, 0)

        mAdapter = UploadLargeViewAdapter(this, mViewModel)
        viewPager.adapter = mAdapter

        // Guards the jump: with 5 items, position 4 is shown, but position 5 leaves the pager on
        // page 0 and the offscreen limit unset.
        if (mViewModel.mediaStoreItems.size > mViewModel.currentPosition) {
            viewPager.currentItem = mViewModel.currentPosition
            // Keeps two pages on each side alive, so resetScales may visit up to five children.
            viewPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Runs before posting, so pages swiped away come back at minimum zoom.
                resetScales()
                mViewModel.postCurrentPosition(position)
            }
        })
    }

    private fun resetScales() {
        var lightboxPhotoView : LightboxPhotoView
        for (counter in 0 until viewPager.childCount){
            viewPager.getChildAt(counter)?.let {
                // Each page layout must contain a LightboxPhotoView with id large_photo, or this
                // non-null assignment fails.
                lightboxPhotoView = it.findViewById(R.id.large_photo)
                lightboxPhotoView.attacher.setScale(lightboxPhotoView.minimumScale)
            }
        }

    }
}

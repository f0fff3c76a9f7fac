/*
 * Shows a selectable list of upload destinations for the share extension and exposes the chosen
 * one through selectedItem. Saved shortcuts from preferences fill the list at once; then a
 * repository stream keeps only the saved shortcuts that still exist, writes that pruned list back
 * to preferences and refreshes the adapter. When rootFolder is non-null, a space row and a
 * description row lead the list. The "select another" button opens a folder chooser, and its
 * result is passed to the shared view model. The adapter owns the selection, and every change to
 * it redraws the old and new rows.
 */
package com.zalvono.projectkailash.ui.shareext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentShareExtDefaultFolderBinding
import com.zalvono.projectkailash.databinding.ItemShareExtDefaultFolderBinding
import com.zalvono.projectkailash.databinding.ItemShareExtFolderRescBinding
import com.zalvono.projectkailash.datasource.item.DescriptionDummyShortcut
import com.zalvono.projectkailash.datasource.item.FolderShortcut
import com.zalvono.projectkailash.datasource.item.IShortcut
import com.zalvono.projectkailash.datasource.item.SpaceShortcut
import com.zalvono.projectkailash.ui.BaseFragment
import com.zalvono.projectkailash.ui.album.AddToAlbumViewModel
import com.zalvono.projectkailash.ui.folder.FolderChooserActivity
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.toVisibility
import io.reactivex.disposables.Disposable

class DestinationShortcutFragment : BaseFragment() {

    private lateinit var mBinding: FragmentShareExtDefaultFolderBinding
    /**
     * Created with the fragment rather than the view, so under retainInstance the adapter and its
     * selection outlive view recreation.
     */
    private val mAdapter = ShortcutAdapter()
    private lateinit var mViewModel: AddToAlbumViewModel
    private var disposable: Disposable? = null

    /**
     * Lets callers outside the fragment read the adapter's current choice; it is null only when
     * the list is empty.
     */
    val selectedItem: IShortcut?
        get() = mAdapter.selectedItem

    /**
     * Home service takes priority over team management permission; when neither holds, the result
     * is null and updateShortcuts adds neither the space row nor the description row.
     */
    private val rootFolder: SpaceShortcut?
        get() = when {
            mViewModel.enableHomeService -> SpaceShortcut(false)
            mViewModel.teamSpacePermission.isManagement -> SpaceShortcut(true)
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so mAdapter and its selection survive
        // a rotation.
        retainInstance = true
        // Scoped to the activity, so the same view model instance is shared with anything else
        // that requests it from that activity.
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AddToAlbumViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentShareExtDefaultFolderBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        mBinding.refreshLayout.isEnabled = false
        with(mBinding.recyclerView) {
            setHasFixedSize(false)
            // With no animator, the notifyItemChanged calls made when the selection moves redraw
            // rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }

        mBinding.btnSelectAnotherDir.setOnClickListener {
            val chooseIntent = FolderChooserActivity.getShareExtensionIntent(it.context)
            startActivityForResult(chooseIntent, REQUEST_CHOOSE_UPLOAD_DESTINATION)
        }

        // get upload shortcuts (from preferences)
        mAdapter.updateShortcuts(mViewModel.preferenceManager.shareExtUploadShortcut)

        // collect display destinations
        disposable = mViewModel.folderRepo.observeShareExtensionFolderShortcuts()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(
                { folders ->
                    val selection = mViewModel.preferenceManager.shareExtUploadShortcut
                        .filter { folders.contains(it) }
                        .toMutableList()
                    // Example: saved [A, B, C], stream emits folders [A, C], last used B;
                    // selection becomes [A, C] and the last-used value is cleared, so
                    // updateShortcuts cannot restore a removed destination.
                    if (!selection.contains(mViewModel.preferenceManager.shareExtLastUploadShortcut)) {
                        mViewModel.preferenceManager.shareExtLastUploadShortcut = null
                    }
                    // Writing the filtered list back removes stale shortcuts from preferences
                    // permanently, not only from the display.
                    mViewModel.preferenceManager.shareExtUploadShortcut = selection
                    mAdapter.updateShortcuts(selection)
                },
                { }
            )
    }

    override fun onDestroyView() {
        // The subscription updates the adapter tied to this view; disposing here avoids a
        // duplicate stream when a retained fragment recreates its view.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHOOSE_UPLOAD_DESTINATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Returns early when no destination can be read from the chooser result.
                    val dest = FolderChooserActivity.getIsChosenShareExtensionDestFromIntent(data) ?: return
                    mViewModel.onFolderClicked(dest)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //<editor-fold desc="RecyclerViews">

    inner class ShortcutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var selectedItem: IShortcut? = null
            /**
             * The old position is looked up before the field changes so both the previous and new
             * rows rebind. findItemPosition returns 0 for null or absent items, so those cases
             * notify row 0.
             */
            private set(value) {
                val beforePosition = findItemPosition(field)
                field = value
                notifyItemChanged(beforePosition)
                notifyItemChanged(findItemPosition(field))
            }
        private val list = ArrayList<IShortcut>()

        override fun getItemViewType(position: Int): Int {
            // Any item that is neither a space nor a folder, such as DescriptionDummyShortcut, is
            // shown as a description row.
            return when (list[position]) {
                is SpaceShortcut -> TYPE_SPACE
                is FolderShortcut -> TYPE_FOLDER
                else -> TYPE_DESC
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_DESC -> DescViewHolder(ItemShareExtFolderRescBinding.inflate(layoutInflater, parent, false))
                else -> {
                    ItemShareExtDefaultFolderBinding.inflate(layoutInflater, parent, false).run {
                        when (viewType) {
                            TYPE_SPACE -> SpaceViewHolder(this)
                            else -> FolderViewHolder(this)
                        }
                    }
                }
            }
        }

        /**
         * The casts depend on getItemViewType pairing each holder type with its shortcut class;
         * description rows have nothing to bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is FolderViewHolder -> holder.bind(list[position] as FolderShortcut)
                is SpaceViewHolder -> holder.bind(list[position] as SpaceShortcut)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class DescViewHolder(binding: ItemShareExtFolderRescBinding) : RecyclerView.ViewHolder(binding.root)
        inner class FolderViewHolder(binding: ItemShareExtDefaultFolderBinding) : IViewHolder<FolderShortcut>(binding) {
            /**
             * Title is the last segment after splitting on "/", e.g. "/Photos/Trip" gives "Trip";
             * a path ending in "/" gives an empty title.
             */
            override fun provideTitle(item: FolderShortcut) = item.folderPath.split("/").let { it[it.size - 1] }
            /**
             * With pathFormat, prefix P and folder "/Photos" give "/P/Photos".
             */
            override fun providePath(item: FolderShortcut) = pathFormat.format(getPathPrefix(item.inTeamLib), item.folderPath)
        }

        inner class SpaceViewHolder(binding: ItemShareExtDefaultFolderBinding) : IViewHolder<SpaceShortcut>(binding) {
            override fun provideTitle(item: SpaceShortcut) = getString(R.string.str_default_folder)
            override fun providePath(item: SpaceShortcut) = pathFormat.format(getPathPrefix(item.inTeamLib), "/PhotoLibrary/")
        }

        /**
         * Subclasses supply only the title and path text; bind handles the check mark and click
         * wiring for both row kinds.
         */
        abstract inner class IViewHolder<T: IShortcut>(binding: ItemShareExtDefaultFolderBinding) : RecyclerView.ViewHolder(binding.root) {
            protected val pathFormat = "/%s%s"
            private val title = binding.title
            private val path = binding.path
            private val check = binding.check

            fun bind(item: T) {
                title.text = provideTitle(item)
                path.text = providePath(item)
                // The check mark is shown only on the row whose item equals selectedItem, so each
                // selection change needs that row and the previous one rebound.
                check.visibility = (item == selectedItem).toVisibility(false)

                itemView.setOnClickListener {
                    // Goes through the adapter's private setter, which notifies the old and new
                    // positions.
                    selectedItem = item
                }
            }

            fun getPathPrefix(isTeam: Boolean): String {
                // The library name comes from a string resource chosen by the team flag.
                val libString = if (isTeam) R.string.team_space else R.string.personal_space
                return getString(libString)
            }

            abstract fun provideTitle(item: T): String
            abstract fun providePath(item: T): String
        }

        /**
         * Rebuilds the list with the optional space and description rows first, then the given
         * shortcuts. The current selection is kept if still present; otherwise it falls back to
         * the last-used preference, and if that is null, to the first row. On an empty list this
         * leaves no selection.
         */
        fun updateShortcuts(shortcuts: List<FolderShortcut>) {
            list.clear()
            rootFolder?.let {
                list += it
                list += DescriptionDummyShortcut()
            }
            list += shortcuts
            if (!list.contains(selectedItem)) {
                selectedItem = mViewModel.preferenceManager.shareExtLastUploadShortcut
            }
            if (selectedItem == null) {
                selectedItem = list.getOrNull(0)
            }
            // Full refresh after the setter's per-row notifications, because the list contents may
            // have changed entirely.
            notifyDataSetChanged()
        }

        /**
         * Linear equality scan; a null or missing item maps to position 0 rather than -1.
         */
        private fun findItemPosition(item: IShortcut?): Int {
            if (item == null) return 0
            list.forEachIndexed { index, shortcut ->
                if (item == shortcut) return index
            }
            return 0
        }
    }

    //</editor-fold>

    companion object {
        /**
         * Identifies the folder chooser's result in onActivityResult.
         */
        private const val REQUEST_CHOOSE_UPLOAD_DESTINATION = 88

        /**
         * Values returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val TYPE_DESC = 0
        private const val TYPE_FOLDER = 1
        private const val TYPE_SPACE = 2
    }
}

/*
 * Shows one scrolling list that combines saved login records with hosts found on the local
 * network, so the user can pick an address to log in with. The list is a ConcatAdapter holding
 * header, history, found-host and searching sections, and sections are added or removed as data
 * changes. History sections are added only when HistoryManager holds records, and the searching
 * row stays until the activity-scoped FindHostViewModel reports a non-empty host list. Tapping a
 * row either stores a record as the latest login info, refreshes the fragment tagged LoginFragment
 * and pops the back stack, or opens a confirm dialog whose answer returns through a shared
 * fragment result listener.
 */
package com.zalvono.projectkailash.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentLoginHistoryBinding
import com.zalvono.projectkailash.databinding.ItemLoginHistoryBinding
import com.zalvono.projectkailash.databinding.ItemNasInLanBinding
import com.zalvono.projectkailash.datasource.DSInfo
import com.zalvono.projectkailash.datasource.HistoryManager
import com.zalvono.projectkailash.datasource.HistoryRecord
import com.zalvono.projectkailash.ui.actionmenu.adapter.MenuHeaderAdapter
import com.zalvono.projectkailash.util.popBackStackIfSaveStateChecked
import com.zalvono.projectkailash.widget.dialog.PositiveNegativeDialogFragment
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class LoginHistoryFragment : DaggerFragment() {

    @Inject
    lateinit var historyManager: HistoryManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentLoginHistoryBinding
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    private lateinit var viewModel: FindHostViewModel

    private val mHistoryTitleAdapter: MenuHeaderAdapter by lazy {
        MenuHeaderAdapter(R.string.login_address_ever_login)
    }

    private val mHistoryAdapter: HistoryAdapter by lazy {
        HistoryAdapter(historyManager)
    }

    private val mDsInLanTitleAdapter: MenuHeaderAdapter by lazy {
        MenuHeaderAdapter(R.string.login_ds_in_lan, 12f)
    }

    private val mFindHostAdapter: FindHostAdapter by lazy {
        FindHostAdapter()
    }

    private val mSearchingAdapter: SearchingAdapter by lazy {
        SearchingAdapter()
    }

    /**
     * Starts with only the LAN header and found-host sections; history sections are inserted at
     * the front later, and the searching row is appended at the end.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(mDsInLanTitleAdapter, mFindHostAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FindHostViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentLoginHistoryBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // History is checked only once here. Inserting at indexes 0 and 1 puts the history header
        // and its rows above the LAN section.
        if (historyManager.getAllHistories().isNotEmpty()) {
            concatAdapter.addAdapter(0, mHistoryTitleAdapter)
            concatAdapter.addAdapter(1, mHistoryAdapter)
        }
        binding.listHistory.adapter = concatAdapter
        findDsInLan()
        binding.root.requestFocus()
        // Each emission toggles the trailing searching row and then hands the list to the
        // found-host adapter. For example, an empty first emission keeps a single loading row, and
        // a later emission with two hosts removes it and shows two host rows.
        viewModel.observe(viewLifecycleOwner, { dsList ->
            if (dsList.isEmpty()) {
                // Guards against a second loading row, since findDsInLan may already have added it
                // before the first emission.
                if (!concatAdapter.adapters.contains(mSearchingAdapter)) {
                    concatAdapter.addAdapter(mSearchingAdapter)
                }
            }
            if (dsList.isNotEmpty()) {
                if (concatAdapter.adapters.contains(mSearchingAdapter)) {
                    concatAdapter.removeAdapter(mSearchingAdapter)
                }
            }
            mFindHostAdapter.submitList(dsList)
        })
    }

    private fun findDsInLan() {
        // Adds the loading row before discovery starts, so it shows at once instead of waiting for
        // the first result.
        if (!concatAdapter.adapters.contains(mSearchingAdapter))
            concatAdapter.addAdapter(mSearchingAdapter)
        viewModel.doFindHost()
    }

    /**
     * One listener serves both dialogs and branches on requestKey. A result that is not a button
     * click, or that lacks a HistoryRecord under KEY_HISTORY in the key_extra bundle, is ignored.
     */
    private val applyHistoryFragmentResultListener: FragmentResultListener = FragmentResultListener { requestKey, result ->
        if (PositiveNegativeDialogFragment.isResultClicked(result)) {
            val isPositive = PositiveNegativeDialogFragment.isPositive(result)
            val isNegative = PositiveNegativeDialogFragment.isNegative(result)
            result.getBundle("key_extra")?.let { resultExtra ->
                (resultExtra.getSerializable(KEY_HISTORY) as? HistoryRecord)?.let { historyRecord ->
                    when (requestKey) {
                        REQUEST_KEY_APPLY_HISTORY -> {
                            if (isPositive) {
                                // In the apply dialog the positive button carries the login text.
                                // The record is stored first so that LoginFragment reads the new
                                // value when it refreshes, and then this screen is popped.
                                historyManager.setLatestLoginInfo(historyRecord)
                                (parentFragmentManager.findFragmentByTag("LoginFragment") as? LoginFragment)
                                    ?.updateLatestLoginInfo()
                                parentFragmentManager.popBackStackIfSaveStateChecked()
                            } else if (isNegative) {
                                // Registers this same listener under the delete key before showing
                                // the second dialog, so the delete answer comes back here. Tying
                                // it to viewLifecycleOwner drops it once the view is destroyed.
                                parentFragmentManager.setFragmentResultListener(
                                    REQUEST_KEY_DELETE_HISTORY,
                                    viewLifecycleOwner,
                                    applyHistoryFragmentResultListener
                                )
                                // Cancel is passed as the positive text and delete as the negative
                                // text. The record is placed in the extras again so the delete
                                // branch can read it back.
                                PositiveNegativeDialogFragment().apply {
                                    arguments = PositiveNegativeDialogFragment.getStartBundle(
                                        REQUEST_KEY_DELETE_HISTORY,
                                        R.string.confirm_delete_history,
                                        0,
                                        com.zalvono.string.R.string.str_cancel,
                                        com.zalvono.string.R.string.delete,
                                        Bundle().apply { putSerializable(KEY_HISTORY, historyRecord) }
                                    )
                                }.show(parentFragmentManager, "dialogDeleteHistory")
                            }
                        }
                        REQUEST_KEY_DELETE_HISTORY -> {
                            // In the delete dialog the negative button is the delete action
                            if (!isPositive && isNegative) {
                                historyManager.removeLoginInfo(historyRecord)
                                // The deleted record is compared with the stored latest login
                                // info. If they are equal, that info is cleared so it no longer
                                // refers to a removed entry.
                                if (historyManager.getLatestLoginInfo() == historyRecord) {
                                    historyManager.setLatestLoginInfo(null)
                                }
                                // When the last record is removed, both history sections are taken
                                // out, so no empty header is left above the LAN section.
                                if (historyManager.getAllHistories().isEmpty()) {
                                    concatAdapter.removeAdapter(mHistoryTitleAdapter)
                                    concatAdapter.removeAdapter(mHistoryAdapter)
                                }
                                // The history adapter reads HistoryManager directly and has no
                                // diffing, so a full refresh is the only way its rows pick up the
                                // removal.
                                mHistoryAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Has no list of its own. The item count and each bound row are read from HistoryManager every
     * time, so they follow its current contents.
     */
    private inner class HistoryAdapter(val historyManager: HistoryManager) :
        RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            return ItemLoginHistoryBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .run {
                    HistoryViewHolder(this)
                }
        }

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            // The position comes from the same getAllHistories list that getItemCount measures, so
            // it stays in range while that list is unchanged.
            val historyRecord = historyManager.getAllHistories()[position] as HistoryRecord

            holder.dsLocation.text = historyRecord.mAddress
            // The mask is always six stars, whatever the password length. For example, account
            // admin with any non-blank password shows as admin / ******, and a null or blank
            // password shows just admin.
            val accountPassword = historyRecord.mAccount +
                if (historyRecord.mPassword.isNullOrBlank()) "" else " / ${"*".repeat(6)}"
            holder.accountPassword.text = accountPassword

            holder.itemView.setOnClickListener {
                // The listener is registered again on every tap, which replaces any earlier
                // registration for the apply key.
                parentFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_APPLY_HISTORY,
                    viewLifecycleOwner,
                    applyHistoryFragmentResultListener
                )
                // The message is the address and the masked account line. Positive is labelled
                // login and negative delete, which matches the branches in the shared listener.
                PositiveNegativeDialogFragment().apply {
                    arguments = PositiveNegativeDialogFragment.getStartBundle(
                        REQUEST_KEY_APPLY_HISTORY,
                        "${historyRecord.mAddress}\n$accountPassword",
                        null,
                        this@LoginHistoryFragment.getString(com.zalvono.string.R.string.str_login),
                        this@LoginHistoryFragment.getString(com.zalvono.string.R.string.delete),
                        Bundle().apply { putSerializable(KEY_HISTORY, historyRecord) }
                    )
                }.show(parentFragmentManager, "dialogApplyHistory")
            }
        }

        override fun getItemCount(): Int = historyManager.getAllHistories().size

        inner class HistoryViewHolder(binding: ItemLoginHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
            val dsLocation: TextView = binding.dsLocation
            val accountPassword: TextView = binding.accountPassword
        }
    }

    /**
     * Holds the discovered hosts. submitList diffs each new list against the previous one using
     * ItemDiffCallback.
     */
    private inner class FindHostAdapter : ListAdapter<DSInfo, FindHostAdapter.NasInLanViewHolder>(ItemDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NasInLanViewHolder {
            return ItemNasInLanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run {
                    NasInLanViewHolder(this)
                }
        }

        override fun onBindViewHolder(holder: NasInLanViewHolder, position: Int) {
            val dsInfo = getItem(position)
            holder.dsName.text = dsInfo.name
            holder.dsLocation.text = dsInfo.ip
            holder.itemView.setOnClickListener {
                // A found host becomes a record built from its IP alone, with no account or
                // password. It then takes the same refresh-and-pop path as the login branch for a
                // history record.
                historyManager.setLatestLoginInfo(HistoryRecord(dsInfo.ip))
                (parentFragmentManager.findFragmentByTag("LoginFragment") as? LoginFragment)
                    ?.updateLatestLoginInfo()
                parentFragmentManager.popBackStackIfSaveStateChecked()
            }
        }

        inner class NasInLanViewHolder(binding: ItemNasInLanBinding) : RecyclerView.ViewHolder(binding.root) {
            val dsName: TextView = binding.dsName
            val dsLocation: TextView = binding.dsLocation
        }
    }

    private inner class ItemDiffCallback : DiffUtil.ItemCallback<DSInfo>() {
        /**
         * Both checks use equals, so a host whose fields change is handled as a removal and an
         * insertion rather than an update in place.
         */
        override fun areItemsTheSame(oldItem: DSInfo, newItem: DSInfo): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: DSInfo, newItem: DSInfo): Boolean = oldItem == newItem
    }

    /**
     * Shows a single fixed loading row while discovery has produced no hosts, and it binds no
     * data.
     */
    private inner class SearchingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_nas_in_lan_loading,
                    parent,
                    false
                )
                .run {
                    LoadingHolder(this)
                }
        }

        /**
         * Always exactly one row, because the section as a whole is added or removed instead of
         * changing its count.
         */
        override fun getItemCount(): Int = 1

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        inner class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object {
        /**
         * The two request keys tell the shared listener which dialog answered, and KEY_HISTORY
         * names the record inside each dialog's extras.
         */
        private const val REQUEST_KEY_APPLY_HISTORY = "request_key_apply_history"
        private const val REQUEST_KEY_DELETE_HISTORY = "request_key_delete_history"
        private const val KEY_HISTORY = "key_history"
    }
}

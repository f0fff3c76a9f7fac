/*
 * Supplies a filterable drop-down of share candidates, laid out as an optional user section and an
 * optional group section with a divider between them. Typing runs the Filter. performFiltering
 * builds a fresh list on the Filter's worker thread from the candidate manager's full list,
 * skipping candidates already chosen. publishResults then swaps that list into mCandidateList and
 * notifies the view. getView picks one of three layouts per row from the item's type. The list
 * starts empty, so nothing shows until a filter pass publishes results.
 */
package com.zalvono.projectkailash.widget.candidate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.widget.candidate.CandidateItem.Type
import org.apache.commons.lang3.StringUtils
import java.util.Locale

class CandidateDropDownAdapter(private val context: Context, private val candidateManager: CandidateManager) : BaseAdapter(), Filterable {
    /**
     * Only publishResults replaces this list; getItem, getCount and every view builder read it.
     */
    private var mCandidateList: List<CandidateItem> = listOf()

    override fun getItemViewType(position: Int): Int {
        // Any type other than ITEM or DIVIDER maps to the section view type, so user and group
        // headers share one recycled layout.
        return when (getItem(position).type) {
            Type.ITEM -> VIEW_TYPE_ITEM
            Type.DIVIDER -> VIEW_TYPE_DIVIDER
            else -> VIEW_TYPE_SECTION
        }
    }

    /**
     * Must equal the number of distinct VIEW_TYPE constants, which run 0 to 2 so ListView can keep
     * a recycle pool per type.
     */
    override fun getViewTypeCount(): Int {
        return 3
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val type = getItemViewType(position)
        return when (type) {
            VIEW_TYPE_SECTION -> getViewForSection(position, convertView, parent)
            VIEW_TYPE_DIVIDER -> getViewForDivider(convertView, parent)
            VIEW_TYPE_ITEM -> getViewForItem(position, convertView, parent)
            else -> getViewForItem(position, convertView, parent)
        }
    }

    private fun getViewForItem(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // A recycled convertView is reused as is and only its text is reset; getItemViewType keeps
        // section and divider views from being handed here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_candidate_dropdown_item,
                    parent, false)
        }
        view?.let {
            val item = getItem(position)
            it.findViewById<TextView>(R.id.tv_name)?.text = item.getDisplayedName()
        }
        return view ?: View(context)
    }

    private fun getViewForSection(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_candidate_dropdown_section,
                    parent, false)
        }
        view?.let {
            val item = getItem(position)
            // USER_SECTION gets the users title; any other section row gets the groups title.
            it.findViewById<TextView>(R.id.tv_section)
                    ?.text = context.getString(if (item.type === Type.USER_SECTION) R.string.str_users else R.string.str_groups)
        }
        return view ?: View(context)
    }

    private fun getViewForDivider(convertView: View?, parent: ViewGroup?): View {
        // A divider carries no data, so a recycled view is returned unchanged.
        val view = convertView ?: LayoutInflater.from(context).inflate(
                R.layout.item_candidate_dropdown_divider, parent, false)
        return view ?: View(context)
    }

    override fun getItem(position: Int): CandidateItem {
        return mCandidateList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they change whenever a new filter result is published.
        return position.toLong()
    }

    override fun getCount(): Int {
        return mCandidateList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply {
                    val candidateList = listByConstraint(constraint)
                    count = candidateList.size
                    values = candidateList
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result keeps the previous list on screen instead of clearing it.
                if (null == results || results.values == null) {
                    return
                }
                mCandidateList = results.values as List<CandidateItem>
                notifyDataSetChanged()
            }

            override fun convertResultToString(resultValue: Any?): CharSequence {
                // Only real candidates put text into the field when picked; headers and dividers
                // convert to an empty string.
                return (resultValue as CandidateItem)
                        .let { if (it.type === Type.ITEM) it.getDisplayedName() else "" }
            }
        }
    }

    // Returns matching candidates not yet chosen, grouped into user and group sections
    private fun listByConstraint(constraint: CharSequence?): Collection<CandidateItem> {
        // A null constraint becomes an empty prefix, and an empty prefix fails the filter below,
        // so clearing the text publishes an empty list rather than every candidate.
        val prefix = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
        return candidateManager.fullCandidateList
                .filter { candidate ->
                    !TextUtils.isEmpty(prefix) &&
                            !candidateManager.candidateList.contains(candidate) &&
                            StringUtils.containsIgnoreCase(candidate.displayedName, prefix)
                }
                .map { CandidateItem.getItem(it) }
                .let { candidateList ->
                    val userList = candidateList
                            .filter { it.candidate is ShareRoleItem && (it.candidate as ShareRoleItem).type.isUser() }
                    // A candidate that is not a ShareRoleItem, or is neither user nor group, lands
                    // in neither list and is not shown.
                    val groupList = candidateList
                            .filter { it.candidate is ShareRoleItem && (it.candidate as ShareRoleItem).type.isGroup() }
                    // For example, two matching users and one group give [user header, u1, u2,
                    // divider, group header, g1]; groups alone give [group header, g1].
                    mutableListOf<CandidateItem>().apply {
                        when (true) {
                            userList.isNotEmpty() -> {
                                add(CandidateItem.getUserSection())
                                addAll(userList)
                            }
                            else -> {}
                        }
                        when (true) {
                            groupList.isNotEmpty() -> {
                                // The divider is added only when both sections are present.
                                if (userList.isNotEmpty())
                                    add(CandidateItem.getDivider())
                                add(CandidateItem.getGroupSection())
                                addAll(groupList)
                            }
                            else -> {}
                        }
                    }
                }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_DIVIDER = 2
    }
}

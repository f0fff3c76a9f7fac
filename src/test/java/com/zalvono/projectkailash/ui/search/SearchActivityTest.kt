/*
 * Runs the search screen end to end on a timeline that the TimelineStart rule has already
 * prepared. A folder whose name shares the typed prefix is created first. The test clicks the
 * personal tag, album and folder suggestions one at a time, checks which screen each opens, and
 * checks that the suggestion's id travels in that screen's intent. Submitting the whole keyword
 * then checks the matching photos. The view model comes from the activity's own factory, so the
 * test reads the same instance the screen fills.
 */
package com.zalvono.projectkailash.ui.search

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable.SuggestionType
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.TimelineStart
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.folder.FolderContentActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.widget.CustomSearchView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val start = TimelineStart()

    @Test
    fun suggestsAndOpensTheTagAlbumAndFolderOfAKeywordAndFindsItsPhotos() {
        val main = start.main
        val cm = main.connectionManager
        // createFolder suspends, so runBlocking holds the test until the folder exists on the
        // server; otherwise the folder suggestion could be absent and the count of four never
        // reached.
        runBlocking { cm.createFolder(cm.getRootFolder(false).folderId, "Holiday trips", false) }

        shadowOf(main).clickMenuItem(R.id.action_search)
        // The search activity is built from the intent the menu click tried to start, so it gets
        // exactly the extras the main activity supplied.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val model = ViewModelProvider(search, search.viewModelFactory)[SearchViewModel::class.java]
        val box = search.findViewById<CustomSearchView>(R.id.search_text)
        box.setQuery("holi", false)
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the lookup waits 500 ms for more typing
        // Search.Search suggest in both spaces: the tag in each, the personal album and folder
        AppTestSupport.waitUntil("the suggestions") { model.searchSuggestion.size == 4 }

        val list = search.findViewById<RecyclerView>(R.id.recycler_view_suggestions)
        // Each pair maps a suggestion type to the activity class its row must open.
        for ((type, screen) in listOf(SuggestionType.GENERAL_TAG to SmartAlbumContentActivity::class.java,
            SuggestionType.ALBUM to AlbumContentActivity::class.java, SuggestionType.FOLDER to FolderContentActivity::class.java)) {
            // Only the personal-space suggestion of each type is used; indexOfFirst gives -1 when
            // none matches, and the next line then throws.
            val position = model.searchSuggestion.indexOfFirst { it.type == type && !it.inTeamLib }
            val id = model.searchSuggestion[position].id
            // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and the
            // !! fails the test there instead of skipping the row.
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val opened: Intent = shadowOf(search).nextStartedActivity
            assertEquals(screen.name, opened.component?.className)
            // The id is matched against every extra's value rather than one key, so the check
            // holds whatever key the opened screen reads.
            assertTrue(opened.extras!!.keySet().any { opened.extras!!.get(it) == id })
        }

        // submitting the keyword lists the photos tagged with it (Search.Search list_item)
        box.setQuery("holiday", true)
        // The file names are compared as sets, so result order and repeated entries don't affect
        // the outcome.
        AppTestSupport.waitUntil("the results") {
            model.timelineHelper.timelineImages.map { it.fileName }.toSet() == setOf("sunrise.jpg", "harbour.jpg")
        }
    }
}

/*
 * Loads the member list of one album from AlbumContentRepository on the io scheduler and publishes
 * it through LiveData for MemberListActivity. The first album row becomes a list with the owner
 * entry first, followed by its share roles. The busy flag is raised only on the first load and is
 * cleared on both result and error. The class also acts as the adapter's InviteeListProvider, with
 * editing and folder sharing switched off.
 */
package com.zalvono.projectkailash.ui.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.IInviteeItem
import com.zalvono.projectkailash.datasource.item.InviteOwnerItem
import com.zalvono.projectkailash.ui.publicshare.InviteeListAdapter
import com.zalvono.projectkailash.util.SchedulerProvider
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MemberListViewModel @Inject constructor(
  private val albumContentRepo: AlbumContentRepository
) : ViewModel(), InviteeListAdapter.InviteeListProvider {

  /**
   * Keeps the loading panel to the first load only, so later resume refreshes keep the list on
   * screen.
   */
  private var isInit = false
  private val isBusyLiveData = MutableLiveData<Boolean>()
  private var memberListDisposable: Disposable? = null
  private val memberListLiveData = MutableLiveData<List<IInviteeItem>>()

  var albumId: Long = 0
  var passphrase: String = ""

  fun isBusyLiveData(): MutableLiveData<Boolean> {
    return isBusyLiveData
  }

  override fun onCleared() {
    memberListDisposable?.dispose()
    super.onCleared()
  }

  fun listMemberList() {
    if (!isInit) {
      isInit = true
      isBusyLiveData.postValue(true)
    }

    // A null or disposed subscription starts a new request; one still live, whether still running
    // or still observing, is reused.
    if (memberListDisposable?.isDisposed == false) {
      // previous request is not finished
      return
    }

    memberListDisposable = albumContentRepo.observeNormalAlbumInfo(
      albumId,
      true,
      passphrase,
      true
    )
      .subscribeOn(SchedulerProvider.io())
      .subscribe({ albums ->
        isBusyLiveData.postValue(false)
        // Posting an empty list makes the activity finish.
        if (albums.isEmpty()) {
          memberListLiveData.postValue(listOf())
        } else {
          // Only the first album row is used.
          memberListLiveData.postValue(generateMemberList(albums[0]))
        }
      }, {
        // On error no list is posted, so the previous value stays.
        isBusyLiveData.postValue(false)
      })
  }

  fun getMemberListLiveData(): MutableLiveData<List<IInviteeItem>> {
    return memberListLiveData
  }

  private fun generateMemberList(albumTable: AlbumTable): List<IInviteeItem> {
    val list = arrayListOf<IInviteeItem>()
    val ownerName = albumTable.ownerName
    // With owner "A" and two share roles, the result holds three items and the owner comes first.
    if (ownerName != null) {
      list.add(InviteOwnerItem(ownerName))
    }
    list.addAll(albumTable.shareRoles)
    return list
  }

  ////////////////////////////////////////////////////////////////////////
  // InviteeListProvider
  override val inviteeList: List<IInviteeItem> get() {
    // This is empty until the first result has been delivered.
    return memberListLiveData.value ?: listOf()
  }

  /**
   * These fixed answers make the adapter read-only and non-folder.
   */
  override fun canEditPermission(): Boolean = false

  override fun isShareTypeFolder(): Boolean = false
}

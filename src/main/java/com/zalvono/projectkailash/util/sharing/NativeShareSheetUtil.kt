package com.zalvono.projectkailash.util.sharing

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.service.chooser.ChooserAction
import androidx.annotation.RequiresApi
import androidx.core.app.ShareCompat
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.ui.album.AddToAlbumActivity
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.util.sharing.SharingExtensions.toBestShareIntentMimeType
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NativeShareSheetUtil @Inject constructor(
    private val imageRepo: ImageRepository
) {
    fun createMediaShareIntent(
        context: Context,
        sharingItems: List<TimelineImage>,
        canCreateShareLink: Boolean,
        useLargePreview: Boolean,
        getParamBuilder: ApiBrowseItem.GetParamBuilder? = null
    ): Intent {
        // Makes one URI per item, in list order, so an empty list adds no streams.
        val uri = sharingItems.map { imageRepo.getSharePhotoUri(it, useLargePreview, getParamBuilder) }
        val type = sharingItems.toBestShareIntentMimeType()

        val shareIntentBuilder = ShareCompat.IntentBuilder(context)
            .setChooserTitle(R.string.str_share_to)
            .setType(type)
        uri.forEach { shareIntentBuilder.addStream(it) }

        // The read grant lets the chosen target open the content URIs attached as streams.
        val chooseIntent = shareIntentBuilder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Keeps the app's own add-to-album screen out of the target list.
        chooseIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(context, AddToAlbumActivity::class.java)))

        // The RequiresApi builder is reached only when SdkChecker reports support and the caller
        // allows link creation.
        if (SdkChecker.isSupportSystemShareSheet() && canCreateShareLink) {
            chooseIntent.putExtra(
                Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
                arrayOf(createShareLinkChooserAction(context, sharingItems))
            )
        }

        return chooseIntent
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun createShareLinkChooserAction(context: Context, sharingItems: List<TimelineImage>): ChooserAction {
        return ChooserAction
            .Builder(
                Icon.createWithResource(context, R.drawable.ic_link),
                context.getString(R.string.str_share_link),
                PendingIntent.getActivity(
                    context,
                    1, // request code
                    PublicShareActivity.getCreateTempShareIntent(context, sharingItems.map { it.itemId }.toLongArray()),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()
    }

    /**
     * Shares text only, with the link label as subject, so no URI permission is added.
     */
    fun createLinkTextShareIntent(context: Context, shareText: String): Intent {
        return ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setSubject(context.getString(R.string.str_share_link))
            .setText(shareText)
            .createChooserIntent()
    }
}

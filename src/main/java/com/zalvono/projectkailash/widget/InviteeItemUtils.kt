package com.zalvono.projectkailash.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.core.content.ContextCompat
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils

object InviteeItemUtils {

    /**
     * The same character always gets the same color. For example, 'A' (code 65) with 8 colors
     * picks index 1.
     */
    fun getAvatarBgColor(context: Context, avatarChar: Char): Int {
        val colors = context.resources.getIntArray(com.zalvono.projectkailash.R.array.avatar_bg_colors)
        return colors[avatarChar.code % colors.size]
    }

    /**
     * Returns a capsule shaped, RippleDrawable-based drawable.
     * This can be used for the background of a capsule shaped button.
     *
     * @param context The context in which the RippleDrawable will be resolved.
     * @param colorHex Optional custom color to use instead of the default logic.
     * @param isEnabledStyle Used when no colorHex is supplied. If true, applies assist chip enabled appearance;
     *                       if false, applies disabled chip appearance.
     *
     * @return A RippleDrawable configured for a rounded, chip-like background.
     */
    fun getCapsuleStyleBgRippleDrawable(
        context: Context,
        colorHex: Int? = null,
        isEnabledStyle: Boolean = false
    ): RippleDrawable {
        return GradientDrawable().run {
            // A given colorHex wins over isEnabledStyle and draws no outline.
            if (colorHex != null) {
                setColor(colorHex)
            } else {
                if (isEnabledStyle) {
                    setColor(ContextCompat.getColor(context, R.color.LC12))
                } else {
                    // The disabled look is a 1dp LC12 outline over an LC13 fill.
                    setStroke(
                        Utils.dp2px(1.0f, context),
                        ContextCompat.getColor(context, R.color.LC12)
                    )
                    setColor(ContextCompat.getColor(context, R.color.LC13))
                }
            }
            // GradientDrawable limits the radius to half the shorter side, so this gives fully
            // rounded capsule ends.
            cornerRadius = Float.MAX_VALUE
            // With a null mask, the ripple is bounded by the capsule content drawable.
            RippleDrawable(
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_btn_ripple)),
                this,
                null
            )
        }
    }
}

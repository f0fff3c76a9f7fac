/*
 * Shows a folder location on one line as its path then its name. When the text is wider than the
 * view, it cuts characters from the middle of the path and puts an ellipsis there, keeping the
 * name whole. setFolderPath sets the full text at once, and a one-shot layout listener then
 * measures and trims it with the two private helpers.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class FolderPathTextView : AppCompatTextView {

    private val ellipsisChar = "…"

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setFolderPath(newSpace: String?, newPath: String?, newName: String?) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        val name = newName ?: ""
        val path = buildString {
            if (!newSpace.isNullOrEmpty()) append(newSpace)
            if ((newPath?.length ?: 0) > 1) append(newPath)
        }

        // For example, space "S", path "/a" and name "n" give "/S/a/n", while no space and path
        // "/a" give "/a/n"; a path of one character, such as "/", is left out.
        val format = if (newSpace.isNullOrEmpty()) "%s/%s" else "/%s/%s"

        addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so that the trimming runs once for each setFolderPath call, since
                // each call adds a new listener.
                removeOnLayoutChangeListener(this)

                var text = String.format(format, path, name)
                if (!textHasEllipsized(text)) return

                var startText = path.substring(0, path.length / 2)
                var endText = path.substring(startText.length, path.length)

                val restCount = guessMaxTextCount() - name.length
                // If the name alone overflows, the path shrinks to two spaces. Otherwise, when the
                // estimate from the width of "l" fits, the path keeps restCount/2 characters from
                // each end, so a 40-character path with restCount 10 keeps 5 and 5.
                if (textHasEllipsized(name) && path.length > 2) {
                    startText = " "
                    endText = " "
                } else if (restCount > 0 && restCount < path.length) {
                    startText = path.substring(0, restCount / 2)
                    endText = path.substring(path.length - restCount / 2, path.length)
                }

                var middleText = startText + endText

                // Drop the middle character of the path until the whole text fits
                while (textHasEllipsized(text) && middleText.isNotEmpty()) {
                    // Drops the character at index length/2, so "abcdef" becomes "abc" + "ef"; a
                    // single character leaves nothing, which ends the loop.
                    startText = middleText.substring(0, middleText.length / 2)
                    endText = middleText.substring(startText.length + 1)
                    middleText = startText + endText

                    val middle = "$startText$ellipsisChar$endText"
                    text = String.format(format, middle, name)
                }

                setText(text)
            }
        })

        val text = String.format(format, path, name)
        setText(text)
    }

    private fun guessMaxTextCount(): Int {
        val paint = Paint()
        paint.textSize = textSize
        val width = paint.measureText("l").toInt()
        return getWidth() / width
    }

    /**
     * Measures with a new Paint that has only the view's text size, against the width from the
     * last layout.
     */
    private fun textHasEllipsized(text: String): Boolean {
        val paint = Paint()
        paint.textSize = textSize
        val width = paint.measureText(text).toInt()
        return width > getWidth()
    }
}

package com.zalvono.projectkailash.appwidget.common.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.SizeF
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import androidx.core.graphics.withSave
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsSetting
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksSetting
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import kotlin.math.roundToInt

/**
 * Get the preview widget size for throwbacks widget.
 *
 * @return The preview widget size.
 */
fun getPreviewWidgetSize(throwbacksSetting: ThrowbacksSetting): SizeF {
    // Only ROUNDED_RECTANGLE, COOKIE and DIALOG have a throwbacks preview size. The other shapes
    // log an error and return 0x0.
    return when (throwbacksSetting.frameShape) {
        WidgetShape.ROUNDED_RECTANGLE -> {
            SizeF(160f, 160f)
        }
        WidgetShape.COOKIE -> {
            SizeF(170f, 170f)
        }
        WidgetShape.DIALOG -> {
            SizeF(160f, 160f)
        }
        WidgetShape.CAPSULE,
        WidgetShape.FLOWER,
        WidgetShape.CIRCLE,
        WidgetShape.SUPERELLIPSE -> {
            SyLog.e("getPreviewWidgetSize(throwbacksSetting) error, " +
                    "${throwbacksSetting.frameShape} shape is not supported for throwback widget.")
            SizeF(0f, 0f)
        }
    }
}

/**
 * Get the preview widget size for album widget.
 *
 * @return The preview widget size.
 */
fun getPreviewWidgetSize(albumSetting: AlbumsSetting): SizeF {
    // DIALOG is the one shape without an album preview size. It logs an error and returns 0x0.
    return when (albumSetting.frameShape) {
        WidgetShape.ROUNDED_RECTANGLE -> {
            SizeF(260f, 160f)
        }

        WidgetShape.COOKIE -> {
            SizeF(170f, 170f)
        }

        WidgetShape.DIALOG -> {
            SyLog.e("getPreviewWidgetSize(albumSetting) error, " +
                    "${albumSetting.frameShape} shape is not supported for album widget.")
            SizeF(0f, 0f)
        }

        WidgetShape.CAPSULE -> {
            SizeF(280f, 140f)
        }

        WidgetShape.FLOWER,
        WidgetShape.CIRCLE,
        WidgetShape.SUPERELLIPSE -> {
            SizeF(170f, 170f)
        }
    }
}

@JvmName("getWidgetSizeOf")
fun Bundle.getWidgetSize(roundFactor: Int): SizeF = getWidgetSize(this, roundFactor)

fun getWidgetSize(appWidgetOptions: Bundle, orientation: Int): SizeF {
    // OPTION_APPWIDGET_SIZES is read only on API 31 and above. Below that, the empty list forces
    // the min/max fallback. API 33 and above use the typed getter.
    val sizes: List<SizeF>? = if (SdkChecker.isSdk31()) {
        if (SdkChecker.isSdk33()) {
            appWidgetOptions.getParcelableArrayList(
                AppWidgetManager.OPTION_APPWIDGET_SIZES, SizeF::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            appWidgetOptions.getParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES)
        }
    } else {
        emptyList()
    }

    return if (sizes.isNullOrEmpty()) {
        val minWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val maxWidth = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0)
        val minHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
        val maxHeight = appWidgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0)

        // If any of the four bounds is 0, the result is 0x0. Portrait pairs the min width with the
        // max height, and landscape pairs the max width with the min height.
        if (maxHeight != 0 && minHeight != 0 && minWidth != 0 && maxWidth != 0) {
            when (orientation) {
                Configuration.ORIENTATION_PORTRAIT -> SizeF(
                    minWidth.toFloat(), maxHeight.toFloat()
                )

                Configuration.ORIENTATION_LANDSCAPE -> SizeF(
                    maxWidth.toFloat(), minHeight.toFloat()
                )

                else -> SizeF(minWidth.toFloat(), maxHeight.toFloat())
            }
        } else {
            SizeF(0f, 0f)
        }
    } else {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                sizes[0]
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape uses the second reported size when there is one. Otherwise it uses the
                // first, as portrait and other orientations do.
                sizes.getOrNull(1) ?: sizes[0]
            }

            else -> {
                sizes[0]
            }
        }
    }
}

/**
 * Clips the bitmap to a specified shape and optionally applies a gradient overlay.
 *
 * <p>This method creates a new bitmap based on the specified widget shape, adjusts padding,
 * and can optionally add a linear gradient effect at the bottom.
 *
 * <p><strong>Note:</strong> The output bitmap is generated with a quality of {@link Bitmap.Config#ARGB_8888}.
 *
 * @param context android context
 * @param shape define the widget shape of bitmap
 * @param launcherWidgetSize the original widget size
 * @param withGradient whether add bottom gradient of bitmap
 * @param isPreview whether set preview image for bitmap
 *
 * @return create new masked bitmap
 */
fun Bitmap.clipToShape(
    context: Context,
    shape: WidgetShape,
    launcherWidgetSize: SizeF,
    withGradient: Boolean = false,
    isPreview: Boolean = false
): Bitmap {
    val originalWidth = launcherWidgetSize.width
    val originalHeight = launcherWidgetSize.height
    val safeSize = if (originalWidth.isInfinite() || originalWidth.isNaN() ||
        originalHeight.isInfinite() || originalHeight.isNaN()
    ) {
        // Fall back to the display size when the widget size is unknown
        context.resources.displayMetrics.let { displayMetrics ->
            SizeF(displayMetrics.widthPixels.toFloat(), displayMetrics.heightPixels.toFloat())
        }
    } else {
        launcherWidgetSize
    }

    // A preview keeps the raw size. Otherwise the size is shape-adjusted, so a CIRCLE at 200x120
    // becomes 120x120.
    val adjustedSize = if (isPreview) {
        safeSize
    } else {
        shape.getWidthHeight(safeSize)
    }

    // Target size in pixels, at least 1
    val targetWidth = Utils.dp2px_Float_Extension(
        dpFloat = (adjustedSize.width * 0.85f), context = context
    ).takeIf {
        // Bitmap.createBitmap throws for a non-positive dimension, so anything 0 or less becomes
        // 1. The 0.85 factor turns 200 dp into 170 dp before conversion.
        it > 0
    } ?: 1
    val targetHeight = Utils.dp2px_Float_Extension(
        dpFloat = (adjustedSize.height * 0.85f), context = context
    ).takeIf {
        it > 0
    } ?: 1

    val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(resultBitmap)
    val paint = Paint().apply {
        isAntiAlias = true
    }

    // Scale the image so that it covers the whole target size.
    val scale = maxOf(
        targetWidth.toFloat() / width.toFloat(),
        targetHeight.toFloat() / height.toFloat()
    )
    // Cover scaling: the larger ratio makes both sides reach the target, give or take a pixel from
    // truncation, and the excess is cropped. A 400x200 source into 170x170 gives scale =
    // max(0.425, 0.85) = 0.85, so 340x170.
    val matchedWidth = (width * scale).toInt()
    val matchedHeight = (height * scale).toInt()
    val scaledBitmap = this.scale(width = matchedWidth, height = matchedHeight)

    when (shape) {
        WidgetShape.ROUNDED_RECTANGLE -> {
            // The clip rectangle is inset 8 dp on every side, with 28 dp corners.
            val widgetBorderRoundCorner = Utils.dp2px(28, context)
            val widgetBorderPadding = Utils.dp2px(8, context)
            val path = Path().apply {
                val rect = RectF(
                    widgetBorderPadding.toFloat(),
                    widgetBorderPadding.toFloat(),
                    targetWidth.toFloat() - widgetBorderPadding.toFloat(),
                    targetHeight.toFloat() - widgetBorderPadding.toFloat()
                )
                addRoundRect(rect, widgetBorderRoundCorner.toFloat(), widgetBorderRoundCorner.toFloat(), Path.Direction.CW)
            }

            canvas.withSave {
                clipPath(path)
                // Offsets are zero or negative, so the overflow of the scaled image is cropped
                // evenly from both sides.
                val xPos = (targetWidth - scaledBitmap.width) / 2f
                val yPos = (targetHeight - scaledBitmap.height) / 2f
                drawBitmap(scaledBitmap, xPos, yPos, paint)
            }
        }

        WidgetShape.DIALOG -> {
            val widgetBorderRoundCorner = Utils.dp2px(28, context)
            val widgetBorderPadding = Utils.dp2px(8, context)
            val path = Path().apply {
                val left = widgetBorderPadding.toFloat()
                val top = widgetBorderPadding.toFloat()
                val right = targetWidth.toFloat() - widgetBorderPadding.toFloat()
                val bottom = targetHeight.toFloat() - widgetBorderPadding.toFloat()
                // The bottom-left corner stays square because the path starts there, runs straight
                // up the left edge, and close() returns along the bottom.
                val controlSkew = widgetBorderRoundCorner.toFloat() // Corner radius

                // Start at bottom-left
                moveTo(left, bottom)

                // 1. Orthogonal Left Edge: Line up to where the top-left arc begins
                lineTo(left, top + controlSkew)

                // 2. TOP-LEFT ARC: Circular corner
                // arcTo draws a line to the starting point of the arc
                val tlRect = RectF(left, top, left + 2 * controlSkew, top + 2 * controlSkew)
                // Angles are in degrees, clockwise from the positive x axis. 180 starts at the
                // left of the oval, and a 90-degree sweep ends at its top.
                arcTo(tlRect, 180f, 90f, false)

                // 3. Orthogonal Top Edge
                lineTo(right - widgetBorderRoundCorner, top)

                // 4. TOP-RIGHT ARC: Circular corner
                val trRect = RectF(right - 2 * widgetBorderRoundCorner, top, right, top + 2 * widgetBorderRoundCorner)
                arcTo(trRect, 270f, 90f, false)

                // 5. Orthogonal Right Edge
                lineTo(right, bottom)

                // 6. BOTTOM-RIGHT ARC: Circular corner
                val brRect = RectF(right - 2 * widgetBorderRoundCorner, bottom - 2 * widgetBorderRoundCorner, right, bottom)
                arcTo(brRect, 0f, 90f, false)

                // 7. Orthogonal Bottom Edge: close() draws the line back to the start.
                close()
            }

            canvas.withSave {
                clipPath(path)
                val xPos = (targetWidth - scaledBitmap.width) / 2f
                val yPos = (targetHeight - scaledBitmap.height) / 2f
                drawBitmap(scaledBitmap, xPos, yPos, paint)
            }
        }
        else -> {
            // A capsule preview uses a different mask drawable from the one returned by resId().
            val shapeResId = if (isPreview && shape == WidgetShape.CAPSULE) {
                R.drawable.widget_shape_capsule
            } else {
                shape.resId()
            }

            // This returns the unclipped receiver, not resultBitmap.
            if (shapeResId == 0) {
                return this
            }

            // Load resource drawable
            val drawable = ContextCompat.getDrawable(context, shapeResId) ?: return this
            val resizedDrawable = drawable.toBitmap(
                width = targetWidth,
                height = targetHeight
            )

            // Order matters. The mask is drawn first as the destination. SRC_IN then keeps the
            // photo only where the mask is opaque, so the mask's own colours never show.
            canvas.withSave {
                // Draw the resized image
                drawBitmap(resizedDrawable, 0f, 0f, paint)

                // Set the mask visible image
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

                // Draw the resized bitmap, centered in the new bitmap.
                val xPos = (targetWidth - scaledBitmap.width) / 2f
                val yPos = (targetHeight - scaledBitmap.height) / 2f
                drawBitmap(scaledBitmap, xPos, yPos, paint)
            }
        }
    }
    // The size thresholds use the receiver's own width and height, not the target size. The
    // gradient heights are 75, 168 and 118 dp. "Small" needs both width under 210 dp and height
    // under 280 dp. "Large" needs width of at least 280 dp and height strictly over 280 dp.
    if (withGradient) {
        // The gradient height depends on the size of the source bitmap.
        val gradientHeight = Utils.dp2px(
            when {
                // small
                width < Utils.dp2px(210, context) && height < Utils.dp2px(280, context) -> {
                    75
                }
                // large
                width >= Utils.dp2px(280, context) && height > Utils.dp2px(280, context) -> {
                    160 + 8
                }
                // medium
                else -> {
                    110 + 8
                }
            },
            context
        )

        // SRC_ATOP tints only pixels already drawn, so the transparent area outside the shape
        // stays transparent.
        val gradientPaint = Paint().apply {
            isAntiAlias = true
            // vertical gradient from transparent (top) to the gradient end color (bottom)
            shader = LinearGradient(
                0f, // x0
                (targetHeight - gradientHeight).toFloat(), // y0
                0f, // x1
                targetHeight.toFloat(), // y1
                intArrayOf(
                    ContextCompat.getColor(context, R.color.transparent),
                    ContextCompat.getColor(context, R.color.widget_bottom_gradient_end)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            // Draw the gradient only over the already drawn content
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }

        // Retain the correct State during drawing
        canvas.withSave {
            // Draw the gradient at the bottom of the bitmap
            drawRect(0f, (targetHeight - gradientHeight).toFloat(), targetWidth.toFloat(), targetHeight.toFloat(), gradientPaint)
        }
    }
    return resultBitmap
}

fun clipToShape(bitmap: Bitmap, context: Context, shape: WidgetShape, launcherWidgetSize: SizeF): Bitmap =
    bitmap.clipToShape(context, shape, launcherWidgetSize)

/**
 * Draws and wraps text onto a Bitmap.
 *
 * <p>This method uses a `Canvas` and `StaticLayout` to render and wrap the text
 * at the bottom of the image.
 *
 * @param context android context
 * @param shape define the widget shape of bitmap
 * @param text the string that would write to bitmap
 *
 * @return the same bitmap after write texts
 */
fun Bitmap.writeTextToBitmap(context: Context, shape: WidgetShape, text: String): Bitmap {
    val padding = Utils.dp2px(8, context)

    // Draws on the receiver in place. Canvas(Bitmap) throws for an immutable bitmap.
    val canvas = Canvas(this)
    val paint = TextPaint().apply {
        // These are the same small, large and medium thresholds used for the gradient height in
        // clipToShape.
        textSize = when {
            // small
            width < Utils.dp2px(210, context) && height < Utils.dp2px(280, context) -> {
                Utils.dp2px(16, context)
            }
            // large
            width >= Utils.dp2px(280, context) && height > Utils.dp2px(280, context) -> {
                Utils.dp2px(24, context)
            }
            // medium
            else -> {
                Utils.dp2px(20, context)
            }
        }.toFloat()
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        color = ContextCompat.getColor(context, R.color.LC4)
    }
    // Here the shape box is computed from this bitmap's pixel size. For a CIRCLE, 300x200 gives
    // 200x200.
    val originalSize = shape.getWidthHeight(
        SizeF(
            this.width.toFloat(),
            this.height.toFloat()
        )
    )
    // With a 200 px box and 16 px padding, (200 - 32) * 0.86 = 144.48, which rounds to a 144 px
    // wrap width.
    val textWidth = ((originalSize.width - padding * 2) * 0.86f).roundToInt()

    val textLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth)
        .build()
    canvas.withSave {
        // x is indented by the padding plus 7% of the box width. The last line ends above the
        // bitmap bottom by the padding plus 7% of the box height.
        translate(
            padding.toFloat() + originalSize.width * 0.07f,
            height.toFloat() - padding.toFloat() - originalSize.height * 0.07f - textLayout.height
        )
        textLayout.draw(this)
    }
    return this
}

@JvmName("writeTextToBitmapOf")
fun writeTextToBitmap(bitmap: Bitmap, context: Context, shape: WidgetShape, text: String): Bitmap =
    bitmap.writeTextToBitmap(context, shape, text)

/**
 * Returns null instead of calling createBitmap when either pixel dimension is 0 or less.
 */
fun getEmptyBitmap(context: Context, availableSize: SizeF, @ColorRes fillColorRes: Int): Bitmap? {
    val availableHeight = Utils.dp2px_Float_Extension(
        dpFloat = availableSize.height, context = context
    )
    val availableWidth = Utils.dp2px_Float_Extension(
        dpFloat = availableSize.width, context = context
    )

    if (availableHeight <= 0 || availableWidth <= 0) {
        return null
    }

    val bitmap = Bitmap.createBitmap(availableWidth, availableHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, fillColorRes)
    }
    canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
    return bitmap
}

fun Bitmap.writeErrorMsg(
    context: Context,
    @StringRes errorMsgRes: Int,
    shape: WidgetShape,
    availableSize: SizeF,
): Bitmap {
    val availableWidth = availableSize.width
    // An infinite or NaN size leaves the bitmap untouched.
    if (availableWidth.isInfinite() || availableWidth.isNaN()) {
        return this
    }

    val availableHeight = availableSize.height
    if (availableHeight.isInfinite() || availableHeight.isNaN()) {
        return this
    }

    val originalSize = shape.getWidthHeight(
        availableSize
    )

    // availableSize is in dp and is converted to pixels only after the shape adjustment.
    val actualWidth = Utils.dp2px_Float_Extension(
        dpFloat = originalSize.width, context = context
    )
    val actualHeight = Utils.dp2px_Float_Extension(
        dpFloat = originalSize.height, context = context
    )

    if (actualWidth <= 0 || actualHeight <= 0) {
        return this
    }

    val canvas = Canvas(this)
    val paint = TextPaint().apply {
        textSize = Utils.dp2px(14, context).toFloat()
        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        color = ContextCompat.getColor(context, R.color.LC4)
    }

    canvas.withSave {
        // The wrap width is 76% of the shape-adjusted pixel width, so 200 px gives 152 px.
        val textLayout = StaticLayout.Builder.obtain(
            context.getString(errorMsgRes),
            0,
            context.getString(errorMsgRes).length,
            paint,
            (actualWidth * 0.76f).roundToInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()

        // Center the text both horizontally and vertically
        val xPosition = (canvas.width - textLayout.width) / 2f
        // Centering uses the whole canvas, not the shape box.
        val yPosition = (canvas.height - textLayout.height) / 2f

        translate(xPosition, yPosition)
        textLayout.draw(canvas)
    }
    return this
}

@JvmName("writeErrorMsgOf")
fun writeErrorMsg(bitmap: Bitmap, context: Context, @StringRes errorMsgRes: Int, shape: WidgetShape, availableSize: SizeF): Bitmap =
    bitmap.writeErrorMsg(context, errorMsgRes, shape, availableSize)

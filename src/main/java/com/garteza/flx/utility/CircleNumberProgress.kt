/*
 * Custom view that draws a progress ring. The stroke is inset by half its width inside the
 * padding, a full circle forms the track, and the progress arc is drawn over it. Setting progress
 * clamps the value and asks for a redraw.
 */
package com.garteza.flx.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws progress (0 to 100) as a ring: a grey track with the share swept clockwise from the top.
 */
class CircleNumberProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    /**
     * 12 dp in pixels; density 3 gives 36 px.
     */
    private val ringWidth = 12 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#FFCFD8DC")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF1565C0")
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = ringWidth / 2
        // A stroke is centred on its path, so insetting the oval by half the width keeps the whole
        // ring inside the padded area.
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Example: progress 25 gives a sweep of 90 degrees, starting at -90, the top, and running
        // clockwise to the right-hand side.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint)
    }
}

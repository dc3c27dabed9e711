// Stand-in for MPAndroidChart's PieChart: a small pie view (slices, labels, hole, touch rotate and select), called members only.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class PieChart : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Whether a drag turns the pie. */
    var isRotationEnabled: Boolean = true

    /** Radius of the centre hole, in percent of the pie's radius. */
    var holeRadius: Float = 50f
        set(value) {
            field = value
            invalidate()
        }

    private var pieData: PieData? = null
    private var selectionListener: OnChartValueSelectedListener? = null
    private var drawHole = true
    private var drawSlicesUnderHole = true
    /**
     * The default of 0 draws no ring until it is set, unlike MPAndroidChart, whose transparent
     * circle alpha defaults to 100.
     */
    private var transparentCircleAlpha = 0

    /** Angle where the first slice starts, in degrees clockwise from three o'clock. */
    private var rotationAngle = 270f

    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val oval = RectF()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f
    private var lastTouchAngle = 0f
    private var dragging = false

    fun setData(data: PieData) {
        pieData = data
        invalidate()
    }

    fun setDrawHoleEnabled(enabled: Boolean) {
        drawHole = enabled
        invalidate()
    }

    /** With false the slices stop at the hole, so the view's background shows through it. */
    fun setDrawSlicesUnderHole(enabled: Boolean) {
        drawSlicesUnderHole = enabled
        invalidate()
    }

    /** Alpha of the light ring drawn around the hole; 0 draws none. */
    fun setTransparentCircleAlpha(alpha: Int) {
        transparentCircleAlpha = alpha
        invalidate()
    }

    /** This stand-in draws no description text, so the colour has nothing to apply to. */
    fun setDescriptionColor(color: Int) {}

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        selectionListener = listener
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun centerX() = paddingLeft + (width - paddingLeft - paddingRight) / 2f
    private fun centerY() = paddingTop + (height - paddingTop - paddingBottom) / 2f
    private fun radius() =
        min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f

    private fun holeRadiusPx() = if (drawHole) radius() * holeRadius / 100f else 0f

    private fun total() = pieData?.dataSet?.entries?.sumOf { it.value.toDouble() }?.toFloat() ?: 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without data nothing is drawn, unlike MPAndroidChart, which shows a no-data text.
        val set = pieData?.dataSet ?: return
        val total = total()
        val r = radius()
        if (total <= 0f || r <= 0f) return

        val cx = centerX()
        val cy = centerY()
        val hole = holeRadiusPx()
        val cutHole = hole > 0f && !drawSlicesUnderHole
        // The gap is measured along the outer edge and turned into degrees.
        val gap = Math.toDegrees((dp(set.sliceSpace) / r).toDouble()).toFloat()
        textPaint.color = set.valueTextColor
        textPaint.textSize = dp(set.valueTextSize)

        var start = rotationAngle
        set.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            val drawnSweep = if (sweep > gap) sweep - gap else sweep
            val drawnStart = start + (sweep - drawnSweep) / 2f
            slicePaint.color = set.colors.getOrElse(i % set.colors.size.coerceAtLeast(1)) { Color.GRAY }

            path.reset()
            oval.set(cx - r, cy - r, cx + r, cy + r)
            if (cutHole) {
                path.arcTo(oval, drawnStart, drawnSweep, true)
                oval.set(cx - hole, cy - hole, cx + hole, cy + hole)
                path.arcTo(oval, drawnStart + drawnSweep, -drawnSweep)
            } else {
                path.moveTo(cx, cy)
                path.arcTo(oval, drawnStart, drawnSweep)
            }
            path.close()
            if (sweep > 0f) canvas.drawPath(path, slicePaint)

            val label = set.formatter?.getFormattedValue(entry.value, entry, 0, this)
                ?: entry.value.toString()
            val mid = Math.toRadians((start + sweep / 2f).toDouble())
            val labelRadius = if (hole > 0f) (r + hole) / 2f else r * 0.6f
            val x = cx + labelRadius * cos(mid).toFloat()
            val y = cy + labelRadius * sin(mid).toFloat() - (textPaint.ascent() + textPaint.descent()) / 2f
            if (sweep > 0f) canvas.drawText(label, x, y, textPaint)

            start += sweep
        }

        if (hole > 0f && drawSlicesUnderHole) canvas.drawCircle(cx, cy, hole, holePaint)
        if (hole > 0f && transparentCircleAlpha > 0) {
            val ringWidth = r * 0.05f
            ringPaint.color = Color.WHITE
            ringPaint.alpha = transparentCircleAlpha
            ringPaint.strokeWidth = ringWidth
            canvas.drawCircle(cx, cy, hole + ringWidth / 2f, ringPaint)
        }
    }

    /** Angle of a touch point around the centre, in degrees clockwise from three o'clock. */
    private fun touchAngle(x: Float, y: Float): Float {
        val a = Math.toDegrees(atan2((y - centerY()).toDouble(), (x - centerX()).toDouble())).toFloat()
        return (a + 360f) % 360f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pieData == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastTouchAngle = touchAngle(event.x, event.y)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (hypot(event.x - downX, event.y - downY) > touchSlop) dragging = true
                if (dragging && isRotationEnabled) {
                    val angle = touchAngle(event.x, event.y)
                    // Turning stops as soon as the finger lifts, unlike MPAndroidChart, which by
                    // default keeps the pie spinning and slows it down after a fling.
                    rotationAngle = (rotationAngle + angle - lastTouchAngle + 360f) % 360f
                    lastTouchAngle = angle
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                performClick()
                // A tap only tells the listener which slice was hit, while MPAndroidChart by
                // default also draws the tapped slice pushed outward.
                selectAt(event.x, event.y)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun selectAt(x: Float, y: Float) {
        val listener = selectionListener ?: return
        val entries = pieData?.dataSet?.entries.orEmpty()
        val total = total()
        val distance = hypot(x - centerX(), y - centerY())
        if (total <= 0f || distance > radius() || distance < holeRadiusPx()) {
            listener.onNothingSelected()
            return
        }
        val angle = (touchAngle(x, y) - rotationAngle + 720f) % 360f
        var end = 0f
        entries.forEachIndexed { i, entry ->
            end += 360f * entry.value / total
            if (angle < end) {
                listener.onValueSelected(entry, Highlight(i))
                return
            }
        }
        listener.onNothingSelected()
    }
}

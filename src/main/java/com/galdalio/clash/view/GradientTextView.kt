/*
 * Draws the view's text through a linear gradient shader. The colours are read once, in the
 * constructor, from XML attributes. A colour-array resource wins over a start/end pair, and with
 * neither the default pair is kept. onDraw builds a new shader on every pass from the current
 * colors and orientation, then lets the superclass paint the text with it.
 */
package com.galdalio.clash.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galdalio.clash.R

class GradientTextView : AppCompatTextView {
    /**
     * This is the default gradient when no usable attribute is set. It is a plain public var, so
     * assigning it only shows on the next draw, because nothing here calls invalidate.
     */
    var colors =
        intArrayOf(Color.BLACK, Color.WHITE)
    /**
     * onDraw tests only for 0, which draws a horizontal gradient; any other value draws a vertical
     * one.
     */
    var orientation = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        val startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, 0)
        val endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, 0)
        orientation = typedArray.getInt(R.styleable.GradientTextView_orientation, 0)
        val colorsId = typedArray.getResourceId(R.styleable.GradientTextView_colorArray, 0)

        // A resource id of 0 means the array attribute is absent. The pair is used only if both
        // ends are non-zero, so giving 0 as either colour keeps black to white.
        if (colorsId != 0) {
            val colorsArray = resources.obtainTypedArray(colorsId)
            val colorsList: MutableList<Int> = ArrayList()
            for (i in 0 until colorsArray.length()) {
                colorsList.add(colorsArray.getColor(i, 0))
            }
            colorsArray.recycle()
            // An empty array leaves the default colours in place.
            if (colorsList.isNotEmpty()) {
                colors = colorsList.toIntArray()
            }
        } else if (startColor != 0 && endColor != 0) {
            colors = intArrayOf(startColor, endColor)
        }
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val content: String = text.toString()
        val length = content.length
        // Empty text sets no new shader, so whatever shader the paint already had stays on it.
        if (length > 0) {
            val textWidth = paint.measureText(content)
            val shader = if (orientation == 0) {
                // The gradient spans the measured text width: for text 200px wide the colours run
                // from x 0 to 200, and CLAMP repeats the end colours past that.
                LinearGradient(0f, 0f, textWidth, 0f, colors, null, Shader.TileMode.CLAMP)
            } else {
                // The vertical span is textSize, so with textSize 48px the colours run from y 0 to
                // 48.
                LinearGradient(0f, 0f, 0f, textSize, colors, null, Shader.TileMode.CLAMP)
            }
            paint.setShader(shader)
        }
        super.onDraw(canvas)
    }
}

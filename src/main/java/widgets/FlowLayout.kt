/*
 * Places child views in wrapping rows. onMeasure measures each child with its margins, then runs
 * flow without placing anything to get the height. onLayout runs the same flow again to place the
 * children, so both passes agree on where the rows break. Children need MarginLayoutParams, which
 * generateLayoutParams supplies. flowRow wraps a FlowLayout for composer-based callers and turns
 * dp gaps into pixels.
 */
package widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Alignment
import androidx.compose.ui.e_2
import kotlin.math.max
import kotlin.math.roundToInt

/** Lays its children out in rows, left to right, starting a new row when one is full. */
class FlowLayout(context: Context, private val gapX: Int, private val gapY: Int) : ViewGroup(context) {

    /** Walks the children in rows of [width]; lays them out when [place]. Returns the height used. */
    private fun flow(width: Int, place: Boolean): Int {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > 0 check puts a child wider than the row on a row of its own rather than
            // wrapping in front of it. Example, width 300 and gapX 10 with three children of 120:
            // x becomes 130, then 260, and the third child wraps because 260 + 120 > 300.
            if (x > 0 && x + w > width) {
                x = 0
                y += rowHeight + gapY
                rowHeight = 0
            }
            if (place) {
                val left = paddingLeft + x + lp.leftMargin
                val top = paddingTop + y + lp.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
            // gapX is added after each child, so the next child's wrap check already counts the
            // gap in front of it.
            x += w + gapX
            rowHeight = max(rowHeight, h)
        }
        // The height of all rows plus the gaps between them; it is 0 when every child is GONE.
        return y + rowHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = flow(width - paddingLeft - paddingRight, false) + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight, true)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) =
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)

    override fun generateLayoutParams(p: LayoutParams) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams) = p is MarginLayoutParams

    companion object {
        /** A flow row: [content] is composed into a FlowLayout, [spacingX] and [spacingY] dp between its items, rows starting at the left. */
        @JvmStatic
        fun flowRow(
            modifier: e_2, alignment: Alignment.Horizontal, spacingX: Float, spacingY: Float, content: a1.a_2,
            composer: s0.j_2, changed: Int, defaults: Int
        ) {
            val density = composer.context.resources.displayMetrics.density
            val row = FlowLayout(composer.context, (spacingX * density).roundToInt(), (spacingY * density).roundToInt())
            composer.add(row, modifier) { content(composer, 0) }
        }
    }
}

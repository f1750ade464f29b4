/*
 * A TextView that reads a font asset path from the TextViewPlus styleable in its XML attributes
 * and loads that font as its typeface. The one-argument constructor has no attributes to read, so
 * it keeps the default font.
 */
package proto.make.money.onlineapp.makemoneyapp_constant_class

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView

import proto.make.money.onlineapp.R

class MakeMoneyApp_Font_Text : TextView {

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    /**
     * Index 0 of the TextViewPlus styleable holds the asset path. The TypedArray is recycled after
     * loading because it must be returned once it has been read.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val values = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus)
        val typefaceName = values.getString(0)
        loadTypeface(context, typefaceName)
        values.recycle()
    }

    /**
     * Returns true only when the asset loads. Any exception, such as one for a missing asset, is
     * logged and returns false, and the typeface stays as it was.
     */
    fun loadTypeface(ctx: Context, name: String?): Boolean {
        val typeface: Typeface
        try {
            typeface = Typeface.createFromAsset(ctx.getAssets(), name)
        } catch (se: Exception) {
            Log.e(logTag, "Unable to load typeface: ${se.message}")
            return false
        }
        setTypeface(typeface)
        return true
    }

    companion object {
        private val logTag = "TextView"
    }
}

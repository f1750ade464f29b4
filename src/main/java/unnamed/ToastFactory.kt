/*
 * Wraps Toast.makeText so that callers pass a numeric duration; the toast is returned without
 * being shown, so the caller must call show.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * 提示工厂
 */
object ToastFactory {
    const val DEFAULT_STYLE = 0

    /**
     * duration 1 is short, any other value long; the default style is the plain platform toast.
     */
    fun create(context: Context, message: String, style: Int, duration: Int): Toast {
        return Toast.makeText(context, message, if (duration == 1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    }
}

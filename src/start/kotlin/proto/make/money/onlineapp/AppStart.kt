/*
 * Follows each activity the current one starts until one starts nothing, so the printed screen is
 * the last one in that chain. The visible texts and the latest toast are read only after that.
 */
package proto.make.money.onlineapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import offerserver.OfferServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppOffer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start in Robolectric, its host here: does the Android launcher's part. It points
 * AppOffer.vipOfferUrl at the offer server of stubs/ on this machine, creates the launcher activity,
 * lets its time pass and prints the screen it reaches with that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AppOffer.vipOfferUrl = OfferServer(File("stubs/offerserver")).offerUrl()
        val app = RuntimeEnvironment.getApplication()
        var next = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Stays unset if the package has no launch intent, and then reading it below throws.
        lateinit var screen: Activity
        while (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            // Runs main looper tasks posted up to ten seconds ahead, so a screen that moves on
            // after a delay has started the next one before the check below.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            next = shadowOf(screen).nextStartedActivity
        }
        println("Screen: " + screen.javaClass.simpleName)
        printTexts(screen.window.decorView)
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
    }

    private fun printTexts(view: View) {
        // Returning on any non-visible view also skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // An empty text falls back to the hint in brackets; a text view with neither prints
        // nothing.
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) println("  " + view.text.ifEmpty { "[" + view.hint + "]" })
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

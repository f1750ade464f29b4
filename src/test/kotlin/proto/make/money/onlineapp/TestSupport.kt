/*
 * Top-level helpers shared by the Robolectric tests. They reach the running test's application,
 * read and write AppOffer's stored strings, run the main looper, and read back toasts, dialogs and
 * launched intents from Robolectric's shadows.
 */
package proto.make.money.onlineapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AppOffer

/**
 * A getter, so every use fetches the application of the test now running.
 */
val app get() = RuntimeEnvironment.getApplication()

fun store(key: String, value: String) = AppOffer.saveStringValue(app, key, value)

fun stored(key: String) = AppOffer.getStoredValue(app, key, "")

/**
 * An unset count reads as the "0" fallback. toInt throws NumberFormatException on text that is not
 * a whole number.
 */
fun coins() = AppOffer.getStoredValue(app, AppOffer.coinKey, "0").toInt()

/**
 * Runs only tasks already due and does not move the clock, so delayed posts need idleMainLooper
 * with a duration.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

fun noNetwork() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

/** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
fun View.click() {
    performClick()
    idle()
}

fun Activity.click(id: Int) = findViewById<View>(id).click()

fun Dialog.click(id: Int) = findViewById<View>(id).click()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Pops the queued intent, so a second call gives the next one or null.
 */
fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

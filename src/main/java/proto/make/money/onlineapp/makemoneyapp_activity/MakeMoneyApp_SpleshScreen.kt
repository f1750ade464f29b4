/*
 * Shows a splash layout for five seconds, then routes by the stored email flag. An empty flag
 * leads to the login screen and any other value to the dashboard, in both cases only when the
 * network is available. Without network it shows AppOffer's no-internet message and opens nothing.
 * Both routes clear the stored login status before finishing, and onDestroy cancels the routing if
 * it is still pending.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.Window

import butterknife.ButterKnife

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_SpleshScreen : AppCompatActivity() {
    /**
     * The delay is in milliseconds and is converted with toLong for postDelayed.
     */
    private val delayMillis = 5000
    lateinit var makemoney_app_get_email_value: String
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity, so the posted block can start activities.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.makemoneyapp_splesh_activity)
        ButterKnife.bind(this)

        handler.postDelayed({
            // The login screen writes "1" under this key after a valid email, so an empty value
            // means no login has been stored yet.
            makemoney_app_get_email_value = AppOffer.getStoredValue(context = this@MakeMoneyApp_SpleshScreen, key = AppOffer.emailValueKey, value = "")

            if (makemoney_app_get_email_value.equals("", ignoreCase = true)) {//Go To Login Screen
                if (AppOffer.isNetworkAvailable(this@MakeMoneyApp_SpleshScreen)) {
                    openLoginScreen()
                } else {
                    // The block is posted once, so no later network check is scheduled after this
                    // message.
                    showAlert()
                }
            } else {//Go To Dashboard
                if (AppOffer.isNetworkAvailable(this@MakeMoneyApp_SpleshScreen)) {
                    openDashboard()
                } else {
                    showAlert()
                }
            }
        }, delayMillis.toLong())
    }

    override fun onDestroy() {
        // A screen closed before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun openLoginScreen() {
        startActivity(Intent(this@MakeMoneyApp_SpleshScreen, MakeMoneyApp_LoginScreen::class.java))
        // Resetting the status to "" makes the login screen offer the invite-code dialog after the
        // next successful login.
        AppOffer.saveStringValue(context = this@MakeMoneyApp_SpleshScreen, key = AppOffer.loginStatusKey, value = "")
        overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
        finish()
    }

    private fun openDashboard() {
        startActivity(Intent(this@MakeMoneyApp_SpleshScreen, MakeMoneyApp_Dashboard::class.java))
        // The dashboard route clears the same status, so both paths leave it empty.
        AppOffer.saveStringValue(context = this@MakeMoneyApp_SpleshScreen, key = AppOffer.loginStatusKey, value = "")
        overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
        finish()
    }

    private fun showAlert() {
        AppOffer.showNoInternetMessage(this@MakeMoneyApp_SpleshScreen)
    }
}

package proto.make.money.onlineapp

import android.content.Context
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_Dashboard
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_LoginScreen
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_SpleshScreen
import unnamed.AppOffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    @Test
    fun splashOpensLogin() {
        val splash = Robolectric.buildActivity(MakeMoneyApp_SpleshScreen::class.java).setup().get()
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(MakeMoneyApp_LoginScreen::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loginShowsInviteDialog() {
        val login = Robolectric.buildActivity(MakeMoneyApp_LoginScreen::class.java).setup().get()
        login.makemoney_app_et_login_email.setText("a@b.com")
        login.findViewById<TextView>(R.id.makemoney_app_tv_login_button).performClick()
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("a@b.com", AppOffer.getStoredValue(login, AppOffer.emailKey, ""))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.makemoney_app_et_invite_code).setText("M3FGHSH")
        dialog.findViewById<TextView>(R.id.makemoney_app_tv_invite_code_next).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_invite_code_dialog_submit_hrb).performClick()
        assertEquals("300", AppOffer.getStoredValue(login, AppOffer.coinKey, "0"))
        assertEquals(MakeMoneyApp_Dashboard::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}

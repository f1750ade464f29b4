/*
 * Robolectric tests that drive the splash and login screens and check four things: where each
 * screen navigates, what it writes through AppOffer's stored values, which toasts it shows and how
 * the invite-code dialog answers. The TestSupport helpers carry the flow. open runs an activity
 * through resume. click idles the main looper after each tap, so toasts and dialogs exist when
 * asserted. started pops the next intent that an activity launched.
 */
package proto.make.money.onlineapp

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_Dashboard
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_LoginScreen
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_SpleshScreen
import unnamed.AppOffer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartLoginTest {
    /**
     * Advances the looper 4 s and proves nothing has launched yet, then advances 1 s more. The
     * returned splash has therefore seen 5 s, and any launch it made fell between those two marks.
     */
    private fun splash(): MakeMoneyApp_SpleshScreen {
        val splash = open(MakeMoneyApp_SpleshScreen::class.java)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(splash.started())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return splash
    }

    @Test
    fun splashOpensLoginAfterFiveSeconds() {
        val splash = splash()
        assertEquals(MakeMoneyApp_LoginScreen::class.java.name, splash.started()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensDashboardOnceEmailStored() {
        store(AppOffer.emailValueKey, "1")
        store(AppOffer.loginStatusKey, "1")
        assertEquals(MakeMoneyApp_Dashboard::class.java.name, splash().started()!!.component!!.className)
        // The splash is expected to clear the login status once it routes to the dashboard, so the
        // value reads back empty.
        assertEquals("", stored(AppOffer.loginStatusKey))
    }

    @Test
    fun splashWithoutNetworkStays() {
        // This must run before the splash opens, so its network check already sees no active
        // network. After the full 5 s the splash must neither launch anything nor finish.
        noNetwork()
        val splash = splash()
        assertNull(splash.started())
        assertFalse(splash.isFinishing)
        assertEquals("Please Check Your Internet Connection", toast())
    }

    private fun login(email: String): MakeMoneyApp_LoginScreen {
        val login = open(MakeMoneyApp_LoginScreen::class.java)
        login.makemoney_app_et_login_email.setText(email)
        login.click(R.id.makemoney_app_tv_login_button)
        return login
    }

    @Test
    fun loginChecksEmail() {
        // Whitespace-only input counts as empty. Each call opens a fresh screen, and toast reads
        // only the latest message, so each assert checks the attempt just made.
        login("  ")
        assertEquals("Enter Email Address", toast())
        login("a@b")
        assertEquals("Enter Valid Email Address", toast())
        assertEquals("", stored(AppOffer.emailKey))
        // No dialog at all, because the invite dialog only follows a valid login.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun loginAndRightInviteCode() {
        // Seeds 10 coins so the bonus is seen adding to an existing balance, giving 10 plus
        // inviteBonusCoins.
        store(AppOffer.coinKey, "10")
        val login = login(" a@b.com ")
        assertEquals("Login Successfully", toast())
        // The padded address is stored trimmed.
        assertEquals("a@b.com", stored(AppOffer.emailKey))
        assertEquals("1", stored(AppOffer.emailValueKey))
        val invite = dialog()
        invite.findViewById<EditText>(R.id.makemoney_app_et_invite_code).setText("M3FGHSH")
        invite.click(R.id.makemoney_app_tv_invite_code_next)
        // Login status is already set after Next, before the second dialog is confirmed.
        assertEquals("1", stored(AppOffer.loginStatusKey))
        // dialog now returns the newer dialog that Next opened, not the invite one.
        dialog().click(R.id.tv_invite_code_dialog_submit_hrb)
        assertEquals(10 + AppOffer.inviteBonusCoins, coins())
        assertEquals(MakeMoneyApp_Dashboard::class.java.name, login.started()!!.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun inviteCodeEmptyWrongAndSkip() {
        val login = login("a@b.com")
        val invite = dialog()
        invite.click(R.id.makemoney_app_tv_invite_code_next)
        assertEquals("Please Enter Correct Invite Code", toast())
        invite.findViewById<EditText>(R.id.makemoney_app_et_invite_code).setText("m3fghsh")
        invite.click(R.id.makemoney_app_tv_invite_code_next)
        // A lower-case form of the accepted code gets a different message, and the dialog stays
        // open for another try.
        assertEquals("Please Enter Correct Code", toast())
        assertTrue(invite.isShowing)
        invite.click(R.id.makemoney_app_tv_invite_code_skip)
        // No coins were seeded, so 0 shows that skipping credited nothing.
        assertEquals(0, coins())
        assertEquals("1", stored(AppOffer.loginStatusKey))
        assertEquals(MakeMoneyApp_Dashboard::class.java.name, login.started()!!.component!!.className)
    }
}

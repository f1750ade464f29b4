/*
 * Drives the dashboard activity and the fragments of its four pager tabs under Robolectric. The
 * tests check their effects through stored values, the coin text, dialogs, toasts and the intents
 * the dashboard starts. Each test starts from 50000 coins with the welcome mark set to "1".
 * openTab builds a fresh dashboard on every call, so a test that opens a tab twice works on two
 * activities.
 */
package proto.make.money.onlineapp

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.GridView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_AppOfTheDay
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_DailyRewards
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_Dashboard
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_LuckySpin
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_VipOffer
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_WatchVideo
import unnamed.AppOffer

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var dashboard: MakeMoneyApp_Dashboard

    @Before
    fun setUp() {
        // Setting the welcome mark to "1" keeps the bonus out of the other tests;
        // welcomeBonusOnFirstVisit empties it to get the bonus.
        store(AppOffer.welcomePointKey, "1")
        // 50000 is enough for the first gift card, which leaves 10000 after redemption, but not
        // for the last one.
        store(AppOffer.coinKey, "50000")
    }

    private fun openTab(position: Int): View {
        dashboard = open(MakeMoneyApp_Dashboard::class.java)
        dashboard.makemoney_app_viewPager.currentItem = position
        idle()
        // Only the class of the adapter's item is used, to pick the attached fragment of that
        // class; first throws if no such fragment is attached after the idle.
        val type = (dashboard.makemoney_app_viewPager.adapter as MakeMoneyApp_Dashboard.DashboardPagerAdapter).getItem(position)!!.javaClass
        return dashboard.supportFragmentManager.fragments.first { it.javaClass == type }.view!!
    }

    /**
     * Reads the drawable resource the tab's icon was created from, so the hover swap can be
     * checked by resource id.
     */
    private fun icon(position: Int) = shadowOf(dashboard.makemoney_app_tabLayout.getTabAt(position)!!.icon).createdFromResId

    @Test
    fun dashboardShowsCoinsTabsAndIcons() {
        openTab(0)
        assertEquals("50000", dashboard.text(R.id.makemoney_app_tv_coin))
        assertEquals(4, dashboard.makemoney_app_tabLayout.tabCount)
        assertEquals(4, dashboard.makemoney_app_viewPager.adapter!!.count)
        // Selecting tab 2 must move the pager, and setting the pager to 3 must move the hover
        // icon. The link therefore runs both ways, and only the current tab shows a hover
        // drawable.
        dashboard.makemoney_app_tabLayout.getTabAt(2)!!.select()
        assertEquals(2, dashboard.makemoney_app_viewPager.currentItem)
        assertEquals(R.drawable.makemoneyapp_invite_hover, icon(2))
        assertEquals(R.drawable.makemoneyapp_offer, icon(0))
        dashboard.makemoney_app_viewPager.currentItem = 3
        assertEquals(R.drawable.makemoneyapp_profile_hover, icon(3))
        assertEquals(R.drawable.makemoneyapp_invite, icon(2))
    }

    @Test
    fun backTwiceExits() {
        openTab(0)
        // The first back press must not finish the activity; the second, made right after, must.
        dashboard.onBackPressed()
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun moreCoinKeyClearsSpinCount() {
        store(AppOffer.spinValueKey, "0")
        store(AppOffer.moreCoinKey, "1")
        openTab(0)
        // With the more coins mark set, opening the dashboard empties the stored spin count. The
        // more coins dialog button in giftCardWithTooFewCoins leaves this same mark behind.
        assertEquals("", stored(AppOffer.spinValueKey))
    }

    @Test
    fun welcomeBonusOnFirstVisit() {
        store(AppOffer.welcomePointKey, "")
        store(AppOffer.coinKey, "10")
        openTab(0)
        // The balance of 10 grows by exactly AppOffer.rewardLimit on the first open.
        assertEquals(10 + AppOffer.rewardLimit, coins())
        assertEquals("${10 + AppOffer.rewardLimit}", dashboard.text(R.id.makemoney_app_tv_coin))
        // Opening again before the welcome dialog is answered must not pay the bonus a second
        // time.
        openTab(0) // the view made again while the dialog is still open
        assertEquals(10 + AppOffer.rewardLimit, coins())
        // Both the watch video button and the close icon must store the welcome mark "1"; each is
        // checked after the mark is emptied.
        for (button in listOf(R.id.tv_welcome_dialog_watch_video_hrb, R.id.iv_welcome_dialog_close_hrb)) {
            store(AppOffer.welcomePointKey, "")
            openTab(0)
            dialog().click(button)
            assertEquals("1", stored(AppOffer.welcomePointKey))
        }
    }

    @Test
    fun offerTilesOpenTheirScreens() {
        val tab = openTab(0)
        for ((tile, screen) in listOf(R.id.makemoney_app_iv_daily_checkin to MakeMoneyApp_DailyRewards::class.java,
                R.id.makemoney_app_iv_app_of_the_day to MakeMoneyApp_AppOfTheDay::class.java,
                R.id.makemoney_app_iv_superwall_offer to MakeMoneyApp_VipOffer::class.java,
                R.id.makemoney_app_iv_watch_video to MakeMoneyApp_WatchVideo::class.java,
                R.id.makemoney_app_iv_lucky_spin to MakeMoneyApp_LuckySpin::class.java)) {
            tab.findViewById<View>(tile).click()
            assertEquals(screen.name, dashboard.started()!!.component!!.className)
        }
        tab.findViewById<View>(R.id.makemoney_app_iv_rateus).click()
        // The rate tile starts an intent whose data is the store details page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=proto.make.money.onlineapp", dashboard.started()!!.dataString)
        noNetwork()
        tab.findViewById<View>(R.id.makemoney_app_iv_lucky_spin).click()
        // Without network, the lucky spin tile starts nothing and only shows the connection toast.
        assertNull(dashboard.started())
        assertEquals("Please Check Your Internet Connection", toast())
    }

    @Test
    fun giftCardWithEnoughCoins() {
        val grid = openTab(1).findViewById<GridView>(R.id.makemoney_app_grid_giftcard)
        // There are sixteen cards, and row 2 shows the $50 card priced at 55000 coins.
        assertEquals(16, grid.adapter.count)
        val row = grid.adapter.getView(2, null, grid)
        assertEquals("$50", row.findViewById<TextView>(R.id.tv_selected_giftcard_name_listitem).text)
        assertEquals("55000 Coins", row.findViewById<TextView>(R.id.tv_selected_giftcard_coins).text)
        grid.performItemClick(null, 0, 0)
        // Card 0 costs 40000: 50000 − 40000 leaves 10000, which shows both in storage and in the
        // header.
        assertEquals(10000, coins())
        assertEquals("10000", dashboard.text(R.id.makemoney_app_tv_coin))
        assertEquals("Congratulation", dialog().text(R.id.tv_rquest_card_dialog_more_title))
    }

    @Test
    fun giftCardWithTooFewCoins() {
        val grid = openTab(1).findViewById<GridView>(R.id.makemoney_app_grid_giftcard)
        // Position 15 is the last card and costs more than the 50000 held, so the balance stays
        // the same and the sorry dialog opens.
        grid.performItemClick(null, 15, 0)
        assertEquals(50000, coins())
        assertEquals("Sorry!!", dialog().text(R.id.tv_rquest_card_dialog_more_title))
        dialog().click(R.id.tv_rquest_card_dialog_rateus)
        assertEquals("https://play.google.com/store/apps/details?id=proto.make.money.onlineapp", dashboard.started()!!.dataString)
        // A second tap on the last card raises a new dialog. Its more coins button stores the mark
        // "1", starts a new dashboard and finishes the current one.
        grid.performItemClick(null, 15, 0)
        dialog().click(R.id.tv_rquest_card_dialog_more_coins)
        assertEquals("1", stored(AppOffer.moreCoinKey))
        assertEquals(MakeMoneyApp_Dashboard::class.java.name, dashboard.started()!!.component!!.className)
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun inviteCopiesAndShares() {
        val tab = openTab(2)
        assertEquals("M3FGHSH", tab.findViewById<TextView>(R.id.makemoney_app_tv_invite_code).text)
        tab.findViewById<View>(R.id.makemoney_app_iv_copy_invite_code).click()
        assertEquals("M3FGHSH", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copy Invite Code Successfully", toast())
        tab.findViewById<View>(R.id.makemoney_app_iv_facebook).click()
        // While the target package is not installed, this share icon only shows a toast and starts
        // nothing.
        assertEquals("Facebook have not been installed.", toast())
        assertNull(dashboard.started())
        // Installing the package the share icon targets lets it start an intent aimed at that
        // package, with the invite code in EXTRA_TEXT.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        tab.findViewById<View>(R.id.makemoney_app_iv_whatsapp).click()
        val share = dashboard.started()!!
        assertEquals("com.whatsapp", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("M3FGHSH"))
        tab.findViewById<View>(R.id.makemoney_app_iv_moreapps).click()
        // The more apps icon goes through the system chooser rather than a fixed package.
        assertEquals(Intent.ACTION_CHOOSER, dashboard.started()!!.action)
    }

    @Test
    fun profileChecksAndSaves() {
        store(AppOffer.emailKey, "login@mail.com")
        val tab = openTab(3)
        val fields = listOf(R.id.makemoney_app_et_first_name, R.id.makemoney_app_et_last_name, R.id.makemoney_app_et_email,
                R.id.makemoney_app_et_mobile_number, R.id.makemoney_app_et_country)
        // The email field is filled in from the stored login email.
        assertEquals("login@mail.com", tab.findViewById<TextView>(R.id.makemoney_app_et_email).text.toString())
        val steps = listOf("Enter First Name" to "Ann", "Enter Last Name" to "Lee", "Enter Email Address" to "bad",
                "Enter Valid Email Address" to "ann@lee.com", "Enter Mobile Number" to "555", "Enter Country Name" to "Peru")
        // All five fields are emptied so that validation starts at the first field.
        fields.forEach { tab.findViewById<TextView>(it).text = "" }
        for ((i, step) in steps.withIndex()) {
            tab.findViewById<View>(R.id.makemoney_app_tv_profile_save).click()
            assertEquals(step.first, toast())
            // The index walks the fields, with email getting two steps. For i = 0, 1, 2 it gives
            // 0, 1, 2. For i = 3 it gives 2 + 0 = 2, which replaces "bad". For i = 4 and 5 it
            // gives 3 and 4.
            tab.findViewById<TextView>(fields[minOf(i, 2) + maxOf(0, i - 3)]).text = step.second
        }
        tab.findViewById<View>(R.id.makemoney_app_tv_profile_save).click()
        assertEquals("Profile Save Successfully", toast())
        // Each field is saved under its own key, and the email goes back under the same key it was
        // filled in from.
        assertEquals(listOf("Ann", "Lee", "ann@lee.com", "555", "Peru"), listOf(AppOffer.profileFirstNameKey, AppOffer.profileLastNameKey,
                AppOffer.emailKey, AppOffer.profileMobileKey, AppOffer.profileCountryKey).map { stored(it) })
    }
}

/*
 * Checks the earning screens under Robolectric: daily check in, app task, watch video and lucky
 * spin, plus the title font and StringUtils.stringsEqual. There is no setup, and tests that write
 * no balance expect it to start at zero. Cooldowns are tested by writing a past time into the
 * stored time key, built by ago, and then reading the remaining time that the dialog shows. A spin
 * is finished by idling the main looper for seven seconds before the prize is read.
 */
package proto.make.money.onlineapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_AppOfTheDay
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_DailyRewards
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_LuckySpin
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_WatchVideo
import proto.make.money.onlineapp.makemoneyapp_constant_class.MakeMoneyApp_Font_Text
import unnamed.AppOffer
import unnamed.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EarningTest {
    /**
     * Formats the moment millis before now in the pattern used by the stored cooldown times, to
     * the second.
     */
    private fun ago(millis: Long) = SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Date(System.currentTimeMillis() - millis))

    private val hour = 3600_000L

    @Test
    fun dailyCheckInClaimThenTimeLeft() {
        store(AppOffer.coinKey, "5")
        val screen = open(MakeMoneyApp_DailyRewards::class.java)
        assertEquals("Daily Check In", screen.text(R.id.makemoney_app_tv_app_screen_title))
        val reward = screen.rewardAmount
        // The reward is one of seven fixed amounts and is read from the screen rather than forced,
        // so the checks below use the value read.
        assertTrue(reward in listOf(10, 50, 30, 40, 60, 80, 100))
        assertEquals("$reward Coins", screen.text(R.id.makemoney_app_tv_daily_checkin_points))
        screen.click(R.id.makemoney_app_tv_claim_daily_rewards)
        assertEquals("You have earn $reward Coins", dialog().text(R.id.tv_daily_check_in_rewards))
        dialog().click(R.id.tv_daily_checkin_dialog_submit)
        assertEquals(5 + reward, coins())
        assertEquals("${5 + reward}", screen.text(R.id.makemoney_app_tv_coin))
        assertEquals("1", stored(AppOffer.dailyRewardsTimeValueKey))
        // A claim made 5 h 10 min 20 s ago leaves 24:00:00 − 5:10:20 = 18:49:40 of the day's wait.
        store(AppOffer.dailyRewardsTimeKey, ago(5 * hour + 10 * 60_000 + 20_000))
        screen.click(R.id.makemoney_app_tv_claim_daily_rewards)
        assertEquals("Time Left", dialog().text(R.id.tv_daily_checkin_dialog_timeleft))
        assertEquals("18 : 49 : 40", dialog().text(R.id.tv_daily_check_in_rewards))
        dialog().click(R.id.tv_daily_checkin_dialog_submit)
        // Dismissing the time left dialog closes the screen and pays nothing.
        assertTrue(screen.isFinishing)
        assertEquals(5 + reward, coins())
    }

    @Test
    fun dailyCheckInAfterADay() {
        store(AppOffer.dailyRewardsTimeValueKey, "1")
        // 26 hours is past the 24 hour wait, so opening the screen shows the reward dialog at once
        // and empties the stored time.
        store(AppOffer.dailyRewardsTimeKey, ago(26 * hour))
        store(AppOffer.coinKey, "130")
        val screen = open(MakeMoneyApp_DailyRewards::class.java)
        assertEquals("You have earn ${screen.rewardAmount} Coins", dialog().text(R.id.tv_daily_check_in_rewards))
        assertEquals("", stored(AppOffer.dailyRewardsTimeKey))
        dialog().click(R.id.tv_daily_checkin_dialog_submit)
        assertEquals(130 + screen.rewardAmount, coins())
    }

    @Test
    fun appOfTheDay() {
        store(AppOffer.coinKey, "70")
        val screen = open(MakeMoneyApp_AppOfTheDay::class.java)
        assertEquals("App Task", screen.text(R.id.makemoney_app_tv_app_screen_title))
        assertEquals("70", screen.text(R.id.makemoney_app_tv_coin))
        screen.click(R.id.makemoney_app_iv_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun watchVideoEarnsCoins() {
        val screen = open(MakeMoneyApp_WatchVideo::class.java)
        assertEquals("Watch Video", screen.text(R.id.makemoney_app_tv_app_screen_title))
        screen.click(R.id.makemoney_tv_watch_video)
        dialog().click(R.id.tv_watch_video_dialog_hrb)
        // With no balance written, one watched video pays exactly AppOffer.coinLimit.
        assertEquals(AppOffer.coinLimit, coins())
        assertEquals("${AppOffer.coinLimit}", screen.text(R.id.makemoney_app_tv_coin))
    }

    @Test
    fun watchVideoWithoutNetwork() {
        val screen = open(MakeMoneyApp_WatchVideo::class.java)
        noNetwork()
        // Clearing the dialogs seen so far lets the null check below see only what this click
        // opened.
        ShadowDialog.reset()
        screen.click(R.id.makemoney_tv_watch_video)
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun spin(screen: MakeMoneyApp_LuckySpin): Int {
        screen.click(R.id.makemoney_app_tv_lucky_spin_now)
        return claimSpin()
    }

    private fun claimSpin(): Int {
        // Seven seconds of main looper time let the tasks posted by the spin run, so the prize
        // dialog exists before it is read.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        // The prize is parsed by stripping the fixed prefix and suffix; any other text makes toInt
        // throw and fails the test.
        val prize = dialog().text(R.id.tv_daily_check_in_rewards).removePrefix("You Have Earn + ").removeSuffix(" Coins").toInt()
        dialog().click(R.id.tv_daily_checkin_dialog_submit)
        return prize
    }

    @Test
    fun luckySpinThreeTimesThenCooldown() {
        val screen = open(MakeMoneyApp_LuckySpin::class.java)
        assertEquals("Spin Left : 3", screen.text(R.id.makemoney_app_tv_spin_left))
        var total = 0
        for (left in listOf("2", "1", "0")) {
            val prize = spin(screen)
            // Every prize must be one of the coin values in AppOffer.createOfferList.
            assertTrue(prize in AppOffer.createOfferList().map { it.coins })
            total += prize
            assertEquals("Spin Left : $left", screen.text(R.id.makemoney_app_tv_spin_left))
            assertEquals(total, coins())
            assertEquals("$total", screen.text(R.id.makemoney_app_tv_coin))
        }
        assertEquals("1", stored(AppOffer.spinTimeValueKey))
        // After three spins the wait is two hours: 2:00:00 − 1:15:30 = 0:44:30, shown with the
        // hour not padded to two digits.
        store(AppOffer.spinTimeKey, ago(hour + 15 * 60_000 + 30_000))
        screen.click(R.id.makemoney_app_tv_lucky_spin_now)
        assertEquals("Time Left", dialog().text(R.id.tv_daily_checkin_dialog_timeleft))
        assertEquals("0 : 44 : 30", dialog().text(R.id.tv_daily_check_in_rewards))
        dialog().click(R.id.tv_daily_checkin_dialog_submit)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun luckySpinAfterCooldown() {
        store(AppOffer.coinKey, "50")
        val earlier = spin(open(MakeMoneyApp_LuckySpin::class.java))
        // This sets no spins left and the wait flag on, with the last spin 2.5 hours back, which
        // is past the two hour wait.
        store(AppOffer.spinValueKey, "0")
        store(AppOffer.spinTimeValueKey, "1")
        store(AppOffer.spinTimeKey, ago(2 * hour + 30 * 60_000))
        val screen = open(MakeMoneyApp_LuckySpin::class.java)
        // Opening after the wait clears the flag and starts a spin without a tap, which claimSpin
        // then finishes. The count is back to three, and this spin leaves two.
        assertEquals("", stored(AppOffer.spinTimeValueKey))
        assertEquals(50 + earlier, coins())
        val prize = claimSpin()
        assertEquals(50 + earlier + prize, coins())
        assertEquals("Spin Left : 2", screen.text(R.id.makemoney_app_tv_spin_left))
    }

    @Test
    fun titlesUseTheFontFromAssets() {
        val title = open(MakeMoneyApp_AppOfTheDay::class.java).findViewById<MakeMoneyApp_Font_Text>(R.id.makemoney_app_tv_app_screen_title)
        assertTrue(shadowOf(title.typeface).fontDescription.familyName.endsWith("BRLNSR.TTF"))
        val face = title.typeface
        // A missing asset makes loadTypeface return false and keeps the same Typeface instance.
        assertFalse(title.loadTypeface(app, "missing.ttf"))
        assertSame(face, title.typeface)
    }

    @Test
    fun stringsEqual() {
        // Two nulls are equal, one null never is, and the third argument turns on case-insensitive
        // comparison.
        assertTrue(StringUtils.stringsEqual(null, null, false))
        assertFalse(StringUtils.stringsEqual(null, "a", true))
        assertFalse(StringUtils.stringsEqual("a", null, true))
        assertFalse(StringUtils.stringsEqual("Coin", "coin", false))
        assertTrue(StringUtils.stringsEqual("Coin", "coin", true))
        assertTrue(StringUtils.stringsEqual("Coin", "Coin", false))
    }
}

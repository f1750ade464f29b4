/*
 * Tests the VIP offer screen against a local OfferServer. Each test writes offer data or points at
 * a fixed data folder, aims AppOffer.vipOfferUrl at the server, and opens the screen. It then
 * polls until AppOffer.progressDialog closes and checks the listed names, the row and dialog
 * texts, the clipboard, the Play Store intent and the not-available panel. AppOffer's URL and
 * dialog are static and shared by all tests, so each test sets what it relies on.
 */
package proto.make.money.onlineapp

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ListView
import android.widget.TextView
import offerserver.OfferServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_VipOffer
import unnamed.AppOffer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VipOfferTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Kept so tearDown can stop the server even when an assertion fails. It stays null in tests
     * that never serve.
     */
    private var server: OfferServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Also repoints the shared AppOffer.vipOfferUrl, which has to happen before the screen opens.
     */
    private fun serve(dir: File): OfferServer = OfferServer(dir).also { server = it; AppOffer.vipOfferUrl = it.offerUrl() }

    private fun offer(name: String, pkg: String, status: String) =
        """{"app_name":"$name","app_icon":"icons/a.png","app_package":"$pkg","app_point":"10","app_keyword":"k","status":"$status"}"""

    /**
     * Overwrites offers.json in the test's temporary folder. With no offers, serve() writes
     * {"DETAIL":"d","DATA":[]}.
     */
    private fun serve(vararg offers: String) = serve(folder.root.apply {
        File(this, "offers.json").writeText("""{"DETAIL":"d","DATA":[${offers.joinToString(",")}]}""")
    })

    /** Opens the screen and lets the main looper run until the request is answered. */
    private fun openAndWait(): MakeMoneyApp_VipOffer {
        val screen = open(MakeMoneyApp_VipOffer::class.java)
        // Idles the main looper between 50 ms sleeps so work posted from the request can run. 200
        // rounds allow about 10 s before the assert fails. The screen must have set
        // progressDialog, or !! throws.
        for (i in 0 until 200) {
            idle()
            if (!AppOffer.progressDialog!!.isShowing) break
            Thread.sleep(50)
        }
        assertFalse(AppOffer.progressDialog!!.isShowing)
        return screen
    }

    /**
     * Null when the screen set no adapter, which lets the tests tell "no list" apart from an empty
     * one.
     */
    private fun MakeMoneyApp_VipOffer.names() = findViewById<ListView>(R.id.makemoney_app_list_supperwall_offer).adapter?.let { a ->
        (0 until a.count).map { (a.getItem(it) as AppOffer).name }
    }

    private fun MakeMoneyApp_VipOffer.panel() = findViewById<View>(R.id.makemoney_app_lv_supperwall_offer_not_available).visibility

    @Test
    fun servedOffersListedAndOpened() {
        // A relative path, resolved from the test process's working directory, to the offers.json
        // and icons kept in stubs/offerserver.
        serve(File("stubs/offerserver"))
        val screen = openAndWait()
        assertEquals("Reward Task", screen.text(R.id.makemoney_app_tv_app_screen_title))
        assertEquals(listOf("Step Counter", "Recipe Book", "Word Puzzle"), screen.names())
        val list = screen.findViewById<ListView>(R.id.makemoney_app_list_supperwall_offer)
        val row = list.adapter.getView(1, null, list)
        assertEquals("Recipe Book", row.findViewById<TextView>(R.id.tv_super_offerwall_listitem_app_title).text)
        assertEquals("200 Coins", row.findViewById<TextView>(R.id.tv_super_offerwall_listitem_coins).text)
        list.performItemClick(row, 1, 1)
        val dialog = dialog()
        assertEquals("Recipe Book", dialog.text(R.id.makemoney_app_tv_supper_wall_app_offer_title))
        assertEquals("easy recipe book", dialog.text(R.id.makemoney_app_tv_supper_wall_app_offer_set_keyword))
        assertEquals("EARN 200 POINTS", dialog.text(R.id.makemoney_app_tv_supper_wall_app_offer_earn_coins))
        assertEquals(true, dialog.text(R.id.tv_deails).startsWith("Search the keyword"))
        dialog.click(R.id.makemoney_app_tv_supper_wall_app_offer_copy_keyword)
        assertEquals("easy recipe book", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copy Keyword : easy recipe book", toast())
        dialog.click(R.id.makemoney_app_tv_supper_wall_app_offer_earn_coins)
        // The keyword goes into a Play Store search with its spaces encoded as %20.
        assertEquals("https://play.google.com/store/search?q=easy%20recipe%20book&c=apps", screen.started()!!.dataString)
    }

    @Test
    fun ownInstalledAndInactiveOffersLeftOut() {
        // Makes the shadow package manager report com.installed as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.installed" })
        // The own-package offer, the installed app's offer and the status "0" offer are all
        // expected to be dropped, leaving only Shown.
        serve(offer("Own", app.packageName, "1"), offer("Installed", "com.installed", "1"), offer("Inactive", "com.inactive", "0"),
                offer("Shown", "com.shown", "1"))
        val screen = openAndWait()
        assertEquals(listOf("Shown"), screen.names())
        assertEquals(View.GONE, screen.panel())
    }

    @Test
    fun nothingLeftShowsPanel() {
        // One offer exists, so the server still sends STATUS "1". The screen's own filtering is
        // what must empty the list.
        serve(offer("Inactive", "com.inactive", "0"))
        val screen = openAndWait()
        assertNull(screen.names())
        assertEquals(View.VISIBLE, screen.panel())
    }

    @Test
    fun statusNotOneShowsPanel() {
        serve()
        assertEquals(View.VISIBLE, openAndWait().panel())
    }

    @Test
    fun replyThatIsNotJson() {
        serve(File("stubs/offerserver"))
        // The server is started first. The URL then aims at an icon file, so the reply is image
        // bytes rather than JSON.
        AppOffer.vipOfferUrl = server!!.baseUrl() + "icons/recipe_book.png"
        val screen = openAndWait()
        assertNull(screen.names())
        assertEquals(View.VISIBLE, screen.panel())
    }

    @Test
    fun noNetworkNoRequest() {
        noNetwork()
        // Cleared first because the field is static and may still hold an earlier test's dialog.
        // The null check below then proves the screen made none.
        AppOffer.progressDialog = null
        val screen = open(MakeMoneyApp_VipOffer::class.java)
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(AppOffer.progressDialog)
        assertNull(screen.names())
    }
}

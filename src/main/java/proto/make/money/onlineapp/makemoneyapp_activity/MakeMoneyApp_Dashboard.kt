/*
 * Builds a four-tab dashboard in which a TabLayout and a ViewPager of four fragments stay in sync.
 * It also shows a splash ad or clears a stored spin value, shows a coin count, and exits only on a
 * second back press. onCreate inflates the layout and binds views, then calls createTabs,
 * setupAdapter and setupTabListener in that order. The pager's page count comes from the tab
 * count, and the tab listener swaps icons through the four stored tab fields, so both rely on
 * createTabs having run first. The back-press flag is shared between onBackPressed and a delayed
 * reset task.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.os.Bundle
import android.os.Handler
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.StartAppAd

import proto.make.money.onlineapp.R
import proto.make.money.onlineapp.makemoneyapp_fragment_class.MakeMoneyApp_Fragment_GiftCard
import proto.make.money.onlineapp.makemoneyapp_fragment_class.MakeMoneyApp_Fragment_Invite
import proto.make.money.onlineapp.makemoneyapp_fragment_class.MakeMoneyApp_Fragment_Offer
import proto.make.money.onlineapp.makemoneyapp_fragment_class.MakeMoneyApp_Fragment_Profile

import unnamed.AppOffer

class MakeMoneyApp_Dashboard : AppCompatActivity() {

    @BindView(R.id.makemoney_app_tablayout)
    lateinit var makemoney_app_tabLayout: TabLayout

    @BindView(R.id.makemoney_app_viewpager)
    lateinit var makemoney_app_viewPager: ViewPager

    @BindView(R.id.makemoney_app_tv_coin)
    lateinit var makemoney_app_tv_Coin: TextView

    /**
     * These are assigned in createTabs and read by onTabSelected to swap icons, so they must be
     * set before any tab-selection callback can run.
     */
    lateinit var offerTab: TabLayout.Tab
    lateinit var giftCardTab: TabLayout.Tab
    lateinit var inviteTab: TabLayout.Tab
    lateinit var profileTab: TabLayout.Tab

    /**
     * This is true only during the 3000 ms window after a first back press, and a second press
     * inside that window finishes the activity.
     */
    private var backPressedOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature has to run before setContentView, which is why it comes ahead of
        // the layout inflation below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The lookup passes an empty string as its fallback, and the case-insensitive comparison
        // with empty below chooses between the splash and the reset.
        val moreCoin = AppOffer.getStoredValue(this, AppOffer.moreCoinKey, "")

        // The splash ad is shown only while no value is stored
        if (moreCoin.equals("", true)) {
            StartAppAd.showSplash(this@MakeMoneyApp_Dashboard, savedInstanceState,
                    SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(resources.getString(R.string.app_name))
                            .setLogo(R.drawable.ic_launcher)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)
            )
        } else {
            // When a value is present, the splash is skipped and the entry under spinValueKey is
            // overwritten with an empty string.
            AppOffer.saveStringValue(this, AppOffer.spinValueKey, "")
        }

        setContentView(R.layout.makemoneyapp_activity_main)
        // Binding happens after setContentView so the views exist, and it fills the three
        // @BindView fields.
        ButterKnife.bind(this)

        makemoney_app_tv_Coin = findViewById<View>(R.id.makemoney_app_tv_coin) as TextView

        // Tabs are created first so that tabCount is 4 when setupAdapter reads it, and the
        // listener is added last because it uses both the tab fields and the adapter.
        createTabs()
        setupAdapter(makemoney_app_viewPager)
        setupTabListener()
    }

    private fun setupTabListener() {
        // Swipes on the pager update the selected tab, and the tab listener below handles the
        // reverse direction, from tap to page.
        makemoney_app_viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(makemoney_app_tabLayout))
        makemoney_app_tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tapping the Invite tab, at position 2, moves the pager to page 2 and gives only
                // inviteTab its hover icon while the other three get their plain icons.
                makemoney_app_viewPager.currentItem = tab.position

                when (tab.position) {
                    0 -> {
                        offerTab.setIcon(R.drawable.makemoneyapp_offer_hover)
                        giftCardTab.setIcon(R.drawable.makemoneyapp_giftcard)
                        inviteTab.setIcon(R.drawable.makemoneyapp_invite)
                        profileTab.setIcon(R.drawable.makemoneyapp_profile)

                    }
                    1 -> {
                        offerTab.setIcon(R.drawable.makemoneyapp_offer)
                        giftCardTab.setIcon(R.drawable.makemoneyapp_giftcard_hover)
                        inviteTab.setIcon(R.drawable.makemoneyapp_invite)
                        profileTab.setIcon(R.drawable.makemoneyapp_profile)

                    }
                    2 -> {
                        offerTab.setIcon(R.drawable.makemoneyapp_offer)
                        giftCardTab.setIcon(R.drawable.makemoneyapp_giftcard)
                        inviteTab.setIcon(R.drawable.makemoneyapp_invite_hover)
                        profileTab.setIcon(R.drawable.makemoneyapp_profile)

                    }
                    3 -> {
                        offerTab.setIcon(R.drawable.makemoneyapp_offer)
                        giftCardTab.setIcon(R.drawable.makemoneyapp_giftcard)
                        inviteTab.setIcon(R.drawable.makemoneyapp_invite)
                        profileTab.setIcon(R.drawable.makemoneyapp_profile_hover)

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupAdapter(viewPager: ViewPager) {
        val fm = supportFragmentManager
        // The page count is taken from the tabs, so the four tabs yield four pages, and positions
        // 0 to 3 map to fragments in the same order as the tabs.
        val adapter = DashboardPagerAdapter(fm, makemoney_app_tabLayout.tabCount)
        viewPager.adapter = adapter
    }

    private fun createTabs() {
        offerTab = makemoney_app_tabLayout.newTab()
        offerTab.setText("Offer")
        // Offer starts with its hover icon to match the pager's initial page, position 0.
        offerTab.setIcon(R.drawable.makemoneyapp_offer_hover)
        makemoney_app_tabLayout.addTab(offerTab)

        giftCardTab = makemoney_app_tabLayout.newTab()
        giftCardTab.setText("Gift Card")
        giftCardTab.setIcon(R.drawable.makemoneyapp_giftcard)
        makemoney_app_tabLayout.addTab(giftCardTab)

        inviteTab = makemoney_app_tabLayout.newTab()
        inviteTab.setText("Invite")
        inviteTab.setIcon(R.drawable.makemoneyapp_invite)
        makemoney_app_tabLayout.addTab(inviteTab)

        profileTab = makemoney_app_tabLayout.newTab()
        profileTab.setText("Profile")
        profileTab.setIcon(R.drawable.makemoneyapp_profile)
        makemoney_app_tabLayout.addTab(profileTab)
    }

    fun updateCoin(MakeMoney_App_Coin: String) {
        // The displayed text is the value stored under coinKey, with "0" passed as the fallback.
        val coin = AppOffer.getStoredValue(this@MakeMoneyApp_Dashboard, AppOffer.coinKey, "0")
        makemoney_app_tv_Coin.setText("" + coin)
    }

    /**
     * It is an inner class, so it can reach the activity's members, and it gets one fragment
     * instance per position through getItem.
     */
    inner class DashboardPagerAdapter(manager: FragmentManager, private val pageCount: Int) : FragmentPagerAdapter(manager) {

        override fun getItem(position: Int): Fragment? {
            when (position) {
                0 -> return MakeMoneyApp_Fragment_Offer()
                1 -> return MakeMoneyApp_Fragment_GiftCard()
                2 -> return MakeMoneyApp_Fragment_Invite()
                3 -> return MakeMoneyApp_Fragment_Profile()
            }
            return null
        }

        override fun getCount(): Int {
            return this.pageCount
        }
    }


    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true

            // The snackbar needs a view whose id is coordinatorLayout in the inflated layout, and
            // the cast expects that view to be a CoordinatorLayout.
            val view = this@MakeMoneyApp_Dashboard.findViewById<View>(R.id.coordinatorLayout) as CoordinatorLayout
            Snackbar.make(view, "Press again to exit app", Snackbar.LENGTH_SHORT).show()

            // This clears the flag after 3000 ms: two presses 1 s apart exit, while two presses 4
            // s apart just show the snackbar again. The no-argument Handler posts to the calling
            // thread's looper, which here is the main thread.
            Handler().postDelayed({ this@MakeMoneyApp_Dashboard.backPressedOnce = false }, 3000)
        }
    }
}

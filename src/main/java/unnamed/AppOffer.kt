/*
 * Holds one offer record plus a companion of app-wide helpers: preference storage, a network
 * check, a progress dialog, toasts, StartApp ad display, a fixed coin/chance list and three
 * parallel reward tables. A record takes one of two shapes, an app offer with text fields or a
 * coin entry with a chance, and each shape has its own constructor. The companion keeps shared
 * mutable state in the last dialog, ad and preference handles, so helpers that use them act on
 * whatever the latest call created.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import proto.make.money.onlineapp.R

/**
 * Fields that the chosen constructor does not set keep their defaults: the lateinit strings stay
 * uninitialized and throw if read on a coin entry, while coins and chance stay 0 on an app offer.
 */
class AppOffer {
    lateinit var name: String

    lateinit var logo: String

    lateinit var packageName: String

    lateinit var point: String

    lateinit var keyword: String

    /**
     * Callers can read chance and coins but cannot change them; only the coin constructor assigns
     * them.
     */
    var chance: Float = 0f
        private set

    var coins: Int = 0
        private set

    constructor(coins: Int, chance: Float) {
        this.coins = coins
        this.chance = chance
    }

    constructor(name: String, logo: String, packageName: String, point: String, keyword: String) {
        this.name = name
        this.logo = logo
        this.packageName = packageName
        this.point = point
        this.keyword = keyword
    }

    companion object {
        /**
         * VIP优惠
         */
        var vipOfferUrl = "http://api.example/offer_api/offer_api.php?action=vip_offer"

        private const val apptaskUrl = "http://api.example/offer_api/offer_api.php?action=apptask"

        var profileFirstNameKey = "MakeMoney_App_Profile_First_Name"
        var profileLastNameKey = "MakeMoney_App_Profile_Last_Name"
        var profileMobileKey = "MakeMoney_App_Profile_Mobile_Number"
        var profileCountryKey = "MakeMoney_App_Profile_Country"
        var welcomePointKey = "MakeMoney_App_Welcome_Point_Value"


        lateinit var startAppAd: StartAppAd

        /**
         * 每日奖励时间 key
         */
        var dailyRewardsTimeKey = "MakeMoney_App_Daily_Rewards_Time"

        /**
         * 每日奖励时间值
         */
        var dailyRewardsTimeValueKey = "MakeMoney_App_Daily_Rewards_Time_Value"

        /**
         * 旋转时间 key
         */
        var spinTimeKey = "MakeMoney_App_Spin_Time"

        /**
         * 旋转时间值
         */
        var spinTimeValueKey = "MakeMoney_App_Spin_Time_Value"

        /**
         * 旋转值 key
         */
        var spinValueKey = "MakeMoney_App_Spin Value"

        /**
         * Admob 奖励视频值
         */
        var admobRewardedVideoKey = "MakeMoney_App_Admob_Rewarded_Video_Value"

        var moreCoinKey = "MakeMoney_App_More_Coin_Value"


        /**
         * Only the most recently shown dialog is held here, so a second show replaces the
         * reference and dismissProgressDialog can then close only the newer dialog.
         */
        var progressDialog: ProgressDialog? = null

        /**
         * Coins granted for entering the invite code.
         */
        var inviteBonusCoins = 300

        var coinLimit = 50
        var rewardLimit = 30

        /**
         * 硬币key
         */
        var coinKey = "MakeMoney_App_Coin"
        /**
         * Both handles are reassigned on every save or read, so they throw if accessed before one
         * of those helpers has run.
         */
        lateinit var preferences: SharedPreferences
        lateinit var preferencesEditor: SharedPreferences.Editor
        var preferenceName = "MakeMoney_App_Preference"
        var emailValueKey = "MakeMoney_App_Email_Value"
        var emailKey = "MakeMoney_App_Email"
        var loginStatusKey = "MakeMoney_App_Login_Status"
        var inviteCodeValueKey = "MakeMoney_App_Invite_Code_Value"

        var appId = "YOUR_APP_ID"

        /**
         * 检查网络是否可用
         * @param context 上下文
         * @return 网络是否可用
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val con = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // activeNetworkInfo is null when there is no default network, which counts as
            // unavailable, while a network that is still connecting counts as available.
            val activeNetworkInfo = con.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

        /**
         * 显示无Internet消息
         * @param context 上下文
         */
        fun showNoInternetMessage(context: Context) {
            showLongToast(context, "Please Check Your Internet Connection")
        }

        fun showProgressDialog(context: Context, msg: String) {
            progressDialog = ProgressDialog(context)

            progressDialog!!.setMessage(msg)
            // The dialog is not cancelable, so it stays on screen until dismissProgressDialog
            // runs.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        fun dismissProgressDialog() {
            // This returns quietly when no dialog was ever shown or it is already closed, and the
            // field keeps the reference after dismissal.
            if (progressDialog == null)
                return
            if (progressDialog!!.isShowing)
                progressDialog!!.dismiss()
        }

        /**
         * 创建优惠列表
         */
        fun createOfferList(): List<AppOffer> {
            // The list has twelve entries in a fixed order, and each pairs a coin amount with its
            // chance; for example, the third entry gives 300 coins with chance 0.1.
            val coinsList = ArrayList<AppOffer>()

            coinsList.add(AppOffer(90, 0.05f))
            coinsList.add(AppOffer(40, .4f))
            coinsList.add(AppOffer(300, 0.1f))
            coinsList.add(AppOffer(10, 0.05f))
            coinsList.add(AppOffer(45, 0.05f))
            coinsList.add(AppOffer(5, .4f))
            coinsList.add(AppOffer(85, 0.04f))
            coinsList.add(AppOffer(200, 0.01f))
            coinsList.add(AppOffer(30, 0.05f))
            coinsList.add(AppOffer(55, 0.05f))
            coinsList.add(AppOffer(105, 0.04f))
            coinsList.add(AppOffer(25, 0.01f))

            return coinsList
        }

        /**
         * 显示短提示
         *
         * @param context 上下文
         * @param message 消息
         */
        fun showShortToast(context: Context, message: String) {
            // Both toast helpers go through ToastFactory with the default style and differ only in
            // the last argument, which is 1 here and 3 in the long variant.
            ToastFactory.create(
                context,
                message,
                ToastFactory.DEFAULT_STYLE,
                1
            ).show()
        }

        /**
         * 显示长提示
         *
         * @param context 上下文
         * @param message 消息
         */
        fun showLongToast(context: Context, message: String) {
            ToastFactory.create(context, message, ToastFactory.DEFAULT_STYLE, 3).show()
        }


        /**
         * 显示 StartApp 广告
         */
        fun showStartAppAd(context: Context) {
            // Each call creates and stores a new ad object, replacing any earlier one.
            startAppAd = StartAppAd(context)

            // Every listener callback is empty, so a shown, clicked, hidden or undisplayed ad has
            // no further effect.
            startAppAd.showAd(object : AdDisplayListener {
                override fun adHidden(ad: Ad) {

                }

                override fun adDisplayed(ad: Ad) {

                }

                override fun adClicked(ad: Ad) {
                }

                override fun adNotDisplayed(ad: Ad) {
                }
            })
        }

        /**
         * 存储字符串值
         * @param context 上下文
         * @param key       键
         * @param value     值
         */
        fun saveStringValue(context: Context, key: String, value: String) {
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            preferencesEditor = preferences.edit()

            preferencesEditor.putString(key, value)
            // commit writes synchronously before returning, into the single private file named by
            // preferenceName.
            preferencesEditor.commit()
        }

        /**
         * 读取字符串值
         * @param context 上下文
         * @param key       键
         * @param value     默认值
         * @return 值字符串
         */
        fun getStoredValue(context: Context, key: String, value: String): String {
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

            // A missing key yields the supplied default.
            return preferences.getString(key, value)!!
        }
        /**
         * The three reward getters return the stored arrays themselves, so a caller that writes
         * into one changes it for all later callers; the arrays are parallel with 16 entries, and
         * index 0 pairs the first gift card drawable with "$30" and "40000" coins.
         */
        fun getRewardImageIds(): IntArray {
            return rewardImageIds
        }

        fun getRewardAmounts(): Array<String> {
            return rewardAmounts
        }

        fun getRewardCoinValues(): Array<String> {
            return rewardCoinValues
        }

        /**
         * The two drawables alternate, the first at even indices and the second at odd ones,
         * matching the pairs of equal amounts below.
         */
        private val rewardImageIds = intArrayOf(
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card,
            R.drawable.makemoneyapp_paypal_gift_card, R.drawable.makemoneyapp_visa_gift_card
        )

        /**
         * Amounts come in equal pairs rising from $30 to $250, so indices 2k and 2k+1 share an
         * amount.
         */
        private val rewardAmounts = arrayOf(
            "$30", "$30", "$50",
            "$50", "$70", "$70",
            "$90", "$90", "$120",
            "$120", "$150", "$150",
            "$200", "$200", "$250", "$250"
        )

        /**
         * Coin values follow the same pairing, so index 15 is "$250" for "230000" coins.
         */
        private val rewardCoinValues = arrayOf(
            "40000",
            "40000", "55000", "55000",
            "75000", "75000", "90000", "90000", "130000", "130000", "150000",
            "150000", "200000", "200000",
            "230000", "230000"
        )
    }
}

/*
 * Runs a daily coin reward: each launch picks a random amount, and claiming it stores a flag and a
 * timestamp through AppOffer and adds the coins to the stored balance. Claims go through onClick,
 * which needs a network connection. With no stored flag, the reward dialog opens directly;
 * otherwise checkDailyCheckIn compares the stored time with now. After a full day it clears both
 * stored values and offers the reward again; before that it shows a countdown dialog whose button
 * closes the activity. A claim also shows an interstitial through startAppAd.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_DailyRewards : AppCompatActivity() {

    lateinit var context: Context


    @BindView(R.id.makemoney_app_tv_app_screen_title)
    lateinit var makemoney_app_tv_app_screen_title: TextView

    @BindView(R.id.makemoney_app_tv_claim_daily_rewards)
    lateinit var makemoney_app_tv_claim_daily_rewards: TextView

    @BindView(R.id.makemoney_app_tv_daily_checkin_points)
    lateinit var makemoney_app_tv_daily_checkin_points: TextView

    @BindView(R.id.makemoney_app_tv_coin)
    lateinit var makemoney_app_tv_Coin: TextView

    /**
     * Fixed pool of seven coin amounts filled by populateRewardOptions; onCreate draws one by
     * index, so the pool must be filled before the draw.
     */
    private val rewardOptions = ArrayList<Int>()
    lateinit var random: Random
    /**
     * Only this class sets the reward, and it stays the same until the activity is created again,
     * so the dialog text and the credited amount always match.
     */
    var rewardAmount: Int = 0
        private set

    @BindView(R.id.makemoney_app_iv_back)
    lateinit var makemoney_app_iv_back: ImageView

    private val startAppAd = StartAppAd(this)

    private fun showInterstitial() {
        startAppAd.showAd(AdDisplayCallback())
    }

    /**
     * All four callbacks are empty, so nothing here follows from the interstitial being shown,
     * hidden, clicked or not displayed.
     */
    internal class AdDisplayCallback : AdDisplayListener {

        override fun adHidden(ad: Ad) {

        }

        override fun adDisplayed(ad: Ad) {}

        override fun adClicked(ad: Ad) {}

        override fun adNotDisplayed(ad: Ad) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.makemoneyapp_daily_check_in)
        ButterKnife.bind(this)
        context = this
        populateRewardOptions()
        random = Random()
        // nextInt(size) returns an index from 0 to 6 here, so each of the seven amounts is equally
        // likely; for example, index 2 gives 30 coins.
        rewardAmount = rewardOptions[random.nextInt(rewardOptions.size)]

        makemoney_app_tv_app_screen_title.text = "Daily Check In"
        makemoney_app_tv_daily_checkin_points.text = rewardAmount.toString() + " Coins"

        showStartAppAd()
        // A stored "1" means a claim was already made, so the time check runs as soon as the
        // screen opens and shows either the countdown or a renewed reward.
        val dailyReward = AppOffer.getStoredValue(context, AppOffer.dailyRewardsTimeValueKey, "")
        if (dailyReward.equals("1",true)) {
            checkDailyCheckIn()
        }
    }


    private fun showStartAppAd() {
        AppOffer.showStartAppAd(this)
      }

    private fun populateRewardOptions() {
        rewardOptions.add(10)
        rewardOptions.add(50)
        rewardOptions.add(30)
        rewardOptions.add(40)
        rewardOptions.add(60)
        rewardOptions.add(80)
        rewardOptions.add(100)
    }

    @OnClick(R.id.makemoney_app_iv_back, R.id.makemoney_app_tv_claim_daily_rewards)
    protected fun onClick(view: View) {

        when (view.id) {
            R.id.makemoney_app_iv_back -> finish()
            R.id.makemoney_app_tv_claim_daily_rewards ->{
                if (AppOffer.isNetworkAvailable(context)) {
                    // An empty flag means no claim is on record, so the reward is offered without
                    // a time check.
                    if (AppOffer.getStoredValue(context, AppOffer.dailyRewardsTimeValueKey, "").equals("",true)) {
                        showRewardDialog()
                    } else {
                        checkDailyCheckIn()
                    }
                } else {
                    AppOffer.showNoInternetMessage(context)
                }
            }
        }
    }

    private fun checkDailyCheckIn() {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val formattedDate = simpleDateFormat.format(calendar.time)

        // If the stored time is empty or not in the MM/dd/yyyy HH:mm:ss form, parse throws, the
        // catch prints the error and no dialog appears.
        val dailyRewardTime = AppOffer.getStoredValue(context, AppOffer.dailyRewardsTimeKey, "")

        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            val startDate = sdf.parse(dailyRewardTime)
            val endDate = sdf.parse(formattedDate)

            val difference = endDate!!.getTime() - startDate!!.getTime()
            // Whole days are floored, and the other parts are taken modulo their unit. For
            // example, a claim at 10:00:00 and now at 18:30:15 on the same day gives 30,615,000
            // ms, which is 0 days, 8 hours, 30 minutes and 15 seconds.
            val daysBetween = difference / (24 * 60 * 60 * 1000)
            val seconds = difference / 1000 % 60
            val minutes = difference / (60 * 1000) % 60
            val hours = difference / (60 * 60 * 1000) % 24

            // At least a day since the last claim: reset the stored claim and offer the reward,
            // which the dialog's button credits
            if (daysBetween >= 1) {
                AppOffer.saveStringValue(context, AppOffer.dailyRewardsTimeValueKey, "")
                AppOffer.saveStringValue(context, AppOffer.dailyRewardsTimeKey, "")

                showRewardDialog()
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_daily_check_in_dailog)
        dialog.setCancelable(false)
        val mIvIcon = dialog.findViewById<View>(R.id.iv_daily_checkin_dialog_timeleft_icon) as ImageView
        mIvIcon.setImageResource(R.drawable.makemoneyapp_time_left)
        val mTvTitle = dialog.findViewById<View>(R.id.tv_daily_checkin_dialog_timeleft) as TextView
        mTvTitle.text = "Time Left"
        val mTvSubmit = dialog.findViewById<View>(R.id.tv_daily_checkin_dialog_submit) as TextView
        mTvSubmit.text = "Done"
        val mTvTimeLeft = dialog.findViewById<View>(R.id.tv_daily_check_in_rewards) as TextView


        // The fields are joined without zero padding, for example "8:30:15", which the HH:mm:ss
        // pattern still parses.
        val date = hours.toString() + ":" + minutes + ":" + seconds
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss")


        // Remaining time until a full day has passed since the last claim
        try {
            val date1 = simpleDateFormat.parse(date)
            // The default lenient parser rolls 24:00:00 to midnight of the next day, so the gap is
            // a full day minus the elapsed time: 86,400,000 minus 30,615,000 gives 55,785,000 ms,
            // shown as 15 : 29 : 45.
            val date2 = simpleDateFormat.parse("24:00:00")

            val difference = date2!!.time - date1!!.time
            val seconds = difference / 1000 % 60
            val minutes = (difference / (60 * 1000)) % 60
            val hours = (difference / (60 * 60 * 1000)) % 24

            mTvTimeLeft.text = "" + hours + " : " + minutes + " : " + seconds

        } catch (e: Exception) {
            e.printStackTrace()
        }



        // The dialog can't be cancelled, so this button is the only way out, and it closes the
        // activity as well.
        mTvSubmit.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()

    }

    private fun showRewardDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_daily_check_in_dailog)
        dialog.setCancelable(false)
        val mTvDailyReward = dialog.findViewById<View>(R.id.tv_daily_check_in_rewards) as TextView
        mTvDailyReward.text = "You have earn " + rewardAmount + " Coins"
        val tvSubmit = dialog.findViewById<View>(R.id.tv_daily_checkin_dialog_submit) as TextView
        // The state writes happen only here, since the dialog can't be cancelled; later calls of
        // checkDailyCheckIn read the flag "1" and the current timestamp saved below.
        tvSubmit.setOnClickListener {
            dialog.dismiss()
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
            val formattedDate = simpleDateFormat.format(calendar.time)
            AppOffer.saveStringValue(context, AppOffer.dailyRewardsTimeValueKey, "1")
            AppOffer.saveStringValue(context, AppOffer.dailyRewardsTimeKey, formattedDate)

            // The stored balance must be an integer string, because toInt throws otherwise; for
            // example, a stored 120 plus a 30 reward saves "150".
            val coin = AppOffer.getStoredValue(context, AppOffer.coinKey, "0").toInt()
            AppOffer.saveStringValue(context, AppOffer.coinKey, "" + (coin + rewardAmount))
            makemoney_app_tv_Coin.text =  ""+ AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
            showInterstitial()
        }
        dialog.show()

    }

    /**
     * The balance is reread on every resume so the header matches storage after other screens
     * change it.
     */
    override fun onResume() {
        super.onResume()
        makemoney_app_tv_Coin.text =  ""+ AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

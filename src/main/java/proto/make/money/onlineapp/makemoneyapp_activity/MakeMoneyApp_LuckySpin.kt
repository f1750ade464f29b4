/*
 * Runs a lucky-spin screen. A tap checks network access and the stored cooldown flag, then either
 * spins the wheel image or shows how long is left to wait. spinWheel picks a weighted item from
 * the shared offer list and animates the wheel. When the animation ends, a reward dialog opens;
 * its button steps the stored spin counter, adds the item's coins to the stored balance and
 * triggers an ad. After the last of three spins a timestamp and flag are stored, and
 * checkSpinTimer clears the cooldown once two hours have passed. All persistent state goes through
 * AppOffer's stored string values, so counters and times are kept as text.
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
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_LuckySpin : AppCompatActivity() {
    lateinit var context: Context

    @BindView(R.id.makemoney_app_iv_back)
    lateinit var makemoney_app_iv_back: ImageView

    @BindView(R.id.makemoney_app_iv_spin_to_win)
    lateinit var makemoney_app_iv_spin_to_win: ImageView

    @BindView(R.id.makemoney_app_tv_app_screen_title)
    lateinit var makemoney_app_tv_app_screen_title: TextView

    @BindView(R.id.makemoney_app_tv_lucky_spin_now)
    lateinit var makemoney_app_tv_lucky_spin_now: TextView

    @BindView(R.id.makemoney_app_tv_spin_left)
    lateinit var makemoney_app_tv_spin_left: TextView

    @BindView(R.id.makemoney_app_tv_coin)
    lateinit var makemoney_app_tv_app_coins: TextView

    /**
     * Wheel angle in degrees, from 0 to under 360, where the last animation stopped. The next
     * RotateAnimation starts from it, so the wheel doesn't jump back to 0.
     */
    private var rotation: Float = 0f
    private val random = Random()

    /**
     * Getters used by the reward dialog's click handler to update the spin-count and coin text.
     */
    val makemoneyAppTvAppCoins: TextView
        get() = makemoney_app_tv_app_coins

    val makemoneyAppTvSpinLeft: TextView
        get() = makemoney_app_tv_spin_left

    /**
     * Created once with the activity and reused by showInterstitialAd; rewarded videos use their
     * own instance in loadRewardedVideo.
     */
    private val startAppAd = StartAppAd(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.makemoneyapp_spin_to_win)
        ButterKnife.bind(this)
        context = this

        makemoney_app_tv_app_screen_title.text = "Lucky Spin"

        val spinsLeft = AppOffer.getStoredValue(
            context,
            AppOffer.spinValueKey, ""
        )

        // An empty stored count means no spin has been recorded, so three are shown without
        // writing anything. The reward dialog treats that empty value like the start of a new
        // round.
        if (spinsLeft.equals("", ignoreCase = true)) {
            makemoney_app_tv_spin_left.text = "Spin Left : " + "3"
        } else {
            makemoney_app_tv_spin_left.setText(
                "Spin Left : " + AppOffer.getStoredValue(
                    context,
                    AppOffer.spinValueKey, ""
                )
            )
        }
        // Runs before the click listeners are set, so when the cooldown flag is set the wheel may
        // spin, or the time-left dialog may open, as soon as the screen is created.
        checkSpinAvailability()
        bindClickListeners()
        showStartAppAd()
        showOpeningAd()
    }

    private fun showOpeningAd() {
        AppOffer.showStartAppAd(this)
    }

    private fun showStartAppAd() {

        AppOffer.showStartAppAd(this)
    }


    private fun bindClickListeners() {
        makemoney_app_tv_lucky_spin_now.setOnClickListener(View.OnClickListener {
            // With no network nothing else happens. With an empty cooldown flag the wheel spins at
            // once; any non-empty flag goes through checkSpinTimer.
            if ( AppOffer.isNetworkAvailable(context)){

                val spin_time = AppOffer.getStoredValue(
                    context,
                    AppOffer.spinTimeValueKey, ""
                )
                if (spin_time.equals("", ignoreCase = true)) {
                    spinWheel()

                } else {
                    checkSpinTimer()

                }
            }
            else{
                AppOffer.showNoInternetMessage(context)

            }

        })

        makemoney_app_iv_back.setOnClickListener() {
            finish()
        }
    }


    private fun checkSpinAvailability() {
        val spinTimeFlag = AppOffer.getStoredValue(
            context,
            AppOffer.spinTimeValueKey, ""
        )

        // Only the exact flag "1", which is written after the third spin, triggers the check here,
        // while the tap handler reacts to any non-empty value.
        if (spinTimeFlag.equals("1", ignoreCase = true)) {
            checkSpinTimer()
        }

    }

    /**
     * Compares the stored last-spin time with now, both formatted and parsed as MM/dd/yyyy
     * HH:mm:ss to the second. Example: a last spin at 10:00:00 and now 11:15:30 on the same day
     * give 4,530,000 ms, split into 1 h 15 min 30 s, so the time-left dialog opens. At 12:00:00,
     * or on any later day, the cooldown keys are cleared and the wheel spins.
     */
    private fun checkSpinTimer() {

        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val dateString = dateFormat.format(calendar.time)



        val last_spin_time = AppOffer.getStoredValue(
            context,
            AppOffer.spinTimeKey, ""
        )
        val dateFormat1 = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // If the stored time is empty or doesn't match the pattern, parse throws and the catch
        // only logs it, so the tap produces neither a spin nor a dialog.
        try {

            // time of the last spin
            val lastSpinDate = dateFormat1.parse(last_spin_time)

            // get current date time
            val currentDate = dateFormat1.parse(dateString)

            val diff = currentDate!!.time - lastSpinDate!!.time

            // Hours are taken modulo 24, so days are checked on their own below; a gap of 1 day
            // and 0 hours still counts as elapsed.
            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24
            val diffDays = diff / (24 * 60 * 60 * 1000)

            if (diffDays > 0 || diffHours >= 2) {
                AppOffer.saveStringValue(
                    context,
                    AppOffer.spinTimeValueKey, ""
                )
                // Clearing both keys before spinning makes later taps spin directly until the
                // third spin sets them again.
                AppOffer.saveStringValue(context, AppOffer.spinTimeKey, "")


                spinWheel()


            } else {

                showTimeLeftDialog(diffHours, diffMinutes, diffSeconds)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the remaining wait as two hours minus the elapsed time. Both strings are parsed as
     * HH:mm:ss times on the same day, so their difference is the remainder: an elapsed 1:15:30
     * gives 02:00:00 minus 01:15:30, shown as 0 : 44 : 30. The dialog can't be cancelled, and Done
     * also closes the activity.
     */
    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.makemoneyapp_daily_check_in_dailog)
        dialog.setCancelable(false)

        val logo_icon = dialog.findViewById(R.id.iv_daily_checkin_dialog_timeleft_icon) as ImageView
        logo_icon.setImageResource(R.drawable.makemoneyapp_time_left)

        val time_left_tv = dialog.findViewById(R.id.tv_daily_checkin_dialog_timeleft) as TextView

        time_left_tv.text = "Time Left"
        val ok_btn = dialog.findViewById(R.id.tv_daily_checkin_dialog_submit) as TextView
        ok_btn.text = "Done"

        val daily_check_in_tv_coins = dialog.findViewById(R.id.tv_daily_check_in_rewards) as TextView

        // The fields are not zero-padded, as in "1:5:3"; parsing still reads each one as a number.
        val time_left_text = "$hours" + ":" + minutes + ":" + seconds

        val df = SimpleDateFormat("HH:mm:ss")

        try {
            val date1 = df.parse(time_left_text)


            //jis time pe cha raha ha data clean krna
            val date2 = df.parse("02:00:00")

            val diff = date2!!.time - date1!!.time

            val diffSeconds = diff / 1000 % 60
            val diffMinutes = diff / (60 * 1000) % 60
            val diffHours = diff / (60 * 60 * 1000) % 24


            daily_check_in_tv_coins.text = "$diffHours : $diffMinutes : $diffSeconds"


        } catch (e: Exception) {
            e.printStackTrace()
        }



        ok_btn.setOnClickListener(View.OnClickListener {

            dialog.dismiss()

            finish()
        })

        dialog.show()
    }

    /**
     * Picks an item by weighted chance: a random value in [0, 1) is compared with the running sum
     * of each item's chance, and the first item whose sum exceeds it wins. If the chances add up
     * to no more than the value, the first item stays selected.
     */
    private fun spinWheel() {
        val itemIndex = Math.random()

        selectedItem = items[0]
        var start = 0.0
        for (item in items) {
            start += item.chance
            if (itemIndex < start) {
                selectedItem = item
                break
            }
        }


        // three full turns, ending on the selected item's segment
        val targetDegrees = (1080 - 360 * items.indexOf(selectedItem) / items.size - 360 / items.size).toFloat()


        // The target angle uses integer division and needs a non-empty list. With 8 items and
        // index 3 it is 1080 - 135 - 45 = 900 degrees. The animation runs from the stored angle to
        // that value, and 900 % 360 = 180 is kept as the next start.
        val rotate = RotateAnimation(
            this.rotation, targetDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )

        // These fill settings keep the wheel at its final angle after the animation instead of
        // snapping back to the layout angle.
        rotate.fillAfter = true
        rotate.fillBefore = true
        rotate.isFillEnabled = true
        // The duration is 1.5 to just under 6.5 seconds, since nextInt(5000) returns 0 to 4999.
        rotate.duration = (1500 + random.nextInt(5000)).toLong()
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // The reward dialog reads the shared selectedItem, so it must run only after this
                // spin has set it.
                showRewardDialog()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        makemoney_app_iv_spin_to_win.startAnimation(rotate)
        this.rotation = targetDegrees % 360
    }

    /**
     * The button handler steps the stored spin counter through 2, then 1, then 0; any other value,
     * including empty or "0", goes to 2. Going from 1 to 0 records the cooldown timestamp and
     * loads a rewarded video, while going to 2 shows the interstitial. After every branch, the
     * item's coins are added to the stored balance.
     */
    private fun showRewardDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.makemoneyapp_daily_check_in_dailog)
        dialog.setCancelable(false)

        val daily_check_in_tv_coins = dialog.findViewById(R.id.tv_daily_check_in_rewards) as TextView
        daily_check_in_tv_coins.text = "You Have Earn + " + selectedItem.coins + " Coins"
        val ok_btn = dialog.findViewById(R.id.tv_daily_checkin_dialog_submit) as TextView
        ok_btn.setOnClickListener(View.OnClickListener {

            val spinsLeft = AppOffer.getStoredValue(
                context,
                AppOffer.spinValueKey, ""
            )


            if (spinsLeft.equals("2", ignoreCase = true)) {
                AppOffer.saveStringValue(context, AppOffer.spinValueKey, "1")
                makemoneyAppTvSpinLeft.text =
                    "Spin Left : " + AppOffer.getStoredValue(
                        context,
                        AppOffer.spinValueKey, ""
                    )

                showStartAppAd();
                dialog.dismiss()


            } else {


                if (AppOffer.getStoredValue(
                        context,
                        AppOffer.spinValueKey, ""
                    ).equals("1", ignoreCase = true)
                ) {
                    AppOffer.saveStringValue(context, AppOffer.spinValueKey, "0")
                    makemoneyAppTvSpinLeft.text =
                        "Spin Left : " + AppOffer.getStoredValue(
                            context,
                            AppOffer.spinValueKey, ""
                        )

                    // The timestamp uses the same pattern that checkSpinTimer parses. Setting the
                    // flag to "1" routes later taps and openings through the cooldown check.
                    val calendar = Calendar.getInstance()
                    val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                    val dateString = dateFormat.format(calendar.time)
                    AppOffer.saveStringValue(context, AppOffer.spinTimeValueKey, "1")
                    AppOffer.saveStringValue(context, AppOffer.spinTimeKey, dateString)

                    loadRewardedVideo()

                    dialog.dismiss()

                } else {
                    showInterstitialAd()
                    AppOffer.saveStringValue(context, AppOffer.spinValueKey, "2")
                    makemoneyAppTvSpinLeft.text =
                        "Spin Left : " + AppOffer.getStoredValue(
                            context,
                            AppOffer.spinValueKey, ""
                        )

                    dialog.dismiss()


                }
            }




            // The coin balance is stored as text, so it is parsed, increased by the item's coins
            // and written back. Integer.parseInt throws on a non-numeric value, and "0" is passed
            // as the default.
            val current_coin =
                Integer.parseInt(AppOffer.getStoredValue(context, AppOffer.coinKey, "0"))
            val set_coin = current_coin + selectedItem.coins
            AppOffer.saveStringValue(context, AppOffer.coinKey, set_coin.toString() + "")

            makemoneyAppTvAppCoins.text = "" + AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
        })
        dialog.show()
    }

    private fun loadRewardedVideo() {

        // The progress dialog stays up until AdLoadListener gets a result, and it is dismissed on
        // both success and failure.
        AppOffer.showProgressDialog(context,"Please wait video is loading.....")

        val ad = StartAppAd(context)
        ad.setVideoListener(EmptyVideoListener)
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, AdLoadListener(ad))
    }

    private fun showInterstitialAd() {
        startAppAd.showAd(NoOpAdDisplayListener())
    }

    /**
     * Refreshes the coin text from storage each time the activity resumes, including right after
     * onCreate.
     */
    override fun onResume() {
        super.onResume()

        val coin = "" + AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
        makemoney_app_tv_app_coins.text = coin + ""
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * These live in the companion, so the item list and the last selected item are shared by every
     * instance of this screen for the life of the process.
     */
    companion object {

        private val items = ArrayList<AppOffer>(AppOffer.createOfferList())

        private lateinit var selectedItem: AppOffer

    }


    /**
     * Passed to showAd so that display events are received and ignored.
     */
    private  class NoOpAdDisplayListener : AdDisplayListener {
        override fun adHidden(ad: Ad) {

        }

        override fun adDisplayed(ad: Ad) {

        }

        override fun adClicked(ad: Ad) {

        }

        override fun adNotDisplayed(ad: Ad) {

        }
    }

    /**
     * Shows the rewarded video on the instance it was given as soon as loading succeeds.
     */
    private class AdLoadListener(private val startAppAd: StartAppAd) : AdEventListener {

        override fun onReceiveAd(ad: Ad) {

            startAppAd.showAd()
            AppOffer.dismissProgressDialog()
        }

        override fun onFailedToReceiveAd(ad: Ad) {
            AppOffer.dismissProgressDialog()



        }
    }

    private object EmptyVideoListener : VideoListener {
        override fun onVideoCompleted() {

        }
    }
}

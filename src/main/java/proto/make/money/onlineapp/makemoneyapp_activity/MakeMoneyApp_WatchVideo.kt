/*
 * Screen where the user watches a rewarded video to earn coins. Tapping the watch button checks
 * the network, shows a progress dialog and loads a rewarded video through a local StartAppAd. When
 * the video completes, the string stored under admobRewardedVideoKey is cleared and a
 * non-cancelable dialog opens. Its button adds AppOffer.coinLimit to the coin count kept in
 * AppOffer storage, refreshes the coin label and then shows an ad through the activity's own
 * StartAppAd field. onResume rereads the stored count, so the label matches storage each time the
 * screen comes back.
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

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_WatchVideo : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in initViews and read by onClick, the dialog and onResume, so it is only usable
     * after onCreate has run initViews.
     */
    lateinit var context: Context
    @BindView(R.id.makemoney_app_iv_back)
    lateinit var makemoney_app_iv_back: ImageView
    @BindView(R.id.makemoney_app_tv_coin)
    lateinit var makemoney_app_tv_coin: TextView
    @BindView(R.id.makemoney_tv_watch_video)
    lateinit var makemoney_app_tv_watch_video: TextView
    @BindView(R.id.makemoney_app_tv_app_screen_title)
    lateinit var makemoney_app_tv_app_screen_title: TextView

    /**
     * Built when the activity object is constructed, and separate from the instance made in
     * loadRewardedVideo; only showAd uses it.
     */
    private val startAppAd: StartAppAd = StartAppAd(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.makemoneyapp_watch_video_activity)

        // initViews binds the views first; setClickListeners would otherwise touch uninitialized
        // lateinit properties.
        initViews()
        setClickListeners()
        initAds()
    }

    private fun initViews() {
        ButterKnife.bind(this)
        context                              = this

        makemoney_app_tv_app_screen_title.text = "Watch Video"
    }

    private fun initAds()
    {
        AppOffer.showStartAppAd(this)
    }

    private fun setClickListeners() {
        makemoney_app_tv_watch_video.setOnClickListener(this)
        makemoney_app_iv_back.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.makemoney_app_iv_back -> {
                finish()
            }
            R.id.makemoney_tv_watch_video -> {
                if (AppOffer.isNetworkAvailable(context)) {
                    loadRewardedVideo()
                } else {
                    AppOffer.showNoInternetMessage(context)
                }
            }
        }
    }

    private fun loadRewardedVideo() {
        AppOffer.showProgressDialog(context, "Please wait video is loading.....")

        // A new instance is made on each tap, and the completion listener is set before loadAd is
        // called.
        val startAppAd = StartAppAd(context)
        startAppAd.setVideoListener {
            AppOffer.saveStringValue(context, AppOffer.admobRewardedVideoKey, "")
            buildEarnDialog()
        }
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                // Both callbacks dismiss the progress dialog, so it closes whether or not an ad
                // arrives.
                startAppAd.showAd()
                AppOffer.dismissProgressDialog()
            }

            override fun onFailedToReceiveAd(ad: Ad) {
                AppOffer.dismissProgressDialog()
            }

        })
    }

    private fun buildEarnDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_dailog_watch_video_earn)
        // Because the dialog cannot be cancelled, coins are added only through the tvHrb button.
        dialog.setCancelable(false)

        val tvHrb = dialog.findViewById(R.id.tv_watch_video_dialog_hrb) as TextView

        tvHrb.setOnClickListener {
            dialog.dismiss()
            // The stored value must parse as an Int; for example, a stored "40" with a coinLimit
            // of 10 saves "50".
            val newCoins = AppOffer.getStoredValue(context, AppOffer.coinKey, "0").toInt() + AppOffer.coinLimit
            AppOffer.saveStringValue(context, AppOffer.coinKey, "" + newCoins)
            makemoney_app_tv_coin.setText("" + AppOffer.getStoredValue(context, AppOffer.coinKey, "0"))
            showAd()
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the label from storage, which also covers coins earned before the activity was
        // paused.
        makemoney_app_tv_coin.setText("" + AppOffer.getStoredValue(context, AppOffer.coinKey, "0"))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showAd() {
        // The display callbacks are empty, so the outcome of this ad does not change coins or the
        // UI.
        startAppAd.showAd(object : AdDisplayListener {
            override fun adHidden(ad: Ad) {}
            override fun adDisplayed(ad: Ad) {}
            override fun adClicked(ad: Ad) {}
            override fun adNotDisplayed(ad: Ad) {}
        })
    }
}

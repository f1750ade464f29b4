/*
 * Shows an offers screen that credits coins. onCreateView inflates the layout, binds six image
 * buttons with ButterKnife and, while no welcome flag is stored, credits a welcome bonus and opens
 * a dialog. Every button tap goes through onClick, which checks the network with AppOffer before
 * opening an activity or the store page. AppOffer's stored string values hold the coin balance and
 * the welcome flag. The hosting MakeMoneyApp_Dashboard is sent the balance after the bonus and on
 * each resume, and the dialog's video option loads a StartApp rewarded video that is shown once it
 * arrives.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import proto.make.money.onlineapp.R
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_AppOfTheDay
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_DailyRewards
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_Dashboard
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_LuckySpin
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_VipOffer
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_WatchVideo

import unnamed.AppOffer

class MakeMoneyApp_Fragment_Offer : Fragment(){

    /**
     * Set from the hosting activity in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    lateinit var rootView: View
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound views.
     */
    lateinit var unbinder: Unbinder

     /**
      * These six fields are filled by ButterKnife.bind in onCreateView, and the same six ids are
      * routed to onClick.
      */
     @BindView(R.id.makemoney_app_iv_daily_checkin)
     lateinit var makemoney_app_iv_daily_checkin: ImageView

     @BindView(R.id.makemoney_app_iv_app_of_the_day)
     lateinit var makemoney_app_iv_app_of_the_day: ImageView

     @BindView(R.id.makemoney_app_iv_superwall_offer)
     lateinit var makemoney_app_iv_superwall_offer: ImageView

     @BindView(R.id.makemoney_app_iv_watch_video)
     lateinit var makemoney_app_iv_watch_video: ImageView

     @BindView(R.id.makemoney_app_iv_lucky_spin)
     lateinit var makemoney_app_iv_lucky_spin: ImageView

     @BindView(R.id.makemoney_app_iv_rateus)
     lateinit var makemoney_app_iv_rateus: ImageView

    /**
     * Read-only access to context for the dialog click listeners, which can only fire after
     * onCreateView has set it.
     */
    val appContext: Context
        get() = context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        
        rootView = inflater.inflate(R.layout.makemoneyapp_offer_fragment, container, false)

        // Binding has to follow inflation, because the @BindView fields are looked up inside
        // rootView.
        unbinder = ButterKnife.bind(this, rootView)

        // Throws if the fragment is not attached. It is set before the welcome check because
        // getStoredValue and showWelcomeDialog both read it.
        context = activity!!

        // An empty stored value means the welcome bonus has not been granted yet
        val welcomePoint = AppOffer.getStoredValue(context, AppOffer.welcomePointKey, "")
        if (welcomePoint.equals("", ignoreCase = true)) {
            showWelcomeDialog()
        }

        return rootView
    }

    private fun showWelcomeDialog() {
        // Adds AppOffer.rewardLimit to the stored balance. For example, a stored "40" and a
        // limit of 10 save "50". A stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        val totalCoin = Integer.parseInt(AppOffer.getStoredValue(context, AppOffer.coinKey, "0")) + AppOffer.rewardLimit
        AppOffer.saveStringValue(context, AppOffer.coinKey, "" + totalCoin)
        // Marked with the bonus, so a view recreated while the dialog is open grants it only once
        AppOffer.saveStringValue(context, AppOffer.welcomePointKey, "1")
        (activity as MakeMoneyApp_Dashboard).updateCoin("" + AppOffer.getStoredValue(activity!!, AppOffer.coinKey, "0"))
        // The dialog is built only after the balance and flag are saved, so the bonus stays
        // credited even if the dialog is never closed.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background stops the default dialog frame from drawing behind the
        // custom layout.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_dailog_welcom_screen)
        // Back presses and outside taps cannot close the dialog. Only the two handlers below
        // dismiss it, and both store "1" under welcomePointKey as well.
        dialog.setCancelable(false)
        // These casts throw at runtime if the layout lacks these ids or they belong to other view
        // types.
        val tvWatchVideoInDialog = dialog.findViewById(R.id.tv_welcome_dialog_watch_video_hrb) as TextView
        val ivCloseDialog = dialog.findViewById(R.id.iv_welcome_dialog_close_hrb) as ImageView
        ivCloseDialog.setOnClickListener {
            dialog.dismiss()
            AppOffer.saveStringValue(appContext, AppOffer.welcomePointKey, "1")
        }
        // Dismisses the welcome dialog before the ad load starts, so the progress dialog from
        // loadVideoAd does not open on top of it.
        tvWatchVideoInDialog.setOnClickListener {
            dialog.dismiss()
            AppOffer.saveStringValue(appContext, AppOffer.welcomePointKey, "1")
            loadVideoAd()
        }
        dialog.show()
    }

    /**
     * ButterKnife routes taps on all six bound image views to this one handler, which switches on
     * the view id.
     */
    @OnClick(R.id.makemoney_app_iv_daily_checkin, R.id.makemoney_app_iv_app_of_the_day, R.id.makemoney_app_iv_superwall_offer, R.id.makemoney_app_iv_watch_video, R.id.makemoney_app_iv_lucky_spin, R.id.makemoney_app_iv_rateus)

    protected fun onClick(view: View) {
        when (view.id) {
            // The first five branches follow one pattern: with a network, start the matching
            // activity and apply the right-to-left slide right after startActivity; without one,
            // show the no-internet message and stay.
            R.id.makemoney_app_iv_daily_checkin -> if (AppOffer.isNetworkAvailable(context)) {
                startActivity(Intent(activity, MakeMoneyApp_DailyRewards::class.java))
                activity!!.overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            } else {
                AppOffer.showNoInternetMessage(context)
            }

            R.id.makemoney_app_iv_app_of_the_day -> if (AppOffer.isNetworkAvailable(context)) {
                startActivity(Intent(activity, MakeMoneyApp_AppOfTheDay::class.java))
                activity!!.overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            } else {
                AppOffer.showNoInternetMessage(context)
            }

            R.id.makemoney_app_iv_superwall_offer -> if (AppOffer.isNetworkAvailable(context)) {
                startActivity(Intent(activity, MakeMoneyApp_VipOffer::class.java))
                activity!!.overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            } else {
                AppOffer.showNoInternetMessage(context)
            }

            R.id.makemoney_app_iv_watch_video -> if (AppOffer.isNetworkAvailable(context)) {
                startActivity(Intent(activity, MakeMoneyApp_WatchVideo::class.java))
                activity!!.overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            } else {
                AppOffer.showNoInternetMessage(context)
            }

            R.id.makemoney_app_iv_lucky_spin -> if (AppOffer.isNetworkAvailable(context)) {
                startActivity(Intent(activity, MakeMoneyApp_LuckySpin::class.java))
                activity!!.overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            } else {
                AppOffer.showNoInternetMessage(context)
            }

            // Opens the store listing for the running app's own package name, which is appended
            // after details?id=.
            R.id.makemoney_app_iv_rateus -> if (AppOffer.isNetworkAvailable(context)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity!!.packageName)))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity!!.packageName)))
                }

            } else {
                AppOffer.showNoInternetMessage(context)
            }
        }
    }

    /**
     * Refreshes the dashboard's coin display each time the fragment resumes, so coins earned in
     * the started activities show up. The cast throws ClassCastException unless the host is
     * MakeMoneyApp_Dashboard.
     */
    override fun onResume() {
        super.onResume()
        (activity as MakeMoneyApp_Dashboard).updateCoin("" + AppOffer.getStoredValue(activity!!, AppOffer.coinKey, "0"))
    }

    /**
     * Shows a progress dialog, then loads a rewarded video. RewardedAdListener dismisses the
     * progress dialog on both success and failure.
     */
    private fun loadVideoAd() {
        AppOffer.showProgressDialog(context, "Please wait video is loading.....")
        val startAppAd = StartAppAd(getContext())
        startAppAd.setVideoListener { AppOffer.saveStringValue(appContext, AppOffer.admobRewardedVideoKey, "") }
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, RewardedAdListener(startAppAd))
    }

    /**
     * A nested, not inner, class, so it keeps no reference to the fragment and holds only the ad
     * to show.
     */
    class RewardedAdListener(private val startAppAd: StartAppAd) : AdEventListener {
        override fun onReceiveAd(ad: Ad) {
            // Shows the ad as soon as it is received, then removes the progress dialog.
            startAppAd.showAd()
            AppOffer.dismissProgressDialog()
        }

        override fun onFailedToReceiveAd(ad: Ad) {
            AppOffer.dismissProgressDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bindings made in onCreateView, so the view fields no longer point at the
        // destroyed views.
        unbinder.unbind()
    }
}

/*
 * Runs an invite screen: a fragment whose layout holds an invite code and five tappable icons, all
 * routed through ButterKnife to one click handler. Copying requests a StartApp ad, then puts the
 * shown code on the clipboard. The three per-app share icons check connectivity through AppOffer,
 * then whether the target package is installed, and only then send a plain-text ACTION_SEND aimed
 * at that package. The remaining icon skips the install check and opens the system chooser. Views
 * and the context field are valid only between onCreateView and onDestroyView, where the bindings
 * are released.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

import proto.make.money.onlineapp.R

import unnamed.AppOffer

/**
 * Every handler dereferences getActivity() with !!, so clicks must arrive while the fragment is
 * attached to an activity.
 */
class MakeMoneyApp_Fragment_Invite : Fragment() {

    /**
     * Filled by ButterKnife.bind in onCreateView; reading any of these before that call fails.
     */
    @BindView(R.id.makemoney_app_iv_copy_invite_code) lateinit var makemoney_app_iv_copy_invite_code: ImageView
    @BindView(R.id.makemoney_app_tv_invite_code) lateinit var makemoney_app_tv_invite_code: TextView
    @BindView(R.id.makemoney_app_iv_facebook) lateinit var makemoney_app_iv_facebook: ImageView
    @BindView(R.id.makemoney_app_iv_twitter) lateinit var makemoney_app_iv_twitter: ImageView
    @BindView(R.id.makemoney_app_iv_moreapps) lateinit var makemoney_app_iv_moreapps: ImageView
    @BindView(R.id.makemoney_app_iv_whatsapp) lateinit var makemoney_app_iv_whatsapp: ImageView

    // Built on first use, when the fragment is attached and getActivity() is its context.
    private val startAppAd by lazy { StartAppAd(getActivity()) }

    /**
     * Kept from ButterKnife.bind so onDestroyView can release exactly those bindings.
     */
    private lateinit var unbinder: Unbinder
    /**
     * Set from the host activity in onCreateView; used for the clipboard service and for toasts.
     */
    private lateinit var context: Context
    private lateinit var rootView: View
    /**
     * Rebuilt on every share click, so it holds the text of the latest share only.
     */
    private lateinit var shareBody: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.makemoneyapp_invite_fragment, container, false)
        // Binding needs the inflated root so ButterKnife can find the annotated ids inside it and
        // attach onClick.
        unbinder = ButterKnife.bind(this, rootView)
        context = getActivity()!!
        return rootView
    }

    /**
     * One handler serves all five icons; the when block dispatches on the clicked view's id.
     */
    @OnClick(R.id.makemoney_app_iv_copy_invite_code, R.id.makemoney_app_iv_facebook,
            R.id.makemoney_app_iv_twitter, R.id.makemoney_app_iv_moreapps, R.id.makemoney_app_iv_whatsapp)
    protected fun onClick(aView: View) {
        when (aView.id) {

            R.id.makemoney_app_iv_copy_invite_code -> {
                // The ad is requested before copying, and nothing here waits on it, so the copy
                // and toast happen whether or not an ad shows.
                showAd()
                val clipBoard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is only the clip's label; the copied content is whatever text
                // the code view currently shows.
                val clipData: ClipData = ClipData.newPlainText("Copy Invite Code Successfully", makemoney_app_tv_invite_code.getText().toString())
                clipBoard.setPrimaryClip(clipData)
                AppOffer.showShortToast(context, "Copy Invite Code Successfully")
            }
            R.id.makemoney_app_iv_facebook -> {
                // Network is checked before installation, so with no connection the user sees the
                // no-internet message even when the app is missing.
                if (AppOffer.isNetworkAvailable(getActivity()!!)) {
                    if (isAppInstalled("com.facebook.katana")) {
                        shareBody = "${resources.getString(R.string.app_name)}\nEnter this Invitation Code \"M3FGHSH\" Our Best Online Make Money Application for Android. Install application within using this code get 300 Bonus Coins.\nGet it here:-"
                        val facebookIntent: Intent = Intent(Intent.ACTION_SEND)
                        facebookIntent.setType("text/plain")
                        facebookIntent.setPackage("com.facebook.katana")
                        // The sent text is shareBody, a blank line, then the store page address
                        // ending in this app's package name; for a package a.b it ends with
                        // details?id=a.b.
                        facebookIntent.putExtra(Intent.EXTRA_TEXT, "${shareBody}\n\nhttps://play.google.com/store/apps/details?id=${getActivity()!!.getPackageName()}")
                        startActivity(facebookIntent)
                    } else
                        AppOffer.showLongToast(context, "Facebook have not been installed.")
                } else
                    AppOffer.showNoInternetMessage(context)
            }
            R.id.makemoney_app_iv_twitter -> {
                if (AppOffer.isNetworkAvailable(getActivity()!!)) {
                    if (isAppInstalled("com.twitter.android")) {
                        shareBody = "${resources.getString(R.string.app_name)}\nEnter this Invitation Code \"M3FGHSH\" Our Best Online Make Money Application for Android. Install application within using this code get 300 Bonus Coins.\nGet it here:-"
                        val twitterIntent: Intent = Intent(Intent.ACTION_SEND)
                        twitterIntent.setType("text/plain")
                        twitterIntent.setPackage("com.twitter.android")
                        twitterIntent.putExtra(Intent.EXTRA_TEXT, "${shareBody}\n\nhttps://play.google.com/store/apps/details?id=${getActivity()!!.getPackageName()}")
                        startActivity(twitterIntent)
                    } else
                        AppOffer.showLongToast(context, "Twitter have not been installed.")
                } else
                    AppOffer.showNoInternetMessage(context)
            }
            R.id.makemoney_app_iv_whatsapp -> {
                if (AppOffer.isNetworkAvailable(getActivity()!!)) {
                    if (isAppInstalled("com.whatsapp")) {
                        shareBody = "${resources.getString(R.string.app_name)}\nEnter this Invitation Code \"M3FGHSH\" Our Best Online Make Money Application for Android. Install application within using this code get 300 Bonus Coins.\nGet it here:-"
                        val whatsAppIntent: Intent = Intent(Intent.ACTION_SEND)
                        whatsAppIntent.setType("text/plain")
                        whatsAppIntent.setPackage("com.whatsapp")
                        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "${shareBody}\n\nhttps://play.google.com/store/apps/details?id=${getActivity()!!.getPackageName()}")
                        startActivity(whatsAppIntent)
                    } else
                        AppOffer.showLongToast(context, "Whatsapp have not been installed.")
                } else
                    AppOffer.showNoInternetMessage(context)
            }
            // Unlike the three branches above, no package is set and no install check is made, so
            // any app that handles text/plain can be picked.
            R.id.makemoney_app_iv_moreapps -> {
                if (AppOffer.isNetworkAvailable(getActivity()!!)) {
                    shareBody = "${resources.getString(R.string.app_name)}\nEnter this Invitation Code \"M3FGHSH\" Our Best Online Make Money Application for Android. Install application within using this code get 300 Bonus Coins.\nGet it here:-"
                    val sharingIntent: Intent = Intent(android.content.Intent.ACTION_SEND)
                    sharingIntent.setType("text/plain")
                    // The subject is the app name; receivers that read EXTRA_SUBJECT, such as mail
                    // apps, can use it as a title.
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "${shareBody}\n\nhttps://play.google.com/store/apps/details?id=${getActivity()!!.getPackageName()}")
                    // Wrapping in a chooser shows the picker each time instead of going straight
                    // to a remembered default.
                    startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.app_name)))
                } else
                    AppOffer.showNoInternetMessage(context)
            }
        }
    }

    /**
     * A package counts as installed when PackageManager can return its info; a
     * NameNotFoundException means it is absent and yields false.
     */
    private fun isAppInstalled(aPackage: String): Boolean {
        val packageManager: PackageManager = getActivity()!!.getPackageManager()
        try {
            // The returned PackageInfo is discarded; only whether this call throws matters.
            packageManager.getPackageInfo(aPackage, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    private fun showAd() {
        // The first call creates the StartAppAd lazily; the listener passed here ignores every
        // callback.
        startAppAd.showAd(InviteAdListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears ButterKnife's view references for the destroyed view; the bound views must not be
        // used after this.
        unbinder.unbind()
    }

    /**
     * Nested without inner, so it holds no reference to the fragment; all four callbacks are
     * empty.
     */
    private class InviteAdListener : AdDisplayListener {
        override fun adHidden(ad: Ad) {
            // Called when ad is hidden
        }

        override fun adDisplayed(ad: Ad) {
            // ad displayed
        }

        override fun adClicked(ad: Ad) {

        }

        override fun adNotDisplayed(ad: Ad) {
            // ad not displayed
        }

    }
}

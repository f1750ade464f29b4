/*
 * Shows a list of reward offers fetched as JSON over HTTP and lets the user open a detail dialog
 * for any one of them. onCreate binds the views, starts loadOffers when a network is available and
 * wires the click listeners. loadOffers stores the response's DETAIL text and fills offerList with
 * entries that are not this app's own package, are not installed on the device and carry status
 * "1". It then either hands the list to OfferListAdapter or shows the not-available panel. A row
 * tap opens showOfferDialog for that position, and onResume refreshes the stored coin total.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.squareup.picasso.Picasso

import org.json.JSONException
import org.json.JSONObject

import proto.make.money.onlineapp.R

import unnamed.AppOffer
import unnamed.OfferListAdapter

class MakeMoneyApp_VipOffer : AppCompatActivity(), View.OnClickListener {

    /**
     * Set to the activity itself in onCreate before any helper call, so every AppOffer helper and
     * the Dialog use the activity context.
     */
    internal lateinit var context: Context

    @BindView(R.id.makemoney_app_iv_back) lateinit var makemoney_app_iv_back: ImageView

    @BindView(R.id.makemoney_app_list_supperwall_offer) lateinit var makemoney_app_list_supperwall_offer: ListView

    @BindView(R.id.makemoney_app_lv_supperwall_offer_not_available) lateinit var makemoney_app_lv_list_offer_not_available: LinearLayout

    @BindView(R.id.makemoney_app_tv_app_screen_title) lateinit var makemoney_app_tv_app_screen_title: TextView

    @BindView(R.id.makemoney_app_tv_coin) lateinit var makemoney_app_tv_coin: TextView

    /**
     * Created empty in onCreate and only appended to by the loadOffers response, so list positions
     * match the adapter rows built from this same list.
     */
    internal lateinit var offerList: MutableList<AppOffer>
    internal lateinit var adapter: OfferListAdapter
    /**
     * Assigned from DETAIL in the response before any offer is added, so by the time a row can be
     * tapped this lateinit is already set.
     */
    lateinit var offerDetails: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.makemoneyapp_supperwall_offer_list_activity)
        // Binding must follow setContentView so that every @BindView field finds its view in the
        // inflated layout.
        ButterKnife.bind(this)

        context = this

        makemoney_app_tv_app_screen_title.text = "Reward Task"

        offerList = ArrayList()


        // Without a network the list is never loaded and stays empty, but the listeners below are
        // still installed.
        if (AppOffer.isNetworkAvailable(context)) {
            loadOffers()
        } else {
            AppOffer.showNoInternetMessage(context)
        }
        setupListeners()
        showStartAppAd()
    }

    private fun showStartAppAd() {

        AppOffer.showStartAppAd(this)

    }

    private fun setupListeners() {

        makemoney_app_iv_back.setOnClickListener(this)
        // Connectivity is checked again on every tap, because the dialog loads an icon and can
        // launch a store search.
        makemoney_app_list_supperwall_offer.setOnItemClickListener { parent, view, position, id ->

            if (AppOffer.isNetworkAvailable(context)) {
                showOfferDialog(position)
            } else {
                AppOffer.showNoInternetMessage(context)
            }
        }
    }

    /**
     * The position indexes offerList directly and relies on the adapter having been built from
     * this same list.
     */
    private fun showOfferDialog(position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.makemoneyapp_superwall_offer_dailog)

        val iconImage = dialog.findViewById(R.id.makemoney_app_iv_supper_wall_app_offer_icon) as ImageView
        Picasso.with(this).load(offerList[position].logo).into(iconImage)

        val titleText = dialog.findViewById(R.id.makemoney_app_tv_supper_wall_app_offer_title) as TextView
        titleText.setText(offerList[position].name)

        val keywordText = dialog.findViewById(R.id.makemoney_app_tv_supper_wall_app_offer_set_keyword) as TextView
        keywordText.text = (offerList[position].keyword)

        val earnCoinText = dialog.findViewById(R.id.makemoney_app_tv_supper_wall_app_offer_earn_coins) as TextView
        // A point value of "50" is shown as "EARN 50 POINTS".
        earnCoinText.text = ("EARN " + offerList[position].point + " POINTS")

        val copyKeywordText = dialog.findViewById(R.id.makemoney_app_tv_supper_wall_app_offer_copy_keyword) as TextView

        val tvDetails = dialog.findViewById(R.id.tv_deails) as TextView
        tvDetails.text = offerDetails


        copyKeywordText.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The trim drops leading and trailing characters at or below a space, control
            // characters included, before the keyword is copied.
            val clip = ClipData.newPlainText("Text", keywordText.text.toString().trim { it <= ' ' })
            clipboard.primaryClip = clip

            AppOffer.showShortToast(context, "Copy Keyword : " + keywordText.text.toString().trim { it <= ' ' })
        }

        earnCoinText.setOnClickListener {
            try {
                // Uri.encode percent-escapes the keyword, so "coin app" becomes "coin%20app" and
                // characters such as & cannot break the query string.
                val uri = Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(keywordText.text.toString().trim { it <= ' ' }) + "&c=apps")
                val searchIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(searchIntent)
            } catch (anfe: ActivityNotFoundException) {
                val uri = Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(keywordText.text.toString().trim { it <= ' ' }) + "&c=apps")
                val searchIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(searchIntent)
            }

            // The dialog closes after the search is launched.
            dialog.dismiss()
        }

        dialog.show()

    }

    private fun loadOffers() {

        // The progress dialog stays open until one of the response branches or the error listener
        // dismisses it.
        AppOffer.showProgressDialog(context, "Please wait video is loading.....")


        val request = StringRequest(Request.Method.GET, AppOffer.vipOfferUrl,
                Response.Listener<String> { response ->
                    try {
                        val json = JSONObject(response)
                        // getString throws JSONException when a key is missing, which sends
                        // control to the catch block below.
                        val status = json.getString("STATUS")
                        val detail = json.getString("DETAIL")
                        offerDetails = (detail)
                        // The comparison ignores case, so only a STATUS of "1" takes the
                        // list-building path.
                        if (status.equals("1", ignoreCase = true)) {
                            val data = json.getJSONArray("DATA")

                            for (i in 0 until data.length()) {
                                val offerListPojo = data.getJSONObject(i)
                                val appPackage = offerListPojo.getString("app_package")

                                // Entries for this app's own package are skipped first, and then
                                // any package already installed on the device.
                                if (!appPackage.equals(packageName, ignoreCase = true)) {
                                    if (!isAppInstalled(appPackage)) {
                                        // Once any entry is not already installed, the progress
                                        // dialog is closed and the panel hidden, even if that
                                        // entry is not listed afterwards.
                                        AppOffer.dismissProgressDialog()

                                        makemoney_app_lv_list_offer_not_available.setVisibility(View.GONE)

                                        // An entry's own status must also be "1": with "0" it
                                        // passes the install check but is never added.
                                        if (offerListPojo.getString("status").equals("1", ignoreCase = true)) {
                                            val appName = offerListPojo.getString("app_name")
                                            val appIcon = offerListPojo.getString("app_icon")
                                            val appPoint = offerListPojo.getString("app_point")
                                            val appKeyword = offerListPojo.getString("app_keyword")

                                            offerList.add(AppOffer(appName, appIcon, appPackage, appPoint, appKeyword))

                                        }
                                    }
                                }
                            }

                            // The list is empty when every entry was filtered out or DATA had no
                            // elements.
                            if (offerList.isEmpty()) {
                                AppOffer.dismissProgressDialog()
                                makemoney_app_lv_list_offer_not_available.setVisibility(View.VISIBLE)

                            } else {

                                // The adapter receives the application context rather than the
                                // activity.
                                adapter = OfferListAdapter(offerList, applicationContext)
                                makemoney_app_list_supperwall_offer.setAdapter(adapter)
                            }

                        } else {
                            AppOffer.dismissProgressDialog()

                            makemoney_app_lv_list_offer_not_available.setVisibility(View.VISIBLE)
                        }

                    } catch (e: JSONException) {
                        // On a parse failure the progress dialog is closed and the not-available
                        // panel is shown.
                        e.printStackTrace()
                        AppOffer.dismissProgressDialog()
                        makemoney_app_lv_list_offer_not_available.setVisibility(View.VISIBLE)
                    }
                }, Response.ErrorListener { AppOffer.dismissProgressDialog() })

        // A new request queue is created on each call to loadOffers.
        Volley.newRequestQueue(this).add(request)
    }


    /**
     * NameNotFoundException from the lookup means the package is not installed.
     */
    private fun isAppInstalled(appPackage: String): Boolean {
        val pm = packageManager
        var flag: Boolean
        try {
            // Only whether this lookup succeeds matters, and the returned package info is
            // discarded.
            pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES)
            flag = true
        } catch (exception: PackageManager.NameNotFoundException) {
            flag = false
        }

        return flag
    }

    override fun onClick(v: View) {
        // Only the back icon is registered with this listener, so any other id is ignored.
        if (v.id == R.id.makemoney_app_iv_back) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The total is read under AppOffer.coinKey with "0" as the default when nothing is stored.
        // Reading it on every resume refreshes the display after the user returns from the store.
        val storedTotalCoins = AppOffer.getStoredValue(context,
                AppOffer.coinKey, "0")
        makemoney_app_tv_coin.setText(storedTotalCoins)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

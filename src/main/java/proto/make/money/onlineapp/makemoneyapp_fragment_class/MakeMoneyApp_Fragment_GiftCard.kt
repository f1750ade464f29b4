/*
 * Shows a grid of gift cards, each priced in coins, and lets the user redeem one by spending a
 * coin balance kept in AppOffer storage. onCreateView binds views with ButterKnife and fills the
 * adapter from two parallel arrays of reward amounts and coin prices, so one grid position indexes
 * both. A tap compares the stored balance with that card's price. On success it deducts the price,
 * pushes the new balance to the hosting dashboard and opens a congratulation dialog. Otherwise it
 * opens a not-enough-coins dialog built on the same layout. The unbinder created in onCreateView
 * is released in onDestroyView.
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
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnItemClick
import butterknife.Unbinder

import proto.make.money.onlineapp.R
import proto.make.money.onlineapp.makemoneyapp_activity.MakeMoneyApp_Dashboard
import proto.make.money.onlineapp.makemoneyapp_adapter.makemoney_choosegiftcardadapter

import unnamed.AppOffer

class MakeMoneyApp_Fragment_GiftCard : Fragment() {

    private lateinit var view: View
    /**
     * Set from the host activity in onCreateView. Because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var context: Context
    private lateinit var adapter: makemoney_choosegiftcardadapter
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound view references.
     */
    private lateinit var unbinder: Unbinder

    @BindView(R.id.makemoney_app_grid_giftcard)
    lateinit var makemoney_app_grid_giftcard: GridView
    /**
     * Gives the anonymous click listeners in the dialogs access to the same context.
     */
    val appContext: Context
        get() = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.makemoneyapp_giftcard_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        // The !! throws if the fragment is not attached to an activity when its view is created.
        context = getActivity()!!

        // Both arrays must line up, because index i of each describes the same card. onItemClick
        // reads the price again by grid position, so the arrays must not change order between
        // calls.
        val rewardAmounts: Array<String> = AppOffer.getRewardAmounts()
        val coinPrice: Array<String> = AppOffer.getRewardCoinValues()
        adapter = makemoney_choosegiftcardadapter(context, rewardAmounts, coinPrice)
        makemoney_app_grid_giftcard!!.setAdapter(adapter)

        return view
    }

    /**
     * The balance is stored as a decimal string and defaults to "0" when unset. parseInt throws on
     * any non-numeric value, whether stored or in the price table. For example, a balance of 500
     * against a price of 300 passes and leaves 200. A balance equal to the price also passes and
     * leaves 0.
     */
    @OnItemClick(R.id.makemoney_app_grid_giftcard)
    protected fun onItemClick(position: Int) {
        val storedCoin = Integer.parseInt(AppOffer.getStoredValue(context, AppOffer.coinKey, "0"))
        val requiredCoin = Integer.parseInt(AppOffer.getRewardCoinValues()[position])
        if (storedCoin >= requiredCoin) {
            showCongratulationDialog()
            val leftAmount = storedCoin - requiredCoin
            // Saved back as a string. The next line reads it again from storage, so the dashboard
            // shows the persisted value. The cast there requires the host activity to be
            // MakeMoneyApp_Dashboard.
            AppOffer.saveStringValue(context, AppOffer.coinKey, leftAmount.toString() + "")
            (getActivity() as MakeMoneyApp_Dashboard).updateCoin("" + AppOffer.getStoredValue(getActivity()!!, AppOffer.coinKey, "0"))
        } else {
            showNotEnoughCoinsDialog()
        }
    }

    /**
     * Both dialogs reuse one layout and differ only in icon and text. Their two buttons behave the
     * same.
     */
    private fun showNotEnoughCoinsDialog() {
        val dialog = Dialog(context)
        // Removing the title and clearing the window background leaves only the layout's own shape
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_request_selected_gift_card_dailog)

        (dialog.findViewById(R.id.iv_rquest_card_dialog_icon) as ImageView).setImageResource(R.drawable.makemoneyapp_time_left)
        (dialog.findViewById(R.id.tv_rquest_card_dialog_more_title) as TextView).setText("Sorry!!")
        (dialog.findViewById(R.id.tv_rquest_card_dialog_desc) as TextView).setText("You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it.")

        (dialog.findViewById(R.id.tv_rquest_card_dialog_more_coins) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                // The flag is written before the dashboard relaunches, so it is already in storage
                // when the dashboard starts.
                AppOffer.saveStringValue(appContext, AppOffer.moreCoinKey, "1")
                val intent = Intent(appContext, MakeMoneyApp_Dashboard::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Assigning flags replaces the CLEAR_TOP added on the line above. The launch
                // therefore uses only NEW_TASK with CLEAR_TASK, which empties the task and starts
                // the dashboard fresh.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // The host activity is finished right after the launch.
                getActivity()!!.finish()
            }
        })

        (dialog.findViewById(R.id.tv_rquest_card_dialog_rateus) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                // The store listing is built from the host activity's own package name, so it
                // always points at this app.
                if (AppOffer.isNetworkAvailable(appContext)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity()!!.getPackageName())))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity()!!.getPackageName())))
                    }

                } else {
                    AppOffer.showNoInternetMessage(appContext)
                }
            }
        })

        dialog.show()
    }


    /**
     * Runs after the balance check passes and before the deduction is saved. Its buttons act
     * exactly as in showNotEnoughCoinsDialog.
     */
    private fun showCongratulationDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_request_selected_gift_card_dailog)

        (dialog.findViewById(R.id.iv_rquest_card_dialog_icon) as ImageView).setImageResource(R.drawable.makemoneyapp_star)
        (dialog.findViewById(R.id.tv_rquest_card_dialog_more_title) as TextView).setText("Congratulation")
        (dialog.findViewById(R.id.tv_rquest_card_dialog_desc) as TextView).setText("Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 3-4 working days.")

        (dialog.findViewById(R.id.tv_rquest_card_dialog_more_coins) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                AppOffer.saveStringValue(appContext, AppOffer.moreCoinKey, "1")
                val intent = Intent(appContext, MakeMoneyApp_Dashboard::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // As in the other dialog, this assignment overrides the CLEAR_TOP flag set just
                // before it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                getActivity()!!.finish()
            }
        })

        (dialog.findViewById(R.id.tv_rquest_card_dialog_rateus) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                // Without a network, a no-internet message is shown instead and no activity is
                // started.
                if (AppOffer.isNetworkAvailable(appContext)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity()!!.getPackageName())))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity()!!.getPackageName())))
                    }

                } else {
                    AppOffer.showNoInternetMessage(appContext)
                }
            }
        })

        dialog.show()
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView. After this, the bound GridView field
     * must not be used until the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }
}

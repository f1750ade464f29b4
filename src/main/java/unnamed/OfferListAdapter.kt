/*
 * Binds a list of app offers to list rows, showing each offer's name, its point text followed by "
 * Coins", and its logo, which Picasso loads from the logo string.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import proto.make.money.onlineapp.R

/**
 * app 列表适配器
 */
class OfferListAdapter : ArrayAdapter<AppOffer> {

    private  val offers: List<AppOffer>
    private  val context: Context

    constructor(offers: List<AppOffer>, context: Context):super(context, R.layout.makemoneyapp_superwall_offer_listitem, offers){
        this.offers = offers
        this.context = context
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates the row layout afresh with no parent, so the returned view is the
        // layout's own root.
        var listViewItem = LayoutInflater.from(context).inflate(R.layout.makemoneyapp_superwall_offer_listitem, null, true)

        // Rows must come from app-offer records, because reading name on a coin entry throws,
        // since that lateinit field is never set there.
        val offer = offers[position]

        val appTitle = listViewItem.findViewById(R.id.tv_super_offerwall_listitem_app_title) as TextView
        appTitle.setText(offer.name)

        val appPoint = listViewItem.findViewById(R.id.tv_super_offerwall_listitem_coins) as TextView
        // For example, a point of "500" is shown as "500 Coins".
        appPoint.setText(offer.point + " Coins")

        val appIcon = listViewItem.findViewById(R.id.iv_super_offerwall_listitem_app_icon) as ImageView

        Picasso.with(context).load(offer.logo).into(appIcon)

        return listViewItem
    }
}

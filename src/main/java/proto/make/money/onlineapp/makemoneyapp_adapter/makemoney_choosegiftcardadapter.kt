/*
 * List adapter for gift card rows. The row count comes from the coinAmounts passed in, while each
 * row's icon, name text and coin text are read by position from AppOffer's reward arrays. Those
 * arrays must therefore hold at least getCount entries. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package proto.make.money.onlineapp.makemoneyapp_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class makemoney_choosegiftcardadapter : BaseAdapter {

    private val context: Context
    private val dollarAmounts: Array<String>
    private val coinAmounts: Array<String>

    constructor(
        context: Context,
        dollarAmounts: Array<String>,
        coinAmounts: Array<String>
    ) : super() {
        this.context = context
        this.dollarAmounts = dollarAmounts
        this.coinAmounts = coinAmounts
    }

    override fun getCount(): Int {
        return coinAmounts.size
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers cannot identify rows
     * through these methods.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView: View
        val holder: ViewHolder

        // A row is inflated and given a holder tag only when no recycled view is passed in.
        // Otherwise the tagged holder is reused.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            rowView = inflater.inflate(R.layout.makemoneyapp_selected_giftcard_listitem, null)
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolder
        }

        // Use AppOffer's arrays for icons and amounts
        holder.iv_selected_giftcard_listitem_icon.setImageResource(AppOffer.getRewardImageIds()[position])
        holder.tv_selected_giftcard_name_listitem.text = AppOffer.getRewardAmounts()[position]

        // A coin value of "500" at this position shows "500 Coins".
        holder.tv_selected_giftcard_Coins.text = "${AppOffer.getRewardCoinValues()[position]} Coins"

        return rowView
    }

    class ViewHolder(view: View) {
        @BindView(R.id.iv_selected_giftcard_listitem_icon)
        lateinit var iv_selected_giftcard_listitem_icon: ImageView
        @BindView(R.id.tv_selected_giftcard_name_listitem)
        lateinit var tv_selected_giftcard_name_listitem: TextView
        @BindView(R.id.tv_selected_giftcard_coins)
        lateinit var tv_selected_giftcard_Coins: TextView

        /**
         * Binding runs once per inflated row, when its holder is created.
         */
        init {
            ButterKnife.bind(this, view)
        }
    }
}

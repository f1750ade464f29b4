/*
 * Shows a screen titled "App Task" that passes itself to AppOffer.showStartAppAd when created and
 * shows the coin balance stored under coinKey each time it resumes; the back image closes it.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_AppOfTheDay : AppCompatActivity() {

    lateinit var context: Context

    @BindView(R.id.makemoney_app_iv_back)
    lateinit var makemoney_app_iv_back: ImageView
    @BindView(R.id.makemoney_app_tv_app_screen_title)
    lateinit var makemoney_app_tv_app_screen_title: TextView
    @BindView(R.id.makemoney_app_tv_coin)
    lateinit var makemoney_app_tv_Coin: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.makemoneyapp_app_of_the_day)
        // Binding must follow setContentView so the @BindView fields find their views; using them
        // before this throws, because they are lateinit.
        ButterKnife.bind(this)
        context = this
        makemoney_app_tv_app_screen_title.text = "App Task"
        showStartAppAd()
    }

    private fun showStartAppAd() {
        AppOffer.showStartAppAd(this)
    }

    @OnClick(R.id.makemoney_app_iv_back)
    protected fun onClick(view: View) {
        when (view.id) {

            R.id.makemoney_app_iv_back -> finish()

        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is read here rather than in onCreate, so a balance changed by another screen
        // shows on return; "0" is used when nothing is stored.
        makemoney_app_tv_Coin.text = "" + AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}

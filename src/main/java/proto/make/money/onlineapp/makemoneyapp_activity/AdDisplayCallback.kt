/*
 * Receives StartApp ad display events (hidden, displayed, clicked, not displayed) and ignores each
 * one, so showing an ad triggers no follow-up.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener

class AdDisplayCallback : AdDisplayListener {
    override fun adHidden(ad: Ad) {

    }

    override fun adDisplayed(ad: Ad) {

    }

    override fun adClicked(ad: Ad) {

    }

    override fun adNotDisplayed(ad: Ad) {

    }
}

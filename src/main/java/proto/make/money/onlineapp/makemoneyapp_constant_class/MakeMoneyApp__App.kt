/*
 * Application subclass that starts the StartApp ad SDK once per process, using the app id from
 * AppOffer.
 */
package proto.make.money.onlineapp.makemoneyapp_constant_class

import android.app.Application

import com.startapp.android.publish.adsCommon.StartAppSDK

import unnamed.AppOffer

class MakeMoneyApp__App : Application() {

    override fun onCreate() {
        super.onCreate()
        StartAppSDK.init(this, AppOffer.appId, true)
    }
}

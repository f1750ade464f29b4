/*
 * Collects an email address and checks that it is non-empty and well-formed. When the network is
 * available, it stores the address along with a flag, asks StartApp to show an ad, and may offer
 * an invite-code dialog. The invite dialog appears only while the stored login status is empty.
 * Skipping it, or entering a code equal to the invite_code string resource, sets that status to
 * "1". A matching code opens a second dialog that adds AppOffer.inviteBonusCoins to the stored
 * coin total and then moves to the dashboard. Fields set in onCreate (context, typeface) and in
 * showInviteCodeDialog (the dialog views) are shared by the click listeners.
 */
package proto.make.money.onlineapp.makemoneyapp_activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.StartAppAd

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_LoginScreen : AppCompatActivity() {
    @BindView(R.id.makemoney_app_et_login_email)
    lateinit var makemoney_app_et_login_email: EditText

    @BindView(R.id.makemoney_app_tv_login_button)
    lateinit var makemoney_app_tv_login_button: TextView
    lateinit var context: Context
    lateinit var makemoney_app_get_login_email_value: String
    lateinit var typeface: Typeface

    /**
     * Constructed with the activity itself during field initialisation, before onCreate runs;
     * showAd reuses this one instance after a successful login.
     */
    private val startAppAd = StartAppAd(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.makemoneyapp_login_activity)
        ButterKnife.bind(this)
        context = this
        setupTypeface()
    }


    /**
     * Clicks on the email field also reach this method, but they match no branch and do nothing.
     */
    @OnClick(R.id.makemoney_app_tv_login_button, R.id.makemoney_app_et_login_email)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.makemoney_app_tv_login_button -> {
                // The value is trimmed, so an entry of only spaces counts as empty in the first
                // check below.
                makemoney_app_get_login_email_value = makemoney_app_et_login_email.text.toString().trim()

                // The empty check comes first so that a blank field gets its own message;
                // isValidEmail would also reject it.
                if (makemoney_app_get_login_email_value.equals("", ignoreCase = true)) {
                    AppOffer.showLongToast(context, "Enter Email Address")
                } else if (!isValidEmail(makemoney_app_get_login_email_value)) {
                    AppOffer.showLongToast(context, "Enter Valid Email Address")
                } else {
                    if (AppOffer.isNetworkAvailable(this)) {
                        // The splash screen reads emailValueKey, and any non-empty value makes it
                        // open the dashboard instead of this screen on later launches.
                        AppOffer.saveStringValue(this, AppOffer.emailValueKey, "1")
                        AppOffer.saveStringValue(this, AppOffer.emailKey, makemoney_app_get_login_email_value)
                        AppOffer.showShortToast(context, "Login Successfully")

                        //Show Start App Ad Dialog
                        showAd()

                        // The splash screen writes "" to this key before opening this screen, so
                        // the invite dialog is normally offered after each fresh login.
                        val loginStatus = AppOffer.getStoredValue(context, AppOffer.loginStatusKey, "")

                        if (loginStatus.equals("", ignoreCase = true)) {
                            //Show Invite Dialog
                            showInviteCodeDialog()

                        }
                    } else {
                        AppOffer.showNoInternetMessage(context)
                    }
                }
            }
        }
    }

    /**
     * These are assigned only inside showInviteCodeDialog; reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    lateinit var makemoney_app_tv_skip: TextView
    lateinit var makemoney_app_tv_submit: TextView
    lateinit var makemoney_et_invite_code: EditText
    private fun showInviteCodeDialog() {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout draw its own shape; the !! throws if the
        // dialog has no window.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.makemoneyapp_refeeral_code)
        // Back and outside taps cannot close the dialog, so the user must choose skip or submit.
        dialog.setCancelable(false)

        makemoney_app_tv_skip = dialog.findViewById(R.id.makemoney_app_tv_invite_code_skip) as TextView
        makemoney_app_tv_submit = dialog.findViewById(R.id.makemoney_app_tv_invite_code_next) as TextView
        makemoney_et_invite_code = dialog.findViewById(R.id.makemoney_app_et_invite_code) as EditText

        // This relies on setupTypeface having run in onCreate, since typeface is lateinit.
        makemoney_et_invite_code.setTypeface(typeface)

        makemoney_app_tv_skip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()

                // Skipping still records status "1", the same as a correct code, but it grants no
                // bonus coins.
                AppOffer.saveStringValue(context, AppOffer.loginStatusKey, "1")
                startActivity(Intent(this@MakeMoneyApp_LoginScreen, MakeMoneyApp_Dashboard::class.java))
                finish()
                overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
            }
        })

        makemoney_app_tv_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (AppOffer.isNetworkAvailable(context)) {

                    // A blank input is rejected before comparing, so the user gets a different
                    // message than for a wrong code.
                    if (makemoney_et_invite_code.text.toString().trim().equals("", ignoreCase = true)) {
                        AppOffer.showLongToast(context, "Please Enter Correct Invite Code")
                    } else {


                        //Get Invite Code Val
                        val inviteCodeVal = resources.getString(R.string.invite_code)

                        //Get Input Val
                        val inputVal = makemoney_et_invite_code.text.toString().trim()


                        // The comparison is exact and case-sensitive after trimming: if the
                        // resource is "ABC", the input " ABC " matches but "abc" does not.
                        if (inputVal == inviteCodeVal) {
                            dialog.dismiss()
                            // The earn dialog opens first; the status and toast follow in the same
                            // click, so both are saved before the user can press its button.
                            showEarnDialog()

                            AppOffer.saveStringValue(context, AppOffer.loginStatusKey, "1")
                            AppOffer.showShortToast(context, "Invite Code Successfully")
                        } else {
                            AppOffer.showLongToast(context, "Please Enter Correct Code")
                        }
                    }

                } else {
                    AppOffer.showNoInternetMessage(context)
                }
            }
        })
        dialog.show()

    }


    private fun showEarnDialog() {
        val earnDialog = Dialog(context)
        earnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        earnDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        earnDialog.setContentView(R.layout.makemoneyapp_dailog_invite_code_earn)
        earnDialog.setCancelable(false)

        // The earn dialog's only button both credits the bonus and leaves the screen.
        var submitBt: TextView = earnDialog.findViewById(R.id.tv_invite_code_dialog_submit_hrb) as TextView

        submitBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                earnDialog.dismiss()

                //Get Coin Val
                val value = AppOffer.getStoredValue(context, AppOffer.coinKey, "0")
                // Coins are stored as a string. A stored "10" with inviteBonusCoins 5 becomes "15".
                // A non-numeric value makes parseInt throw NumberFormatException.
                val finalVal = Integer.parseInt(value) + AppOffer.inviteBonusCoins
                // The sum is stored back as a string, keeping the same format that getStoredValue
                // returns.
                AppOffer.saveStringValue(context, AppOffer.coinKey, "" + finalVal)

                startActivity(Intent(this@MakeMoneyApp_LoginScreen, MakeMoneyApp_Dashboard::class.java))
                overridePendingTransition(R.anim.makemoneyapp_slide_from_right, R.anim.makemoneyapp_slide_to_left)
                // Finishing removes the login screen from the back stack, so pressing back on the
                // dashboard does not return here.
                finish()
            }
        })
        earnDialog.show()
    }

    private fun isValidEmail(target: String): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }


    private fun showAd() {
        // AdDisplayCallback ignores every event, so the rest of the login flow does not depend on
        // whether the ad shows.
        startAppAd.showAd(AdDisplayCallback())
    }

    private fun setupTypeface() {
        // This must run before showInviteCodeDialog, which applies the same typeface;
        // createFromAsset throws if the font asset is missing.
        typeface = Typeface.createFromAsset(assets, "BRLNSR.TTF")
        makemoney_app_et_login_email.setTypeface(typeface)
    }
}

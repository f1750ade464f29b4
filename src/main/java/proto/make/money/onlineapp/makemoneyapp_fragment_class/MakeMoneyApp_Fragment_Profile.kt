/*
 * Shows an editable profile form and keeps its five text fields in step with values stored through
 * AppOffer under per-field keys. onCreateView inflates the layout, binds the fields, applies a
 * font loaded from assets, then pre-fills each field from its stored key. A click on save checks
 * the fields in a fixed order and stops at the first failure with a toast. Only when every check
 * passes and the network is available are the trimmed values written back under the same keys.
 * onDestroyView releases the bindings made in onCreateView.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import de.hdodenhof.circleimageview.CircleImageView

import proto.make.money.onlineapp.R

import unnamed.AppOffer

class MakeMoneyApp_Fragment_Profile : Fragment() {

    @BindView(R.id.makemoney_app_et_first_name)
    lateinit var makemoney_app_et_first_name: EditText
    @BindView(R.id.makemoney_app_et_last_name)
    lateinit var makemoney_app_et_last_name: EditText
    @BindView(R.id.makemoney_app_et_email)
    lateinit var makemoney_app_et_email: EditText
    @BindView(R.id.makemoney_app_et_mobile_number)
    lateinit var makemoney_app_et_mobile_number: EditText
    @BindView(R.id.makemoney_app_et_country)
    lateinit var makemoney_app_et_country: EditText

    @BindView(R.id.makemoney_app_tv_profile_save)
    lateinit var makemoney_app_tv_profile_save: TextView

    private lateinit var view: View
    lateinit var unbinder: Unbinder
    /**
     * Set to the hosting activity in onCreateView and passed to every AppOffer call for stored
     * values, toasts and the network check.
     */
    private lateinit var context: Context;
    lateinit var typeface: Typeface
    lateinit var profileImage:CircleImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.makemoneyapp_profile_fragment, container, false)
        // Binding must come before initViews, applyTypeface and fillSavedFields, which all read
        // these fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        // The !! throws if the fragment has no activity at this point.
        context = activity!!
        initViews()
        loadTypeface()
        applyTypeface()


        // Runs after applyTypeface, so restored text appears in the loaded font.
        fillSavedFields()

        return view
    }

    private fun fillSavedFields()
    {
        // Each field reads the key the save path writes, passing "" as the default for a key that
        // has never been saved.
        makemoney_app_et_email.setText(AppOffer.getStoredValue(context, AppOffer.emailKey, ""))
        makemoney_app_et_first_name.setText(AppOffer.getStoredValue(context, AppOffer.profileFirstNameKey, ""))
        makemoney_app_et_last_name.setText(AppOffer.getStoredValue(context, AppOffer.profileLastNameKey, ""))
        makemoney_app_et_mobile_number.setText(AppOffer.getStoredValue(context, AppOffer.profileMobileKey, ""))
        makemoney_app_et_country.setText(AppOffer.getStoredValue(context, AppOffer.profileCountryKey, ""))
    }

    private fun initViews() {

        makemoney_app_et_first_name = view.findViewById<View>(R.id.makemoney_app_et_first_name) as EditText
        makemoney_app_et_last_name = view.findViewById<View>(R.id.makemoney_app_et_last_name) as EditText
        makemoney_app_et_email = view.findViewById<View>(R.id.makemoney_app_et_email) as EditText
        makemoney_app_et_mobile_number = view.findViewById<View>(R.id.makemoney_app_et_mobile_number) as EditText
        makemoney_app_et_country = view.findViewById<View>(R.id.makemoney_app_et_country) as EditText
        makemoney_app_tv_profile_save = view.findViewById<View>(R.id.makemoney_app_tv_profile_save) as TextView
        profileImage = view.findViewById<View>(R.id.iv_profile_pid) as CircleImageView
    }

    private fun loadTypeface() {
        typeface = Typeface.createFromAsset(activity!!.assets, "BRLNSR.TTF")
    }

    /**
     * Only the five text fields get the font; the save button and profile image keep their own.
     */
    private fun applyTypeface() {
        makemoney_app_et_first_name.typeface = typeface
        makemoney_app_et_last_name.typeface = typeface
        makemoney_app_et_email.typeface = typeface
        makemoney_app_et_mobile_number.typeface = typeface
        makemoney_app_et_country.typeface = typeface
    }

    //Bound by ButterKnife to clicks on the save button
    @OnClick(R.id.makemoney_app_tv_profile_save)
    protected fun onClick(aView: View) {

        // The trim with it <= ' ' strips leading and trailing spaces and control characters, so "
        // \t" counts as empty. Checks run in order and only the first failing field gets a toast:
        // an empty first name together with a bad email shows only "Enter First Name".
        if (makemoney_app_et_first_name.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            AppOffer.showLongToast(context, "Enter First Name")
        } else if (makemoney_app_et_last_name.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            AppOffer.showLongToast(context, "Enter Last Name")
        } else if (makemoney_app_et_email.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            AppOffer.showLongToast(context, "Enter Email Address")
        } else if (!isValidEmail(makemoney_app_et_email.text.toString().trim { it <= ' ' })) {
            AppOffer.showLongToast(context, "Enter Valid Email Address")
        } else if (makemoney_app_et_mobile_number.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            AppOffer.showLongToast(context, "Enter Mobile Number")
        } else if (makemoney_app_et_country.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
            AppOffer.showLongToast(context, "Enter Country Name")
        } else if (AppOffer.isNetworkAvailable(context)) {
            // Values are stored trimmed, so fillSavedFields later restores them without
            // surrounding whitespace.
            AppOffer.saveStringValue(context, AppOffer.profileFirstNameKey, makemoney_app_et_first_name.text.toString().trim { it <= ' ' })
            AppOffer.saveStringValue(context, AppOffer.profileLastNameKey, makemoney_app_et_last_name.text.toString().trim { it <= ' ' })
            AppOffer.saveStringValue(context, AppOffer.emailKey, makemoney_app_et_email.text.toString().trim { it <= ' ' })
            AppOffer.saveStringValue(context, AppOffer.profileMobileKey, makemoney_app_et_mobile_number.text.toString().trim { it <= ' ' })
            AppOffer.saveStringValue(context, AppOffer.profileCountryKey, makemoney_app_et_country.text.toString().trim { it <= ' ' })

            AppOffer.showShortToast(context, "Profile Save Successfully")
        } else {
            AppOffer.showNoInternetMessage(context)
        }

    }

    /**
     * method is used for checking valid email id format.
     *
     * @param email
     * @return boolean true for valid false for invalid
     */
    private fun isValidEmail(email: String): Boolean {
        // The isEmpty check returns false for "" before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the bindings made in onCreateView; bound fields must not be used again until the
        // next onCreateView binds them.
        unbinder.unbind()
    }
}

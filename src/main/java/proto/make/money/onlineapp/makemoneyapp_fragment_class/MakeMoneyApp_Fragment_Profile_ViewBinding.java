/*
 * Binds the profile fragment's five text inputs and its save text view. Only save gets a listener,
 * a debouncing one that passes the tapped view to the fragment's onClick. Each input is looked up
 * and cast in one call and kept only in the fragment. Save is also held here, so unbind can remove
 * its listener after clearing the fragment's six fields.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

/**
 * Binds the five profile fields and sends clicks on save to target.onClick.
 */
public final class MakeMoneyApp_Fragment_Profile_ViewBinding implements Unbinder {
  private MakeMoneyApp_Fragment_Profile target;

  private View view_makemoney_app_tv_profile_save;

  public MakeMoneyApp_Fragment_Profile_ViewBinding(final MakeMoneyApp_Fragment_Profile target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so the layout must
    // hold all five as editable fields.
    target.makemoney_app_et_first_name = Utils.findRequiredViewAsType(source, R.id.makemoney_app_et_first_name, "field 'makemoney_app_et_first_name'", EditText.class);
    target.makemoney_app_et_last_name = Utils.findRequiredViewAsType(source, R.id.makemoney_app_et_last_name, "field 'makemoney_app_et_last_name'", EditText.class);
    target.makemoney_app_et_email = Utils.findRequiredViewAsType(source, R.id.makemoney_app_et_email, "field 'makemoney_app_et_email'", EditText.class);
    target.makemoney_app_et_mobile_number = Utils.findRequiredViewAsType(source, R.id.makemoney_app_et_mobile_number, "field 'makemoney_app_et_mobile_number'", EditText.class);
    target.makemoney_app_et_country = Utils.findRequiredViewAsType(source, R.id.makemoney_app_et_country, "field 'makemoney_app_et_country'", EditText.class);
    view = Utils.findRequiredView(source, R.id.makemoney_app_tv_profile_save, "field 'makemoney_app_tv_profile_save' and method 'onClick'");
    target.makemoney_app_tv_profile_save = Utils.castView(view, R.id.makemoney_app_tv_profile_save, "field 'makemoney_app_tv_profile_save'", TextView.class);
    view_makemoney_app_tv_profile_save = view;
    // Debouncing drops a tap made before the previous one has been re-enabled, so one fast double
    // tap on save calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_Fragment_Profile target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_et_first_name = null;
    target.makemoney_app_et_last_name = null;
    target.makemoney_app_et_email = null;
    target.makemoney_app_et_mobile_number = null;
    target.makemoney_app_et_country = null;
    target.makemoney_app_tv_profile_save = null;

    view_makemoney_app_tv_profile_save.setOnClickListener(null);
    view_makemoney_app_tv_profile_save = null;
  }
}

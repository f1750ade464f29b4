/*
 * Wires a MakeMoneyApp_LoginScreen to its email field and login button, storing each in the target
 * and sending clicks on either to target.onClick. The two clickable views are also kept here, so
 * unbind can remove their listeners after nulling the target's fields. unbind works once; calling
 * it again throws IllegalStateException.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_LoginScreen_ViewBinding implements Unbinder {
  private MakeMoneyApp_LoginScreen target;

  /**
   * Retained references to the two clickable views, used only by unbind to remove listeners that
   * capture target.
   */
  private View viewLoginEmail;

  private View viewLoginButton;

  public MakeMoneyApp_LoginScreen_ViewBinding(final MakeMoneyApp_LoginScreen target,
      View source) {
    this.target = target;

    View view;
    // The email EditText gets a click listener too, so taps on the input field reach
    // target.onClick as well as on the button.
    view = Utils.findRequiredView(source, R.id.makemoney_app_et_login_email, "field 'makemoney_app_et_login_email' and method 'onClick'");
    target.makemoney_app_et_login_email = Utils.castView(view, R.id.makemoney_app_et_login_email, "field 'makemoney_app_et_login_email'", EditText.class);
    viewLoginEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reusing the local view variable is safe because the email view was already saved in
    // viewLoginEmail.
    view = Utils.findRequiredView(source, R.id.makemoney_app_tv_login_button, "field 'makemoney_app_tv_login_button' and method 'onClick'");
    target.makemoney_app_tv_login_button = Utils.castView(view, R.id.makemoney_app_tv_login_button, "field 'makemoney_app_tv_login_button'", TextView.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_LoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_et_login_email = null;
    target.makemoney_app_tv_login_button = null;

    // Listeners are removed only after this.target is null, so a repeated unbind throws before
    // touching them.
    viewLoginEmail.setOnClickListener(null);
    viewLoginEmail = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
  }
}

/*
 * Binds six views of a MakeMoneyApp_LuckySpin from source by id: the spin-now, title, coin and
 * spins-left text views and the spin and back images. No listeners are attached here, so the back
 * and spin images get no click handling from this binding. unbind nulls each field and throws
 * IllegalStateException if called again.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_LuckySpin_ViewBinding implements Unbinder {
  private MakeMoneyApp_LuckySpin target;

  public MakeMoneyApp_LuckySpin_ViewBinding(MakeMoneyApp_LuckySpin target, View source) {
    this.target = target;

    target.makemoney_app_tv_lucky_spin_now = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_lucky_spin_now, "field 'makemoney_app_tv_lucky_spin_now'", TextView.class);
    target.makemoney_app_tv_app_screen_title = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_app_screen_title, "field 'makemoney_app_tv_app_screen_title'", TextView.class);
    // The field makemoney_app_tv_app_coins is filled from the shared id makemoney_app_tv_coin,
    // which the other screens bind to makemoney_app_tv_Coin or makemoney_app_tv_coin.
    target.makemoney_app_tv_app_coins = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_app_coins'", TextView.class);
    target.makemoney_app_tv_spin_left = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_spin_left, "field 'makemoney_app_tv_spin_left'", TextView.class);
    target.makemoney_app_iv_spin_to_win = Utils.findRequiredViewAsType(source, R.id.makemoney_app_iv_spin_to_win, "field 'makemoney_app_iv_spin_to_win'", ImageView.class);
    // The back image is bound as a plain ImageView field; unlike the daily rewards and
    // app-of-the-day screens, no onClick is attached to it.
    target.makemoney_app_iv_back = Utils.findRequiredViewAsType(source, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyApp_LuckySpin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail at the null check instead of
    // clearing an already-released screen.
    this.target = null;

    target.makemoney_app_tv_lucky_spin_now = null;
    target.makemoney_app_tv_app_screen_title = null;
    target.makemoney_app_tv_app_coins = null;
    target.makemoney_app_tv_spin_left = null;
    target.makemoney_app_iv_spin_to_win = null;
    target.makemoney_app_iv_back = null;
  }
}

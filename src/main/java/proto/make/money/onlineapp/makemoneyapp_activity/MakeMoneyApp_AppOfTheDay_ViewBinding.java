/*
 * Connects a MakeMoneyApp_AppOfTheDay to the views under source. The constructor looks up the back
 * image and two text views by id, stores them in the target's fields, and routes back-image clicks
 * to target.onClick. unbind undoes all of this once; a second call throws IllegalStateException
 * because target is already null.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_AppOfTheDay_ViewBinding implements Unbinder {
  private MakeMoneyApp_AppOfTheDay target;

  /**
   * Holds the back view so unbind can remove its click listener, which captures target, after the
   * target fields are cleared.
   */
  private View viewBack;

  public MakeMoneyApp_AppOfTheDay_ViewBinding(final MakeMoneyApp_AppOfTheDay target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and the onClick method in that error.
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back' and method 'onClick'");
    target.makemoney_app_iv_back = Utils.castView(view, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.makemoney_app_tv_app_screen_title = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_app_screen_title, "field 'makemoney_app_tv_app_screen_title'", TextView.class);
    target.makemoney_app_tv_Coin = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_Coin'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyApp_AppOfTheDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_iv_back = null;
    target.makemoney_app_tv_app_screen_title = null;
    target.makemoney_app_tv_Coin = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

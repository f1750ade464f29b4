/*
 * Binds a MakeMoneyApp_WatchVideo's watch-video, title and coin text views and its back image from
 * source by id. No click listeners are registered, so unbind only nulls the four fields, and a
 * repeated call throws IllegalStateException.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_WatchVideo_ViewBinding implements Unbinder {
  private MakeMoneyApp_WatchVideo target;

  public MakeMoneyApp_WatchVideo_ViewBinding(MakeMoneyApp_WatchVideo target, View source) {
    this.target = target;

    // The watch-video field is read from id makemoney_tv_watch_video, which lacks the app segment
    // the other ids carry.
    target.makemoney_app_tv_watch_video = Utils.findRequiredViewAsType(source, R.id.makemoney_tv_watch_video, "field 'makemoney_app_tv_watch_video'", TextView.class);
    target.makemoney_app_tv_app_screen_title = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_app_screen_title, "field 'makemoney_app_tv_app_screen_title'", TextView.class);
    target.makemoney_app_tv_coin = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_coin'", TextView.class);
    target.makemoney_app_iv_back = Utils.findRequiredViewAsType(source, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyApp_WatchVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields so a second unbind is caught by the null check
    // above.
    this.target = null;

    target.makemoney_app_tv_watch_video = null;
    target.makemoney_app_tv_app_screen_title = null;
    target.makemoney_app_tv_coin = null;
    target.makemoney_app_iv_back = null;
  }
}

/*
 * Connects a MakeMoneyApp_DailyRewards to its screen: the title, check-in points, claim button and
 * coin text views plus the back image are looked up in source and stored on the target. The claim
 * button and the back image both forward clicks to target.onClick. unbind nulls every bound field
 * and removes both listeners, and it can run only once before it throws IllegalStateException.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_DailyRewards_ViewBinding implements Unbinder {
  private MakeMoneyApp_DailyRewards target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners; each
   * listener captures target.
   */
  private View viewClaimDailyRewards;

  private View viewBack;

  public MakeMoneyApp_DailyRewards_ViewBinding(final MakeMoneyApp_DailyRewards target,
      View source) {
    this.target = target;

    View view;
    target.makemoney_app_tv_app_screen_title = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_app_screen_title, "field 'makemoney_app_tv_app_screen_title'", TextView.class);
    target.makemoney_app_tv_daily_checkin_points = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_daily_checkin_points, "field 'makemoney_app_tv_daily_checkin_points'", TextView.class);
    // The claim view is fetched untyped and then cast, so the same View object serves as both the
    // stored field and the listener's source.
    view = Utils.findRequiredView(source, R.id.makemoney_app_tv_claim_daily_rewards, "field 'makemoney_app_tv_claim_daily_rewards' and method 'onClick'");
    target.makemoney_app_tv_claim_daily_rewards = Utils.castView(view, R.id.makemoney_app_tv_claim_daily_rewards, "field 'makemoney_app_tv_claim_daily_rewards'", TextView.class);
    viewClaimDailyRewards = view;
    // Both listeners call the same target.onClick and pass the tapped view, so that view is what
    // tells a claim tap from a back tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.makemoney_app_tv_Coin = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_Coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back' and method 'onClick'");
    target.makemoney_app_iv_back = Utils.castView(view, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_DailyRewards target = this.target;
    // Reading this.target into a local first lets the null check reject a repeated unbind before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_tv_app_screen_title = null;
    target.makemoney_app_tv_daily_checkin_points = null;
    target.makemoney_app_tv_claim_daily_rewards = null;
    target.makemoney_app_tv_Coin = null;
    target.makemoney_app_iv_back = null;

    // Listeners are detached here as well as nulling the fields, because each view would otherwise
    // keep a reference to the cleared target.
    viewClaimDailyRewards.setOnClickListener(null);
    viewClaimDailyRewards = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

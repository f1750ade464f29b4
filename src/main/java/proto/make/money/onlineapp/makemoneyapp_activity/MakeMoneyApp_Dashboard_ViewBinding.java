/*
 * Binds the tab layout, view pager and coin text of a MakeMoneyApp_Dashboard from source by id. No
 * click listeners are set, so unbind only nulls the three fields, and a second unbind throws
 * IllegalStateException.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_Dashboard_ViewBinding implements Unbinder {
  private MakeMoneyApp_Dashboard target;

  public MakeMoneyApp_Dashboard_ViewBinding(MakeMoneyApp_Dashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // requested class, so a layout change fails here at bind time.
    target.makemoney_app_tabLayout = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tablayout, "field 'makemoney_app_tabLayout'", TabLayout.class);
    target.makemoney_app_viewPager = Utils.findRequiredViewAsType(source, R.id.makemoney_app_viewpager, "field 'makemoney_app_viewPager'", ViewPager.class);
    target.makemoney_app_tv_Coin = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_Coin'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyApp_Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check.
    this.target = null;

    target.makemoney_app_tabLayout = null;
    target.makemoney_app_viewPager = null;
    target.makemoney_app_tv_Coin = null;
  }
}

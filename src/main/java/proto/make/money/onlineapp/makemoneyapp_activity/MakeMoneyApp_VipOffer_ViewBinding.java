/*
 * Binds a MakeMoneyApp_VipOffer's offer ListView, back image, coin and title text views and a
 * LinearLayout from source by id, storing each on the target. Nothing here sets listeners, so
 * unbind only nulls the five fields; it throws IllegalStateException when the binding was already
 * cleared.
 */
package proto.make.money.onlineapp.makemoneyapp_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

public final class MakeMoneyApp_VipOffer_ViewBinding implements Unbinder {
  private MakeMoneyApp_VipOffer target;

  public MakeMoneyApp_VipOffer_ViewBinding(MakeMoneyApp_VipOffer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or has the wrong widget
    // class, so all five views must exist in the layout.
    target.makemoney_app_list_supperwall_offer = Utils.findRequiredViewAsType(source, R.id.makemoney_app_list_supperwall_offer, "field 'makemoney_app_list_supperwall_offer'", ListView.class);
    target.makemoney_app_iv_back = Utils.findRequiredViewAsType(source, R.id.makemoney_app_iv_back, "field 'makemoney_app_iv_back'", ImageView.class);
    target.makemoney_app_tv_coin = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_coin, "field 'makemoney_app_tv_coin'", TextView.class);
    target.makemoney_app_tv_app_screen_title = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_app_screen_title, "field 'makemoney_app_tv_app_screen_title'", TextView.class);
    // The field makemoney_app_lv_list_offer_not_available reads from id
    // makemoney_app_lv_supperwall_offer_not_available; field names and ids differ here, so
    // renaming one does not rename the other.
    target.makemoney_app_lv_list_offer_not_available = Utils.findRequiredViewAsType(source, R.id.makemoney_app_lv_supperwall_offer_not_available, "field 'makemoney_app_lv_list_offer_not_available'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MakeMoneyApp_VipOffer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fields reachable for nulling after this.target is cleared, and the
    // null check makes unbind single-use.
    this.target = null;

    target.makemoney_app_list_supperwall_offer = null;
    target.makemoney_app_iv_back = null;
    target.makemoney_app_tv_coin = null;
    target.makemoney_app_tv_app_screen_title = null;
    target.makemoney_app_lv_list_offer_not_available = null;
  }
}

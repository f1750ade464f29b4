/*
 * Looks up the three views of one gift card row in the row's view and stores them in the holder's
 * fields; unbind later sets those fields back to null. Each lookup throws if the row layout lacks
 * the id or the view has another type, so a broken row fails when it is bound rather than when it
 * is first used.
 */
package proto.make.money.onlineapp.makemoneyapp_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

/**
 * Binds the icon, amount and coin texts of one gift card row.
 */
public final class makemoney_choosegiftcardadapter$ViewHolder_ViewBinding implements Unbinder {
  private makemoney_choosegiftcardadapter.ViewHolder target;

  public makemoney_choosegiftcardadapter$ViewHolder_ViewBinding(makemoney_choosegiftcardadapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_selected_giftcard_listitem_icon = Utils.findRequiredViewAsType(source, R.id.iv_selected_giftcard_listitem_icon, "field 'iv_selected_giftcard_listitem_icon'", ImageView.class);
    target.tv_selected_giftcard_name_listitem = Utils.findRequiredViewAsType(source, R.id.tv_selected_giftcard_name_listitem, "field 'tv_selected_giftcard_name_listitem'", TextView.class);
    // The field name has a capital C and the id does not; the layout must hold the lower-case id.
    target.tv_selected_giftcard_Coins = Utils.findRequiredViewAsType(source, R.id.tv_selected_giftcard_coins, "field 'tv_selected_giftcard_Coins'", TextView.class);
  }

  @Override
  public void unbind() {
    makemoney_choosegiftcardadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selected_giftcard_listitem_icon = null;
    target.tv_selected_giftcard_name_listitem = null;
    target.tv_selected_giftcard_Coins = null;
  }
}

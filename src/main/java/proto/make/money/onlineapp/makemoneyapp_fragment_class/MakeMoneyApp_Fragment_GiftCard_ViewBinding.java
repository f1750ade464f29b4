/*
 * Finds the gift card grid in the fragment's view, stores it in the fragment's field and installs
 * an item click listener that passes on only the tapped position. The grid is also kept in a
 * private field, so unbind can remove that listener after the fragment's field is set to null.
 * Unbind may run only once: a second call finds target null and throws.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

/**
 * Binds the gift card grid and sends the position of a tapped card to target.onItemClick.
 */
public final class MakeMoneyApp_Fragment_GiftCard_ViewBinding implements Unbinder {
  private MakeMoneyApp_Fragment_GiftCard target;

  private View view_makemoney_app_grid_giftcard;

  public MakeMoneyApp_Fragment_GiftCard_ViewBinding(final MakeMoneyApp_Fragment_GiftCard target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.makemoney_app_grid_giftcard, "field 'makemoney_app_grid_giftcard' and method 'onItemClick'");
    target.makemoney_app_grid_giftcard = Utils.castView(view, R.id.makemoney_app_grid_giftcard, "field 'makemoney_app_grid_giftcard'", GridView.class);
    view_makemoney_app_grid_giftcard = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on and the clicked view and row id are dropped, so the
        // fragment has to map a position back to its card.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_Fragment_GiftCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_grid_giftcard = null;

    ((AdapterView<?>) view_makemoney_app_grid_giftcard).setOnItemClickListener(null);
    view_makemoney_app_grid_giftcard = null;
  }
}

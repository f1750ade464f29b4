/*
 * Binds the offer fragment's six image tiles. Each tile is looked up by id, cast to ImageView,
 * stored in the fragment's matching field and given a debouncing listener that forwards the
 * clicked view to the fragment's shared onClick. The fragment therefore decides what a tile does
 * from the view alone. Each tile is also kept in a private field so that unbind, after setting the
 * fragment's six fields to null, can remove the six listeners it installed.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

/**
 * Binds the six offer tiles and sends their clicks to target.onClick.
 */
public final class MakeMoneyApp_Fragment_Offer_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the anonymous listeners capture the
   * constructor's final parameter, not this field.
   */
  private MakeMoneyApp_Fragment_Offer target;

  /**
   * The six view fields match the six listened tiles one to one, so a new tile needs its own
   * field, lookup, listener and two unbind lines.
   */
  private View view_makemoney_app_iv_daily_checkin;

  private View view_makemoney_app_iv_app_of_the_day;

  private View view_makemoney_app_iv_superwall_offer;

  private View view_makemoney_app_iv_watch_video;

  private View view_makemoney_app_iv_lucky_spin;

  private View view_makemoney_app_iv_rateus;

  public MakeMoneyApp_Fragment_Offer_ViewBinding(final MakeMoneyApp_Fragment_Offer target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method. It appears in the exception
    // thrown when the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_daily_checkin, "field 'makemoney_app_iv_daily_checkin' and method 'onClick'");
    target.makemoney_app_iv_daily_checkin = Utils.castView(view, R.id.makemoney_app_iv_daily_checkin, "field 'makemoney_app_iv_daily_checkin'", ImageView.class);
    view_makemoney_app_iv_daily_checkin = view;
    // A tap that arrives before the debounce is re-enabled on the main thread is dropped. The
    // library keeps this flag shared across its listeners, so a tap on one tile also blocks taps
    // on the other tiles for that moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tile view itself rather than its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_app_of_the_day, "field 'makemoney_app_iv_app_of_the_day' and method 'onClick'");
    target.makemoney_app_iv_app_of_the_day = Utils.castView(view, R.id.makemoney_app_iv_app_of_the_day, "field 'makemoney_app_iv_app_of_the_day'", ImageView.class);
    view_makemoney_app_iv_app_of_the_day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_superwall_offer, "field 'makemoney_app_iv_superwall_offer' and method 'onClick'");
    target.makemoney_app_iv_superwall_offer = Utils.castView(view, R.id.makemoney_app_iv_superwall_offer, "field 'makemoney_app_iv_superwall_offer'", ImageView.class);
    view_makemoney_app_iv_superwall_offer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_watch_video, "field 'makemoney_app_iv_watch_video' and method 'onClick'");
    target.makemoney_app_iv_watch_video = Utils.castView(view, R.id.makemoney_app_iv_watch_video, "field 'makemoney_app_iv_watch_video'", ImageView.class);
    view_makemoney_app_iv_watch_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_lucky_spin, "field 'makemoney_app_iv_lucky_spin' and method 'onClick'");
    target.makemoney_app_iv_lucky_spin = Utils.castView(view, R.id.makemoney_app_iv_lucky_spin, "field 'makemoney_app_iv_lucky_spin'", ImageView.class);
    view_makemoney_app_iv_lucky_spin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_rateus, "field 'makemoney_app_iv_rateus' and method 'onClick'");
    target.makemoney_app_iv_rateus = Utils.castView(view, R.id.makemoney_app_iv_rateus, "field 'makemoney_app_iv_rateus'", ImageView.class);
    view_makemoney_app_iv_rateus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_Fragment_Offer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any view work, so a repeated unbind throws at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.makemoney_app_iv_daily_checkin = null;
    target.makemoney_app_iv_app_of_the_day = null;
    target.makemoney_app_iv_superwall_offer = null;
    target.makemoney_app_iv_watch_video = null;
    target.makemoney_app_iv_lucky_spin = null;
    target.makemoney_app_iv_rateus = null;

    // Listener removal comes after the fragment's fields are cleared; this works because this
    // class kept its own references to the views.
    view_makemoney_app_iv_daily_checkin.setOnClickListener(null);
    view_makemoney_app_iv_daily_checkin = null;
    view_makemoney_app_iv_app_of_the_day.setOnClickListener(null);
    view_makemoney_app_iv_app_of_the_day = null;
    view_makemoney_app_iv_superwall_offer.setOnClickListener(null);
    view_makemoney_app_iv_superwall_offer = null;
    view_makemoney_app_iv_watch_video.setOnClickListener(null);
    view_makemoney_app_iv_watch_video = null;
    view_makemoney_app_iv_lucky_spin.setOnClickListener(null);
    view_makemoney_app_iv_lucky_spin = null;
    view_makemoney_app_iv_rateus.setOnClickListener(null);
    view_makemoney_app_iv_rateus = null;
  }
}

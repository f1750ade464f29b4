/*
 * Wires the invite fragment's views. The code text is only looked up, while the copy icon and the
 * four share icons each get a debouncing listener that hands the clicked view to the fragment's
 * single onClick. Because one handler serves five views, the fragment must tell them apart by the
 * view it receives. Every clickable view is also held here so unbind can remove its listener.
 * Unbind sets the fragment's fields to null first, then removes the listeners, and throws if it
 * runs a second time.
 */
package proto.make.money.onlineapp.makemoneyapp_fragment_class;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import proto.make.money.onlineapp.R;

/**
 * Binds the invite code text and sends clicks on copy and the four share images to target.onClick.
 */
public final class MakeMoneyApp_Fragment_Invite_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MakeMoneyApp_Fragment_Invite target;

  /**
   * These view fields hold only the clickable views, apart from the fragment, so their listeners
   * can still be removed after the fragment's own references are set to null.
   */
  private View view_makemoney_app_iv_copy_invite_code;

  private View view_makemoney_app_iv_facebook;

  private View view_makemoney_app_iv_twitter;

  private View view_makemoney_app_iv_moreapps;

  private View view_makemoney_app_iv_whatsapp;

  public MakeMoneyApp_Fragment_Invite_ViewBinding(final MakeMoneyApp_Fragment_Invite target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks this id, so every bound view must exist in the inflated
    // fragment layout.
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_copy_invite_code, "field 'makemoney_app_iv_copy_invite_code' and method 'onClick'");
    target.makemoney_app_iv_copy_invite_code = Utils.castView(view, R.id.makemoney_app_iv_copy_invite_code, "field 'makemoney_app_iv_copy_invite_code'", ImageView.class);
    view_makemoney_app_iv_copy_invite_code = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code text has no listener, so no view field keeps it and unbind only clears the
    // fragment's reference.
    target.makemoney_app_tv_invite_code = Utils.findRequiredViewAsType(source, R.id.makemoney_app_tv_invite_code, "field 'makemoney_app_tv_invite_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_facebook, "field 'makemoney_app_iv_facebook' and method 'onClick'");
    target.makemoney_app_iv_facebook = Utils.castView(view, R.id.makemoney_app_iv_facebook, "field 'makemoney_app_iv_facebook'", ImageView.class);
    view_makemoney_app_iv_facebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_twitter, "field 'makemoney_app_iv_twitter' and method 'onClick'");
    target.makemoney_app_iv_twitter = Utils.castView(view, R.id.makemoney_app_iv_twitter, "field 'makemoney_app_iv_twitter'", ImageView.class);
    view_makemoney_app_iv_twitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_moreapps, "field 'makemoney_app_iv_moreapps' and method 'onClick'");
    target.makemoney_app_iv_moreapps = Utils.castView(view, R.id.makemoney_app_iv_moreapps, "field 'makemoney_app_iv_moreapps'", ImageView.class);
    view_makemoney_app_iv_moreapps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.makemoney_app_iv_whatsapp, "field 'makemoney_app_iv_whatsapp' and method 'onClick'");
    target.makemoney_app_iv_whatsapp = Utils.castView(view, R.id.makemoney_app_iv_whatsapp, "field 'makemoney_app_iv_whatsapp'", ImageView.class);
    view_makemoney_app_iv_whatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeMoneyApp_Fragment_Invite target = this.target;
    // Clearing target before touching the views makes any later unbind call fail here instead of
    // acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makemoney_app_iv_copy_invite_code = null;
    target.makemoney_app_tv_invite_code = null;
    target.makemoney_app_iv_facebook = null;
    target.makemoney_app_iv_twitter = null;
    target.makemoney_app_iv_moreapps = null;
    target.makemoney_app_iv_whatsapp = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view_makemoney_app_iv_copy_invite_code.setOnClickListener(null);
    view_makemoney_app_iv_copy_invite_code = null;
    view_makemoney_app_iv_facebook.setOnClickListener(null);
    view_makemoney_app_iv_facebook = null;
    view_makemoney_app_iv_twitter.setOnClickListener(null);
    view_makemoney_app_iv_twitter = null;
    view_makemoney_app_iv_moreapps.setOnClickListener(null);
    view_makemoney_app_iv_moreapps = null;
    view_makemoney_app_iv_whatsapp.setOnClickListener(null);
    view_makemoney_app_iv_whatsapp = null;
  }
}

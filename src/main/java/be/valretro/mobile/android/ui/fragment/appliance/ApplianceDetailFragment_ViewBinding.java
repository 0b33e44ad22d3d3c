/*
 * Connects the fragment's annotated fields and click methods to the inflated layout: the
 * constructor looks up each view by id, stores it in its field and attaches a
 * DebouncingOnClickListener that calls the matching handler. Views that get a listener are also
 * kept in the numbered fields so unbind can detach them. unbind is meant to run once after the
 * constructor; it clears fields and listeners and throws on a second call.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplianceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ApplianceDetailFragment target;

  /**
   * Each numbered field holds a view that got a click listener, kept only so unbind can remove it.
   */
  private View view2131296388;

  private View view2131296395;

  private View view2131296392;

  private View view2131296399;

  private View view2131296397;

  @UiThread
  public ApplianceDetailFragment_ViewBinding(final ApplianceDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups raise an error whose message uses the description string when the id is
    // absent from the layout.
    target.mHide = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_hide, "field 'mHide'", CustomSwitchItem.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_brand, "field 'mBrand'", CustomEditItem.class);
    // A view that is both a field and a click target is found once as View, then cast for the
    // field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.fragment_appliance_detail_training, "field 'mTraining' and method 'onClickTraining'");
    target.mTraining = Utils.castView(view, R.id.fragment_appliance_detail_training, "field 'mTraining'", CustomItem.class);
    view2131296399 = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTraining();
      }
    });
    target.mTrainingText = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_training_text, "field 'mTrainingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_appliance_detail_category, "field 'mCategory' and method 'onCategoryClick'");
    target.mCategory = Utils.castView(view, R.id.fragment_appliance_detail_category, "field 'mCategory'", CustomItem.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick();
      }
    });
    target.mPingMeText = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_ping_me_text, "field 'mPingMeText'", TextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_label, "field 'mLabel'", CustomEditItem.class);
    view = Utils.findRequiredView(source, R.id.fragment_appliance_detail_recent_events, "field 'mRecentEvents' and method 'onClickShowRecentEvents'");
    target.mRecentEvents = Utils.castView(view, R.id.fragment_appliance_detail_recent_events, "field 'mRecentEvents'", CustomItem.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowRecentEvents();
      }
    });
    // Stored as a plain View, so no cast is needed.
    target.mTrainingSeperator = Utils.findRequiredView(source, R.id.fragment_appliance_detail_training_seperator, "field 'mTrainingSeperator'");
    target.mPingMe = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_ping_me, "field 'mPingMe'", CustomSwitchItem.class);
    target.mShowEvents = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_detail_show_events, "field 'mShowEvents'", CustomSwitchItem.class);
    // Merge and delete have only a click method and no field, so the view is kept just for its
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_appliance_detail_merge, "method 'onMergeClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMergeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_appliance_detail_delete, "method 'onClickDelete'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplianceDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mHide = null;
    target.mBrand = null;
    target.mTraining = null;
    target.mTrainingText = null;
    target.mCategory = null;
    target.mPingMeText = null;
    target.mLabel = null;
    target.mRecentEvents = null;
    target.mTrainingSeperator = null;
    target.mPingMe = null;
    target.mShowEvents = null;

    // Removing each listener drops the captured fragment reference from the view.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}

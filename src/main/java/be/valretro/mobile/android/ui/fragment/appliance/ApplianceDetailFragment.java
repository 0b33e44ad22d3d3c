/*
 * Shows and edits one appliance of a service location. It is opened with a ready appliance, with
 * an appliance id to fetch, or with a count for a new appliance, and it fills its rows from the
 * model. Server calls go through getAPI() and are subscribed with method references; the handle
 * and finish methods are those callbacks, and each menu save, merge or delete ends the page with
 * result true. User edits stay in the row views until fillValues copies them into mAppliance,
 * right before any create or update. An id of -1 marks an appliance not yet created, so merge and
 * training create it first and keep the copy the server returns.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceCategories;
import be.valretro.mobile.android.model.ApplianceCategory;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.model.Category;
import be.valretro.mobile.android.model.MergeAppliancesRequest;
import be.valretro.mobile.android.model.PingMeRequest;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.SelectApplianceDialog;
import be.valretro.mobile.android.ui.dialog.SelectCategoryDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import rx.Observable;

/**
 * The Boolean page result is true after each menu save, merge or delete; the fragment also
 * receives the editor actions of the label and brand fields.
 */
public class ApplianceDetailFragment extends PageFragment<Boolean> implements TextView.OnEditorActionListener {

    private static final String EXTRA_APPLIANCE = "EXTRA_APPLIANCE";
    private static final String EXTRA_APPLIANCE_ID = "EXTRA_APPLIANCE_ID";
    private static final String EXTRA_NUMBER_OF_APPLIANCES = "EXTRA_NUMBER_OF_APPLIANCES";

    /**
     * Model being edited; null until an appliance fetched by id arrives, and replaced by the
     * returned copy after a create done for merge or training.
     */
    private Appliance mAppliance;
    /**
     * Fetched in onCreate for a passed appliance, or on the first load by id; never fetched for a
     * new appliance, so it can still be null when the category dialog opens.
     */
    private ApplianceCategories mSuggestions;
    /**
     * Set only by newInstanceForNew and used as the number in the default label; for other entry
     * points it stays 0, so an emptied label is saved as the default name with 0.
     */
    private int mNumberOfAppliances;
    /**
     * True only while onLoadedAppliance runs fillView, so onPingMeCheckedChanged skips the switch
     * changes made by setChecked and sends no ping-me request.
     */
    private boolean mFillingView;

    @BindView(R.id.fragment_appliance_detail_hide)
    CustomSwitchItem mHide;
    @BindView(R.id.fragment_appliance_detail_brand)
    CustomEditItem mBrand;
    @BindView(R.id.fragment_appliance_detail_training)
    CustomItem mTraining;
    @BindView(R.id.fragment_appliance_detail_training_text)
    TextView mTrainingText;
    @BindView(R.id.fragment_appliance_detail_category)
    CustomItem mCategory;
    @BindView(R.id.fragment_appliance_detail_ping_me_text)
    TextView mPingMeText;
    @BindView(R.id.fragment_appliance_detail_label)
    CustomEditItem mLabel;
    @BindView(R.id.fragment_appliance_detail_recent_events)
    CustomItem mRecentEvents;
    @BindView(R.id.fragment_appliance_detail_training_seperator)
    View mTrainingSeperator;

    @BindView(R.id.fragment_appliance_detail_ping_me)
    CustomSwitchItem mPingMe;
    @BindView(R.id.fragment_appliance_detail_show_events)
    CustomSwitchItem mShowEvents;

    public ApplianceDetailFragment() {
        super("applianceDetail", R.string.appliance_detail_new_appliance, R.layout.fragment_appliance_detail);
    }

    /**
     * Stores only the count; onCreate turns it into a blank Appliance and uses it to number the
     * default label.
     */
    public static ApplianceDetailFragment newInstanceForNew(int numberOfAppliances) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_NUMBER_OF_APPLIANCES, numberOfAppliances);

        ApplianceDetailFragment fragment = new ApplianceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The int id is stored with putLong because onCreate reads it back with getLong.
     */
    public static ApplianceDetailFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_APPLIANCE_ID, applianceId);

        ApplianceDetailFragment fragment = new ApplianceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the whole appliance as a Parcelable, so onCreate needs no fetch and only requests its
     * suggestions.
     */
    public static ApplianceDetailFragment newInstance(Appliance appliance) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_APPLIANCE, appliance);

        ApplianceDetailFragment fragment = new ApplianceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadedAppliance(Appliance appliance) {
        // If the views are not bound the loaded appliance is dropped, including the mAppliance
        // assignment, since fillView and setTitle touch views and the activity.
        if (!isUILoaded()) {
            return;
        }

        mAppliance = appliance;

        // Suggestions are requested only while none are held, so a repeated load does not fetch
        // them again.
        if (mSuggestions == null) {
            getAPI().getApplianceSuggestions(getServiceLocation(), mAppliance)
                    .subscribe(this::handleSuggestionsFetched);
        }

        // The flag brackets fillView so setting the ping-me switch here does not send a ping-me
        // request through the listener attached in onCreateView.
        mFillingView = true;
        fillView();
        mFillingView = false;
        // While mAppliance was null getTitle gave the new-appliance title, so the loaded label
        // replaces it here.
        getMainActivity().setTitle(mAppliance.getLabel());
    }

    private void onLoadedSuggestions(ApplianceCategories categories) {
        mSuggestions = categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keys are checked one by one and each factory sets one of them: a passed appliance is
        // usable at once, a count creates a blank model, and an id leaves mAppliance null until
        // handleAppliance gets the fetch result.
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_APPLIANCE)) {
                mAppliance = getArguments().getParcelable(EXTRA_APPLIANCE);
                getAPI().getApplianceSuggestions(getServiceLocation(), mAppliance)
                        .subscribe(this::handleSuggestionsLoaded);
            }

            if (getArguments().containsKey(EXTRA_NUMBER_OF_APPLIANCES)) {
                mNumberOfAppliances = getArguments().getInt(EXTRA_NUMBER_OF_APPLIANCES);
                mAppliance = new Appliance();
            }

            if (getArguments().containsKey(EXTRA_APPLIANCE_ID)) {
                getAPI().getAppliance(getServiceLocationId(), getArguments().getLong(EXTRA_APPLIANCE_ID))
                        .subscribe(this::handleAppliance);
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mLabel.setOnEditorActionListener(this);
        mBrand.setOnEditorActionListener(this);

        setHasOptionsMenu(true);

        // Null here while the appliance is still being fetched by id; onLoadedAppliance fills the
        // view later.
        if (mAppliance != null) {
            // An id other than -1 is an appliance that exists on the server; otherwise the rows
            // get new-appliance defaults.
            if (mAppliance.getId() != -1) {
                fillView();
            } else {
                // Default name, e.g. a count of 3 puts "3" into the format string; fillValues uses
                // the same text when the label is left empty.
                mLabel.setLabel(getString(R.string.appliance_detail_new_appliance_name, Integer.toString(mNumberOfAppliances)));

                // Both switches start on; mHide on means shown, because fillValues stores
                // hideAppliance as the switch's negation.
                mHide.setChecked(true);
                mShowEvents.setChecked(true);

                // A new appliance has no events or ping-me yet, so only the training rows are
                // shown.
                UIHelper.switchVisibility(mRecentEvents, false);
                UIHelper.switchVisibility(mTraining, true);
                UIHelper.switchVisibility(mTrainingText, true);
                UIHelper.switchVisibility(mPingMe, false);
                UIHelper.switchVisibility(mPingMeText, false);
                UIHelper.switchVisibility(mTrainingSeperator, false);
            }
        }

        // Attached after the rows are filled, so the setChecked calls above and in this method's
        // fillView do not fire it.
        mPingMe.setOnCheckedChangeListener(this::onPingMeCheckedChanged);
    }

    /**
     * Copies the model into the rows; it reads mAppliance without a null check, and both callers
     * reach it only once mAppliance is set.
     */
    private void fillView() {
        mLabel.setLabel(mAppliance.getLabel());
        mBrand.setLabel(mAppliance.getBrandName());

        mCategory.setLabel(mAppliance.getTypeLabel());
        // The sticker shows only while suggestions exist and the type is still OTHER.
        mCategory.setStickerVisibility(mAppliance.hasSuggestions() && mAppliance.getType() == ApplianceCategory.OTHER);
        mCategory.setIcon(mAppliance.getType().icon);

        mShowEvents.setChecked(mAppliance.isShowEvents());
        mPingMe.setChecked(mAppliance.isPingMe());
        // Inverted: hideAppliance true leaves the switch unchecked.
        mHide.setChecked(!mAppliance.isHideAppliance());

        // USER_CREATED shows the training rows; any other status shows recent events and ping-me
        // instead.
        UIHelper.switchVisibility(mRecentEvents, mAppliance.getStatus() != ApplianceStatus.USER_CREATED);
        UIHelper.switchVisibility(mTraining, mAppliance.getStatus() == ApplianceStatus.USER_CREATED);
        UIHelper.switchVisibility(mTrainingText, mAppliance.getStatus() == ApplianceStatus.USER_CREATED);
        UIHelper.switchVisibility(mPingMe, mAppliance.getStatus() != ApplianceStatus.USER_CREATED);
        UIHelper.switchVisibility(mPingMeText, mAppliance.getStatus() != ApplianceStatus.USER_CREATED);
        UIHelper.switchVisibility(mTrainingSeperator, mAppliance.getStatus() == ApplianceStatus.USER_CREATED && mAppliance.getStatus() != ApplianceStatus.USER_CREATED);
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_save;
    }

    @Override
    public String getTitle() {
        // Same -1 test as onCreateView, so an unsaved or not yet loaded appliance gets the
        // new-appliance title.
        if (mAppliance != null && mAppliance.getId() != -1) {
            return mAppliance.getLabel();
        } else {
            return getString(R.string.appliance_detail_new_appliance);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Row values are copied into the model first, so the request carries what the user
                // sees.
                fillValues();
                // Id -1 creates, anything else updates; either way the page finishes with true
                // once the call emits.
                if (mAppliance.getId() == -1) {
                    getAPI().createAppliance(getServiceLocationId(), mAppliance)
                            .subscribe(this::finishAfterAppliance);
                } else {
                    getAPI().updateAppliance(getServiceLocationId(), mAppliance)
                            .subscribe(this::finishAfterSave);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fillValues() {
        // A null or empty label falls back to the default numbered name built from
        // mNumberOfAppliances.
        mAppliance.setLabel((mLabel.getLabel() != null && !mLabel.getLabel().isEmpty()) ? mLabel.getLabel() : getString(R.string.appliance_detail_new_appliance_name, Integer.toString(mNumberOfAppliances)));
        mAppliance.setBrandName(mBrand.getLabel());

        // Negated to match fillView: the switch on means not hidden.
        mAppliance.setHideAppliance(!mHide.isChecked());
        mAppliance.setShowEvents(mShowEvents.isChecked());
        mAppliance.setPingMe(mPingMe.isChecked());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //hide keyboard
            KeyboardHelper.hideKeyboard(getActivity(), v);
        }

        // Returns true for every action, not only Done, so each editor action counts as handled.
        return true;
    }

    /**
     * Reached only from onDeleteResult, after the confirmation dialog answers YES.
     */
    private void delete() {
        if (mAppliance == null) {
            Logger.softAssert(this, "attempting to delete but no appliance available");
            return;
        }
        getAPI().deleteAppliance(getServiceLocationId(), mAppliance.getId())
                .subscribe(this::finishAfterDelete);
    }

    private void onPingMeChecked(boolean active) {
        if (mAppliance == null) {
            Logger.softAssert(this, "ping me checked but no appliance available");
            return;
        }
        // Sends the new switch state with a count of 5; the response is discarded through
        // ignoreVoid.
        getAPI().pingMeFiveTimes(getServiceLocationId(), mAppliance.getId(), new PingMeRequest(5, active))
                .subscribe(ApplianceDetailFragment::ignoreVoid);
    }

    @OnClick(R.id.fragment_appliance_detail_merge)
    public void onMergeClick() {
        if (mAppliance == null) {
            return;
        }
        // An unsaved appliance has no server id to merge, so it is created first and
        // storeAndReloadAppliances keeps the returned copy before fetching the list; both paths
        // end in onReceivedAppliancesSelectMerge.
        if (mAppliance.getId() == -1) {
            fillValues();
            getAPI().createAppliance(getServiceLocationId(), mAppliance)
                    .subscribe(this::storeAndReloadAppliances);
        } else {
            getAPI().getAppliances(getServiceLocationId())
                    .subscribe(this::handleMergeOptions);
        }
    }

    private void onReceivedAppliancesSelectMerge(List<Appliance> appliances) {
        if (!isUILoaded()) {
            return;
        }
        //Remove the current appliance from the list
        Appliance remove = null;
        // Removes the first entry with the current id from the received list itself, so the
        // appliance is not offered as a merge partner for itself.
        for (Appliance appliance : appliances) {
            if (appliance.getId() == mAppliance.getId()) {
                remove = appliance;
                break;
            }
        }
        if (remove != null) {
            appliances.remove(remove);
        }

        // With no other appliance left an error confirmation dialog is shown; otherwise the chosen
        // appliance goes to onSelectedMerge.
        if (!appliances.isEmpty()) {
            dialogForResult(SelectApplianceDialog.create(appliances))
                    .subscribe(this::handleMergeSelection);
        } else {
            showDialog(ConfirmationDialog.create(
                    R.string.dialog_merge_error_appliance_title,
                    R.string.dialog_merge_error_appliance_message,
                    R.string.dialog_merge_error_appliance_confirm));
        }
    }

    private void onSelectedMerge(Appliance appliance) {
        // A null selection does nothing.
        if (appliance == null) {
            return;
        }
        // The selected appliance's id goes in the call and the current id in the request body; the
        // page then finishes with true.
        getAPI().mergeAppliances(getServiceLocationId(), appliance.getId(), new MergeAppliancesRequest(mAppliance.getId()))
                .subscribe(this::finishAfterMerge);
    }

    @OnClick(R.id.fragment_appliance_detail_delete)
    public void onClickDelete() {
        if (mAppliance == null) {
            return;
        }
        // The message includes the appliance label; only a YES result reaches delete through
        // onDeleteResult.
        dialogForResult(ConfirmationDialog.create(
                R.string.dialog_appliance_delete_title,
                getString(R.string.dialog_appliance_delete_message, mAppliance.getLabel()),
                R.string.dialog_appliance_delete_confirm,
                R.string.dialog_appliance_delete_cancel))
                .subscribe(this::onDeleteResult);
    }

    @OnClick(R.id.fragment_appliance_detail_training)
    public void onClickTraining() {
        if (mAppliance == null) {
            return;
        }
        Observable<Appliance> applianceObservable;
        // As with merge, an unsaved appliance is created first, and map stores the returned copy
        // in mAppliance before openTraining receives it.
        if (mAppliance.getId() == -1) {
            fillValues();
            applianceObservable = getAPI().createAppliance(getServiceLocationId(), mAppliance)
                    .map(this::storeAppliance);
        } else {
            applianceObservable = Observable.just((mAppliance));
        }
        applianceObservable.subscribe(this::openTraining);
    }

    @OnClick(R.id.fragment_appliance_detail_recent_events)
    public void onClickShowRecentEvents() {
        // The result of the events page is ignored; the row is hidden for new and USER_CREATED
        // appliances.
        loadForResult(ApplianceEventsFragment.newInstance(mAppliance))
                .subscribe();
    }

    @OnClick(R.id.fragment_appliance_detail_category)
    public void onCategoryClick() {
        // mSuggestions is passed as held, which can be null before suggestions arrive or for a new
        // appliance.
        dialogForResult(SelectCategoryDialog.create(mSuggestions))
                .subscribe(this::applyCategory);
    }

    /**
     * No-op subscriber for calls whose result is not needed.
     */
    private static void ignoreVoid(Void ignored) {
    }

    void handleSuggestionsLoaded(ApplianceCategories applianceCategories) {
        onLoadedSuggestions(applianceCategories);
    }

    /**
     * Keeping the created appliance gives the later self-removal and merge request its server id.
     */
    void storeAndReloadAppliances(Appliance appliance) {
        mAppliance = appliance;
        getAPI().getAppliances(getServiceLocationId())
                .subscribe(this::handleMergeOptionsAgain);
    }

    /**
     * Changes the model and the category row only; the server sees the new type with the next
     * save.
     */
    void applyCategory(Category category) {
        if (mAppliance == null || category == null) {
            return;
        }
        mAppliance.setType(category.getType());
        mAppliance.setTypeLabel(category.getTypeLabel());

        mCategory.setLabel(mAppliance.getTypeLabel());
        mCategory.setIcon(category.getType().icon);
    }

    void handleMergeOptions(List<Appliance> appliances) {
        onReceivedAppliancesSelectMerge(appliances);
    }

    void handleAppliance(Appliance appliance) {
        onLoadedAppliance(appliance);
    }

    /**
     * Used in map so the created appliance replaces mAppliance before training opens; it is passed
     * on unchanged.
     */
    Appliance storeAppliance(Appliance appliance) {
        mAppliance = appliance;
        return appliance;
    }

    void handleSuggestionsFetched(ApplianceCategories applianceCategories) {
        onLoadedSuggestions(applianceCategories);
    }

    void onPingMeCheckedChanged(CompoundButton compoundButton, boolean active) {
        // Skips the changes made by fillView during onLoadedAppliance.
        if (mFillingView) {
            return;
        }
        onPingMeChecked(active);
    }

    void handleMergeOptionsAgain(List<Appliance> appliances) {
        onReceivedAppliancesSelectMerge(appliances);
    }

    void handleMergeSelection(Appliance appliance) {
        onSelectedMerge(appliance);
    }

    void finishAfterAppliance(Appliance appliance) {
        finishWithResult(true);
    }

    void finishAfterMerge(Void ignored) {
        finishWithResult(true);
    }

    void finishAfterSave(Void ignored) {
        finishWithResult(true);
    }

    void onDeleteResult(ConfirmationDialog.Result result) {
        if (result == ConfirmationDialog.Result.YES) {
            delete();
        }
    }

    void openTraining(Appliance appliance) {
        loadForResult(TrainingFragment.newInstance(appliance))
                .subscribe(training -> keepAppliance(appliance, training));
    }

    /**
     * A null training result leaves mAppliance as is; otherwise mAppliance becomes the appliance
     * training was opened with, not the returned value.
     */
    void keepAppliance(Appliance loadedAppliance, Appliance training) {
        if (training == null) {
            return;
        }
        mAppliance = loadedAppliance;
    }

    void finishAfterDelete(Void ignored) {
        finishWithResult(true);
    }
}

/*
 * Builds and drives the side navigation drawer of the main activity. setup looks up the drawer and
 * its menu container, attaches a drawer toggle and calls update. update binds each menu row in the
 * layout to a MainMenuItem and shows or hides rows and their separators from the current service
 * location and stored settings. Clicking a row runs that item's action on the activity and closes
 * the drawer. The open, close, toggle, visibility, page-loaded and sync methods read fields that
 * only setup assigns, so setup must run before them.
 */
package be.valretro.mobile.android.system.menu;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.MainFragment;
import be.valretro.mobile.android.ui.fragment.appliance.AppliancesFragment;
import be.valretro.mobile.android.ui.fragment.consumption.ConsumptionFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.TriggersFragment;
import be.valretro.mobile.android.ui.fragment.event.EventsFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.location.LocationsFragment;
import be.valretro.mobile.android.ui.fragment.message.MessagesFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.mobile.android.util.IConsumer;

@SuppressWarnings("WeakerAccess")
public class MainMenuManager {

    private final MainActivity mMainActivity;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mPhoneDrawer;
    private ViewGroup mMenuContainer;

    /**
     * Each entry pairs a title string, an icon drawable and an action that loads the matching
     * fragment into the activity; update decides which entries get a visible row.
     */
    enum MainMenuItem {
        HOME(R.string.menu_home, R.drawable.menu_option_home, activity -> {
            activity.load(HomeFragment.newInstance());
        }),
        MESSAGES(R.string.menu_messages, R.drawable.menu_option_messages, activity -> {
            activity.load(MessagesFragment.newInstance());
        }),
        USAGE(R.string.menu_my_consumption, R.drawable.menu_option_my_consumption, activity -> {
            activity.load(ConsumptionFragment.newInstance());
        }),
        EVENTS(R.string.menu_my_recent_events, R.drawable.menu_option_my_recent_events, activity -> {
            activity.load(EventsFragment.newInstance());
        }),
        SETTINGS(R.string.menu_settings, R.drawable.menu_option_about, activity -> {
            activity.load(SettingsFragment.newInstance());
        }),
        APPLIANCES(R.string.menu_my_appliances, R.drawable.menu_option_my_appliances, activity -> {
            activity.load(AppliancesFragment.newInstance());
        }),
        LOCATIONS(R.string.menu_locations, R.drawable.menu_option_main_locations, activity -> {
            activity.load(LocationsFragment.newInstance());
        }),
        TRIGGERS(R.string.menu_triggers, R.drawable.menu_option_trigger, activity -> {
            activity.load(TriggersFragment.newInstance());
        }),
        PLUGS(R.string.menu_plugs, R.drawable.menu_option_plugs, activity -> {
            activity.load(ControllableNodesFragment.newInstance());
        });

        @StringRes
        public final int title;
        @DrawableRes
        public final int icon;
        public final IConsumer<MainActivity> onClick;

        MainMenuItem(@StringRes int title, @DrawableRes int icon, IConsumer<MainActivity> onClick) {
            this.title = title;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    public MainMenuManager(MainActivity mainActivity) {
        this.mMainActivity = mainActivity;
    }

    /**
     * Binds one layout row, found by id inside the menu container, to an entry. The entry is
     * stored as the row's tag, the title is set left-aligned with the icon drawn to its left, and
     * a click runs the entry's action and then closes the drawer. Calling it again on the same row
     * replaces the earlier click listener, so update can rebind rows on every call.
     */
    private void initMenuItem(MainMenuItem menu, @IdRes int itemId) {
        ViewGroup group = mMenuContainer.findViewById(itemId);

        group.setTag(menu);

        TextView title = group.findViewById(R.id.menu_item_title);
        group.setOnClickListener(e -> {
            menu.onClick.accept(mMainActivity);
            closeMenu();
        });
        title.setText(mMainActivity.getString(menu.title));
        title.setGravity(Gravity.LEFT);
        title.setCompoundDrawablesWithIntrinsicBounds(menu.icon, 0, 0, 0);
    }

    public void closeMenu() {
        mPhoneDrawer.closeDrawer(mMenuContainer);
    }

    /**
     * isDrawerVisible is true even while the drawer is only partly slid out, unlike the
     * isDrawerOpen check used by toggleMenu.
     */
    public boolean isMenuVisible() {
        return mPhoneDrawer.isDrawerVisible(mMenuContainer);
    }

    /**
     * The drawer indicator is shown only when the loaded fragment reports itself as a root page;
     * for any other page the toggle stops showing the drawer icon.
     */
    public void onPageLoaded(MainFragment<?> fragment) {
        this.mDrawerToggle.setDrawerIndicatorEnabled(fragment.isRoot());
    }

    public void openMenu() {
        mPhoneDrawer.openDrawer(mMenuContainer);
    }

    /**
     * Both views are looked up in the activity's current layout, so the layout holding the drawer
     * must already be set when this runs.
     */
    public void setup() {
        mPhoneDrawer = mMainActivity.findViewById(R.id.panecontainer);
        mMenuContainer = mPhoneDrawer.findViewById(R.id.mainmenu);

        mDrawerToggle = new ActionBarDrawerToggle(mMainActivity, mPhoneDrawer, R.string.menu_open, R.string.menu_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as a drawer listener lets it follow the drawer's slide and open
        // or close events.
        mPhoneDrawer.addDrawerListener(mDrawerToggle);
        mPhoneDrawer.setFocusableInTouchMode(false);

        // Fills the menu right away; before this point update returns without doing anything.
        update();
    }

    /**
     * Matches the toggle's indicator to whether the drawer is currently open; the toggle exists
     * only after setup.
     */
    public void syncState() {
        mDrawerToggle.syncState();
    }

    /**
     * Uses the fully-open state, so a drawer caught mid-slide is opened rather than closed.
     */
    public void toggleMenu() {
        if (mPhoneDrawer.isDrawerOpen(mMenuContainer)) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    public void update() {
        // The container is assigned only by setup, so a call made earlier leaves the menu
        // untouched.
        if (mMenuContainer == null) {
            return;
        }

        // A null location hides every entry that needs a Valretro: events, appliances, triggers and
        // plugs.
        ServiceLocation location = GlobalState.getServiceLocation();

        // Home, messages, usage and settings rows are bound on every call and are never hidden
        // here.
        initMenuItem(MainMenuItem.HOME, R.id.menu_item_home);
        initMenuItem(MainMenuItem.MESSAGES, R.id.menu_item_messages);
        initMenuItem(MainMenuItem.USAGE, R.id.menu_item_usage);

        // A hidden row is set GONE together with its separator and is not rebound, so any tag and
        // listener from an earlier call stay on the hidden view.
        if (location != null && location.hasValretro()) {
            initMenuItem(MainMenuItem.EVENTS, R.id.menu_item_events);
            mMenuContainer.findViewById(R.id.menu_item_events).setVisibility(View.VISIBLE);
            mMenuContainer.findViewById(R.id.menu_separator_events).setVisibility(View.VISIBLE);
        } else {
            mMenuContainer.findViewById(R.id.menu_item_events).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_separator_events).setVisibility(View.GONE);
        }

        initMenuItem(MainMenuItem.SETTINGS, R.id.menu_item_about);

        // Appliances need both the user setting and a location with a Valretro.
        boolean hasAppliances = DataContext.getShowAppliances() && (location != null && location.hasValretro());
        if (hasAppliances) {
            initMenuItem(MainMenuItem.APPLIANCES, R.id.menu_item_appliances);
            mMenuContainer.findViewById(R.id.menu_item_appliances).setVisibility(View.VISIBLE);
            mMenuContainer.findViewById(R.id.menu_separator_appliances).setVisibility(View.VISIBLE);
        } else {
            mMenuContainer.findViewById(R.id.menu_item_appliances).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_separator_appliances).setVisibility(View.GONE);
        }


        // Unlike the other optional rows, locations depends only on the multiple-locations setting
        // and is shown even when no service location is set.
        if (DataContext.getMultipleLocations()) {
            initMenuItem(MainMenuItem.LOCATIONS, R.id.menu_item_locations);
            mMenuContainer.findViewById(R.id.menu_item_locations).setVisibility(View.VISIBLE);
            mMenuContainer.findViewById(R.id.menu_separator_locations).setVisibility(View.VISIBLE);
        } else {
            mMenuContainer.findViewById(R.id.menu_item_locations).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_separator_locations).setVisibility(View.GONE);
        }

        // Triggers and plugs share one condition, the home-control setting plus a Valretro, so they
        // always appear or disappear together.
        boolean hasController = DataContext.getShowHomeControl() && (location != null && location.hasValretro());
        // For example, a location with a Valretro, appliances off, home control on and a single
        // location shows events, triggers and plugs but hides appliances and locations.
        if (hasController) {
            initMenuItem(MainMenuItem.TRIGGERS, R.id.menu_item_triggers);
            mMenuContainer.findViewById(R.id.menu_item_triggers).setVisibility(View.VISIBLE);
            mMenuContainer.findViewById(R.id.menu_separator_triggers).setVisibility(View.VISIBLE);

            initMenuItem(MainMenuItem.PLUGS, R.id.menu_item_plugs);
            mMenuContainer.findViewById(R.id.menu_item_plugs).setVisibility(View.VISIBLE);
            mMenuContainer.findViewById(R.id.menu_separator_plugs).setVisibility(View.VISIBLE);
        } else {
            mMenuContainer.findViewById(R.id.menu_item_triggers).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_separator_triggers).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_item_plugs).setVisibility(View.GONE);
            mMenuContainer.findViewById(R.id.menu_separator_plugs).setVisibility(View.GONE);
        }
    }
}

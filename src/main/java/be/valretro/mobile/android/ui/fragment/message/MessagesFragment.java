/*
 * Shows messages from the API in a swipe-to-refresh list built on MessagesAdapter. The adapter is
 * made once in onCreate. onCreateView wires the refresh layout, starts a load, attaches the
 * adapter, and adds swipe-to-delete and row dividers. refresh fetches messages and hands them to
 * the adapter. Tapping a message opens a screen chosen from its key, and swiping right deletes it
 * on the server before it leaves the list.
 */
package be.valretro.mobile.android.ui.fragment.message;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Message;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;
import be.valretro.mobile.android.ui.fragment.achievement.AchievementsFragment;
import be.valretro.mobile.android.ui.fragment.event.EventsFragment;

import butterknife.BindView;

/**
 * Bekijk messages.
 */
public class MessagesFragment extends PageFragment<Void> {
    @BindView(R.id.fragment_messages_list)
    RecyclerView mMessagesList;
    private MessagesAdapter mMessagesAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    public MessagesFragment() {
        super(1, "messages", R.string.menu_messages, R.layout.fragment_messages);
    }


    /**
     * Creeer een nieuwe instantie van MessagesFragment.
     *
     * @return een nieuwe instantie van MessagesFragment.
     */
    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }


    /**
     * Behandel aanklikken van een message.
     *
     * @param aMessage de aangeklikte message.
     */
    private void onClickedMessage(Message aMessage) {
        // Lowercased so the comparisons ignore case; achievement and supplier keys must match
        // whole while appliance matches anywhere, and any other key does nothing.
        String key = aMessage.getKey().toLowerCase();

        if (key.equals("msg.achievement_unlocked"))
            load(AchievementsFragment.newInstance());
        else if (key.equals("msg.supplier.notification"))
            loadForResult(AanbiedersQuestionsFragment.newInstance()).subscribe();
        else if (key.contains("appliance"))
            load(EventsFragment.newInstance());
    }

    /**
     * Vernieuw de lijst.
     */
    private void refresh() {
        getAPI().getMessages()
           .subscribe((m) -> {
               // The reply can arrive after the view is gone, so it is dropped unless the UI is
               // still loaded; a null list becomes an empty one in the adapter.
               if (!isUILoaded()) return;

               mMessagesAdapter.setMessages(m);
               swipeRefreshLayout.setRefreshing(false);
           });
    }

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        // Made here rather than in onCreateView, so the same adapter, with its messages, is reused
        // when the view is recreated.
        mMessagesAdapter = new MessagesAdapter(getActivity(), this::onClickedMessage);
    }

    @Override
    public void onCreateView(View aRootView, Bundle aSavedInstanceState) {
        super.onCreateView(aRootView, aSavedInstanceState);

        //Start spinner until we have data loaded.
        swipeRefreshLayout = (SwipeRefreshLayout) aRootView;
        // The layout's root view must be a SwipeRefreshLayout because it is cast here; pulling
        // down calls refresh, and its reply turns the spinner off.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh();

        mMessagesList.setAdapter(mMessagesAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mMessagesList.setLayoutManager(llm);

        //Add the swipe-to-delete action, but only on this list.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchListener();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mMessagesList);

        //Add a decorator to add a separating line between rows
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), llm.getOrientation());
        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        mMessagesList.addItemDecoration(itemDecorator);
    }

    class ItemTouchListener extends ItemTouchHelper.SimpleCallback {

        private ItemTouchListener() {
            // No drag directions, and swiping to the right only.
            super(0, ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Never allow drag and drop movements
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            Message message = ((MessagesAdapter.ViewHolder) viewHolder).getMessage();

            // The row is removed only after the server confirms the delete; on error the list is
            // redrawn so the swiped-away row comes back.
            getAPI().deleteMessage(message.getId()).doOnError((error) -> mMessagesAdapter.notifyDataSetChanged()).subscribe(
                    (done) -> mMessagesAdapter.remove(message)
            );
        }
    }
}

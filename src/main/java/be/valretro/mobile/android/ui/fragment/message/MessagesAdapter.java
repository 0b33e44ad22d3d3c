/*
 * Feeds a list of Message objects into a RecyclerView, one row per message. The host supplies a
 * click listener and later calls setMessages or remove, and each of these redraws the whole list.
 * onBindViewHolder hands each row's message to ViewHolder.set, which turns URLs into links, fills
 * in time and date, and picks an icon and whether to show the navigation arrow from the message
 * key. Row taps go back through the listener with the bound message.
 */
package be.valretro.mobile.android.ui.fragment.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Message;
import be.valretro.mobile.android.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before any data arrives.
     */
    private List<Message> mMessages = Collections.emptyList();
    private OnItemClickListener clickListener;
    private Context mContext;

    public MessagesAdapter(Context aContext, OnItemClickListener listener) {
        mContext = aContext;
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.set(mMessages.get(i));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_message, null);
        return new ViewHolder(view);
    }

    public void remove(Message aMessage) {
        // Removes by equals on Message and redraws every row, even when nothing matched.
        mMessages.remove(aMessage);
        notifyDataSetChanged();
    }

    public void setMessages(List<Message> aMessages) {
        // The caller's list is kept as is, so later remove calls change it; null becomes an empty
        // list.
        mMessages = aMessages;
        if (mMessages == null)
            mMessages = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClicked(Message aMessage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView,
            time,
            date;
        private ImageView icon;
        private ImageView navigation;
        private Message message;

        public ViewHolder(View convertView) {
            super(convertView);

            messageView = (TextView) convertView.findViewById(R.id.item_message_text);
            time = (TextView) convertView.findViewById(R.id.item_message_time);
            date = (TextView) convertView.findViewById(R.id.item_message_date);
            icon = (ImageView) convertView.findViewById(R.id.item_message_icon);
            navigation = (ImageView) convertView.findViewById(R.id.item_messaget_next);
            convertView.setClickable(true);
            convertView.setOnClickListener((k) -> onClicked());
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setLinksClickable(true);
            // messageView gets the same handler so taps on the text, not just on the row around
            // it, reach onClicked, while LinkMovementMethod still opens tapped links.
            messageView.setOnClickListener((k) -> onClicked());
        }

        private void onClicked() {
            // message is null until set has run.
            if (message == null)
                return;
            MessagesAdapter.this.clickListener.onClicked(message);
        }

        public Message getMessage() {
            return message;
        }

        public void set(Message message) {
            this.message = message;
            //Replace links with clickable anchors.
            String msg = message.getMessage().replaceAll("(http[s]?://[^<>\\p{Space}]+[\\p{Alnum}/])",
                    "<a href=\"$1\">$1</a>");
            messageView.setText(Html.fromHtml(msg));

            time.setText(TimeUtil.getRelativeTimeSpan(message.getTimestamp(), mContext));
            date.setText(TimeUtil.getRelativeDateSpan(message.getTimestamp(), mContext));

            // Achievement keys match whole, ignoring case; appliance and supplier keys match
            // anywhere and are case-sensitive. Holders are reused, so every branch sets both icon
            // and arrow.
            if (message.getKey().equalsIgnoreCase("msg.achievement_unlocked")) {
                icon.setImageResource(R.drawable.icn_list_message_award);
                navigation.setVisibility(View.VISIBLE);
            } else if (message.getKey().contains("appliance")) {
                icon.setImageResource(R.drawable.icn_list_message_ping);
                navigation.setVisibility(View.VISIBLE);
            } else if (message.getKey().contains(("msg.supplier.notification"))) {
                icon.setImageResource(R.drawable.icn_list_message_default);
                navigation.setVisibility(View.VISIBLE);
            } else {
                navigation.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.icn_list_message_default);
            }
        }
    }
}

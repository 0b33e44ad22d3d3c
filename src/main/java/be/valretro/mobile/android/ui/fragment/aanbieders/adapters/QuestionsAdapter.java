/*
 * Displays a conversation as a growing list of ConversationItem entries and picks the row layout
 * from each item's type. getItemViewType returns the type's enum ordinal, and onCreateViewHolder
 * turns that number back into the enum, so both sides depend on the same ConversationItemType
 * ordering. SOLARCOIN_INFO and WAITING get a static row whose icon is coloured once. Every other
 * type gets a message row with text, time and an icon chosen at bind time. The green and grey fill
 * paints are built once from colour resources and shared by all holders. Items are appended or
 * removed one at a time, and each change triggers a full rebind.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.questions.ConversationItem;
import be.valretro.mobile.android.system.questions.ConversationItemType;
import be.valretro.mobile.android.ui.controls.MessageIcon;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ConversationItemViewHolder> {

    /**
     * Owned by the adapter and changed only through add and remove.
     */
    private final List<ConversationItem> mQuestions = new ArrayList<>();
    private final Context mContext;
    /**
     * These Paint instances are passed to every MessageIcon, so changing one would recolour every
     * icon that uses it.
     */
    private final Paint green, grey;
    private final LayoutInflater inflater;

    public QuestionsAdapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        green = new Paint();
        green.setColor(ContextCompat.getColor(context, R.color.valretro_green_solid));
        green.setStyle(Paint.Style.FILL);
        grey = new Paint();
        grey.setColor(ContextCompat.getColor(context, R.color.valretro_grey));
        grey.setStyle(Paint.Style.FILL);
    }

    /**
     * Appends at the end and then rebinds all rows.
     */
    public void add(ConversationItem item) {
        mQuestions.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mQuestions.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type number; reordering the constants changes these
        // numbers, but onCreateViewHolder decodes them from the same enum.
        return mQuestions.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ConversationItemViewHolder viewHolder, int i) {
        viewHolder.set(mQuestions.get(i));
    }

    @Override
    public ConversationItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reverses the ordinal from getItemViewType back into the enum constant.
        ConversationItemType type = ConversationItemType.values()[i];
        switch (type) {
            case SOLARCOIN_INFO:
                return new StaticViewHolder(inflater.inflate(R.layout.item_question_solarcoin_info, viewGroup, false), green);
            case WAITING:
                return new StaticViewHolder(inflater.inflate(R.layout.item_waiting, viewGroup, false), grey);
            // Every remaining type, QUESTION included, uses the message layout bound by
            // ViewHolder.set.
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_conversation, viewGroup, false));
        }
    }

    /**
     * List.remove(Object) removes the first element equal to the item; if none is found the list
     * is unchanged, but all rows are still rebound.
     */
    public void remove(ConversationItem item) {
        mQuestions.remove(item);
        notifyDataSetChanged();
    }

    public abstract class ConversationItemViewHolder extends RecyclerView.ViewHolder {
        public ConversationItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void set(ConversationItem item);
    }

    /**
     * Gets its paint once in the constructor, because the row content comes entirely from the
     * inflated layout.
     */
    private class StaticViewHolder extends ConversationItemViewHolder {

        private MessageIcon icon;

        public StaticViewHolder(View itemView, Paint paint) {
            super(itemView);
            icon = (MessageIcon)itemView.findViewById(R.id.conversationIcon);
            icon.setPaint(paint);
        }

        /**
         * Binding does nothing, since this row shows no per-item data.
         */
        @Override
        public void set(ConversationItem item) {
        }
    }

    public class ViewHolder extends ConversationItemViewHolder {

        private TextView messageView, timeView;
        private MessageIcon icon;

        public ViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView)itemView.findViewById(R.id.conversationMessage);
            timeView = (TextView)itemView.findViewById(R.id.conversationTime);
            icon = (MessageIcon)itemView.findViewById(R.id.conversationIcon);
        }

        @Override
        public void set(ConversationItem item) {
            messageView.setText(item.getMessage());
            timeView.setText(item.getTime());
            // QUESTION gets the green paint and the general icon, and any other type bound here
            // gets grey and the profile icon. Both branches set the paint and the icon because a
            // recycled holder would otherwise keep the previous item's look.
            if (item.getType() == ConversationItemType.QUESTION) {
                icon.setPaint(green);
                icon.setIcon(ContextCompat.getDrawable(mContext, R.drawable.icn_messages_general));
            } else {
                icon.setPaint(grey);
                icon.setIcon(ContextCompat.getDrawable(mContext, R.drawable.icn_messages_profile));
            }
        }
    }
}

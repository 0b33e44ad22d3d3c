/*
 * Lists leafs found during a scan and marks the ones whose serial matches an installed leaf
 * activation. Taps on a row are reported through OnItemClickListener. add checks the new leaf
 * against the installed list, appends it and refreshes every row. onCreateViewHolder always
 * inflates a ViewHolder, whose set fills the row and remembers the leaf for its click handler.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.LeafActivation;

import java.util.ArrayList;
import java.util.List;

public class LeafInstallationScanAdapter extends RecyclerView.Adapter<LeafInstallationScanAdapter.DiscoveredLeafViewHolder>
{
    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener clickListener;
    /**
     * Kept in arrival order. add does not look for an earlier entry with the same serial, so a
     * leaf reported twice is listed twice.
     */
    private final List<DiscoveredLeaf> discoveredLeafs = new ArrayList<>();
    /**
     * Stored as the same list object the caller passed in, not a copy.
     */
    private List<LeafActivation> installedLeafs;

    public LeafInstallationScanAdapter(Context context, OnItemClickListener listener, List<LeafActivation> installedLeafs)
    {
        mContext = context;
        inflater = LayoutInflater.from(context);
        clickListener = listener;
        this.installedLeafs = installedLeafs;
    }

    public void add(DiscoveredLeaf leaf)
    {
        // Every activation is compared, and a match only ever sets the flag to true. Example: with
        // installed serials A and B, a leaf with serial B is marked installed and one with serial
        // C keeps its previous flag.
        for(LeafActivation activation: installedLeafs){
            if(activation.getSerialNumber().equals(leaf.serial)){
                leaf.setAlreadyInstalled(true);
            }
        }

        discoveredLeafs.add(leaf);
        // notifyDataSetChanged rebinds all rows, not just the appended one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return discoveredLeafs.size();
    }

    @Override
    public void onBindViewHolder(DiscoveredLeafViewHolder holder, int position)
    {
        holder.set(discoveredLeafs.get(position));
    }

    @Override
    public DiscoveredLeafViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored, so every row is this one ViewHolder type.
        return new ViewHolder(inflater.inflate(R.layout.item_discovered_leaf, parent, false));
    }

    public interface OnItemClickListener
    {
        void onClicked(DiscoveredLeaf leaf);
    }

    /**
     * Lets onBindViewHolder call set without knowing the concrete row class. It is an inner class,
     * so rows can reach the adapter's mContext and clickListener.
     */
    public abstract class DiscoveredLeafViewHolder extends RecyclerView.ViewHolder
    {

        public DiscoveredLeafViewHolder(View itemView)
        {
            super(itemView);
        }

        public abstract void set(DiscoveredLeaf leaf);
    }

    public class ViewHolder extends DiscoveredLeafViewHolder
    {
        private TextView mTextViewDiscoveredLeafTitle;
        private TextView mTextViewDiscoveredLeafSerialNumber;
        private ImageView mImageViewDisclosureIcon;
        private DiscoveredLeaf discoveredLeaf;

        public ViewHolder(View itemView)
        {
            super(itemView);

            mTextViewDiscoveredLeafTitle = itemView.findViewById(R.id.item_discovered_leaf_title);
            mTextViewDiscoveredLeafSerialNumber = itemView.findViewById(R.id.item_discovered_leaf_serialNumber);
            mImageViewDisclosureIcon = itemView.findViewById(R.id.item_discovered_leaf_disclosure);

            itemView.setClickable(true);
            // The listener is attached once per holder, and rebinding only swaps discoveredLeaf,
            // so a tap reports whichever leaf the row currently shows.
            itemView.setOnClickListener(v -> onClicked());
        }

        private void onClicked()
        {
            // A row that has never been bound to a leaf ignores taps.
            if (discoveredLeaf == null)
            {
                return;
            }
            clickListener.onClicked(discoveredLeaf);
        }

        @Override
        public void set(DiscoveredLeaf leaf)
        {
            discoveredLeaf = leaf;
            // A null leaf clears the remembered leaf but leaves the row's previous texts and icon
            // as they were.
            if (leaf != null)
            {
                mTextViewDiscoveredLeafTitle.setText(R.string.plug_type_leaf);
                // Example: if the prefix string were "Serial" and the serial "123", the row would
                // read "Serial: 123".
                mTextViewDiscoveredLeafSerialNumber.setText(mContext.getString(R.string.discovered_leaf_serial_start) + ": " + leaf.serial);
                // Both branches set the visibility because holders are reused and may still show
                // the previous leaf's state.
                if(leaf.isAlreadyInstalled()){
                    mImageViewDisclosureIcon.setVisibility(View.GONE);
                } else {
                    mImageViewDisclosureIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

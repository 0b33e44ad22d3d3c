package be.valretro.mobile.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Node model that can be both Java-serialized and sent through an Android Parcel. A new node
 * starts with type, status and last action all UNDEFINED.
 */
public class ControllableNode implements Serializable, Parcelable {

    public static final long serialVersionUID = 1L;

    public static final Creator<ControllableNode> CREATOR = new Creator<ControllableNode>() {

        /** {@inheritDoc} */
        @Override
        public ControllableNode createFromParcel(Parcel in) {
            return new ControllableNode(in);
        }

        /** {@inheritDoc} */
        @Override
        public ControllableNode[] newArray(int size) {
            return new ControllableNode[size];
        }
    };

    /**
     * Bit 0 of functionMask. When set, the node takes part in "all off".
     */
    private static final int MASK_ALLOFF = 1;

    private String code;
    private int functionMask;
    private String label;
    private Long controllableNodeId;
    private ControllableNodeType type = ControllableNodeType.UNDEFINED;
    private ControllableNodeStatus status = ControllableNodeStatus.UNDEFINED;
    private PlugAction lastAction = PlugAction.UNDEFINED;

    /** Instantiates a new controllable node. */
    public ControllableNode() {
        super();

        // New nodes start with only the all-off bit set, so isAllOffEnabled() is true by default.
        functionMask = MASK_ALLOFF;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: code, label, functionMask, id,
     * type, status. lastAction is not parcelled, so an unparcelled node keeps the UNDEFINED
     * initializer.
     */
    private ControllableNode(final Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.functionMask = in.readInt();
        this.controllableNodeId = in.readLong();
        // Enums travel by name(), so renaming a constant breaks parcels written under the old
        // name.
        this.type = ControllableNodeType.valueOf(in.readString());
        this.status = ControllableNodeStatus.valueOf(in.readString());
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the code.
     * 
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the controllable node id.
     * 
     * @return the controllable node id
     */
    public Long getControllableNodeId() {
        return controllableNodeId;
    }

    /**
     * Gets the function mask.
     * 
     * @return the function mask
     */
    public int getFunctionMask() {
        return functionMask;
    }

    /**
     * Gets the label.
     * 
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Gets the last action.
     * 
     * @return the last action
     */
    public PlugAction getLastAction() {
        return lastAction;
    }

    /**
     * Gets the status.
     * 
     * @return the status
     */
    public ControllableNodeStatus getStatus() {
        // A null status, from setStatus(null) or an unknown JSON code, is reported as UNDEFINED.
        if (this.status == null) {
            return ControllableNodeStatus.UNDEFINED;
        } else {
            return this.status;
        }
    }

    /**
     * Gets the type.
     * 
     * @return the type
     */
    public ControllableNodeType getType() {
        return type;
    }

    /**
     * Checks if is all off enabled.
     * 
     * @return true, if is all off enabled
     */
    public boolean isAllOffEnabled() {
        // Only bit 0 is tested. Other bits in the mask do not affect the result.
        return (functionMask & MASK_ALLOFF) > 0;
    }

    /**
     * Sets the all off enabled.
     * 
     * @param enabled
     *            the new all off enabled
     */
    public void setAllOffEnabled(final boolean enabled) {
        // Clears bit 0, then sets it again only when enabled; all other bits are kept. For
        // example, a mask of 5 becomes 4 when disabled, and 4 becomes 5 when enabled. Both
        // operands are int, so "& 0xffffffff" leaves ~MASK_ALLOFF unchanged.
        functionMask = (functionMask & (int) ((~MASK_ALLOFF) & 0xffffffff)) | (enabled ? MASK_ALLOFF : 0);
    }

    /**
     * Sets the code.
     * 
     * @param code
     *            the new code
     */
    public void setCode(final String code) {
        this.code = code;
    }

    /**
     * Sets the controllable node id.
     * 
     * @param controllableNodeId
     *            the new controllable node id
     */
    public void setControllableNodeId(final Long controllableNodeId) {
        this.controllableNodeId = controllableNodeId;
    }

    /**
     * Sets the function mask.
     * 
     * @param functionMask
     *            the new function mask
     */
    public void setFunctionMask(final int functionMask) {
        this.functionMask = functionMask;
    }

    /**
     * Sets the label.
     * 
     * @param label
     *            the new label
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Sets the last action.
     * 
     * @param lastAction
     *            the new last action
     */
    public void setLastAction(final PlugAction lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Sets the status.
     * 
     * @param status
     *            the new status
     */
    public void setStatus(final ControllableNodeStatus status) {
        this.status = status;
    }

    /**
     * Sets the type.
     * 
     * @param type
     *            the new type
     */
    public void setType(final ControllableNodeType type) {
        this.type = type;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. The id is written with writeLong, and
        // type and status with name(); the id must be non-null here, and a null type or status
        // is written as UNDEFINED.
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeInt(this.functionMask);
        dest.writeLong(this.controllableNodeId);
        dest.writeString((this.type == null ? ControllableNodeType.UNDEFINED : this.type).name());
        dest.writeString(getStatus().name());
    }
}

/*
 * Request body that copies the editable fields of a ControllableNode so Gson can send them. Fields
 * marked @Expose are the ones a Gson built with excludeFieldsWithoutExposeAnnotation writes out.
 */
package be.valretro.mobile.android.model;

import com.google.gson.annotations.Expose;

public class UpdateControllableNodeRequest {

    @Expose
    private int type;

    @Expose
    private int functionMask;

    @Expose
    private String label;

    @Expose
    private String code;

    @Expose
    private Long controllableNodeId;

    /**
     * Takes a snapshot of the node at construction, so later changes to the node are not
     * reflected. The node type is stored as its int code. A null node or a null type throws
     * NullPointerException.
     */
    public UpdateControllableNodeRequest(ControllableNode controllableNode) {
        this.code = controllableNode.getCode();
        this.label = controllableNode.getLabel();
        this.type = controllableNode.getType().getCode();
        this.functionMask = controllableNode.getFunctionMask();
        // This is a boxed Long, so a node without an id leaves it null rather than 0.
        this.controllableNodeId = controllableNode.getControllableNodeId();
    }

    public String getCode() {
        return code;
    }

    public Long getControllableNodeId() {
        return controllableNodeId;
    }

    public int getFunctionMask() {
        return functionMask;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code){
        this.code = code;
    }

    public void setControllableNodeId(Long controllableNodeId){
        this.controllableNodeId = controllableNodeId;
    }

    public void setFunctionMask(int functionMask) {
        this.functionMask = functionMask;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setType(int type){
        this.type = type;
    }

}

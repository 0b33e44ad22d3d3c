package be.valretro.mobile.android.model;

/**
 * Holds only the code to send. No getter is defined.
 */
public class ActivationRequest {

    //FIELDS
    private String code;

    //GETTERS AND SETTERS
    public void setCode(String code) {

        this.code = code;
    }
}

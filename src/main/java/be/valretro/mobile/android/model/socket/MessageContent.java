/*
 * Shared type for the typed payloads held in GenericMessage; implementations supply their own JSON
 * form.
 */
package be.valretro.mobile.android.model.socket;

public interface MessageContent {

    String toJson();

}

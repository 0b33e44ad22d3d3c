/*
 * Wraps a Throwable so an error can travel as an event object.
 */
package be.valretro.mobile.android.api;

public class ErrorEvent {

	public Throwable e;

	public ErrorEvent(Throwable e){
		this.e = e;
	}
}

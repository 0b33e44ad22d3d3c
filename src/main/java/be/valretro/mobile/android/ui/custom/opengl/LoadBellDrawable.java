/*
 * A bell drawn with the consumption texture and bubble text that also carries an appliance id,
 * which callers read back through getApplianceId.
 */
package be.valretro.mobile.android.ui.custom.opengl;

import be.valretro.mobile.android.R;

public class LoadBellDrawable extends BellDrawable {

	private long applianceId;
	
	public LoadBellDrawable(ValretroGLContext glContext, long applianceId, int iconResource, String text) {
		super(glContext, BallTexture.CONSUMPTION, iconResource, R.string.bubble_text, text);
		this.applianceId = applianceId;
	}
	
	public long getApplianceId() {
		return applianceId;
	}
}

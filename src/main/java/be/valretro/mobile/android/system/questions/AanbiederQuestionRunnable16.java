/*
 * Wraps the provider's runCallback16 as a Runnable, casting the stored object to
 * AanbiederQuestionProvider each time it runs.
 */
package be.valretro.mobile.android.system.questions;

final class AanbiederQuestionRunnable16 implements Runnable {

	private final Object provider;

	public AanbiederQuestionRunnable16(Object provider) {
		this.provider = provider;
	}

	@Override
	public final void run() {
		((AanbiederQuestionProvider) provider).runCallback16();
	}
}

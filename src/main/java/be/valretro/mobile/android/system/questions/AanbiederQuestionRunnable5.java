/*
 * Wraps the provider's runCallback5 as a Runnable, casting the stored object to
 * AanbiederQuestionProvider each time it runs.
 */
package be.valretro.mobile.android.system.questions;

final class AanbiederQuestionRunnable5 implements Runnable {

	private final Object provider;

	public AanbiederQuestionRunnable5(Object provider) {
		this.provider = provider;
	}

	@Override
	public final void run() {
		((AanbiederQuestionProvider) provider).runCallback5();
	}
}

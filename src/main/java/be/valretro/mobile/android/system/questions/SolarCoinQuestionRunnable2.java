/*
 * Wraps the provider's runCallback2 as a Runnable, casting the stored object to
 * SolarCoinQuestionProvider each time it runs.
 */
package be.valretro.mobile.android.system.questions;

final class SolarCoinQuestionRunnable2 implements Runnable {

	private final Object provider;

	public SolarCoinQuestionRunnable2(Object provider) {
		this.provider = provider;
	}

	@Override
	public final void run() {
		((SolarCoinQuestionProvider) provider).runCallback2();
	}
}

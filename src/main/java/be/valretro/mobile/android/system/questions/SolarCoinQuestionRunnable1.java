/*
 * Wraps the provider's runCallback1 as a Runnable, casting the stored object to
 * SolarCoinQuestionProvider each time it runs.
 */
package be.valretro.mobile.android.system.questions;

final class SolarCoinQuestionRunnable1 implements Runnable {

	private final Object provider;

	public SolarCoinQuestionRunnable1(Object provider) {
		this.provider = provider;
	}

	@Override
	public final void run() {
		((SolarCoinQuestionProvider) provider).runCallback1();
	}
}

/*
 * Wraps the provider's runCallback1 as a Runnable, casting the stored object to
 * AanbiederQuestionProvider each time it runs.
 */
package be.valretro.mobile.android.system.questions;

final class AanbiederQuestionRunnable1 implements Runnable {

	private final Object provider;

	public AanbiederQuestionRunnable1(Object provider) {
		this.provider = provider;
	}
	@Override
	public final void run() {
		((AanbiederQuestionProvider)provider).runCallback1();
	}
}

/*
 * Forwards each reply to the provider's handleReply13, cast to String, once the reply callback
 * fires.
 */
package be.valretro.mobile.android.system.questions;

final class AanbiederQuestionReplyCallback13 implements ReplyCallback {

	private final Object provider;

	public AanbiederQuestionReplyCallback13(Object provider) {
		this.provider = provider;
	}

	/**
	 * The provider is held as Object and cast on each reply, so a wrong type throws
	 * ClassCastException here.
	 */
	@Override
	public final void onReply(Object object) {
		((AanbiederQuestionProvider) provider).handleReply13((String) object);
	}
}

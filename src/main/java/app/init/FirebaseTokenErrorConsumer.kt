package app.init

import ui0.e_2

class FirebaseTokenErrorConsumer(private val handler: FirebaseTokenHandler) : e_2<Throwable> {

  override fun accept(error: Throwable?) {
    val message = "Failed to get firebase token"
    // Only a non-null error is handed on together with the message.
    if (error == null) {
      ol0.a_2.p(message)
    } else {
      ol0.a_2.e(error, message)
    }
  }
}

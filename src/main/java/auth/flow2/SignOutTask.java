package auth.flow2;

import io.reactivex.rxjava3.functions.Action;

public final class SignOutTask implements Action {
  @Override
  public void run() {
    // Its only action is handing this fixed message to ol0.a_2.a.i.
    ol0.a_2.a.i("AuthFlow - signed out successfully");
  }
}

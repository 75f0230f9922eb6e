package auth.flow2;

public final class SignOutTask implements ui0.a_2 {
  @Override
  public void run() {
    // Its only action is handing this fixed message to ol0.a_2.a.i.
    ol0.a_2.a.i("AuthFlow - signed out successfully");
  }
}

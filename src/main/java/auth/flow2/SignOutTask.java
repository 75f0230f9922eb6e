package auth.flow2;

import io.reactivex.rxjava3.functions.Action;
import timber.log.Timber;

public final class SignOutTask implements Action {
  @Override
  public void run() {
    // Its only action is logging this fixed message at info level.
    Timber.i("AuthFlow - signed out successfully");
  }
}

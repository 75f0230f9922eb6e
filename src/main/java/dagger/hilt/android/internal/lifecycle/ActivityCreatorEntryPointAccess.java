package dagger.hilt.android.internal.lifecycle;

/**
 * Hilt's entry point for view models of navigation destinations (hiltViewModel() in a
 * NavHost) is package-private; the hand-written activity component implements it through this
 * public interface (Hilt's code generator would implement it in the generated component).
 */
public interface ActivityCreatorEntryPointAccess extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}

package app.quavelor;

/**
 * HiltNegativeQuaveLorFragment casts its generated component to this type before injecting.
 */
public interface NegativeQuaveLorInjector {
	void inject();
}

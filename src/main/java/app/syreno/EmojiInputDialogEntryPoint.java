package app.syreno;

/**
 * The generated component implements this; onAttach casts to it to inject the fragment.
 */
public interface EmojiInputDialogEntryPoint {

    void inject(InputDialogFragment fragment);
}

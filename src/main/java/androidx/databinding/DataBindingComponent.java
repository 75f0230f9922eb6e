package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates into every app that uses
 * data binding: it lists the app's binding-adapter providers, and the app has none, so it is empty.
 */
public interface DataBindingComponent {
}

/*
 * Adds no members and only carries the FactoryComponent contract under another name.
 */
package app.hilt;

public interface ViewModelFactoryComponent extends HiltViewModelFactory.FactoryComponent {
}

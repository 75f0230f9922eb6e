/*
 * Publishes the given section items to the view model's events flow.
 */
package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

suspend fun applyItems(
    viewModel: DebugMenuViewModel,
    items: List<DebugMenuViewModel.ViewState.SectionItem>,
) {
  viewModel.events.emit(items)
}

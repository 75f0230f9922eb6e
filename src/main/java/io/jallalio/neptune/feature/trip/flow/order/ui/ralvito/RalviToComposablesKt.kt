/*
 * Renders the offer bottom sheet. RalviToScreen collects the view model's state and actions and
 * hands them to RalviToSheet. RalviToSheet shows a drag handle and then either the
 * improbable-offer content or the offer list built by OfferItemList. Offer clicks go back through
 * RalviToScreen: tapping the offer that is already selected emits an action that opens the details
 * dialog, and tapping any other offer selects it in the repository.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import accessibility.accessibilityDescription
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.corner.ClickableIcon
import app.ui.corner.CornerSurface
import app.animation.observeValueInCompose
import app.util.event.Event
import app.booking.state.PickupEstimate
import app.melbetro.OfferImprobableContent
import app.melbetro.OfferItem
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import dimens.SheetBottomPadding
import dimens.SheetHorizontalPadding
import dimens.SheetTopPadding

/**
 * Stateless: it only reads uiState and forwards clicks, leaving every state change to the caller's
 * callbacks.
 */
@Composable
public fun RalviToSheet(
  modifier: Modifier = Modifier,
  uiState: RalviToViewModel.ViewState,
  onDragHandleClick: () -> Unit,
  onOfferClick: (PickupEstimate) -> Unit,
): Unit {
  CornerSurface(
    modifier = modifier.padding(
      start = SheetHorizontalPadding,
      top = SheetTopPadding,
      end = SheetHorizontalPadding,
      bottom = SheetBottomPadding
    )
  ) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      val context = LocalContext.current
      // The handle's accessibility description is an empty string while the configuration is Idle
      // and is resolved from the string resource when it is Set. Descendants are not merged, so
      // the icon keeps its own semantics.
      ClickableIcon(
        modifier = Modifier.accessibilityDescription(
          description = when(val dragHandle = uiState.dragHandleConfiguration) {
            is DragHandleConfiguration.Idle -> ""
            is DragHandleConfiguration.Set -> context.getString(dragHandle.contentDescription)
          },
          mergeDescendants = false
        ),
        onClick = onDragHandleClick
      )
      val improbableState = uiState.improbableState
      // A non-null improbable state takes over the whole body, so the offer list is not shown
      // below it.
      if(improbableState != null) {
        OfferImprobableContent(
          modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom
          = 20.dp), improbableState = improbableState)
      } else {
        OfferItemList(
          modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
          offers = uiState.offers,
          onOfferSelected = onOfferClick
        )
      }
    }
  }
}

@Composable
public fun RalviToScreen(
  modifier: Modifier = Modifier,
  model: RalviToViewModel = viewModel(),
  openOfferDetailsDialog: () -> Unit,
): Unit {
  // Lifecycle-aware collection stops reading new view states while the lifecycle is below the
  // started state.
  val uiState by model.viewState.asStateFlow().collectAsStateWithLifecycle()
  // Keying remember on the callback keeps the same observer lambda across recompositions until a
  // different dialog opener is passed in. Only OpenOfferDetails reaches the dialog, and any other
  // action is ignored here.
  model.viewActionFlow.asStateFlow().observeValueInCompose(remember(openOfferDetailsDialog) {
    { viewAction: RalviToViewModel.Action ->
      if(viewAction == RalviToViewModel.Action.OpenOfferDetails) {
        openOfferDetailsDialog()
      }
    }
  })
  RalviToSheet(modifier = modifier, uiState = uiState, onDragHandleClick = {
      model.sheetController.toggle()
  }, onOfferClick = {
      Logger.info("Clicked offer ${it}")
      if(it.isSelected) {
        // A tap on the already selected offer is treated as a request for its details and is sent
        // through viewActionFlow, which the observer above reads.
        model.viewActionFlow.value = Event(RalviToViewModel.Action.OpenOfferDetails)
      }
      else {
        // An unselected offer is only selected here, so opening its details takes a second tap
        // once it shows as selected.
        model.zalroNorRepository.selectOffer(it.offer)
      }
  })
}

@Composable
public fun OfferItemList(
  modifier: Modifier = Modifier,
  offers: List<PickupEstimate>,
  onOfferSelected: (PickupEstimate) -> Unit,
): Unit {
  Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment =
  Alignment.Start) {
    // One OfferItem per estimate, in list order, all sharing the same callback. An empty list
    // renders an empty column.
    for(i in offers) {
      OfferItem(data = i, onItemClick = onOfferSelected)
    }
  }
}

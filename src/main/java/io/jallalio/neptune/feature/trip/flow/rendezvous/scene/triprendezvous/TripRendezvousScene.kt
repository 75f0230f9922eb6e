/*
 * Renders the trip rendezvous card and animates it in and out. The screen collects the view
 * model's state and passes it, with the drag-handle callback, to the module. The module slides the
 * card's top padding and swaps between the card and an empty box depending on whether the state is
 * Hidden. The sheet turns the state and its punctuality result into title, description, footnote
 * and spoken-footnote strings on each recomposition. The texts composable draws those strings,
 * colouring the part named by each highlight string.
 */
package io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous

import ui.autofill.semanticsContentDescription
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import moduledimens.Dimensions as ModuleDimens
import app.trip.punctuality.PunctualityResult as Estimation
import app.datetime.formatLegacyDateTime
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import app.locale.LocaleUtils.currentLocale
import app.ui.corner.ClickableIcon
import app.ui.corner.CornerSurface as ModuleContainer
import app.util.compose.collectValue
import app.theme.colors
import app.theme.typography
import moduleanimations.moduleAlphaAnimationSpec as contentAlphaSpec
import moduleanimations.moduleContentTransform as contentTransitionSpec
import moduleanimations.moduleRevealDelay as revealOrHideDelay

/**
 * Returns null for a null receiver and an unstyled string when no highlight is given. Otherwise it
 * colours only the first occurrence of highlightedText. For example, "Arrives in 5 min" with "5
 * min" gives start 11 and end 5 + 11 = 16.
 */
@Composable
fun String?.highlight(highlightedText: String?, color: Color): AnnotatedString? {
  return when {
    this == null -> null
    highlightedText == null -> AnnotatedString(this)
    else -> buildAnnotatedString {
      append(this@highlight)
      val start = this@highlight.indexOf(highlightedText)
      addStyle(SpanStyle(color = color), start, highlightedText.length + start)
    }
  }
}

@Composable
fun TripRendezvousModule(state: TripRendezvousViewModel.ViewState, onDragHandleClick: () -> Unit) {
  // Top padding moves between the Top and Bottom dimensions as the card changes position. The
  // delay comes from revealOrHideDelay for the current position, and the duration comes from an
  // integer resource passed through withItOverride.
  val topPadding by animateDpAsState(
    targetValue = if (state.isTopModule) ModuleDimens.Top else ModuleDimens.Bottom,
    animationSpec = tween(
      delayMillis = revealOrHideDelay(state.isTopModule),
      durationMillis = integerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride(),
      easing = FastOutSlowInEasing,
    ),
    label = "moduleTopSpacing",
  )
  // Every state except Hidden shows the card, so Manual and Autonomous both count as visible.
  val isVisible = state !is TripRendezvousViewModel.ViewState.Hidden
  // The fade runs alongside the AnimatedContent swap and is applied only to the sheet, not to the
  // surrounding container.
  val contentAlpha by animateFloatAsState(
    targetValue = if (isVisible) 1f else 0f,
    animationSpec = contentAlphaSpec(isVisible),
    label = "moduleContentAlpha",
  )
  // The content is keyed on a Boolean, so the transition plays only when visibility flips, not
  // when the text inside a visible card changes.
  AnimatedContent(
    targetState = isVisible,
    transitionSpec = contentTransitionSpec(),
    label = "animatedContent",
  ) { visible ->
    if (visible) {
      // The bottom and horizontal padding stay fixed; only the top padding animates with the
      // module's position.
      ModuleContainer(
        modifier = Modifier
          .padding(
            start = ModuleDimens.Horizontal,
            top = topPadding,
            end = ModuleDimens.Horizontal,
            bottom = ModuleDimens.Bottom,
          )
          .testTag("TripRendezvousRoot"),
      ) {
        TripRendezvousSheet(
          modifier = Modifier.alpha(contentAlpha),
          state = state,
          onDragHandleClick = onDragHandleClick,
        )
      }
    } else {
      // An empty box gives AnimatedContent something to transition to when the card is hidden.
      Box(Modifier) {}
    }
  }
}

@Composable
fun TripRendezvousScreen(model: TripRendezvousViewModel = viewModel()) {
  // The view state is collected here, and the drag-handle click is bound straight to the view
  // model.
  TripRendezvousModule(model.viewState.collectValue(), model::onDragHandleClick)
}

@Composable
fun TripRendezvousSheet(modifier: Modifier = Modifier, state: TripRendezvousViewModel.ViewState, onDragHandleClick: () -> Unit) {
  Column(
    modifier = modifier,
  ) {
    val context = LocalContext.current
    // An Idle handle gets an empty description; a Set handle resolves its string resource through
    // the context.
    val dragHandleDescription = when (val dragHandleConfiguration = state.dragHandleConfiguration) {
      is DragHandleConfiguration.Idle -> ""
      is DragHandleConfiguration.Set -> context.getString(dragHandleConfiguration.contentDescription)
    }
    ClickableIcon(
      modifier = Modifier.semanticsContentDescription(dragHandleDescription, false),
      onClick = onDragHandleClick,
    )
    Column(
      modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
    ) {
      Row {
        // Manual states use the pickup title and Autonomous states use the arrival title. Both
        // format the vehicle label and a short-width minute measure, for example "5 min" in
        // English.
        val title = when (state) {
          is TripRendezvousViewModel.ViewState.Hidden -> null
          is TripRendezvousViewModel.ViewState.Manual -> context.getString(
            state.punctuality.pickupTitle,
            state.vehicleLabel,
            MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.SHORT)
              .format(Measure(state.punctuality.minutesUntilPickup, MeasureUnit.MINUTE)),
          )
          is TripRendezvousViewModel.ViewState.Autonomous -> context.getString(
            state.punctuality.arrivalTitle,
            state.vehicleLabel,
            MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.SHORT)
              .format(Measure(state.punctuality.minutesUntilPickup, MeasureUnit.MINUTE)),
          )
        }
        // This uses the same formatter, width and locale as the title, so the text is identical to
        // the substring that highlight searches for. It is null when there is no punctuality.
        val titleHighlight = state.punctuality?.let {
          MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.SHORT)
            .format(Measure(it.minutesUntilPickup, MeasureUnit.MINUTE))
        }
        val description = when (state) {
          is TripRendezvousViewModel.ViewState.Hidden -> null
          is TripRendezvousViewModel.ViewState.Manual -> context.getString(state.punctuality.pickupDescription)
          is TripRendezvousViewModel.ViewState.Autonomous -> context.getString(state.punctuality.arrivalDescription)
        }
        // Null and OnTime show no footnote. PickupDelayed shows the new pickup window from start
        // to end. Delivery and both-delayed cases build the text from the new delivery time and
        // the delay as a plain number string.
        val footnote = when (val estimation = state.punctuality) {
          null, is Estimation.OnTime -> null
          is Estimation.PickupDelayed -> context.getString(
            R.string.tripRendezvous_dropOff_estimation,
            estimation.newPickupTimeStart.formatLegacyDateTime(context, currentLocale(context), true),
            estimation.newPickupTimeEnd.formatLegacyDateTime(context, currentLocale(context), true),
          )
          is Estimation.DeliveryDelayed -> TripRendezvousViewModel.ViewState.getDelayedEstimationText(
            context,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            estimation.delayMinutes.toString(),
          )
          is Estimation.BothDelayed -> TripRendezvousViewModel.ViewState.getDelayedEstimationText(
            context,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            estimation.delayMinutes.toString(),
          )
        }
        // Only delivery-related delays get a highlight. The tail is built from the same arguments
        // as the footnote, so it can be located inside the footnote text.
        val footnoteHighlight = when (val estimation = state.punctuality) {
          null, is Estimation.OnTime, is Estimation.PickupDelayed -> null
          is Estimation.DeliveryDelayed -> TripRendezvousViewModel.ViewState.getDelayedEstimationTail(
            context,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            estimation.delayMinutes.toString(),
          )
          is Estimation.BothDelayed -> TripRendezvousViewModel.ViewState.getDelayedEstimationTail(
            context,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            estimation.delayMinutes.toString(),
          )
        }
        // Spoken variant of the footnote with the delay written out in full words
        val footnoteContentDescription = when (val estimation = state.punctuality) {
          // With no override here, the footnote keeps its default semantics and is read as the
          // visible text.
          null, is Estimation.OnTime, is Estimation.PickupDelayed -> null
          is Estimation.DeliveryDelayed -> context.getString(
            R.string.tripRendezvous_dropOff_estimation_delayed,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.WIDE)
              .format(Measure(estimation.delayMinutes, MeasureUnit.MINUTE)),
          )
          is Estimation.BothDelayed -> context.getString(
            R.string.tripRendezvous_dropOff_estimation_delayed,
            estimation.newDeliveryTime.formatLegacyDateTime(context, currentLocale(context), true),
            MeasureFormat.getInstance(currentLocale(context), MeasureFormat.FormatWidth.WIDE)
              .format(Measure(estimation.delayMinutes, MeasureUnit.MINUTE)),
          )
        }
        // Only a combined pickup and delivery delay marks the card critical, which turns the title
        // highlight from the accent colour to the critical colour.
        val isCritical = when (state.punctuality) {
          null, is Estimation.OnTime, is Estimation.DeliveryDelayed, is Estimation.PickupDelayed -> false
          is Estimation.BothDelayed -> true
        }
        TripRendezvousTexts(
          modifier = Modifier.weight(1f),
          title = title,
          titleHighlight = titleHighlight,
          description = description,
          footnote = footnote,
          footnoteHighlight = footnoteHighlight,
          footnoteContentDescription = footnoteContentDescription,
          isCritical = isCritical,
        )
        Spacer(Modifier.width(16.dp))
        // Hidden yields null. The check below compares with true, so null falls back to the
        // regular illustration.
        val isNight = when (state) {
          is TripRendezvousViewModel.ViewState.Hidden -> null
          is TripRendezvousViewModel.ViewState.Manual -> state.holidayThemeEnabled
          is TripRendezvousViewModel.ViewState.Autonomous -> state.holidayThemeEnabled
        }
        // The illustration is decorative, so it has no content description; it is cropped to an 80
        // dp circle.
        Image(
          painter = painterResource(
            if (isNight == true) R.drawable.pluto_cut_winter_illustration else R.drawable.pluto_cut_illustration,
          ),
          contentDescription = null,
          modifier = Modifier.size(80.dp).clip(CircleShape),
        )
      }
    }
  }
}

/**
 * Each text slot is skipped when its value is null. The spacers sit inside the same branches, so
 * gaps appear only before items that are shown.
 */
@Composable
fun TripRendezvousTexts(
  modifier: Modifier = Modifier,
  title: String?,
  titleHighlight: String?,
  description: String?,
  footnote: String?,
  footnoteHighlight: String?,
  footnoteContentDescription: String?,
  isCritical: Boolean,
) {
  Column(modifier = modifier) {
    // This colour applies only to the title; the footnote uses the critical colour whatever
    // isCritical is.
    val highlightColor = if (isCritical) colors.critical else colors.accent
    title.highlight(titleHighlight, highlightColor)?.let {
      Text(text = it, modifier = Modifier.testTag("TripRendezvousTitle"), style = typography.title)
    }
    if (description != null) {
      Spacer(Modifier.height(4.dp))
      Text(text = description, modifier = Modifier.testTag("TripRendezvousDescription"), style = typography.body)
    }
    // When footnoteHighlight is null, the footnote is still shown, just without colouring.
    footnote.highlight(footnoteHighlight, colors.critical)?.let {
      Spacer(Modifier.height(12.dp))
      Text(
        text = it,
        style = typography.caption,
        modifier = Modifier
          .semantics {
            // Screen readers hear the spelled-out delay only when one was supplied; otherwise the
            // visible footnote text is read.
            if (footnoteContentDescription != null) {
              contentDescription = footnoteContentDescription
            }
          }
          .testTag("TripRendezvousFootnote"),
      )
    }
  }
}

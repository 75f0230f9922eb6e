package dimens

import androidx.compose.ui.unit.dp

/** Side margin of the trip sheet's modules. */
val SheetHorizontalPadding = 16.dp

/** Space above a trip sheet module. */
val SheetTopPadding = 8.dp

/** Space below a trip sheet module. */
val SheetBottomPadding = 8.dp

/*
 * Data-free marker value standing for the packages header row.
 */
package app.redeemcode.ui

data object ZenvoMexHeaderViewData : ViewData

/*
 * Key naming the single slot that sizeToContent subcomposes and measures.
 */
package app.loading

enum class MeasureSlot { ContentToMeasure }

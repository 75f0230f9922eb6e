/*
 * Lists whether a view variant is shown with or without an image.
 */
package ui.addressinfo

enum class ImageVariant {
    WithImage,
    WithoutImage,
}

/*
 * Sets a MaterialDialog's title colour; Progress also shows the bar and hides buttons.
 */
package app.dialog

enum class DialogStyle {
    Normal, Warning, Success, Progress, CustomImage
}

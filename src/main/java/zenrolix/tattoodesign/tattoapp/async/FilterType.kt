/*
 * Lists the named image filters as constants for choosing a filter.
 */
package zenrolix.tattoodesign.tattoapp.async

enum class FilterType {
    CONTRAST,
    SHARPEN,
    SEPIA,
    EMBOSS,
    SATURATION,
    HIGHLIGHT_SHADOW,
    MONOCHROME,
    WHITE_BALANCE,
    DILATION,
    TONE_CURVE,
    COLOR_BALANCE
}

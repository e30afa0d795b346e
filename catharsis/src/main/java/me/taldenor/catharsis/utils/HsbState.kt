/*
 * Keeps a mutable HsbColor and passes each newly assigned colour to onChange as a packed ARGB int;
 * construction does not call it.
 */
package me.taldenor.catharsis.utils

class HsbState(color: HsbColor, private val onChange: (Int) -> Unit) {
    constructor(rgba: Int, onChange: (Int) -> Unit) : this(HsbColor.fromRgba(rgba), onChange)

    var color: HsbColor = color
        set(value) {
            field = value
            this.onChange(value.toRgba())
        }

    val rgba: Int get() = this.color.toRgba()
}

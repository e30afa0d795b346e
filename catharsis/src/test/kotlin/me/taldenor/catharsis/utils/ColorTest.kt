/*
 * Checks conversion between packed ints with alpha in the top byte and HsbColor, whose hue,
 * saturation and brightness run from 0 to 1 beside an alpha of 0 to 255. It also checks that
 * HsbState passes each newly set colour to its listener as a packed int.
 */
package me.taldenor.catharsis.utils

import kotlin.test.Test
import kotlin.test.assertEquals

class ColorTest {
    @Test
    fun `hsb from rgba and back`() {
        assertEquals(HsbColor(0f, 0f, 128 / 255f, 255), HsbColor.fromRgba(0xFF808080.toInt()))
        assertEquals(HsbColor(0f, 0f, 0f, 255), HsbColor.fromRgba(0xFF000000.toInt()))
        // Blue lies at 240 of 360 degrees, giving hue 4/6, and magenta at 300 gives 5/6.
        assertEquals(4 / 6f, HsbColor.fromRgba(0xFF0000FF.toInt()).hue, 1e-6f)
        assertEquals(5 / 6f, HsbColor.fromRgba(0xFFFF00FF.toInt()).hue, 1e-6f)
        val red = HsbColor.fromRgba(0x80FF0000.toInt())
        assertEquals(0x80FF0000.toInt(), red.toRgba())
        assertEquals(0x8000FF00.toInt(), red.toRgba(hue = 1 / 3f))
    }

    @Test
    fun `a state reports each new colour`() {
        val seen = mutableListOf<Int>()
        val state = HsbState(0xFFFF0000.toInt()) { seen += it }
        state.color = state.color.copy(hue = 2 / 3f)
        assertEquals(listOf(0xFF0000FF.toInt()), seen)
        assertEquals(0xFF0000FF.toInt(), state.rgba)
    }
}

// Stand-in for the game's Mth: the maths helpers the mod uses.
package net.minecraft.util

object Mth {
    fun floor(value: Double) = kotlin.math.floor(value).toInt()

    // Standard HSV to RGB; hue is in turns (0..1, wrapped), saturation and value in 0..1.
    fun hsvToArgb(hue: Float, saturation: Float, value: Float, alpha: Int): Int {
        val h = (hue - kotlin.math.floor(hue)) * 6f
        val f = h - h.toInt()
        val p = value * (1 - saturation)
        val q = value * (1 - f * saturation)
        val t = value * (1 - (1 - f) * saturation)
        val (r, g, b) = when (h.toInt() % 6) {
            0 -> Triple(value, t, p)
            1 -> Triple(q, value, p)
            2 -> Triple(p, value, t)
            3 -> Triple(p, q, value)
            4 -> Triple(t, p, value)
            else -> Triple(value, p, q)
        }
        return ARGB.color(alpha, (r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }
}

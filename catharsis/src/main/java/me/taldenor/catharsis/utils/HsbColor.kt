/*
 * Holds a colour as hue, saturation and brightness floats plus an alpha from 0 to 255. It converts
 * to a packed ARGB int through Mth.hsvToArgb and converts back through a hand-written routine,
 * whose components come out in 0..1. The instance toRgba lets callers override single components
 * while keeping the others.
 */
package me.taldenor.catharsis.utils

import net.minecraft.util.ARGB
import net.minecraft.util.Mth

data class HsbColor(val hue: Float, val saturation: Float, val brightness: Float, val alpha: Int) {
    fun toRgba(hue: Float = this.hue, saturation: Float = this.saturation, brightness: Float = this.brightness, alpha: Int = this.alpha): Int {
        return Companion.toRgba(hue, saturation, brightness, alpha)
    }

    companion object {
        fun toRgba(hue: Float = 1f, saturation: Float = 1f, brightness: Float = 1f, alpha: Int = 255): Int {
            return Mth.hsvToArgb(
                hue,
                saturation,
                brightness,
                alpha,
            )
        }

        fun fromRgba(rgba: Int): HsbColor {
            var hue: Float
            val saturation: Float
            val brightness: Float
            val redc: Float
            val greenc: Float
            val bluec: Float

            val r = ARGB.red(rgba)
            val g = ARGB.green(rgba)
            val b = ARGB.blue(rgba)
            val a = ARGB.alpha(rgba)


            val cmax = maxOf(r, g, b)
            val cmin = minOf(r, g, b)

            brightness = cmax.toFloat() / 255.0f

            // Black (cmax 0) gets saturation 0 instead of a division by zero.
            saturation = if (cmax != 0) (cmax - cmin).toFloat() / cmax.toFloat() else 0F

            // For greys cmax equals cmin, so the divisions below would be by zero; hue is fixed at
            // 0 instead.
            if (saturation == 0f) {
                hue = 0f
            } else {
                redc = (cmax - r).toFloat() / (cmax - cmin)
                greenc = (cmax - g).toFloat() / (cmax - cmin)
                bluec = (cmax - b).toFloat() / (cmax - cmin)

                // The largest channel picks a sector, in sixths of the hue circle. For example,
                // pure green (0,255,0) gives redc 1, greenc 0 and bluec 1, so 2 + 1 - 1 = 2, which
                // becomes 2/6 ≈ 0.333.
                hue = when {
                    r == cmax -> bluec - greenc
                    g == cmax -> 2f + redc - bluec
                    else -> 4f + greenc - redc
                }
                hue /= 6f
                // A red-dominant colour with more blue than green goes negative here. For example,
                // (255,0,128) gives about -0.084, which wraps to about 0.916.
                hue = if (hue < 0f) hue + 1 else hue
            }

            return HsbColor(hue, saturation, brightness, a)
        }
    }
}

// Stand-in for the game's ARGB: reads and packs the channels of an int colour 0xAARRGGBB.
package net.minecraft.util

object ARGB {
    @JvmStatic
    fun alpha(color: Int) = color ushr 24

    @JvmStatic
    fun red(color: Int) = color shr 16 and 255

    @JvmStatic
    fun green(color: Int) = color shr 8 and 255

    @JvmStatic
    fun blue(color: Int) = color and 255

    @JvmStatic
    fun color(alpha: Int, red: Int, green: Int, blue: Int) = alpha shl 24 or (red shl 16) or (green shl 8) or blue
}

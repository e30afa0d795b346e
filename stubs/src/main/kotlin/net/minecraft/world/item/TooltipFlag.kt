// Stand-in for the game's TooltipFlag: how detailed a tooltip is; only the normal one exists here.
package net.minecraft.world.item

interface TooltipFlag {
    companion object {
        @JvmField
        val NORMAL: TooltipFlag = object : TooltipFlag {}
    }
}

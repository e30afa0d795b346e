package me.taldenor.catharsis.features.imc

import java.util.function.Predicate
import net.minecraft.world.item.ItemStack

/**
 * What other mods hand in: items that slot conditions must skip.
 */
object ImcHandler {
    private val disabled = mutableListOf<Predicate<ItemStack>>()

    fun disable(predicate: Predicate<ItemStack>) {
        disabled += predicate
    }

    fun isDisabled(stack: ItemStack): Boolean = disabled.any { it.test(stack) }
}

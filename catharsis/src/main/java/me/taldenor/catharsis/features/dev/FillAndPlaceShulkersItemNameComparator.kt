/*
 * Orders item stacks by cleaned name, with whitespace removed before comparing.
 */
package me.taldenor.catharsis.features.dev

import net.minecraft.world.item.ItemStack
import tech.evberio.skyblockapi.utils.extentions.cleanName

class FillAndPlaceShulkersItemNameComparator : Comparator<ItemStack> {
    /**
     * Names that differ only in spacing compare equal.
     */
    override fun compare(a: ItemStack, b: ItemStack) =
        compareValues(a.cleanName.filterNot(Char::isWhitespace), b.cleanName.filterNot(Char::isWhitespace))
}

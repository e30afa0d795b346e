/*
 * Resolves virtual block state ids during baking. An id that is not in the map throws
 * IllegalArgumentException, which aborts the bake.
 */
package me.taldenor.catharsis.features.blocks

import net.minecraft.resources.Identifier

class BlockReplacementBakery(private val states: Map<Identifier, VirtualBlockStateDefinition>) {
    fun getVirtualState(id: Identifier): VirtualBlockStateDefinition =
        states[id] ?: throw IllegalArgumentException("Unknown virtual block state $id")
}

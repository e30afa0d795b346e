/*
 * Names a virtual block state by its id, and equality compares that id.
 */
package me.taldenor.catharsis.features.blocks

import net.minecraft.resources.Identifier

data class VirtualBlockStateDefinition(val id: Identifier)

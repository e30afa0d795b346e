/*
 * Exercises the flood fill selection, the shulker comparators, the give callbacks and the debug
 * option helpers against a fresh ClientLevel. fill builds the flags, dispatches a fill over stone
 * from a start position, and reads back FloodFillSelect.selection, a list of position sets with
 * one set per region found. Each test places its own blocks before filling.
 */
package me.taldenor.catharsis.features.dev

import kotlin.test.Test
import kotlin.test.assertEquals
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.stack
import me.taldenor.catharsis.utils.debugSelect
import me.taldenor.catharsis.utils.debugToggle
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

class DevToolsTest {
    /**
     * dispatchFloodFill takes no level, so the level is installed as the game's current level,
     * where the fill reads blocks.
     */
    private val level = ClientLevel().also { Minecraft.getInstance().level = it }

    private fun place(block: Block, vararg positions: BlockPos) = positions.forEach { level.setBlock(it, block.defaultBlockState()) }

    /**
     * Defaults give an 8-block range, no diagonals, no covered or exposed filter, and a height
     * band from -64 to 64.
     */
    private fun fill(
        start: BlockPos,
        auto: Boolean = false,
        range: Int = 8,
        diagonals: Boolean = false,
        covered: Boolean = false,
        exposed: Boolean = false,
        top: Int = 64,
        bottom: Int = -64,
    ): List<Set<BlockPos>> {
        // AUTO_DISPATCH set to true makes the fill select every stone region in range, not only
        // the region touching start.
        val flags = if (auto) mapOf<FloodFillSelect.FloodFillFlags, Any>(FloodFillSelect.FloodFillFlags.AUTO_DISPATCH to true) else mapOf()
        dispatchFloodFill(flags, listOf(Blocks.STONE), start, range, diagonals, covered, exposed, top, bottom)
        return FloodFillSelect.selection
    }

    @Test
    fun `flood fill selects one region, or every region in range, by the given rules`() {
        val line = setOf(BlockPos(0, 0, 0), BlockPos(1, 0, 0), BlockPos(2, 0, 0))
        // Layout: a stone line at x 0 to 2 on y 0, a stone at (3,1,0) that meets the line only at
        // an edge, and a lone stone at (6,0,0). Dirt at (1,1,0) sits on the middle of the line.
        place(Blocks.STONE, *line.toTypedArray(), BlockPos(3, 1, 0), BlockPos(6, 0, 0))
        place(Blocks.DIRT, BlockPos(1, 1, 0))
        assertEquals(listOf(line), fill(BlockPos(0, 0, 0)))
        // With diagonals, (3,1,0) joins through its edge with (2,0,0).
        assertEquals(listOf(line + BlockPos(3, 1, 0)), fill(BlockPos(0, 0, 0), diagonals = true))
        // Range 1 keeps only blocks within one step of the start, so (2,0,0) drops out.
        assertEquals(listOf(setOf(BlockPos(0, 0, 0), BlockPos(1, 0, 0))), fill(BlockPos(0, 0, 0), range = 1))
        // A top of -1 puts the start at y 0 above the band, so nothing is selected, but the list
        // still holds one empty set.
        assertEquals(listOf(setOf()), fill(BlockPos(0, 0, 0), top = -1))
        // The test expects only (1,0,0), the one line block with dirt on top of it.
        assertEquals(listOf(setOf(BlockPos(1, 0, 0))), fill(BlockPos(1, 0, 0), covered = true))
        // Without diagonals, auto mode finds three separate regions; they are compared as a set,
        // so the order of the regions does not matter here.
        assertEquals(setOf(line, setOf(BlockPos(3, 1, 0)), setOf(BlockPos(6, 0, 0))), fill(BlockPos(0, 0, 0), auto = true).toSet())
        // With range 3 and diagonals, (6,0,0) is out of range, and the line plus its diagonal
        // neighbour form the one region.
        assertEquals(listOf(line + BlockPos(3, 1, 0)), fill(BlockPos(0, 0, 0), auto = true, range = 3, diagonals = true))
    }

    @Test
    fun `exposed blocks have air on a face`() {
        // A 3 by 3 by 3 stone cube centred at (0,20,0), well above the blocks of the other test.
        val cube = (-1..1).flatMap { x -> (-1..1).flatMap { y -> (-1..1).map { z -> BlockPos(x, y + 20, z) } } }
        place(Blocks.STONE, *cube.toTypedArray())
        // Only the centre has no air on any face, so it alone is left out of the exposed
        // selection.
        assertEquals(listOf(cube.toSet() - BlockPos(0, 20, 0)), fill(BlockPos(0, 20, 0), auto = true, range = 1, exposed = true))
    }

    @Test
    fun `shulker comparators order by key, and by name without whitespace`() {
        // Both entry comparators put a before b by key.
        val entries = mapOf("b" to 1, "a" to 2).entries
        assertEquals(listOf("a", "b"), entries.sortedWith(FillAndPlaceShulkersEntryComparator()).map { it.key })
        assertEquals(listOf("a", "b"), entries.sortedWith(FillAndPlaceShulkersNestedEntryComparator()).map { it.key })
        val names = FillAndPlaceShulkersItemNameComparator()
        // Whitespace is ignored, so these names compare equal.
        assertEquals(0, names.compare(stack("Ender Pearl"), stack("EnderPearl")))
        // coerceIn folds any negative result to -1, because only the sign of compare is checked.
        assertEquals(-1, names.compare(stack("Apple"), stack("Banana")).coerceIn(-1, 1))
    }

    @Test
    fun `give callbacks give the id or the item's name, and debug options are namespaced`() {
        // idCallback returns the id text unchanged, while nameCallback gives the upper-case item
        // name.
        assertEquals("item:hyperion", idCallback(SkyBlockId("item:hyperion")))
        assertEquals("HYPERION", nameCallback(SkyBlockId("item:hyperion")))
        val toggle = debugToggle("show_areas")
        // The toggle's id is the name under the Catharsis namespace, and its description is the
        // bare name.
        assertEquals(Catharsis.id("show_areas") to "show_areas", toggle.id to toggle.description)
        val select = debugSelect("mode", initialState = 2, states = listOf(1, 2))
        // toString renders a state as its value, so 2 becomes "2".
        assertEquals(Catharsis.id("mode") to "2", select.id to select.toString(2))
    }
}

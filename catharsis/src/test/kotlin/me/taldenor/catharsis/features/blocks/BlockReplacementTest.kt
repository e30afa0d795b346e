/*
 * Checks that a select block replacement decoded from JSON lists its virtual states and bakes
 * against a bakery of known definitions. It then picks a state per position: the first per_area
 * definition whose loaded area holds the position wins, else the fallback. Areas come from reload,
 * so the same baked object gives a different answer after a reload without being baked again. A
 * second bake maps each leaf to a selector that returns an id, and that selector follows the
 * reload too.
 */
package me.taldenor.catharsis.features.blocks

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import me.taldenor.catharsis.id
import me.taldenor.catharsis.read
import me.taldenor.catharsis.reload
import net.minecraft.core.BlockPos
import net.minecraft.util.RandomSource
import net.minecraft.world.level.block.Blocks

class BlockReplacementTest {
    private val state = Blocks.STONE.defaultBlockState()
    private val random = RandomSource.create()

    /**
     * Builds the JSON for a leaf that names one virtual state; the four leaves use the ids a to d,
     * which match the keys of states.
     */
    private fun virtual(id: String) = """{"type": "catharsis:virtual", "state": "$id"}"""

    /**
     * The first per_area maps test:everywhere to b, and the second knows only test:elsewhere. So
     * with the everywhere area loaded the answer is b, and with no areas loaded it falls to d.
     */
    private val replacement = BlockReplacement.Completable.CODEC.read(
        """{"type": "catharsis:select", "definitions": [
            {"type": "catharsis:per_area", "values": {"test:elsewhere": ${virtual("test:a")}, "test:everywhere": ${virtual("test:b")}}},
            {"type": "catharsis:per_area", "values": {"test:elsewhere": ${virtual("test:c")}}}
        ], "fallback": ${virtual("test:d")}}""",
    )

    /**
     * Keyed in the same order as the replacement names its states, because virtualStates and
     * listStates are compared as ordered lists.
     */
    private val states = listOf("test:a", "test:b", "test:c", "test:d").map(::id).associateWith(::VirtualBlockStateDefinition)

    @Test
    fun `select takes the first match, per area the first loaded area holding the position, baked or not`() {
        reload("areas/everywhere.json" to """{"type": "catharsis:always_true"}""")
        assertEquals(states.keys.toList(), replacement.virtualStates())
        val baked = replacement.bake(BlockReplacementBakery(states))
        assertEquals(states.values.toList(), baked.listStates())
        assertEquals(states[id("test:b")], baked.select(null, state, BlockPos(0, 0, 0), random))
        // Bakes again into a selector, turning each leaf into one that returns the id of its
        // single state.
        val selector = baked.bake { leaf -> BlockReplacementSelector { _, _, _, _ -> leaf.listStates().single().id } }
        assertEquals(id("test:b"), selector.select(null, state, BlockPos(0, 0, 0), random))
        // Reloading with no files drops test:everywhere, so no per_area value holds the position.
        reload()
        assertEquals(states[id("test:d")], baked.select(null, state, BlockPos(0, 0, 0), random))
        assertEquals(id("test:d"), selector.select(null, state, BlockPos(0, 0, 0), random))
    }

    @Test
    fun `without a fallback nothing may be selected, and an unknown state cannot be baked`() {
        reload()
        val noFallback = BlockReplacement.Completable.CODEC.read("""{"type": "catharsis:select", "definitions": []}""")
        assertNull(noFallback.bake(BlockReplacementBakery(states)).select(null, state, BlockPos(0, 0, 0), random))
        // A bakery with no definitions cannot resolve test:a, so baking throws.
        assertFailsWith<IllegalArgumentException> { replacement.bake(BlockReplacementBakery(mapOf())) }
    }
}

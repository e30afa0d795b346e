/*
 * Checks that BlockSoundDefinition puts each of its five constructor sounds in the matching
 * SoundType field, and that requireBase64Padding pads to a multiple of four.
 */
package me.taldenor.catharsis

import kotlin.test.Test
import kotlin.test.assertEquals
import me.taldenor.catharsis.features.blocks.BlockSoundDefinition
import me.taldenor.catharsis.utils.types.requireBase64Padding
import net.minecraft.sounds.SoundEvent

class MiscTest {
    @Test
    fun `a block sound definition puts each sound in its place`() {
        // Each sound gets a distinct id, so any swapped pair fails the list comparison.
        val (hit, breaking, step, place, fall) = listOf("hit", "break", "step", "place", "fall").map { SoundEvent(Catharsis.id(it)) }
        val type = BlockSoundDefinition(hit, breaking, step, place, fall).soundType
        assertEquals(listOf(hit, breaking, step, place, fall), listOf(type.hitSound, type.breakSound, type.stepSound, type.placeSound, type.fallSound))
    }

    @Test
    fun `base64 is padded to a multiple of four`() {
        // Six characters need two = to reach eight; four already fit and stay as they are.
        assertEquals("abcdef==", "abcdef".requireBase64Padding())
        assertEquals("abcd", "abcd".requireBase64Padding())
    }
}

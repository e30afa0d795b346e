/*
 * Groups a block's five optional sounds and builds one matching SoundType at full volume and pitch
 * when constructed.
 */
package me.taldenor.catharsis.features.blocks

import net.minecraft.sounds.SoundEvent
import net.minecraft.world.level.block.SoundType

data class BlockSoundDefinition(
    val hitSound: SoundEvent?,
    val breakSound: SoundEvent?,
    val stepSound: SoundEvent?,
    val placeSound: SoundEvent?,
    val fallSound: SoundEvent?,
) {
    /**
     * Arguments follow SoundType's order, break through fall, not this class's order.
     */
    val soundType = SoundType(
        1.0f, 1.0f,
        breakSound,
        stepSound,
        placeSound,
        hitSound,
        fallSound,
    )

    companion object {
        val DEFAULT = BlockSoundDefinition(
            null, null, null, null, null)
    }
}

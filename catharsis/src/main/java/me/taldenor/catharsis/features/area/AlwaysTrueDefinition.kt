/*
 * Area definition that contains every block position and has no debug shape to render.
 */
package me.taldenor.catharsis.features.area

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.utils.types.boundingboxes.DebugRenderable
import net.minecraft.core.BlockPos

object AlwaysTrueDefinition : AreaDefinition {

    /**
     * The unit codec writes no fields and always decodes to this single instance.
     */
    override fun codec(): MapCodec<AlwaysTrueDefinition> = MapCodec.unit(this)
    override val renderable: DebugRenderable? = null

    override fun contains(blockPos: BlockPos): Boolean {
        return true
    }
}

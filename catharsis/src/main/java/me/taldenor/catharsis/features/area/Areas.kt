/*
 * Keeps every area from the resource packs as a map from id to definition. Each resource reload
 * replaces the whole map, so areas removed from the packs disappear.
 */
package me.taldenor.catharsis.features.area

import me.taldenor.catharsis.utils.TypedResourceManager
import me.taldenor.catharsis.utils.TypedResourceParser
import net.minecraft.core.BlockPos
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.server.packs.resources.ResourceManagerReloadListener

/**
 * The areas of the resource packs, `catharsis/areas/<id>.json`, loaded again at each reload.
 */
object Areas : ResourceManagerReloadListener {
    private val parser = TypedResourceParser(AreaDefinition.CODEC)

    var loadedAreas: Map<Identifier, AreaDefinition> = emptyMap()
        private set

    override fun onResourceManagerReload(manager: ResourceManager) {
        loadedAreas = TypedResourceManager(manager).loadAll("catharsis/areas", parser)
    }

    /**
     * Both an unknown id and a known area that does not contain the position give false.
     */
    fun isInArea(pos: BlockPos, id: Identifier): Boolean = loadedAreas[id]?.contains(pos) == true
}

package me.taldenor.catharsis

import me.taldenor.catharsis.generated.CatharsisModules
import me.taldenor.catharsis.repo.CatharsisRemoteRepo
import me.taldenor.catharsis.utils.CatharsisLogger
import net.fabricmc.api.ClientModInitializer
import net.minecraft.client.Minecraft
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.ResourceManagerReloadListener
import tech.evberio.skyblockapi.api.SkyBlockAPI

object Catharsis : ClientModInitializer, CatharsisLogger by CatharsisLogger.named("Catharsis") {
    const val MOD_ID = "catharsis"

    fun id(path: String): Identifier = Identifier.fromNamespaceAndPath(MOD_ID, path)

    /**
     * Registers every module on the event bus, and those that load from the resource packs as reload
     * listeners, then loads the repo.
     */
    override fun onInitializeClient() {
        CatharsisModules.init {
            SkyBlockAPI.eventBus.register(it)
            if (it is ResourceManagerReloadListener) Minecraft.getInstance().resourceManager.registerReloadListener(it)
        }
        CatharsisRemoteRepo.load()
    }
}

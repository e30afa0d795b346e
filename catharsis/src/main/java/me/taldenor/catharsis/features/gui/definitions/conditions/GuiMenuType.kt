/*
 * Selects which container screens a GUI definition targets, either by a registered vanilla menu
 * type or by one of a fixed set of custom screen-class checks; both kinds answer matches, and one
 * codec reads either kind from an identifier.
 */
package me.taldenor.catharsis.features.gui.definitions.conditions

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.hooks.gui.AbstractContainerMenuHook
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.client.gui.screens.inventory.ContainerScreen
import net.minecraft.client.gui.screens.inventory.InventoryScreen
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.inventory.MenuType

sealed interface GuiMenuType {

    fun matches(screen: AbstractContainerScreen<*>): Boolean

    class Minecraft(val type: MenuType<*>) : GuiMenuType {

        override fun matches(screen: AbstractContainerScreen<*>): Boolean {
            // A menu without the hook, or a null type from it, never equals type, so the match
            // fails.
            return (screen.menu as? AbstractContainerMenuHook)?.`catharsis$getMenuTypeOrNull`() == type
        }
    }

    enum class Custom(
        private val id: Identifier,
        private val predicate: (AbstractContainerScreen<*>) -> Boolean,
    ) : GuiMenuType {
        INVENTORY(Catharsis.id("inventory"), { it is InventoryScreen }),
        GENERIC(Catharsis.id("generic"), { it is ContainerScreen });

        override fun matches(screen: AbstractContainerScreen<*>): Boolean {
            return predicate(screen)
        }

        companion object {

            val CODEC: Codec<Custom> = Identifier.CODEC.comapFlatMap({
                // An id missing from BY_ID yields a DataResult error instead of throwing.
                BY_ID[it]?.let { DataResult.success(it) } ?: DataResult.error { "Unknown GuiMenuType id:, $it" }
            }, Custom::id)

            /**
             * BY_ID is read only when the decode lambda runs, so it is already set even though it
             * is declared after CODEC.
             */
            private val BY_ID = entries.associateBy { it.id }
        }
    }

    companion object {
        // Vanilla menu types are encoded on the left, custom ones on the right
        val CODEC: Codec<GuiMenuType> = Codec.either(
            BuiltInRegistries.MENU.byNameCodec(),
            Custom.CODEC,
        ).xmap(
            { it.map<GuiMenuType>(::Minecraft) { type -> type } },
            {
                // Any value that is not Minecraft must be Custom, since the sealed interface has
                // only these two implementations.
                when (it) {
                    is Minecraft -> Either.left(it.type)
                    else -> Either.right(it as Custom)
                }
            },
        )
    }
}

/*
 * Gathers a fixed set of singleton objects and passes each one to a function the caller supplies.
 * The set covers utilities, entity, area, armor, GUI, text, timespan, environment, pack, block,
 * property, item and tooltip features, developer tools, and the Catharsis object itself. Referring
 * to each object in the list causes it to be initialized when this list is built. After that, init
 * goes through the list in its written order. Nothing in this object tells the entries apart, so
 * the applicator must decide what to do with each one.
 */
package me.taldenor.catharsis.generated

object CatharsisModules {
    /**
     * Typed as List<Any> because the entries share no common type. The order written here is the
     * order in which init visits them. Building the list initializes each object once, the first
     * time CatharsisModules is accessed.
     */
    val collected: List<Any> = listOf(
        me.taldenor.catharsis.utils.ItemUtils,
        me.taldenor.catharsis.utils.SkyBlockIdentifierResolver,
        me.taldenor.catharsis.utils.CatharsisDevUtils,
        me.taldenor.catharsis.features.entity.DebugEntityDefinition,
        me.taldenor.catharsis.features.entity.EntityHealthOverrides,
        me.taldenor.catharsis.features.entity.models.CustomEntityModels,
        me.taldenor.catharsis.features.entity.CustomEntityDefinitions,
        me.taldenor.catharsis.features.area.Areas,
        me.taldenor.catharsis.features.dev.UntexturedIds,
        me.taldenor.catharsis.features.dev.give.GiveMiscItem,
        me.taldenor.catharsis.features.dev.give.GiveArmorstand,
        me.taldenor.catharsis.features.dev.GiveCommands,
        me.taldenor.catharsis.features.dev.DebugGui,
        me.taldenor.catharsis.features.dev.RegexTester,
        me.taldenor.catharsis.features.dev.FloodFillSelect,
        me.taldenor.catharsis.features.dev.DebugSummonCommand,
        me.taldenor.catharsis.features.armor.ArmorDefinitionRenderStateHandler,
        me.taldenor.catharsis.features.armor.ArmorDefinitions,
        me.taldenor.catharsis.features.gui.matchers.TextMatchers,
        me.taldenor.catharsis.features.gui.modifications.elements.ItemStackProviders,
        me.taldenor.catharsis.features.gui.modifications.elements.interactions.CommandWhiteList,
        me.taldenor.catharsis.features.gui.modifications.GuiModifiers,
        me.taldenor.catharsis.features.gui.definitions.GuiDefinitions,
        me.taldenor.catharsis.features.ResourcePackStealer,
        me.taldenor.catharsis.features.text.targets.ItemTextReplacements,
        me.taldenor.catharsis.features.text.targets.NametagTextReplacements,
        me.taldenor.catharsis.features.timespan.Timespans,
        me.taldenor.catharsis.features.environment.EnvironmentalModifiers,
        me.taldenor.catharsis.features.pack.PackConflictManager,
        me.taldenor.catharsis.features.pack.config.PackConfigHandler,
        me.taldenor.catharsis.features.pack.resourceconditions.CatharsisResourceConditions,
        me.taldenor.catharsis.features.pack.PackOrderRetainer,
        me.taldenor.catharsis.features.blocks.BlockReplacements,
        me.taldenor.catharsis.features.properties.ItemProperties,
        me.taldenor.catharsis.features.properties.DataTypeProperties,
        me.taldenor.catharsis.features.item.ItemModels,
        me.taldenor.catharsis.features.item.ItemTintSources,
        me.taldenor.catharsis.features.item.MiscItemModels,
        me.taldenor.catharsis.features.tooltip.TooltipFeature,
        me.taldenor.catharsis.Catharsis,
    )

    /**
     * Calls the applicator once per entry, in list order, and keeps no record of the call. Calling
     * init twice applies every entry twice. An exception thrown by the applicator stops the loop,
     * and the remaining entries are never visited.
     */
    fun init(applicator: (Any) -> Unit) {
        collected.forEach(applicator)
    }
}

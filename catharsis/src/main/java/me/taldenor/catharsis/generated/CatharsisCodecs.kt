/*
 * Maps each supported class to a MapCodec or Codec held in a Lazy; the init block fills the maps,
 * and getMapCodec and getCodec read them. A Codec for a class with no plain entry is made on
 * request by wrapping that class's MapCodec with codec(), then stored so later requests reuse it.
 * Recursive slot conditions and block replacement completables go through the two lazyInitialized
 * fields, so their map codecs can be built before SlotCondition.CODEC or
 * BlockReplacement.Completable.CODEC is read. After init, only getCodec adds entries.
 */
package me.taldenor.catharsis.generated

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import me.taldenor.catharsis.features.blocks.BlockReplacement
import me.taldenor.catharsis.features.blocks.replacements.PerAreaBlockReplacement
import me.taldenor.catharsis.features.blocks.replacements.SelectBlockReplacement
import me.taldenor.catharsis.features.blocks.replacements.VirtualBlockReplacement
import me.taldenor.catharsis.features.environment.conditions.EnvironmentalAreaCondition
import me.taldenor.catharsis.features.environment.provider.ConfigValueAttributeProvider
import me.taldenor.catharsis.features.gui.definitions.GuiDefinition
import me.taldenor.catharsis.features.gui.definitions.conditions.GuiDefinitionCondition
import me.taldenor.catharsis.features.gui.definitions.conditions.GuiDefinitionTitleCondition
import me.taldenor.catharsis.features.gui.definitions.conditions.GuiDefinitionTypeCondition
import me.taldenor.catharsis.features.gui.definitions.conditions.GuiMenuType
import me.taldenor.catharsis.features.gui.definitions.slots.GuiSlotDefinition
import me.taldenor.catharsis.features.gui.definitions.slots.HasComponentCondition
import me.taldenor.catharsis.features.gui.definitions.slots.RelativeSlotCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotAllCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotAnyCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotCondition
import me.taldenor.catharsis.features.gui.definitions.slots.SlotIndexCondition
import me.taldenor.catharsis.features.gui.matchers.TextMatchers
import me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider
import me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip
import me.taldenor.catharsis.features.gui.modifications.elements.SlotIdWidgetTooltip
import me.taldenor.catharsis.features.gui.modifications.elements.SlotWidgetTooltip
import me.taldenor.catharsis.features.gui.modifications.elements.TextWidgetTooltip
import me.taldenor.catharsis.utils.extensions.unsafeCast
import me.taldenor.catharsis.utils.types.FloatPredicate
import me.taldenor.catharsis.utils.types.IntPredicate
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.ComponentSerialization
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

/**
 * One codec per type, built on first use and kept. Codecs that contain each other reach the
 * dispatching codecs through Codec.lazyInitialized, so building one never needs the other built.
 */
object CatharsisCodecs {
    /**
     * Keyed by the exact Java class, so a lookup with a subclass or an unregistered class makes
     * getValue throw NoSuchElementException.
     */
    private val mapCodecs = mutableMapOf<Class<*>, Lazy<MapCodec<*>>>()
    /**
     * Holds codecs put here directly, such as the one for SbidItemStackProvider, plus those
     * getCodec derives from map codecs.
     */
    private val codecs = mutableMapOf<Class<*>, Lazy<Codec<*>>>()

    /**
     * SlotCondition.CODEC is read only on the first decode or encode, so building the relative,
     * all and any slot condition codecs below does not touch it.
     */
    private val slotCondition = Codec.lazyInitialized { SlotCondition.CODEC }
    /**
     * Used by the per-area and select replacement codecs; BlockReplacement.Completable.CODEC is
     * read only when one of them first decodes or encodes.
     */
    private val completable = Codec.lazyInitialized { BlockReplacement.Completable.CODEC }

    /**
     * Built on first access and kept outside mapCodecs; {"area": "ns:path"} decodes to an
     * EnvironmentalAreaCondition holding that identifier.
     */
    val environmentalAreaConditionCodec: MapCodec<EnvironmentalAreaCondition> by lazy {
        Identifier.CODEC.fieldOf("area").xmap(::EnvironmentalAreaCondition, EnvironmentalAreaCondition::area)
    }

    /**
     * Stores the builder under the reified class without running it; registering the same class
     * twice keeps only the later builder.
     */
    private inline fun <reified T> mapCodec(noinline create: () -> MapCodec<T>) {
        mapCodecs[T::class.java] = lazy(create)
    }

    /**
     * Every entry is put in place here, but no codec is built yet: each block runs only when
     * getMapCodec or getCodec first asks for its class.
     */
    init {
        // Both fields are required, so {"min": 1, "max": 5} gives Range(1, 5), and leaving out
        // either one fails decoding.
        mapCodec<IntPredicate.Range> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    Codec.INT.fieldOf("min").forGetter(IntPredicate.Range::min),
                    Codec.INT.fieldOf("max").forGetter(IntPredicate.Range::max),
                ).apply(it, IntPredicate::Range)
            }
        }
        // Same shape as the integer range, with float bounds such as {"min": 0.5, "max": 2.0}.
        mapCodec<FloatPredicate.Range> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    Codec.FLOAT.fieldOf("min").forGetter(FloatPredicate.Range::min),
                    Codec.FLOAT.fieldOf("max").forGetter(FloatPredicate.Range::max),
                ).apply(it, FloatPredicate::Range)
            }
        }
        // Reads a values object whose keys must parse as identifiers and whose values are
        // completables, like {"values": {"ns:a": …}}.
        mapCodec<PerAreaBlockReplacement.Completable> {
            Codec.unboundedMap(Identifier.CODEC, completable).fieldOf("values")
                .xmap(PerAreaBlockReplacement::Completable, PerAreaBlockReplacement.Completable::values)
        }
        // definitions is required; an absent fallback reaches the constructor as null, and a null
        // fallback is left out on encode through Optional.ofNullable.
        mapCodec<SelectBlockReplacement.Completable> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    completable.listOf().fieldOf("definitions").forGetter(SelectBlockReplacement.Completable::definitions),
                    completable.optionalFieldOf("fallback").forGetter { select -> Optional.ofNullable(select.fallback) },
                ).apply(it) { definitions, fallback -> SelectBlockReplacement.Completable(definitions, fallback.getOrNull()) }
            }
        }
        // Reads only the state identifier into the completable.
        mapCodec<VirtualBlockReplacement.Completable> {
            Identifier.CODEC.fieldOf("state").xmap(VirtualBlockReplacement::Completable, VirtualBlockReplacement.Completable::state)
        }
        // The title field is decoded by TextMatchers.CODEC and kept as the condition's title.
        mapCodec<GuiDefinitionTitleCondition> {
            TextMatchers.CODEC.fieldOf("title").xmap({ GuiDefinitionTitleCondition(it) }, GuiDefinitionTitleCondition::title)
        }
        // The menu field is decoded by GuiMenuType.CODEC.
        mapCodec<GuiDefinitionTypeCondition> {
            GuiMenuType.CODEC.fieldOf("menu").xmap(::GuiDefinitionTypeCondition, GuiDefinitionTypeCondition::menu)
        }
        // The component field names a data component type by its registry id, and an id not in
        // that registry fails decoding.
        mapCodec<HasComponentCondition> {
            BuiltInRegistries.DATA_COMPONENT_TYPE.byNameCodec().fieldOf("component").xmap(::HasComponentCondition, HasComponentCondition::component)
        }
        // The inner condition goes through slotCondition, so a relative condition can hold any
        // slot condition, another relative one included.
        mapCodec<RelativeSlotCondition> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    Codec.INT.fieldOf("offset").forGetter(RelativeSlotCondition::offset),
                    slotCondition.fieldOf("condition").forGetter(RelativeSlotCondition::condition),
                ).apply(it, ::RelativeSlotCondition)
            }
        }
        // An empty conditions list decodes without error, since listOf sets no minimum size.
        mapCodec<SlotAllCondition> {
            slotCondition.listOf().fieldOf("conditions").xmap({ SlotAllCondition(it) }, SlotAllCondition::conditions)
        }
        // Same shape as the all condition: a single conditions list of slot conditions.
        mapCodec<SlotAnyCondition> {
            slotCondition.listOf().fieldOf("conditions").xmap({ SlotAnyCondition(it) }, SlotAnyCondition::conditions)
        }
        // The index field holds an IntPredicate decoded by IntPredicate.CODEC.
        mapCodec<SlotIndexCondition> {
            IntPredicate.CODEC.fieldOf("index").xmap(::SlotIndexCondition, SlotIndexCondition::index)
        }
        // id and target are both required, and target takes any slot condition.
        mapCodec<GuiSlotDefinition> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    Identifier.CODEC.fieldOf("id").forGetter(GuiSlotDefinition::id),
                    slotCondition.fieldOf("target").forGetter(GuiSlotDefinition::target),
                ).apply(it, ::GuiSlotDefinition)
            }
        }
        // getCodec wraps the GuiSlotDefinition map codec with codec(); this call runs only when
        // this builder runs, after init has registered GuiSlotDefinition, so the order of entries
        // in init does not matter.
        mapCodec<GuiDefinition> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    GuiDefinitionCondition.CODEC.listOf().fieldOf("conditions").forGetter(GuiDefinition::conditions),
                    getCodec<GuiSlotDefinition>().listOf().fieldOf("slots").forGetter(GuiDefinition::slots),
                ).apply(it, ::GuiDefinition)
            }
        }
        // Names the slot by identifier, where the next codec names it by integer index.
        mapCodec<SlotIdWidgetTooltip> {
            Identifier.CODEC.fieldOf("slot").xmap(::SlotIdWidgetTooltip, SlotIdWidgetTooltip::slot)
        }
        // The slot is a plain integer index.
        mapCodec<SlotWidgetTooltip> {
            Codec.INT.fieldOf("slot").xmap(::SlotWidgetTooltip, SlotWidgetTooltip::slot)
        }
        // text is a list of chat components, each decoded by ComponentSerialization.CODEC.
        mapCodec<TextWidgetTooltip> {
            ComponentSerialization.CODEC.listOf().fieldOf("text").xmap(::TextWidgetTooltip, TextWidgetTooltip::text)
        }
        // withName and withLore may be absent on decode and reach SkyBlockIdWidgetTooltipFunction
        // as Optionals; on encode both are written, since Optional.of never gives an empty value.
        mapCodec<SkyBlockIdWidgetTooltip> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    SkyBlockId.CODEC.fieldOf("id").forGetter(SkyBlockIdWidgetTooltipIdFunction),
                    Codec.BOOL.optionalFieldOf("withName").forGetter { tooltip -> Optional.of(tooltip.withName) },
                    Codec.BOOL.optionalFieldOf("withLore").forGetter { tooltip -> Optional.of(tooltip.withLore) },
                ).apply(it, SkyBlockIdWidgetTooltipFunction)
            }
        }
        // pack and id are both required strings.
        mapCodec<ConfigValueAttributeProvider> {
            RecordCodecBuilder.mapCodec {
                it.group(
                    Codec.STRING.fieldOf("pack").forGetter(ConfigValueAttributeProvider::pack),
                    Codec.STRING.fieldOf("id").forGetter(ConfigValueAttributeProvider::id),
                ).apply(it, ::ConfigValueAttributeProvider)
            }
        }
        // Stored as a plain Codec, so it reads a bare SkyBlock id value rather than an object, and
        // getMapCodec has no entry for this class.
        codecs[SbidItemStackProvider::class.java] = lazy {
            SkyBlockId.CODEC.xmap(SbidItemStackProviderFromIdFunction, SbidItemStackProviderIdFunction)
        }
    }

    /**
     * The unchecked cast holds because the reified mapCodec helper puts each builder under its own
     * class; an unregistered class throws from getValue.
     */
    fun <T> getMapCodec(type: Class<T>): MapCodec<T> = mapCodecs.getValue(type).value.unsafeCast()

    /**
     * A registered plain codec is returned as is; otherwise a Lazy wrapping the class's map codec
     * with codec() is stored, and its getMapCodec lookup runs on the first value access, where an
     * unregistered class throws.
     */
    fun <T> getCodec(type: Class<T>): Codec<T> =
        codecs.getOrPut(type) { lazy { getMapCodec(type).codec() } }.value.unsafeCast()

    /**
     * Reified form of getMapCodec, so callers write getMapCodec<Foo>() instead of passing Foo's
     * class.
     */
    inline fun <reified T> getMapCodec(): MapCodec<T> = getMapCodec(T::class.java)

    /**
     * Reified form of getCodec, used above to reach the GuiSlotDefinition codec.
     */
    inline fun <reified T> getCodec(): Codec<T> = getCodec(T::class.java)
}

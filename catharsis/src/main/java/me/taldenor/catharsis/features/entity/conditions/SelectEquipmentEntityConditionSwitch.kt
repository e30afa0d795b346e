/*
 * Pairs a select item-model property with cases, each listing property values and a boolean
 * result. The codec is built per property type while the data is read, so the element type of each
 * case's values follows whichever property the data names.
 */
package me.taldenor.catharsis.features.entity.conditions

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import me.taldenor.catharsis.utils.extensions.unsafeCast
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty

/**
 * A select property with its cases; `"property"` names the property's type, whose own fields sit beside it
 * and whose value codec reads each case's `when` list.
 */
data class SelectEquipmentEntityConditionSwitch<Property : SelectItemModelProperty<Type>, Type>(
    val property: Property,
    val cases: List<SelectEquipmentCase<Type>>,
) {
    companion object {
        /**
         * Decoding reads the property key first and decodes the rest with the codec createCodec
         * builds for that type. Encoding takes the type from the property instance. The cast fixes
         * Type to Any, so one dispatch can serve every property type.
         */
        val CODEC: MapCodec<SelectEquipmentEntityConditionSwitch<*, *>> = SelectItemModelProperties.CODEC.dispatchMap(
            "property",
            { it.property.type() },
            { createCodec(it.unsafeCast<SelectItemModelProperty.Type<SelectItemModelProperty<Any>, Any>>()) },
        )

        private fun <Property : SelectItemModelProperty<Type>, Type> createCodec(
            type: SelectItemModelProperty.Type<Property, Type>,
        ): MapCodec<SelectEquipmentEntityConditionSwitch<Property, Type>> {
            // A case is an object with a when list, whose elements each use the property type's
            // value codec, and a boolean result.
            val case: Codec<SelectEquipmentCase<Type>> = RecordCodecBuilder.mapCodec {
                it.group(
                    type.valueCodec().listOf().fieldOf("when").forGetter(SelectEquipmentCase<Type>::`when`),
                    Codec.BOOL.fieldOf("result").forGetter(SelectEquipmentCase<Type>::result),
                ).apply(it, ::SelectEquipmentCase)
            }.codec()
            // forGetter makes type.codec() a map codec, so the property's fields are merged into
            // the same object as cases rather than nested.
            return RecordCodecBuilder.mapCodec {
                it.group(
                    type.codec().forGetter(SelectEquipmentEntityConditionSwitch<Property, Type>::property),
                    case.listOf().fieldOf("cases").forGetter(SelectEquipmentEntityConditionSwitch<Property, Type>::cases),
                ).apply(it, ::SelectEquipmentEntityConditionSwitch)
            }
        }
    }
}

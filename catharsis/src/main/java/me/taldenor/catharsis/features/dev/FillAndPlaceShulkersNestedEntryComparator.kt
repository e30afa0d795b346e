/*
 * Orders map entries by string key alone, case-sensitively, ignoring the values.
 */
package me.taldenor.catharsis.features.dev

class FillAndPlaceShulkersNestedEntryComparator : Comparator<Map.Entry<String, *>> {
    override fun compare(a: Map.Entry<String, *>, b: Map.Entry<String, *>) = compareValues(a.key, b.key)
}

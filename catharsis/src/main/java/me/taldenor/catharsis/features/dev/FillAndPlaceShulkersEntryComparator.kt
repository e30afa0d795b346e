/*
 * Orders map entries alphabetically by their string key, ignoring values.
 */
package me.taldenor.catharsis.features.dev

class FillAndPlaceShulkersEntryComparator : Comparator<Map.Entry<String, *>> {
    override fun compare(a: Map.Entry<String, *>, b: Map.Entry<String, *>) = compareValues(a.key, b.key)
}

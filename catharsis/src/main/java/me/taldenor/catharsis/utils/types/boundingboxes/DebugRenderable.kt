/*
 * An interface that declares no members, so implementing it requires no methods.
 */
package me.taldenor.catharsis.utils.types.boundingboxes

interface DebugRenderable

/*
 * An empty singleton object, with no state and no declared members.
 */
package me.taldenor.catharsis.features.entity.models

object CustomEntityModels

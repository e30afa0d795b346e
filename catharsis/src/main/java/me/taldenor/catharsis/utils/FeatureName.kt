package me.taldenor.catharsis.utils

/**
 * Names the feature whose logger the annotated class asks for with featureLogger().
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureName(val name: String)

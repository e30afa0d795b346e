package me.taldenor.catharsis.utils

object SkyBlockIdentifierResolver

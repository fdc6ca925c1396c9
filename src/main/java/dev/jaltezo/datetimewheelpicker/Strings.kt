/*
 * Maps language tags to localized string sets for the picker and exposes them to Compose through
 * Lyricist. The Strings map feeds rememberStrings, which builds a Lyricist that picks an entry
 * from a current and a default tag. ProvideStrings then publishes that Lyricist's strings through
 * LocalStrings to its content. getLocaleStrings reads the same map directly, outside composition,
 * and falls back to English.
 */
package dev.jaltezo.datetimewheelpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.intl.Locale

import cafe.adriel.lyricist.Lyricist

import dev.jaltezo.datetimewheelpicker.strings.ArStrings
import dev.jaltezo.datetimewheelpicker.strings.BnStrings
import dev.jaltezo.datetimewheelpicker.strings.CsStrings
import dev.jaltezo.datetimewheelpicker.strings.DaStrings
import dev.jaltezo.datetimewheelpicker.strings.DeStrings
import dev.jaltezo.datetimewheelpicker.strings.ElStrings
import dev.jaltezo.datetimewheelpicker.strings.EnStrings
import dev.jaltezo.datetimewheelpicker.strings.EsStrings
import dev.jaltezo.datetimewheelpicker.strings.FaStrings
import dev.jaltezo.datetimewheelpicker.strings.FiStrings
import dev.jaltezo.datetimewheelpicker.strings.FrStrings
import dev.jaltezo.datetimewheelpicker.strings.HeStrings
import dev.jaltezo.datetimewheelpicker.strings.HiStrings
import dev.jaltezo.datetimewheelpicker.strings.IdStrings
import dev.jaltezo.datetimewheelpicker.strings.ItStrings
import dev.jaltezo.datetimewheelpicker.strings.JaStrings
import dev.jaltezo.datetimewheelpicker.strings.KoStrings
import dev.jaltezo.datetimewheelpicker.strings.NbStrings
import dev.jaltezo.datetimewheelpicker.strings.NlStrings
import dev.jaltezo.datetimewheelpicker.strings.NoStrings
import dev.jaltezo.datetimewheelpicker.strings.PlStrings
import dev.jaltezo.datetimewheelpicker.strings.PtStrings
import dev.jaltezo.datetimewheelpicker.strings.RoStrings
import dev.jaltezo.datetimewheelpicker.strings.RuStrings
import dev.jaltezo.datetimewheelpicker.strings.Strings
import dev.jaltezo.datetimewheelpicker.strings.SvStrings
import dev.jaltezo.datetimewheelpicker.strings.ThStrings
import dev.jaltezo.datetimewheelpicker.strings.TrStrings
import dev.jaltezo.datetimewheelpicker.strings.UkStrings
import dev.jaltezo.datetimewheelpicker.strings.UzArabStrings
import dev.jaltezo.datetimewheelpicker.strings.UzCyrlStrings
import dev.jaltezo.datetimewheelpicker.strings.UzStrings
import dev.jaltezo.datetimewheelpicker.strings.ViStrings
import dev.jaltezo.datetimewheelpicker.strings.ZhStrings

/**
 * Keys are matched as language tags, so script variants such as "uz-Arab" and "uz-Cyrl" are
 * entries separate from plain "uz"; a new language needs an entry here to be reachable.
 */
public val Strings: Map<String, Strings> = mapOf(
    "uz-Arab" to UzArabStrings,
    "id" to IdStrings,
    "ro" to RoStrings,
    "ja" to JaStrings,
    "es" to EsStrings,
    "tr" to TrStrings,
    "nb" to NbStrings,
    "de" to DeStrings,
    "el" to ElStrings,
    "no" to NoStrings,
    "zh" to ZhStrings,
    "fi" to FiStrings,
    "uz" to UzStrings,
    "ko" to KoStrings,
    "ru" to RuStrings,
    "pt" to PtStrings,
    "fr" to FrStrings,
    "pl" to PlStrings,
    "nl" to NlStrings,
    "th" to ThStrings,
    "hi" to HiStrings,
    "bn" to BnStrings,
    "fa" to FaStrings,
    "vi" to ViStrings,
    "uk" to UkStrings,
    "en" to EnStrings,
    "da" to DaStrings,
    "uz-Cyrl" to UzCyrlStrings,
    "sv" to SvStrings,
    "ar" to ArStrings,
    "he" to HeStrings,
    "it" to ItStrings,
    "cs" to CsStrings
)

/**
 * Yields EnStrings wherever no ProvideStrings ancestor has supplied a value; being static, a newly
 * provided value recomposes the whole provided subtree.
 */
public val LocalStrings: ProvidableCompositionLocal<Strings> = staticCompositionLocalOf { EnStrings }

/**
 * Defaults are evaluated at each call, so the current tag follows Compose's Locale.current. The
 * body names the library function in full to reach it rather than this same-named wrapper, and
 * "en" works as the fallback only because it is a key in Strings.
 */
@Composable
public fun rememberStrings(
    defaultLanguageTag: String = "en",
    currentLanguageTag: String = Locale.current.toLanguageTag()
): Lyricist<Strings> = cafe.adriel.lyricist.rememberStrings(Strings, defaultLanguageTag, currentLanguageTag)

@Composable
public fun ProvideStrings(lyricist: Lyricist<Strings> = rememberStrings(), content: @Composable () -> Unit) {
    // Wires the given Lyricist to LocalStrings, so code inside content reads the chosen strings
    // from LocalStrings.current.
    cafe.adriel.lyricist.ProvideStrings(lyricist, LocalStrings, content)
}

/**
 * Exact-tag lookup: "de" gives DeStrings, while "de-DE" is not a key and yields EnStrings.
 */
public fun getLocaleStrings(locale: Locale = Locale.current): Strings = Strings[locale.toLanguageTag()] ?: EnStrings

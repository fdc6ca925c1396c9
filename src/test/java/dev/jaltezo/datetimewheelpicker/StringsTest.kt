/*
 * Tests how a localized string set is chosen: by direct locale lookup, by the provider given a
 * language tag, and by the local's default. Each composable check runs once in a throwaway
 * composition and captures what LocalStrings yields.
 */
package dev.jaltezo.datetimewheelpicker

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.text.intl.Locale
import dev.jaltezo.datetimewheelpicker.strings.EnStrings
import dev.jaltezo.datetimewheelpicker.strings.FrStrings
import dev.jaltezo.datetimewheelpicker.strings.PtStrings
import dev.jaltezo.datetimewheelpicker.strings.Strings
import dev.jaltezo.datetimewheelpicker.strings.UzCyrlStrings
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.test.Test
import kotlin.test.assertSame

class StringsTest {
    /**
     * Ignores every node operation, so a composition can run without building any UI tree.
     */
    private class NoApplier : AbstractApplier<Unit>(Unit) {
        override fun insertTopDown(index: Int, instance: Unit) {}
        override fun insertBottomUp(index: Int, instance: Unit) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    /**
     * Composes once with a reader that stores LocalStrings.current, then disposes; returns null if
     * the reader never runs.
     */
    private fun read(content: @Composable (@Composable () -> Unit) -> Unit): Strings? {
        var read: Strings? = null
        val composition = Composition(NoApplier(), Recomposer(EmptyCoroutineContext))
        composition.setContent { content { read = LocalStrings.current } }
        composition.dispose()
        return read
    }

    private fun provided(tag: String): Strings? =
        read { reader -> ProvideStrings(rememberStrings(currentLanguageTag = tag)) { reader() } }

    @Test
    fun getLocaleStringsMatchesTheFullTagOnly() {
        assertSame(UzCyrlStrings, getLocaleStrings(Locale("uz-Cyrl")))
        // "pt-BR" is not matched here, so the lookup yields English.
        assertSame(EnStrings, getLocaleStrings(Locale("pt-BR")))
    }

    @Test
    fun provideStringsGivesTheTagsStringsWithLyricistsFallback() {
        assertSame(FrStrings, provided("fr"))
        // The provider, unlike getLocaleStrings, resolves "pt-BR" to Portuguese; unknown "xx"
        // falls back to English.
        assertSame(PtStrings, provided("pt-BR"))
        assertSame(EnStrings, provided("xx"))
    }

    @Test
    fun localStringsWithoutProviderIsEnglish() {
        // Without ProvideStrings, the local's default applies.
        assertSame(EnStrings, read { reader -> reader() })
    }
}

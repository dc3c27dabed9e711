package com.quatavia.utils

import com.quatavia.models.LanguagesInfo
import com.quatavia.models.MyIdLanguageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Profile models that the edit screens change as the user taps.
class ProfileModelsTest {

    @Test
    fun removesALanguageFromThreeOrMore() {
        val info = LanguagesInfo()
        listOf("en", "fr", "it").forEach { info.languages.value.add(MyIdLanguageInfo(it, "")) }
        assertTrue(info.removeLanguage(MyIdLanguageInfo("fr", "")))
        assertEquals(listOf("en", "it"), info.languages.value.map { it.language })
    }
}

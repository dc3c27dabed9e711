/*
 * Tests profile models that edit screens change in place. It checks removing one language from a
 * list of three, and FamilyMemberModel equality and hashing, which are expected to ignore the
 * image url and the services.
 */
package com.quatavia.utils

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LanguagesInfo
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.MemberType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Profile models that the edit screens change as the user taps.
class ProfileModelsTest {

    @Test
    fun removesALanguageFromThreeOrMore() {
        val info = LanguagesInfo()
        listOf("en", "fr", "it").forEach { info.languages.value.add(MyIdLanguageInfo(it, "")) }
        // A freshly built equal entry is found and removed, and the other languages keep their
        // order.
        assertTrue(info.removeLanguage(MyIdLanguageInfo("fr", "")))
        assertEquals(listOf("en", "it"), info.languages.value.map { it.language })
    }

    @Test
    fun aMemberIsOneInAHashSetWhateverItsPhotoOrServices() {
        fun mia(imageUrl: String?, services: List<ServiceInfoModel>) = FamilyMemberModel(
            2001, "Mia", "", "Mia Parker", MemberType.CHILD, imageUrl, null, "", false, ServiceSchemeId.empty(), null, 3, 0, services)
        val loaded = mia(null, emptyList())
        val updated = mia("files/mia.jpg", listOf(ServiceInfoModel(1, ServiceSchemeId(3, null, 0), "Sun", "", true)))
        // Two members that differ only in photo and services are equal and hash alike, so the set
        // holds one.
        assertEquals(loaded, updated)
        assertEquals(1, hashSetOf(loaded, updated).size)
        // a new avatar of a member kept in a set leaves it found there
        val kept = hashSetOf(loaded)
        // Changing imageUrl after insertion leaves the member findable, since equality and the
        // hash do not use it.
        loaded.imageUrl = "files/mia-new.jpg"
        assertTrue(loaded in kept)
    }
}

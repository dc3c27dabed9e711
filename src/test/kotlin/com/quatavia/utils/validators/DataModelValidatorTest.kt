/*
 * Tests the validation helpers under Robolectric: ValidationInfo collecting messages, the
 * DataField required checks, and the DataModelValidator functions for each screen. Each test
 * builds a model, runs a validator into a fresh ValidationInfo, and then asserts three things: the
 * joined message text, the position that was kept, and which fields are flagged invalid. Expected
 * messages come from text(), so they follow the string resources rather than fixed wording. The
 * validators get the shared context along with resource ids, and the expected message text shows
 * they resolve those strings themselves.
 */
package com.quatavia.utils.validators

import android.app.Application
import com.google.gson.Gson
import com.quatavia.R
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdentityHeritageInfo
import com.quatavia.models.PhoneInfo
import com.quatavia.models.PhoneType
import com.quatavia.network.dto.DtoMyIdentityHeritageInfo
import com.quatavia.network.dto.MhMedicationsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

// The required/invalid rules behind the profile edit screens' Save.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataModelValidatorTest {

    /**
     * This is a getter, so each use asks Robolectric for the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Expected texts are resolved from the same resource ids the validators get, so no assertion
     * hard-codes wording.
     */
    private fun text(id: Int) = context.getString(id)

    @Test
    fun messagesAccumulateOnePerLineAndTheFirstFailingPositionIsKept() {
        val result = ValidationInfo()
        // There are two failures: the messages join with a newline in call order, and the position
        // stays at the first call's 3 even though 1 comes later, so the first failure wins, not
        // the smallest number.
        result.update("A", 3)
        result.update("B", 1)
        assertEquals("A\nB", result.message)
        assertEquals(3, result.position)
    }

    @Test
    fun requiredFieldsFailWhenEmptyAndPassOnceFilled() {
        // Two spaces count as empty, so a required field holding only whitespace fails.
        val name = DataField("  ", isRequired = true)
        val result = ValidationInfo()
        name.validateNotEmpty(result, R.string.validation_enter_first_name, 2, context)
        assertTrue(name.isInvalid)
        assertEquals(text(R.string.validation_enter_first_name), result.message)
        assertEquals(2, result.position)
        // Rerunning after the value is filled must clear the flag, so validateNotEmpty resets
        // isInvalid as well as setting it.
        name.value = "Ann"
        name.validateNotEmpty(ValidationInfo(), R.string.validation_enter_first_name, 2, context)
        assertFalse(name.isInvalid)

        // A field that is not required passes even when empty.
        assertFalse(DataField("", isRequired = false).isInvalidNotEmpty())
        assertTrue(DataField<Date?>(null, isRequired = true).isInvalidNotNull())
        // The number is empty while the type is set, and that is enough to fail a required phone.
        val phone = DataField(PhoneInfo("", PhoneType.HOME), isRequired = true)
        phone.validateNotEmptyPhone(ValidationInfo(), R.string.validation_enter_phone_home_contact, 0, context)
        assertTrue(phone.isInvalid)
        // An attachment counts only once it is uploaded (has an id) as well as a url
        val attachment = AttachmentCommentModel.build("http://x/a.pdf", "a.pdf", "")
        assertTrue(DataField(listOf(attachment), isRequired = true).isInvalidEmpty())
        // Only the id changes on the same instance, and that alone flips the result.
        attachment.id.value = "15"
        assertFalse(DataField(listOf(attachment), isRequired = true).isInvalidEmpty())
    }

    @Test
    fun identityIdentifiersReportEachMissingRequiredField() {
        val model = MyIdIdentifiersModel()
        // Only the first name is set. The expected message lists last name and then date of birth,
        // in that order, and the given position 4 comes back unchanged; middle name adds no line
        // and no flag.
        model.firstName.value = "Ann"
        val result = ValidationInfo()
        DataModelValidator.validateMyIdentityIdentifiers(model, result, 4, context)
        assertEquals(text(R.string.validation_enter_last_name) + "\n" + text(R.string.validation_enter_dob), result.message)
        assertEquals(4, result.position)
        assertTrue(model.lastName.isInvalid)
        assertFalse(model.firstName.isInvalid)
        assertFalse(model.middleName.isInvalid)
    }

    @Test
    fun heritageNeedsOneFilledLanguageAndTheFieldsTheServerRequires() {
        // The first of the two languages is blank; the filled second one is enough to pass.
        val dto = Gson().fromJson("""{"languages":[{"language":""},{"language":"English"}]}""",
            DtoMyIdentityHeritageInfo::class.java)
        // The set names the fields that are required. Place of birth and aspects of background are
        // required and empty, which gives the two expected lines in that order.
        val info = MyIdentityHeritageInfo(dto, setOf("languages", "place_of_birth", "aspects_of_background"))
        val result = ValidationInfo()
        DataModelValidator.validateMyHeritageInfo(info, result, 0, context)
        assertFalse(info.languages.isInvalid)
        assertEquals(text(R.string.validation_enter_country_of_birth) + "\n" +
                text(R.string.validation_enter_other_aspects_of_background), result.message)

        // An empty DTO has no languages, so with languages required the list is flagged.
        val noLanguage = MyIdentityHeritageInfo(DtoMyIdentityHeritageInfo(), setOf("languages"))
        DataModelValidator.validateMyHeritageInfo(noLanguage, ValidationInfo(), 0, context)
        assertTrue(noLanguage.languages.isInvalid)
    }

    @Test
    fun regularMedicationNeedsAnAnswerAndAtLeastOneMedicationWhenYes() {
        fun medications(json: String) = MhEditMedicationsData(Gson().fromJson(json, MhMedicationsDto::class.java))
        fun validate(model: MhEditMedicationsData) = ValidationInfo().also {
            DataModelValidator.validateMyHealthMedication(model, it, 0, context)
        }.message

        // Empty JSON leaves the answer unset, and required is set by hand so the missing answer is
        // reported.
        val unanswered = medications("{}").apply { regularMedication.isRequired = true }
        assertEquals(text(R.string.validation_mh_medication_regular), validate(unanswered))
        // The answer is yes but no medications are given, so the other message appears even
        // without isRequired being set.
        val yesButNone = medications("""{"regular_medication":"yes"}""")
        assertEquals(text(R.string.validation_mh_medication_regular_empty), validate(yesButNone))
        assertTrue(yesButNone.regularMedication.isInvalid)
        // A required answer of no needs nothing more, so the message stays empty.
        val no = medications("""{"regular_medication":"no"}""").apply { regularMedication.isRequired = true }
        assertEquals("", validate(no))
    }
}

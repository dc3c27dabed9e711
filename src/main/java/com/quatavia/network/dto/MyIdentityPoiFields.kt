/*
 * Maps each kind of document the backend records to its JSON key and a title string resource, and
 * derives per-kind naming rules from that key. Those rules cover the comments field, the expiry
 * field, the number field, the expiry date pattern, the age limits and the input layout (a
 * MyIdentityFields value). `type` is built from `expiryFieldName`, and both `expiryFieldName` and
 * the date pattern switch on membership in `myWorldSecondParentCards`. The companion object
 * provides reverse lookup by key and fixed groupings of entries.
 */
package com.quatavia.network.dto

import com.quatavia.R

/**
 * `fieldName` is the backend key and the base for derived names; it must be unique, because
 * `fieldNamesMap` keeps only the last entry for a duplicate key.
 */
enum class MyIdentityPoiFields(val fieldName :String, val titleRes: Int)
{

   CRN("has_crn", R.string.poi_crn),
   ADOPTION("adoption", R.string.poi_adoption),
   COMMON_WEALTH("common_wealth_card", R.string.poi_common_wealth),
   VETERANS_CARD("veterans_card", R.string.poi_veteran),
   PENSIONER("pensioner_concession_card", R.string.poi_pensioner),
   B_CERT("birth_cert_origin", R.string.poi_birth_cert),
   CITIZEN_C("citizen_cert", R.string.poi_citizen_cert),
   COUNCIL_RATES("council_rates", R.string.poi_council_rates),
   CREDIT_DOC("credit_doc", R.string.poi_credit_doc),
   DIPLOMA_DOC("diploma_doc", R.string.poi_diploma_doc),
   DISABILITY_CARD("disability_card", R.string.poi_disability_card),
   DRIVER_LICENCE("driver_license", R.string.poi_driver_license),
   EX_CAREER("ex_carer_allowance", R.string.poi_ex_career),
   EDUCATION_RECORD("edu_record", R.string.poi_edu_record),
   ELECTORAL_ROLL("electoral_roll", R.string.poi_electoral_roll),
   EMPLOYER_DOC("employer_doc", R.string.poi_employer_doc),
   FINANCIAL_RECORD("finan_record", R.string.poi_finan_record),
   GOV_DOC("gov_doc", R.string.poi_gov_doc),
   HEALTH_CARE_CARD("health_care_card", R.string.poi_health_care_card),
   FOSTER_CHILD_CARD("foster_child_health_card", R.string.poi_foster_child_health_card),
   LOW_INCOME_CARD("low_income_health_card", R.string.poi_low_income_health_card),
   LAND_RECORD("land_record", R.string.poi_land_record),
   LEASE_RENT("lease_rent", R.string.poi_lease_rent),
   MEDICARE_CARD("has_medicare_card", R.string.poi_has_medicare_card),
   SECURITY("security_doc", R.string.poi_security_doc),
   OTHER_LICENSE("other_license", R.string.poi_other_license),
   PASSPORT("has_passport", R.string.poi_has_passport),
   PRIVATE_HEALTH("private_health", R.string.poi_private_health),
   PROF_TRADE("prof_trade", R.string.poi_prof_trade),
   EMPLOYEE_CARD("employee_card", R.string.poi_employee_card),
   REFUGEE_DOC("refugee_doc", R.string.poi_refugee_doc),
   RENT_RECEIPT("rent_receipt", R.string.poi_rent_receipt),
   STUDENT_CARD("student_card", R.string.poi_student_card),
   UNEMPLOYED_CARD("card_unemploy", R.string.poi_card_unemploy),
   UTILITIES_RECORD("util_record", R.string.poi_util_record),
   TAX_FILE("tax_file", R.string.poi_tax_file),

   // Second parent cards
   MW_SENIORS("seniors_hcard", R.string.poi_common_wealth),
   /**
    * These reuse the title resources of the matching entries above, so only `fieldName` tells them
    * apart.
    */
   MW_EX_CAREER("excarer_allowance_hcard", R.string.poi_ex_career),
   MW_FOSTER_CHILD("foster_child_hcard", R.string.poi_foster_child_health_card),
   MW_HEALTH_CARD("health_hcard", R.string.poi_health_care_card),
   MW_LOW_INCOME("low_income_hcard", R.string.poi_low_income_health_card),
   MW_PENSIONER("pensioner_hcard", R.string.poi_pensioner);

   /**
    * True only for the six MW_ entries, so it switches both the date pattern and the expiry field
    * name.
    */
   private val isMyWorld get() = myWorldSecondParentCards.contains(this)

   /**
    * For example, MW_PENSIONER gives "dd/MM/yyyy" while PENSIONER gives "yyyy-MM-dd".
    */
   fun expiryDateFormat() =
      if(this.isMyWorld) "dd/MM/yyyy"
      else "yyyy-MM-dd"

   /**
    * Both limits are inclusive, and a limit of 0 or below turns that side off. EX_CAREER allows
    * 16..25, so 15 and 26 fail and 25 passes; entries with -1 on both sides accept any age.
    */
   fun isInAgeRange(age :Int) :Boolean
   {
      val lowerLimit = lowerAgeLimit
      val topLimit = topAgeLimit
      if(lowerLimit > 0 && age < lowerLimit) return false
      if(topLimit > 0 && age > topLimit) return false

      return true
   }

   /**
    * MW_ entries fall to `else`, so they have no lower limit.
    */
   private val lowerAgeLimit get() = when(this){
      COMMON_WEALTH, PENSIONER, VETERANS_CARD -> 65
      EX_CAREER, FOSTER_CHILD_CARD, LOW_INCOME_CARD, EMPLOYER_DOC,
      OTHER_LICENSE, EMPLOYEE_CARD -> 16
      COUNCIL_RATES, CREDIT_DOC, DIPLOMA_DOC, DRIVER_LICENCE, ELECTORAL_ROLL, LAND_RECORD, LEASE_RENT,
      SECURITY, PROF_TRADE, RENT_RECEIPT, TAX_FILE, UTILITIES_RECORD -> 18
      STUDENT_CARD -> 5
      else -> -1
   }

   private val topAgeLimit get() = when(this)
   {
      EX_CAREER -> 25
      else -> -1
   }

   /**
    * Three entries use a short prefix instead of `fieldName`: MEDICARE_CARD gives
    * "medicare_comments", not "has_medicare_card_comments", while ADOPTION gives
    * "adoption_comments".
    */
   val commentsField :String
      get() {
         return when(this){
            MEDICARE_CARD -> "medicare_comments"
            PASSPORT -> "passport_comments"
            CRN -> "crn_comments"
            else -> "${fieldName}_comments"
         }
      }

   /**
    * An empty result means the entry has no expiry field, and `type` depends on this. MW_ entries
    * return early with a "_date" suffix, for example "pensioner_hcard_date", so the `when` never
    * sees them; PENSIONER gives "pensioner_concession_card_expiry".
    */
   val expiryFieldName :String
      get(){
         if(this.isMyWorld) return "${fieldName}_date"
         return when(this)
         {
            COMMON_WEALTH, EX_CAREER, FOSTER_CHILD_CARD, LOW_INCOME_CARD, PENSIONER, PRIVATE_HEALTH,
            HEALTH_CARE_CARD -> "${fieldName}_expiry"
            MEDICARE_CARD -> "medicare_expiry"
            PASSPORT -> "passport_expiry"
            else -> ""
         }
      }

   /**
    * An empty result means the entry has no number field.
    */
   val textFieldName :String
      get()
      {
         return when(this)
         {
            TAX_FILE -> "tax_file_number"
            MEDICARE_CARD -> "medicare_number"
            PASSPORT -> "passport_number"
            CRN -> "crn"
            PRIVATE_HEALTH -> "private_health_fund_number"
            else -> ""
         }
      }

   /**
    * Explicit cases are checked first, so PASSPORT stays PASSPORT even though it has an expiry
    * field. MEDICARE_CARD, PRIVATE_HEALTH and every MW_ entry fall to FILE_TEXT_EXPIRY, and
    * ADOPTION falls to JUST_FILE.
    */
   val type get() = when(this)
   {
      DRIVER_LICENCE -> MyIdentityFields.DRIVER_LICENCE
      TAX_FILE -> MyIdentityFields.JUST_TEXT
      PASSPORT -> MyIdentityFields.PASSPORT
      CRN -> MyIdentityFields.FILE_TEXT
      else ->{
         if(this.expiryFieldName != "") MyIdentityFields.FILE_TEXT_EXPIRY
         else MyIdentityFields.JUST_FILE
      }
   }

   companion object {
      /**
       * Reverse lookup from backend key to entry, built once when the companion object is
       * initialised.
       */
      val fieldNamesMap = values().associateBy { it.fieldName }

      /**
       * The list is built on the first read, which happens through `isMyWorld`.
       */
      val myWorldSecondParentCards by lazy {
         listOf(
            MW_SENIORS,
            MW_EX_CAREER,
            MW_FOSTER_CHILD,
            MW_HEALTH_CARD,
            MW_LOW_INCOME,
            MW_PENSIONER
         )
      }

      /**
       * Holds the six concession entries; each call returns a new list.
       */
      fun getConcessionList() = listOf( COMMON_WEALTH, EX_CAREER,
         HEALTH_CARE_CARD, FOSTER_CHILD_CARD, LOW_INCOME_CARD, PENSIONER)

      /**
       * Together with `getConcessionList`, this covers every non-MW entry except CRN.
       */
      fun getOtherPoiList() = listOf(
          ADOPTION, B_CERT, CITIZEN_C,
         COUNCIL_RATES, CREDIT_DOC, DIPLOMA_DOC, DISABILITY_CARD, DRIVER_LICENCE,
         EDUCATION_RECORD, ELECTORAL_ROLL, EMPLOYER_DOC, FINANCIAL_RECORD, GOV_DOC,
         LAND_RECORD, LEASE_RENT, MEDICARE_CARD, SECURITY, OTHER_LICENSE, PASSPORT,
         PRIVATE_HEALTH, PROF_TRADE, EMPLOYEE_CARD, REFUGEE_DOC,
         RENT_RECEIPT, STUDENT_CARD, TAX_FILE, UNEMPLOYED_CARD, UTILITIES_RECORD, VETERANS_CARD
      )
   }
}

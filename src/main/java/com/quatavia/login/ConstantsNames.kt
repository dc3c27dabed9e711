/*
 * Lists eighteen named categories of constant values, such as blood type, gender and country, as
 * plain entries without data or behaviour.
 */
package com.quatavia.login

enum class ConstantsNames {

    BLOOD_TYPE,
    PRIVATE_HEALTH_FUND,
    GENDER,
    HEALTH_SERVICE,
    PARENT_RELATIONSHIP,
    TITLES,
    RELIGION,
    LANGUAGE,
    STATE,
    COUNTRY,
    RESIDENCE_VISA,
    STREET_UNIT,
    ADDRESS_UNIT,
    FLOOR_UNIT,
    PRIOR_NAME_TYPE,
    PARTICIPANT_RELATIONSHIP,
    MEDICARE_CARD_OWNER,
    FAMILY_STATUS,

}

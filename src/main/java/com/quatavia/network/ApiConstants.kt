/*
 * Holds the query keys, form field names, header names, base URLs and path segments shared by the
 * Retrofit interfaces in this package. They are compile-time constants in a companion object
 * because Kotlin accepts only such constants as annotation arguments like @Query(...) and
 * @Field(...). Changing a value here changes the wire name in every request that uses it, so the
 * string must match what the server expects, whatever the constant is called.
 */
package com.quatavia.network

class ApiConstants {
    companion object {
        /**
         * Retrofit needs a base URL that ends in "/" so that relative endpoint paths are appended
         * after it, and both base URLs here keep that trailing slash.
         */
        const val BASE_URL = "https://service.example/"

        const val BASE_URL_DEV = "https://staging.service.example/"

        // query parameters
        const val QUERY_KEY_LIMIT = "limit"
        /**
         * EducateApi sends this with a Boolean value, which Retrofit writes into the query string
         * as the text "true" or "false".
         */
        const val QUERY_FETCH_FILES = "fetch_files"
        const val QUERY_KEY_STATUS = "status"
        const val QUERY_KEY_VERIFICATION_MESSAGE = "message"
        const val QUERY_KEY_VERIFICATION_CODE = "code"
        /**
         * In EducateApi the token travels as this query parameter on each call, and a null
         * argument leaves it out of the URL.
         */
        const val QUERY_KEY_AUTH_TOKEN: String = "auth_token"
        const val QUERY_KEY_NAME: String = "name"
        const val QUERY_KEY_DISPLAY_FILE_NAME: String = "display_file_name"
        const val QUERY_KEY_ATTACHMENT_UPDATED_AT: String = "attachment_updated_at"
        const val QUERY_KEY_ATTACHMENT_FILE_NAME: String = "attachment_file_name"
        const val QUERY_KEY_ATTACHMENT_CONTENT_TYPE: String = "attachment_content_type"
        const val QUERY_KEY_ATTACHMENT_URL: String = "attachment_url"
        const val QUERY_KEY_CAPTION: String = "caption"
        const val QUERY_KEY_PARENT_ID: String = "parent_id"
        const val QUERY_KEY_EMAIL_NOTIFICAITON: String = "email_notification"
        const val QUERY_KEY_POST: String = "post"
        const val QUERY_KEY_DATA: String = "data"
        const val QUERY_KEY_COMMENTABLE_ID: String = "commentable_id"
        const val QUERY_KEY_COMMENTABLE_TYPE: String = "commentable_type"
        const val QUERY_KEY_HIGHLIGHT: String = "highlight"
        const val QUERY_KEY_HUB_WIKI: String = "widget_hubwiki"
        const val QUERY_KEY_ID: String = "id"
        const val QUERY_KEY_FILTER_BY: String = "filter_by"
        const val QUERY_ORIGIN_URL: String = "origin_url"
        const val QUERY_KEY_PARTICIPANT_ID: String = "participant_id"
        const val QUERY_KEY_TYPE: String = "type"
        const val QUERY_KEY_VIEWS: String = "views"
        const val QUERY_KEY_SORT_DIRECTION: String = "sort_direction"
        const val QUERY_KEY_SORT_BY: String = "sort_by"
        /**
         * This is the scalar form, sent once with a single id; the list form with the "[]" suffix
         * is QUERY_KEY_BM_CHILD_IDS.
         */
        const val QUERY_KEY_HH_CHILD_ID: String = "hh_child_id"
        const val QUERY_KEY_HH_PARENT_ID: String = "hh_parent_id"
        const val QUERY_KEY_CARD_CVC: String = "cvc"
        const val QUERY_KEY_OUTSTANDING_BALANCE: String = "outstanding_balance"
        const val QUERY_KEY_NO_AUTH: String = "not_need_auth_token"
        const val QUERY_KEY_FROM: String = "from"
        const val QUERY_KEY_TO: String = "to"
        const val QUERY_KEY_HH_USER_ID: String = "hh_user_id"
        const val QUERY_KEY_DEVICE_TOKEN: String = "device_token"
        const val QUERY_KEY_DEVICE_TYPE: String = "device_type"
        const val QUERY_KEY_ACTIVE_FAMILY_MEMBER_ID: String = "active_family_member_id"
        const val QUERY_KEY_ACTIVE_FAMILY_MEMBER_TYPE: String = "active_family_member_type"
        const val QUERY_KEY_QUERY: String = "query"
        const val QUERY_KEY_PER_PAGE: String = "per_page"
        const val QUERY_KEY_PAGE: String = "page"
        const val QUERY_KEY_GROUPED_RESPONSE: String = "with_grouped_response"
        const val QUERY_KEY_GROUPED_BY: String = "grouped_by"
        const val QUERY_KEY_PAGE_GAP: String = "first_page_gap"
        const val QUERY_KEY_DYNAMIC_ALERTS: String = "with_dynamic_alerts"
        const val QUERY_KEY_READ_FLAG: String = "with_read_flag"
        const val QUERY_KEY_COUNCIL_ID: String = "council_id"
        const val QUERY_KEY_SCHEME_ID: String = "scheme_id"
        const val QUERY_KEY_SERVICE_ID: String = "service_id"
        const val QUERY_KEY_PICTURE_NAME: String = "picture_name"
        const val QUERY_KEY_PICTURE: String = "picture"
        const val QUERY_KEY_CREATED_AT: String = "created_at"
        const val QUERY_KEY_Q: String = "q"
        /**
         * Keys ending in "[]" are bound to List parameters, and Retrofit repeats the key once per
         * element, so listOf("4", "9") gives event_ids[]=4&event_ids[]=9.
         */
        const val QUERY_KEY_BM_EVENTS_IDS = "event_ids[]"
        /**
         * These bracketed keys name the fields of the first entry of a services array, and only
         * index 0 exists here, so one request can describe just a single service.
         */
        const val QUERY_KEY_BM_ENROLMENT_SERVICE_ID = "services[0][service_id]"
        const val QUERY_KEY_BM_ENROLMENT_SCHEME_ID = "services[0][scheme_id]"
        const val QUERY_KEY_BM_ENROLMENT_SERVICE_DATE = "services[0][date]"
        /**
         * This is QUERY_KEY_HH_CHILD_ID plus "[]", used with lists of child ids both as checkout
         * form fields and as enrolment query parameters.
         */
        const val QUERY_KEY_BM_CHILD_IDS = "hh_child_id[]"
        const val QUERY_KEY_BM_ENROLMENT_DATE = "date"

        const val QUERY_KEY_BM_ADDITIONAL_NEEDS = "additional_needs"
        const val QUERY_KEY_BM_ADDITIONAL_NEEDS_NOTE = "additional_needs_description"

        const val QUERY_KEY_BM_TERMS = "terms[]"
        const val QUERY_KEY_PAYMENT_PORTION = "payment_portion"
        const val QUERY_KEY_PAYMENT_AMOUNT = "payment_amount"
        const val QUERY_KEY_PAYMENT_METHOD = "payment_method"
        const val QUERY_KEY_MONTH = "month"
        const val QUERY_KEY_YEAR = "year"
        /**
         * It differs from QUERY_KEY_GROUPED_BY ("grouped_by"), and getAllSettingsGrouped sends
         * this one.
         */
        const val QUERY_KEY_GROUP_BY = "group_by"
        const val QUERY_KEY_FETCH_BSC_ASC = "fetch_bsc_asc"
        const val QUERY_FILE_NAME = "file_name"
        const val QUERY_FILE_CONTENT = "file_content"
        const val QUERY_KEY_SECTION: String = "section"

        //Headers
        const val HEADER_IS_CRED_EXTRACT = "X-Is-For-Extract"
        /**
         * EducateApi attaches this header to each of its calls with a Boolean argument, which
         * Retrofit writes as the text "true" unless a caller passes false.
         */
        const val HEADER_IS_REQUEST = "X-Is-Request-Token"
        const val HEADER_IS_BASIC_AUTH = "X-Is-Basic-Auth"
        const val HEADER_NOT_IS_REQUEST = "X-Is-Request-Token-No"

        // path
        const val PATH_ACTIVITY_REPORT_SLEEP = "sleep_reports"
        const val PATH_ACTIVITY_REPORT_NAPPY = "nappy_reports"
        const val PATH_ACTIVITY_REPORT_INCIDENTS = "incident_reports"
    }
}

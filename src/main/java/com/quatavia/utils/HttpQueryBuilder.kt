/*
 * Builds the string map of query parameters for a hubwiki search, joining fixed flags with the
 * token, search text, paging values and an optional parent id.
 */
package com.quatavia.utils

class HttpQueryBuilder {
    companion object {

        /**
         * Builds the query parameters for a hubwiki search of [search]; page and limit default to 1
         * and 8.
         */
        fun buildWikiQuery(
            token: String,
            search: String,
            page: Int = 1,
            limit: Int = 8,
            parentId: Int? = null,
        ): Map<String, String> {
            val query = HashMap<String, String>()
            query["auth_token"] = token
            query["widget_hubwiki"] = "true"
            query["highlight"] = "true"

            query["post"] = "ref_path"
            query["type"] = "hubwiki"
            query["q"] = search
            // hh_parent_id is put in the map only when parentId is non-null.
            parentId?.let{ query["hh_parent_id"] = it.toString() }

            query["grouped_by"] = "contributor"
            query["page"] = page.toString()
            query["limit"] = limit.toString()
            // Writes the same key with the same token again, so the map still holds a single
            // auth_token entry; HashMap keeps no key order.
            query["auth_token"] = token

            return query
        }

    }
}

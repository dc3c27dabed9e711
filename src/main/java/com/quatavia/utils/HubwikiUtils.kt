/*
 * Maps an article DTO to WikiModel; both functions copy the same seven fields, taking the user
 * name through the nullable contributor and user chain, so a missing contributor or user gives a
 * null user.
 */
package com.quatavia.utils

import com.quatavia.models.WikiModel
import com.quatavia.network.dto.DtoArticle

class HubwikiUtils {

    fun buildWikiModel(article: DtoArticle): WikiModel{
        return WikiModel(
            title = article.title,
            content = article.content,
            previewContent = article.previewContent,
            image = article.images,
            updatedAt = article.updatedAtFormatted,
            user = article.contributor?.user?.name,
            id = article.id,
        )
    }

    /**
     * Field-for-field the same as buildWikiModel, so a change to one mapping does not carry over
     * to the other.
     */
    fun buildWikiListModel(article: DtoArticle): WikiModel{
        return WikiModel(
            title = article.title,
            content = article.content,
            previewContent = article.previewContent,
            image = article.images,
            updatedAt = article.updatedAtFormatted,
            user = article.contributor?.user?.name,
            id = article.id,
        )
    }


}

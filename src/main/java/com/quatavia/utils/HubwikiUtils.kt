package com.quatavia.utils

import com.quatavia.models.WikiModel
import com.quatavia.network.dto.DtoArticle

class HubwikiUtils {

    /**
     * Maps the same fields as buildWikiListModel, so both produce identical models for one
     * article.
     */
    fun buildWikiModel(article: DtoArticle): WikiModel{
        return WikiModel(
            title = article.title,
            text = article.content,
            previewText = article.previewContent,
            images = article.images,
            formattedUpadtedDate = article.updatedAtFormatted,
            userName = article.contributor?.user?.name,
            articleId = article.id,
        )
    }

    fun buildWikiListModel(article: DtoArticle): WikiModel{
        return WikiModel(
            title = article.title,
            text = article.content,
            previewText = article.previewContent,
            images = article.images,
            formattedUpadtedDate = article.updatedAtFormatted,
            userName = article.contributor?.user?.name,
            articleId = article.id,
        )
    }


}

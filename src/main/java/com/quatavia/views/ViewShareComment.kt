/*
 * Inflates view_share_comment into this vertical layout once per constructor and keeps its two
 * text views. update then fills them from a ShareComment, putting the service name through a
 * string template.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.ShareComment

/**
 * A comment a service shared about an item: the comment text, then the service it was shared
 * with.
 */
class ViewShareComment : LinearLayout {

    private lateinit var txtComment: TextView
    private lateinit var txtServiceName: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Both lateinit views are found here, so update must not run before a constructor has called
     * init.
     */
    private fun init() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_share_comment, this, true)
        txtComment = findViewById(R.id.txt_comment)
        txtServiceName = findViewById(R.id.txt_service_name)
    }

    fun update(info: ShareComment) {
        txtComment.text = info.comment
        // The template receives serviceName as its argument instead of showing it bare.
        txtServiceName.text = context.getString(R.string.template_share_comment_service, info.serviceName)
    }
}

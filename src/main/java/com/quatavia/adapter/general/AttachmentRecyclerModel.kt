/*
 * Defines the row kinds of an attachment list. Each subtype wraps one model (attachment comment,
 * file info or vault item) with the divider, margin and padding values that DecorationInfo exposes
 * for decorating that row.
 */
package com.quatavia.adapter.general

import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.VaultItemModel

/**
 * Because the class is sealed, a `when` can cover Attachment, File and Vault exhaustively. Each
 * subtype overrides dividerInfo and margins and also passes the same values to this constructor.
 */
sealed class AttachmentRecyclerModel(override val dividerInfo: DividerInfo?, override val margins: PaddingInfo?) : DecorationInfo {
    /**
     * Only this row kind carries attachOptions for editing.
     */
    data class Attachment(
        val data: AttachmentCommentModel,
        val attachOptions: ProfileAttachmentEditListener.AttachmentOptions,
        override val dividerInfo: DividerInfo?,
        override val margins: PaddingInfo?,
        override val padding: PaddingInfo? = null
    ) : AttachmentRecyclerModel(dividerInfo, margins)
    data class File(
        val data: FileInfoModel,
        override val dividerInfo: DividerInfo?,
        override val margins: PaddingInfo?,
        override val padding: PaddingInfo? = null
    ) : AttachmentRecyclerModel(dividerInfo, margins)
    /**
     * Padding defaults to null, as in the other rows.
     */
    data class Vault(val data: VaultItemModel, override val dividerInfo: DividerInfo?, override val margins: PaddingInfo?, override val padding: PaddingInfo? = null) : AttachmentRecyclerModel(dividerInfo, margins)
}

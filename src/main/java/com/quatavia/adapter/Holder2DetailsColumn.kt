/*
 * Hands the two-column layout's title and description views to the shared base holder.
 */
package com.quatavia.adapter

import com.quatavia.databinding.ListItemDetails2ColumnsBinding

class Holder2DetailsColumn(val binding: ListItemDetails2ColumnsBinding) : Holder2DetailsColumnBase(
    binding.root, binding.title, binding.description
)

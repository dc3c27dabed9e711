/*
 * Same binding as the plain two-column holder, but built on the heavy-title layout.
 */
package com.quatavia.adapter

import com.quatavia.databinding.ListItemDetails2ColumnsHeavyTitleBinding

class Holder2DetailsColumnReversed(val binding: ListItemDetails2ColumnsHeavyTitleBinding) :
    Holder2DetailsColumnBase(
        binding.root, binding.title, binding.description
    )

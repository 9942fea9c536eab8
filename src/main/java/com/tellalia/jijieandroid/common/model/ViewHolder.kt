/*
 * Generic RecyclerView holder that keeps the row's binding and uses its root as the item view.
 */
package com.tellalia.jijieandroid.common.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

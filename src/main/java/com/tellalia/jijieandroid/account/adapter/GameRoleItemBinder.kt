/*
 * Binds a GameRole into a RecyclerView row for a multitype list, showing the role name and its
 * first character as a label. Delete taps and whole-row taps both go to one callback with the role
 * id, the name and the action. Each bind creates new throttles and replaces the listeners, so a
 * recycled holder never reports the previous item.
 */
package com.tellalia.jijieandroid.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellalia.core.utils.UUThrottle
import com.tellalia.jijieandroid.account.model.GameRole
import com.tellalia.jijieandroid.databinding.ItemGameRoleLayoutBinding
import com.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

/**
 * 游戏角色item绑定
 *
 */
class GameRoleItemBinder : ItemViewBinder<GameRole, GameRoleItemBinder.ViewHolder>() {
    /**
     * Receives roleId, the name (empty when null) and DELETE or SELECT; while null, taps do
     * nothing.
     */
    var onGameRoleActionListener: ((Long, String, GameRoleAction) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, item: GameRole) {
        holder.binding.gameRole.text = item.roleName
        // For "Alice" the label is "A"; a null or empty name gives an empty label.
        holder.binding.label.text = item.roleName?.firstOrNull()?.toString() ?: ""
        // Clicks within 500 ms of the previous one are ignored
        val deleteThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.binding.delete.setOnClickListener {
            if (!deleteThrottle.needSkip()) {
                onGameRoleActionListener?.invoke(item.roleId, item.roleName ?: "", GameRoleAction.DELETE)
            }
        }
        // Has its own throttle, so a recent delete tap does not block a select tap.
        val selectThrottle = UUThrottle(500L, TimeUnit.MILLISECONDS)
        holder.itemView.setOnClickListener {
            if (!selectThrottle.needSkip()) {
                onGameRoleActionListener?.invoke(item.roleId, item.roleName ?: "", GameRoleAction.SELECT)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemGameRoleLayoutBinding.inflate(
                inflater, parent, false
            )
        )
    }

    class ViewHolder(val binding: ItemGameRoleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}

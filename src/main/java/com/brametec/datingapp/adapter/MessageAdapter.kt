/*
 * Shows a fixed list of ChatUser entries as message rows and opens ChatActivity for the tapped
 * user. Binding copies the user into its holder. The click listener is set once per holder and
 * reads that field, passing it as an intent extra along with a fixed theme color and a fixed
 * sql_string value.
 */
package com.brametec.datingapp.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brametec.datingapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xw.privatelib.data.ChatUser
import com.xw.privatelib.ui.ChatActivity
import com.xw.privatelib.utils.GlideRoundTransform

import de.hdodenhof.circleimageview.CircleImageView

class MessageAdapter(private val chatUserList: List<ChatUser>) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_layout, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val user = chatUserList[position]
        // The click listener reads this field when tapped; as a lateinit it is unset until the
        // row's first bind.
        holder.chatUser = user

        // The avatar view is a CircleImageView, and it also gets the rounding transform from the
        // private library before Glide displays it.
        Glide.with(holder.itemView).load(user.imageHead)
            .apply(
                RequestOptions().transform(GlideRoundTransform(holder.itemView.context, 8))
            )
            .into(holder.imageHead)

        holder.tvName.text = user.name
        holder.tvAbout.text = user.about
    }

    override fun getItemCount(): Int = chatUserList.size

    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageHead: CircleImageView = itemView.findViewById(R.id.image_head)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvAbout: TextView = itemView.findViewById(R.id.tv_about)
        lateinit var chatUser: ChatUser

        init {
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, ChatActivity::class.java)
                // Both strings are constant here, so every chat opened from this list receives the
                // same two values.
                intent.putExtra("theme_color", "#F18462")
                intent.putExtra("sql_string", "sql_save_chat_user_hundred_fifteen")
                intent.putExtra("data", chatUser)
                itemView.context.startActivity(intent)
            }
        }

    }

}

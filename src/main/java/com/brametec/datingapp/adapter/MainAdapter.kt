/*
 * Binds a fixed list of MainData to profile rows in a RecyclerView and opens PersonActivity when a
 * row is tapped. Each bind stores its item in the holder. The holder's single click listener is
 * set at creation and reads that item at click time, so a recycled row opens whatever it last
 * showed.
 */
package com.brametec.datingapp.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brametec.datingapp.R
import com.brametec.datingapp.data.MainData
import com.brametec.datingapp.ui.activity.PersonActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xw.privatelib.utils.GlideRoundTransform

class MainAdapter(private val mainDataList: List<MainData>) : RecyclerView.Adapter<MainAdapter.MainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_layout, parent, false)
        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val data = mainDataList[position]
        // The click listener reads this field; as a lateinit it stays unset until the row's first
        // bind.
        holder.mainData = data

        // Glide ties the load to the item view, so rebinding a recycled row replaces its earlier
        // pending image request before the rounding transform is applied.
        Glide.with(holder.itemView).load(data.imageHead)
            .apply(
                RequestOptions().transform(GlideRoundTransform(holder.itemView.context, 8))
            )
            .into(holder.imageThumb)
        holder.tvName.text = data.name
        holder.tvAbout.text = data.about
        holder.tvState.text = data.state
        // Converted to a String because setText with an Int would be read as a resource ID.
        holder.tvAge.text = data.age.toString()
    }

    override fun getItemCount(): Int = mainDataList.size

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageThumb: ImageView = itemView.findViewById(R.id.image_thumb)
        val tvAbout: TextView = itemView.findViewById(R.id.tv_about)
        lateinit var mainData: MainData
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvAge: TextView = itemView.findViewById(R.id.tv_age)
        val tvState: TextView = itemView.findViewById(R.id.tv_state)

        init {
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, PersonActivity::class.java)
                intent.putExtra("data", mainData)
                // adapterPosition is read when the row is clicked, so it reflects the row's
                // current place in the list rather than its place when bound.
                intent.putExtra("position", adapterPosition)
                itemView.context.startActivity(intent)
            }
        }
    }

}

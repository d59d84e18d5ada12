/*
 * Lists app modules as icon tiles. Each row loads its module's icon through the image loading
 * service and passes taps to the ModuleEventListener given at construction. A badge is created for
 * each inflated row and set up during bind, with its visibility taken from the module's IsActive
 * flag.
 */
package com.valvorix.gatir.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.gatir.data.AppModule
import com.valvorix.gatir.services.ImageLoadingService
import com.valvorix.gatir.view.AppImageView
import com.valvorix.gatirdriver.R
import com.google.android.material.badge.BadgeDrawable

class ModulesAdapter(val serviceArrayList: List<AppModule>,
                     val imageLoadingService: ImageLoadingService,
                     val event: ModuleEventListener) :
                     RecyclerView.Adapter<ModulesAdapter.ServiceCategoryViewHolder>() {

    /**
     * There is one field for the whole adapter. Each onCreateViewHolder call replaces it, so every
     * bind sets up the badge that was created most recently.
     */
    var badgeDrawable: BadgeDrawable? = null

    inner class ServiceCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val moduleImage: AppImageView = itemView.findViewById(R.id.iv_serviceCategory)

        fun bind(module: AppModule) {
            imageLoadingService.load(
                moduleImage,
                module.ModuleIcon
            )
            badgeDrawable?.setVisible(module.IsActive)
            badgeDrawable?.horizontalOffset=50
            badgeDrawable?.verticalOffset=50
            badgeDrawable?.text="به زودی"
            // The listener is set again on each bind, so a recycled row reports the module it now
            // shows and not the one it showed before.
            itemView.setOnClickListener {
                event.onCatgoryClickListener(module)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceCategoryViewHolder {
        badgeDrawable = BadgeDrawable.create(parent.context)

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return ServiceCategoryViewHolder(view)
    }




    override fun getItemCount(): Int {
        return serviceArrayList.size
    }

    override fun onBindViewHolder(holder: ServiceCategoryViewHolder, position: Int) {
        holder.bind(
            serviceArrayList[position]
        )
    }

    interface ModuleEventListener {
        fun onCatgoryClickListener(module: AppModule)
    }
}

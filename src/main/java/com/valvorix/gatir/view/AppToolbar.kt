/*
 * Custom toolbar that inflates view_toolbar into itself and takes its title from the nt_title XML
 * attribute.
 */
package com.valvorix.gatir.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valvorix.gatirdriver.R

class AppToolbar(context: Context,attrs:AttributeSet?):FrameLayout(context,attrs) {
    var onBackButtonClickListener: View.OnClickListener?=null
        set(value) {
            field=value
            findViewById<ImageView>(R.id.backBtn).setOnClickListener(field)
        }
    init {
        inflate(context,R.layout.view_toolbar,this)
        if (attrs!=null){
            context.obtainStyledAttributes(attrs,R.styleable.AppToolbar).apply {
                getString(R.styleable.AppToolbar_nt_title)?.apply {
                    // An empty title keeps whatever text the layout defines.
                    if (length>0)
                        findViewById<TextView>(R.id.toolbarTitleTv).text=this
                }
            }.recycle()
        }
    }
}
